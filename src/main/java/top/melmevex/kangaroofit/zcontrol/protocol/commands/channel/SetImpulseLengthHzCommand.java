/*
 * Impulse frequency of one channel in hertz, sent as "SET LENGTH_HZ <channel> <hz>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseLengthHzCommand extends Command {
    public SetImpulseLengthHzCommand(Channel c, int hz) {
        super("SET LENGTH_HZ", c, hz);
    }

    /**
     * Ticks of the 1 MHz clock per impulse.
     */
    public int getImpulseLengthClock() {
        // Integer division, e.g. 85 Hz gives 11764 ticks; a value of 0 throws ArithmeticException.
        return 1000000 / (Integer) getValue();
    }
}
