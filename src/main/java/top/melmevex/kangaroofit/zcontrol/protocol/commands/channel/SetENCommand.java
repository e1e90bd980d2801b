package top.melmevex.kangaroofit.zcontrol.protocol.commands.channel;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;

/**
 * Output enable mask, one CH bit a channel.
 */
public class SetENCommand extends Command {
    /**
     * The mask is sent in decimal, so C1 | C3 goes out as "SET EN 5".
     */
    public SetENCommand(int mask) {
        super("SET EN", null, mask);
    }
}
