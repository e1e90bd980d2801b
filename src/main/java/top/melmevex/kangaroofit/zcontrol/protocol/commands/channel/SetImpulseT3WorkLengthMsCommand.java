/*
 * T3 work length of one channel in milliseconds, sent as "SET T3_MS <channel> <ms>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseT3WorkLengthMsCommand extends Command {
    public SetImpulseT3WorkLengthMsCommand(Channel c, int ms) {
        super("SET T3_MS", c, ms);
    }

    /**
     * The length in 0.1 ms units.
     */
    public int getImpulseT3WorkLength0P1Ms() {
        // Multiplies by 10, e.g. 25 ms gives 250.
        return (Integer) getValue() * 10;
    }
}
