package top.melmevex.kangaroofit.zcontrol.protocol.commands;

/**
 * Sync priority, sent as the control screen's heartbeat.
 */
public class SetSyncPriCommand extends Command {
    /**
     * The command has no channel number; the priority follows the name directly.
     */
    public SetSyncPriCommand(int syncPri) {
        super("SET SYNCPRI", null, syncPri);
    }
}
