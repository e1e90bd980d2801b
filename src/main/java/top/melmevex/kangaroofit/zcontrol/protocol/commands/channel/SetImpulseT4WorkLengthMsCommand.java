/*
 * T4 work length of one channel in milliseconds, sent as "SET T4_MS <channel> <ms>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseT4WorkLengthMsCommand extends Command {
    public SetImpulseT4WorkLengthMsCommand(Channel c, int ms) {
        super("SET T4_MS", c, ms);
    }
}
