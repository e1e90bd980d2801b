/*
 * A reset carries neither channel nor value, so it goes out as "RESET\r\n".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands;

public class ResetEMSCommand extends Command {
    public ResetEMSCommand() {
        super("RESET", null, null);
    }
}
