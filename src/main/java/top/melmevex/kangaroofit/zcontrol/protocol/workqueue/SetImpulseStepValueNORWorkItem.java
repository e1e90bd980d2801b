/*
 * Queued job that sends one channel's STEP_NOR value to one device; channel and value are fixed at
 * construction.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetImpulseStepValueNORCommand;

public class SetImpulseStepValueNORWorkItem extends CommandWorkItem {
    private final Channel c;
    private final int value;

    public SetImpulseStepValueNORWorkItem(BleDevice device, Channel c, int value) {
        super(device);
        this.c = c;
        this.value = value;
    }

    @Override
    public void doWork() {
        // Building the command here puts its device stamp, the write and the observer notice all
        // on the queue thread.
        sendCommand(new SetImpulseStepValueNORCommand(c, value));
    }
}
