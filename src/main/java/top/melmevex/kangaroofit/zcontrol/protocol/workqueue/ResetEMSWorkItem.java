/*
 * Queued job that sends the RESET line to the one device it was built for when the WorkQueue
 * thread reaches it.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.ResetEMSCommand;

public class ResetEMSWorkItem extends CommandWorkItem {
    public ResetEMSWorkItem(BleDevice device) {
        super(device);
    }

    @Override
    public void doWork() {
        sendCommand(new ResetEMSCommand());
    }
}
