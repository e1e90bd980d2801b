package top.melmevex.kangaroofit.zcontrol.protocol.commands;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.nio.charset.StandardCharsets;

/**
 * One device command, sent as one ASCII line: the name, the channel number (1-8) when the command
 * has one, and the value, e.g. "SET INTENSITY 3 40\r\n" or "RESET\r\n".
 */
public abstract class Command {
    private final String name;
    private final Channel channel;
    private final Object value;
    /**
     * The device the command was last sent to, stamped by CommandWorkItem.
     */
    private BleDevice device;

    /**
     * A null channel or a null value leaves that part out of the line.
     */
    protected Command(String name, Channel c, Object value) {
        this.name = name;
        this.channel = c;
        this.value = value;
    }

    public Channel getChannel() {
        return channel;
    }

    public Object getValue() {
        return value;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public byte[] getBytes() {
        // toString is what the device receives. Changing its format changes the bytes sent.
        return toString().getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(name);
        if (channel != null) {
            line.append(' ').append(channel.getNumber());
        }
        if (value != null) {
            // The value is appended through its toString. A WaveForm goes out by name, e.g. "SET
            // WAVEFORM 2 SINE\r\n".
            line.append(' ').append(value);
        }
        return line.append("\r\n").toString();
    }
}
