/*
 * Configures all eight channels with one fixed set of pulse settings: frequency 100, PWM rise 5,
 * intensity 1, period 80, square waveform and work length 1. doWork sends these through the
 * inherited sendCommand. Nothing here is stored or changeable, so every run sends the same 48
 * commands.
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

/**
 * 放松
 */
public class ProgramRelaxation extends CommandWorkItem {
    /**
     * Order here is the order in which doWork configures the channels. Each channel gets its own
     * copy of the six commands.
     */
    protected static final Channel[] cs={
            Channel.CHANNEL1,
            Channel.CHANNEL2,
            Channel.CHANNEL3,
            Channel.CHANNEL4,
            Channel.CHANNEL5,
            Channel.CHANNEL6,
            Channel.CHANNEL7,
            Channel.CHANNEL8,
    };


    public ProgramRelaxation(BleDevice device) {
        super(device);
    }



    @Override
    public void doWork() throws Exception {
        // A channel receives all six of its settings before the next channel gets any, giving 8 ×
        // 6 = 48 sendCommand calls per run.
        for (Channel channel : cs) {
            sendCommand(new SetImpulseLengthHzCommand(channel,100));//频率
            sendCommand(new SetPWMRiseDeciUsCommand(channel,5));//PWM上升时间
            sendCommand(new SetImpulseIntensityPercentCommand(channel,1));//脉冲强度
            sendCommand(new SetImpulsePeriodUsCommand(channel,80));//脉冲周期
            sendCommand(new SetImpulseWaveformCommand(channel, WaveForm.SQUARE));
            sendCommand(new SetImpulseWorkLengthSCommand(channel,1));//工作持续时间
        }

    }
}
