/*
 * T1 intensity percent step of one channel, sent as "SET T1_INTENSITY_STEP <channel> <step>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetT1IntensityPercentStepValueCommand extends Command {
    public SetT1IntensityPercentStepValueCommand(Channel c, int stepValue) {
        super("SET T1_INTENSITY_STEP", c, stepValue);
    }
}
