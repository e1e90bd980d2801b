/*
 * Impulse width of one channel in microseconds, sent as "SET WIDTH_US <channel> <width>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseWidthUsCommand extends Command {
    public SetImpulseWidthUsCommand(Channel c, int widthUs) {
        super("SET WIDTH_US", c, widthUs);
    }
}
