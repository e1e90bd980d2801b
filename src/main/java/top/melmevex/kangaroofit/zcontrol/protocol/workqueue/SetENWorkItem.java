/*
 * Queued job that sends an output enable mask to one device; a mask of C1 | C3 = 5 goes out as
 * "SET EN 5".
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetENCommand;

public class SetENWorkItem extends CommandWorkItem {
    private final int mask;

    public SetENWorkItem(BleDevice device, int mask) {
        super(device);
        this.mask = mask;
    }

    @Override
    public void doWork() {
        sendCommand(new SetENCommand(mask));
    }
}
