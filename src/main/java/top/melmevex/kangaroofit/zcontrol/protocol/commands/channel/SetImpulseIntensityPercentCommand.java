/*
 * Intensity percent of one channel, sent as "SET INTENSITY <channel> <percent>".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

public class SetImpulseIntensityPercentCommand extends Command {
    public SetImpulseIntensityPercentCommand(Channel c, int percent) {
        super("SET INTENSITY", c, percent);
    }

    public int getImpulseIntensityPercent() {
        // Unboxes the Integer the constructor stored, so it returns exactly the percent given.
        return (Integer) getValue();
    }
}
