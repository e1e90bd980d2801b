/*
 * T3 intensity percent step of one channel, sent as "SET T3_INTENSITY_STEP <channel> <step>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetT3IntensityPercentStepValueCommand extends Command {
    public SetT3IntensityPercentStepValueCommand(Channel c, int stepValue) {
        super("SET T3_INTENSITY_STEP", c, stepValue);
    }
}
