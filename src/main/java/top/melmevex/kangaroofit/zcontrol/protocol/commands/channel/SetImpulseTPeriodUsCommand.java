/*
 * TPERIOD of one channel in microseconds, sent as "SET TPERIOD_US <channel> <period>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseTPeriodUsCommand extends Command {
    public SetImpulseTPeriodUsCommand(Channel c, int periodUs) {
        super("SET TPERIOD_US", c, periodUs);
    }
}
