/*
 * Holds thirteen pulse parameters and writes them to every channel of the device. doWork sends one
 * reset, then thirteen per-channel settings for each of eight channels, then a single enable
 * command with CH.ALLOFF. The constructor fills the fields, and ZProgramFactory builds instances
 * from fixed presets or from a ModeConfig. Setters only change the stored values, and doWork reads
 * the fields at send time. A change therefore reaches the device only when doWork runs again.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.ResetEMSCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetENCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseLengthHzCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseStepValueNORCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT1WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT2WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT3WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseT4WorkLengthMsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseTPeriodUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWidthUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetT1ImpulseWidthUsStepValueCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetT1IntensityPercentStepValueCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetT3ImpulseWidthUsStepValueCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetT3IntensityPercentStepValueCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.CommandWorkItem;

public class ZProgramMode extends CommandWorkItem {
    public static final int EN_CHANNEL=0xFF;
    private static final String TAG = "ZProgramMode";
    /**
     * Each of these fields is sent unchanged to every channel by the matching command in doWork.
     * Because the fields are private, only the constructor and the setters ever write them.
     */
    private int impulseLengthHz;
    private int impulseStepValueNor;
    private int impulseIntensityPercent;//脉冲强度
    private int impulseWidthUs;//脉冲宽度
    private int impulseTPeriodUs;//脉宽重复周期
    /**
     * The four phase durations t1 to t4. With the factory's ModeConfig path, t1 = pulsePose × 100,
     * so a pulsePose of 30 gives 3000. Likewise t2 = pulseTime × 1000, so a pulseTime of 4 gives
     * 4000.
     */
    private int impulseT1WorkLengthMs ;
    private int impulseT2WorkLengthMs ;
    private int impulseT3WorkLengthMs ;
    private int impulseT4WorkLengthMs ;
    /**
     * Per-phase step values for t1 and t3. The factory's ramping presets pass 1 for both intensity
     * steps and 0 for both width steps. Its presets with t1 = t3 = 0 pass 0 for all four.
     */
    private int t1IntensityPercentStepValue ;
    private int t1ImpulseWidthUsStepValue ;
    private int t3IntensityPercentStepValue ;
    private int t3ImpulseWidthUsStepValue ;

    /**
     * Arguments are stored purely by position. All thirteen are int, so a swapped pair in a caller
     * such as ZProgramFactory still compiles and silently sends the wrong value to the device.
     */
    public ZProgramMode(BleDevice device,
                        int impulseLengthHz,//脉宽频率
                        int impulseStepValueNor,//脉宽步阶值
                        int impulseIntensityPercent,//脉冲强度
                        int impulseWidthUs,//脉宽
                        int impulseTPeriodUs,//脉宽重复周期
                        int impulseT1WorkLengthMs,//t1
                        int impulseT2WorkLengthMs,//t2
                        int impulseT3WorkLengthMs,//t3
                        int impulseT4WorkLengthMs,//t4
                        int t1IntensityPercentStepValue,//t1强度百分比步阶值
                        int t1ImpulseWidthUsStepValue,//t1脉宽步阶值
                        int t3IntensityPercentStepValue,//t3强度百分比步阶值
                        int t3ImpulseWidthUsStepValue//t3脉宽步阶值
    ) {
        // Passes the target device to the base class, whose sendCommandToAll is what doWork uses
        // to send every command.
        super(device);
        this.impulseLengthHz = impulseLengthHz;
        this.impulseStepValueNor = impulseStepValueNor;
        this.impulseIntensityPercent = impulseIntensityPercent;
        this.impulseWidthUs = impulseWidthUs;
        this.impulseTPeriodUs = impulseTPeriodUs;
        this.impulseT1WorkLengthMs = impulseT1WorkLengthMs;
        this.impulseT2WorkLengthMs = impulseT2WorkLengthMs;
        this.impulseT3WorkLengthMs = impulseT3WorkLengthMs;
        this.impulseT4WorkLengthMs = impulseT4WorkLengthMs;
        this.t1IntensityPercentStepValue = t1IntensityPercentStepValue;
        this.t1ImpulseWidthUsStepValue = t1ImpulseWidthUsStepValue;
        this.t3IntensityPercentStepValue = t3IntensityPercentStepValue;
        this.t3ImpulseWidthUsStepValue = t3ImpulseWidthUsStepValue;
    }
    /**
     * Fixes both the channel order and the count of 8 that doWork loops over. Adding or removing
     * an entry changes how many per-channel blocks are sent.
     */
    private static final Channel[] cs={
            Channel.CHANNEL1,
            Channel.CHANNEL2,
            Channel.CHANNEL3,
            Channel.CHANNEL4,
            Channel.CHANNEL5,
            Channel.CHANNEL6,
            Channel.CHANNEL7,
            Channel.CHANNEL8,
    };

    @Override
    public void doWork() throws Exception {
        // The reset goes out once, ahead of every per-channel write.
        sendCommandToAll(new ResetEMSCommand());
        // For each channel, all thirteen settings are sent in a fixed order before moving on. That
        // makes 8 × 13 = 104 channel commands, and with the reset and the final enable, 106
        // sendCommandToAll calls per run. An exception from any send ends doWork there, and the
        // later commands are never sent.
        for (int i = 0; i < cs.length; i++) {
            Channel channel = cs[i];
            sendCommandToAll(new SetImpulseLengthHzCommand(channel,impulseLengthHz));
            sendCommandToAll(new SetImpulseStepValueNORCommand(channel,impulseStepValueNor));
            sendCommandToAll(new SetImpulseIntensityPercentCommand(channel,impulseIntensityPercent));
            sendCommandToAll(new SetImpulseWidthUsCommand(channel,impulseWidthUs));
            sendCommandToAll(new SetImpulseTPeriodUsCommand(channel,impulseTPeriodUs));
            sendCommandToAll(new SetImpulseT1WorkLengthMsCommand(channel,impulseT1WorkLengthMs));
            sendCommandToAll(new SetImpulseT2WorkLengthMsCommand(channel,impulseT2WorkLengthMs));
            sendCommandToAll(new SetImpulseT3WorkLengthMsCommand(channel,impulseT3WorkLengthMs));
            sendCommandToAll(new SetImpulseT4WorkLengthMsCommand(channel,impulseT4WorkLengthMs));
            sendCommandToAll(new SetT1IntensityPercentStepValueCommand(channel,t1IntensityPercentStepValue));
            sendCommandToAll(new SetT1ImpulseWidthUsStepValueCommand(channel,t1ImpulseWidthUsStepValue));
            sendCommandToAll(new SetT3IntensityPercentStepValueCommand(channel,t3IntensityPercentStepValue));
            sendCommandToAll(new SetT3ImpulseWidthUsStepValueCommand(channel,t3ImpulseWidthUsStepValue));
        }
        // Sent only after every channel has been configured. doWork never sends any enable state
        // other than CH.ALLOFF.
        sendCommandToAll(new SetENCommand(CH.ALLOFF));
    }

    /**
     * Getters return the stored fields. After a setter call they report the new value, even if
     * doWork has not sent it yet.
     */
    public int getImpulseIntensityPercent() {
        return impulseIntensityPercent;
    }

    public int getImpulseLengthHz() {
        return impulseLengthHz;
    }

    public int getImpulseStepValueNor() {
        return impulseStepValueNor;
    }

    public int getImpulseT1WorkLengthMs() {
        return impulseT1WorkLengthMs;
    }

    public int getImpulseT2WorkLengthMs() {
        return impulseT2WorkLengthMs;
    }

    public int getImpulseT3WorkLengthMs() {
        return impulseT3WorkLengthMs;
    }

    public int getImpulseT4WorkLengthMs() {
        return impulseT4WorkLengthMs;
    }

    public int getImpulseTPeriodUs() {
        return impulseTPeriodUs;
    }

    public int getImpulseWidthUs() {
        return impulseWidthUs;
    }

    public int getT1ImpulseWidthUsStepValue() {
        return t1ImpulseWidthUsStepValue;
    }

    public int getT1IntensityPercentStepValue() {
        return t1IntensityPercentStepValue;
    }

    public int getT3ImpulseWidthUsStepValue() {
        return t3ImpulseWidthUsStepValue;
    }

    public int getT3IntensityPercentStepValue() {
        return t3IntensityPercentStepValue;
    }

    /**
     * Setters do no range checking. Any int is accepted and is sent as-is on the next doWork.
     */
    public void setImpulseIntensityPercent(int impulseIntensityPercent) {
        this.impulseIntensityPercent = impulseIntensityPercent;
    }

    public void setImpulseLengthHz(int impulseLengthHz) {
        this.impulseLengthHz = impulseLengthHz;
    }

    public void setImpulseStepValueNor(int impulseStepValueNor) {
        this.impulseStepValueNor = impulseStepValueNor;
    }

    public void setImpulseT1WorkLengthMs(int impulseT1WorkLengthMs) {
        this.impulseT1WorkLengthMs = impulseT1WorkLengthMs;
    }

    public void setImpulseT2WorkLengthMs(int impulseT2WorkLengthMs) {
        this.impulseT2WorkLengthMs = impulseT2WorkLengthMs;
    }

    public void setImpulseT3WorkLengthMs(int impulseT3WorkLengthMs) {
        this.impulseT3WorkLengthMs = impulseT3WorkLengthMs;
    }

    public void setImpulseT4WorkLengthMs(int impulseT4WorkLengthMs) {
        this.impulseT4WorkLengthMs = impulseT4WorkLengthMs;
    }

    public void setImpulseTPeriodUs(int impulseTPeriodUs) {
        this.impulseTPeriodUs = impulseTPeriodUs;
    }

    public void setImpulseWidthUs(int impulseWidthUs) {
        this.impulseWidthUs = impulseWidthUs;
    }

    public void setT1ImpulseWidthUsStepValue(int t1ImpulseWidthUsStepValue) {
        this.t1ImpulseWidthUsStepValue = t1ImpulseWidthUsStepValue;
    }

    public void setT1IntensityPercentStepValue(int t1IntensityPercentStepValue) {
        this.t1IntensityPercentStepValue = t1IntensityPercentStepValue;
    }

    public void setT3ImpulseWidthUsStepValue(int t3ImpulseWidthUsStepValue) {
        this.t3ImpulseWidthUsStepValue = t3ImpulseWidthUsStepValue;
    }

    public void setT3IntensityPercentStepValue(int t3IntensityPercentStepValue) {
        this.t3IntensityPercentStepValue = t3IntensityPercentStepValue;
    }
}
