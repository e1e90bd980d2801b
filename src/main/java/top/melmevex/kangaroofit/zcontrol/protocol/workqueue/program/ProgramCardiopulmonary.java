/*
 * Work item that puts every channel of its device into one fixed set of impulse settings, one
 * channel at a time. For each channel, doWork sends six commands in a fixed order through
 * sendCommand: impulse length 7, PWM rise 5, intensity 1, period 180, a square waveform and work
 * length 0. These are the same values ProgramFactory uses for XINFEI, where it builds a
 * ProgramMode instead.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.WaveForm;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseLengthHzCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulsePeriodUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWaveformCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWorkLengthSCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetPWMRiseDeciUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.CommandWorkItem;

// 心肺
public class ProgramCardiopulmonary extends CommandWorkItem {
    /**
     * All eight channels, visited in this order by doWork.
     */
    protected static final Channel[] cs = {Channel.CHANNEL1,Channel.CHANNEL2,Channel.CHANNEL3,Channel.CHANNEL4
            ,Channel.CHANNEL5,Channel.CHANNEL6,Channel.CHANNEL7,Channel.CHANNEL8};
    public ProgramCardiopulmonary(BleDevice b) {
        super(b);
    }

    @Override
    public void doWork() throws Exception {
        // An exception from sendCommand ends the loop and leaves doWork, so later channels keep
        // their earlier settings.
        for( Channel c :cs ){
            sendCommand(new SetImpulseLengthHzCommand(c,7));
            sendCommand(new SetPWMRiseDeciUsCommand(c,5));
            sendCommand(new SetImpulseIntensityPercentCommand(c,1));
            sendCommand(new SetImpulsePeriodUsCommand(c,180));
            sendCommand(new SetImpulseWaveformCommand(c, WaveForm.SQUARE));
            sendCommand(new SetImpulseWorkLengthSCommand(c,0));
        }
    }
}
