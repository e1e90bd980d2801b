/*
 * Queued job that sends one channel's T1 intensity percent step to one device; channel and value
 * are fixed at construction.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.channel.SetT1IntensityPercentStepValueCommand;

public class SetT1IntensityPercentStepValueWorkItem extends CommandWorkItem {
    private final Channel c;
    private final int value;

    public SetT1IntensityPercentStepValueWorkItem(BleDevice device, Channel c, int value) {
        super(device);
        this.c = c;
        this.value = value;
    }

    @Override
    public void doWork() {
        // Building the command here puts its device stamp, the write and the observer notice all
        // on the queue thread.
        sendCommand(new SetT1IntensityPercentStepValueCommand(c, value));
    }
}
