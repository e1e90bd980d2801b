/*
 * T1 impulse width step of one channel, sent as "SET T1_WIDTH_STEP <channel> <step>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetT1ImpulseWidthUsStepValueCommand extends Command {
    public SetT1ImpulseWidthUsStepValueCommand(Channel c, int stepValue) {
        super("SET T1_WIDTH_STEP", c, stepValue);
    }
}
