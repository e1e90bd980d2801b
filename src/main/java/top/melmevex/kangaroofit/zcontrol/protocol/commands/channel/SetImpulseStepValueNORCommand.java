/*
 * Step value named STEP_NOR for one channel, sent as "SET STEP_NOR <channel> <value>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseStepValueNORCommand extends Command {
    public SetImpulseStepValueNORCommand(Channel c, int stepValueNor) {
        super("SET STEP_NOR", c, stepValueNor);
    }
}
