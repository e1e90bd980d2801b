/*
 * Work item that sends the same six per-channel commands as the cardiopulmonary program, in the
 * same order, but with impulse length 85 and work length 5. Its other values are PWM rise 5,
 * intensity 1, period 180 and a square waveform. ProgramFactory's ZENGQIANG case uses these values
 * except for a work length of 8.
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

public class ProgramEnhanced extends CommandWorkItem {
    /**
     * All eight channels, visited in this order by doWork.
     */
    protected static final Channel[] cs = {Channel.CHANNEL1,Channel.CHANNEL2,Channel.CHANNEL3,Channel.CHANNEL4
            ,Channel.CHANNEL5,Channel.CHANNEL6,Channel.CHANNEL7,Channel.CHANNEL8};
    public ProgramEnhanced(BleDevice b) {
        super(b);
    }

    @Override
    public void doWork() throws Exception {
        // Channels are set one after another; an exception from sendCommand stops the loop, so the
        // remaining channels are not sent.
        for( Channel c :cs ){
            sendCommand(new SetImpulseLengthHzCommand(c,85));
            sendCommand(new SetPWMRiseDeciUsCommand(c,5));
            sendCommand(new SetImpulseIntensityPercentCommand(c,1));
            sendCommand(new SetImpulsePeriodUsCommand(c,180));
            sendCommand(new SetImpulseWaveformCommand(c, WaveForm.SQUARE));
            sendCommand(new SetImpulseWorkLengthSCommand(c,5));
        }
    }
}
