package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.Observable;

import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Command;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.DevRegMapObserver;

/**
 * A work item that sends commands. Every command sent is stamped with the device it goes to,
 * written through BleUtils and then shown to the command observers.
 */
public abstract class CommandWorkItem extends WorkItem {
    /**
     * DevRegMapObserver joins at the first command sent while a device is connected, since it
     * keeps registers only for the devices connected when it is built.
     */
    private static final Observable commands = new Observable() {
        @Override
        public void notifyObservers(Object command) {
            // The observer joins only once, because the count is no longer 0 afterwards. Commands
            // sent while no device is connected reach no observer.
            if (countObservers() == 0 && !BleUtils.getInstance().getConnetedDevices().isEmpty()) {
                addObserver(DevRegMapObserver.getInstance());
            }
            // Observable ignores notifyObservers unless setChanged was called first.
            setChanged();
            super.notifyObservers(command);
        }
    };

    private final BleDevice device;

    public CommandWorkItem(BleDevice device) {
        this.device = device;
    }

    protected void sendCommand(Command command) {
        send(device, command);
    }

    protected void sendCommandToAll(Command command) {
        // With no device connected, nothing is written and no observer is told.
        for (BleDevice d : BleUtils.getInstance().getConnetedDevices()) {
            send(d, command);
        }
    }

    private static void send(BleDevice d, Command command) {
        // The device is stamped before observers are told, so they see where the command went. A
        // command sent to all devices ends up stamped with the last one.
        command.setDevice(d);
        BleUtils.getInstance().writeData(d, command.getBytes());
        commands.notifyObservers(command);
    }
}
