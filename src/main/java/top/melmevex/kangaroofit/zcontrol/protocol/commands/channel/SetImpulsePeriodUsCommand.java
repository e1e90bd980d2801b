/*
 * Impulse period of one channel in microseconds, sent as "SET PERIOD_US <channel> <period>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulsePeriodUsCommand extends Command {
    public SetImpulsePeriodUsCommand(Channel c, int periodUs) {
        super("SET PERIOD_US", c, periodUs);
    }
}
