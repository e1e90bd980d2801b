/*
 * Waveform of one channel; the constant's name becomes the value, so channel 2 set to SINE goes
 * out as "SET WAVEFORM 2 SINE".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.WaveForm;

public class SetImpulseWaveformCommand extends Command {
    public SetImpulseWaveformCommand(Channel c, WaveForm waveForm) {
        super("SET WAVEFORM", c, waveForm);
    }
}
