/*
 * T3 impulse width step of one channel, sent as "SET T3_WIDTH_STEP <channel> <step>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetT3ImpulseWidthUsStepValueCommand extends Command {
    public SetT3ImpulseWidthUsStepValueCommand(Channel c, int stepValue) {
        super("SET T3_WIDTH_STEP", c, stepValue);
    }
}
