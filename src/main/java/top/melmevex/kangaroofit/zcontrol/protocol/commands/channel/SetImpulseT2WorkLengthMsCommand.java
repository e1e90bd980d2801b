/*
 * T2 work length of one channel in milliseconds, sent as "SET T2_MS <channel> <ms>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseT2WorkLengthMsCommand extends Command {
    public SetImpulseT2WorkLengthMsCommand(Channel c, int ms) {
        super("SET T2_MS", c, ms);
    }
}
