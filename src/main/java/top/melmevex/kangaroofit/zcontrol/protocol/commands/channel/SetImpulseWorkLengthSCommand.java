/*
 * Work length of one channel in seconds, sent as "SET WORKLEN_S <channel> <seconds>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseWorkLengthSCommand extends Command {
    public SetImpulseWorkLengthSCommand(Channel c, int seconds) {
        super("SET WORKLEN_S", c, seconds);
    }
}
