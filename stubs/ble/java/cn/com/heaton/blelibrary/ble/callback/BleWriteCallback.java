package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Stand-in for the write callback of the cn.com.heaton.blelibrary BLE library (no registry serves
 * it). Called from a background thread once the device has taken the write.
 */
public abstract class BleWriteCallback<T> {
    public abstract void onWriteSuccess(BluetoothGattCharacteristic characteristic);
}
