package top.melmevex.kangaroofit.zcontrol.protocol.commands;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.nio.charset.StandardCharsets;

/**
 * One device command, sent as one ASCII line: the name, the channel number (1-8) when the command
 * has one, and the value, e.g. "SET INTENSITY 3 40\r\n" or "RESET\r\n".
 */
public abstract class Command {
    private final String name;
    private final Channel c;
    private final Object value;
    /**
     * The device the command was last sent to, stamped by CommandWorkItem.
     */
    private BleDevice b;

    protected Command(String name, Channel c, Object value) {
        this.name = name;
        this.c = c;
        this.value = value;
    }

    public Channel getC() {
        return c;
    }

    public Object getValue() {
        return value;
    }

    public BleDevice getB() {
        return b;
    }

    public void setB(BleDevice b) {
        this.b = b;
    }

    public byte[] getBytes() {
        return toString().getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        StringBuilder line = new StringBuilder(name);
        if (c != null) {
            line.append(' ').append(c.getNumber());
        }
        if (value != null) {
            line.append(' ').append(value);
        }
        return line.append("\r\n").toString();
    }
}
