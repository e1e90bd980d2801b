/*
 * Work item that loads one parameter set into all eight channels. doWork sends, through
 * sendCommandToAll, a ResetEMSCommand first, then six setting commands for each channel, then
 * SetENCommand with CH.ALLOFF, so the reset goes ahead of every setting and the enable command
 * goes last. The six values are fields given to the constructor, which ProgramFactory fills per
 * MODE. They are read only when doWork runs, so setters called before the item runs change what is
 * sent.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.ResetEMSCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.WaveForm;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetENCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseLengthHzCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulsePeriodUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWaveformCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseWorkLengthSCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetPWMRiseDeciUsCommand;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.CommandWorkItem;

public class ProgramMode extends CommandWorkItem {
    public static final int EN_CHANNEL = 0xFF;
    private static final Channel[] cs = {Channel.CHANNEL1,Channel.CHANNEL2,Channel.CHANNEL3,Channel.CHANNEL4
            ,Channel.CHANNEL5,Channel.CHANNEL6,Channel.CHANNEL7,Channel.CHANNEL8};

    /**
     * Sent unchanged as the SetImpulseLengthHzCommand argument for every channel.
     */
    private int impulseLengthHz;
    private int pwmRiseDeciUs;
    private int impulseIntensityPercent;
    private int impulsePeriodUs;
    private WaveForm impulseWaveform;
    private int impulseWorkLengthS;


    public ProgramMode(BleDevice bleDevice, int impulseLengthHz, int pwmRiseDeciUs, int impulseIntensityPercent, int impulsePeriodUs, WaveForm impulseWaveform, int impulseWorkLengthS) {
        super(bleDevice);
        this.impulseLengthHz = impulseLengthHz;
        this.pwmRiseDeciUs = pwmRiseDeciUs;
        this.impulseIntensityPercent = impulseIntensityPercent;
        this.impulsePeriodUs = impulsePeriodUs;
        this.impulseWaveform = impulseWaveform;
        this.impulseWorkLengthS = impulseWorkLengthS;
    }

    @Override
    public void doWork() throws Exception {
        // Sent before the loop, so it goes out ahead of every per-channel setting.
        sendCommandToAll(new ResetEMSCommand());

        // Per channel the order is fixed: length, PWM rise, intensity, period, waveform, work
        // length, and all eight channels get identical values. An exception from any send ends
        // doWork, leaving later channels unset and the final command unsent.
        for( Channel c :cs ){
            sendCommandToAll(new SetImpulseLengthHzCommand(c,impulseLengthHz));
            sendCommandToAll(new SetPWMRiseDeciUsCommand(c,pwmRiseDeciUs));
            sendCommandToAll(new SetImpulseIntensityPercentCommand(c,impulseIntensityPercent));
            sendCommandToAll(new SetImpulsePeriodUsCommand(c,impulsePeriodUs));
            sendCommandToAll(new SetImpulseWaveformCommand(c, impulseWaveform));
            sendCommandToAll(new SetImpulseWorkLengthSCommand(c,impulseWorkLengthS));
        }

        // Sent once, only after every channel has received its six settings.
        sendCommandToAll(new SetENCommand(CH.ALLOFF));
    }

    public int getImpulseIntensityPercent() {
        return impulseIntensityPercent;
    }

    public int getImpulseLengthHz() {
        return impulseLengthHz;
    }

    public int getImpulsePeriodUs() {
        return impulsePeriodUs;
    }

    public WaveForm getImpulseWaveform() {
        return impulseWaveform;
    }

    public int getImpulseWorkLengthS() {
        return impulseWorkLengthS;
    }

    public int getPwmRiseDeciUs() {
        return pwmRiseDeciUs;
    }

    /**
     * Setters change only the fields; nothing is sent until doWork runs.
     */
    public void setImpulseIntensityPercent(int impulseIntensityPercent) {
        this.impulseIntensityPercent = impulseIntensityPercent;
    }

    public void setImpulseLengthHz(int impulseLengthHz) {
        this.impulseLengthHz = impulseLengthHz;
    }

    public void setImpulsePeriodUs(int impulsePeriodUs) {
        this.impulsePeriodUs = impulsePeriodUs;
    }

    public void setImpulseWaveform(WaveForm impulseWaveform) {
        this.impulseWaveform = impulseWaveform;
    }

    public void setImpulseWorkLengthS(int impulseWorkLengthS) {
        this.impulseWorkLengthS = impulseWorkLengthS;
    }

    public void setPwmRiseDeciUs(int pwmRiseDeciUs) {
        this.pwmRiseDeciUs = pwmRiseDeciUs;
    }
}
