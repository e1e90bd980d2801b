/*
 * Queued job that sets one channel's intensity percent on one device; channel and value are fixed
 * at construction, so a later change needs a new item.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseIntensityPercentCommand;

public class SetImpulseIntensityPercentWorkItem extends CommandWorkItem {
    private final Channel c;
    private final int value;

    public SetImpulseIntensityPercentWorkItem(BleDevice device, Channel c, int value) {
        super(device);
        this.c = c;
        this.value = value;
    }

    @Override
    public void doWork() {
        // Building the command here puts its device stamp, the write and the observer notice all
        // on the queue thread.
        sendCommand(new SetImpulseIntensityPercentCommand(c, value));
    }
}
