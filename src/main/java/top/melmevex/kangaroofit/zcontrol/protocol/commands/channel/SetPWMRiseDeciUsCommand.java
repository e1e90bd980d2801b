/*
 * PWM rise value of one channel in deciUs, sent as "SET PWMRISE_DUS <channel> <value>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetPWMRiseDeciUsCommand extends Command {
    public SetPWMRiseDeciUsCommand(Channel c, int deciUs) {
        super("SET PWMRISE_DUS", c, deciUs);
    }
}
