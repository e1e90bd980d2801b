/*
 * Queued job that sends a sync priority to one device, as "SET SYNCPRI <value>", when the queue
 * thread reaches it.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.SetSyncPriCommand;

public class SetSyncPriWorkItem extends CommandWorkItem {
    private final int syncPri;

    public SetSyncPriWorkItem(BleDevice device, int syncPri) {
        super(device);
        this.syncPri = syncPri;
    }

    @Override
    public void doWork() {
        sendCommand(new SetSyncPriCommand(syncPri));
    }
}
