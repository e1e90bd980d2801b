package cn.com.heaton.blelibrary.ble.model;

import java.io.Serializable;

/**
 * Stand-in for the device model of the cn.com.heaton.blelibrary BLE library (no registry serves
 * it). Serializable, as it travels in Intent extras; two devices are equal when their addresses
 * are, so a copy that came back from an Intent matches the connected device.
 */
public class BleDevice implements Serializable {
    private final String mBleAddress;
    private final String mBleName;
    private boolean mConnected;
    private boolean mConnectting;

    public BleDevice(String address, String name) {
        mBleAddress = address;
        mBleName = name;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public String getBleName() {
        return mBleName;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void setConnected(boolean connected) {
        mConnected = connected;
    }

    public boolean isConnectting() {
        return mConnectting;
    }

    public void setConnectting(boolean connectting) {
        mConnectting = connectting;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && mBleAddress.equals(((BleDevice) o).mBleAddress);
    }

    @Override
    public int hashCode() {
        return mBleAddress.hashCode();
    }
}
