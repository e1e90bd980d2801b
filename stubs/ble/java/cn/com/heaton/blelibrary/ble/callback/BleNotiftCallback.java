package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Stand-in for the notify callback of the cn.com.heaton.blelibrary BLE library (no registry
 * serves it). Called on the main thread with what the device sent.
 */
public abstract class BleNotiftCallback<T> {
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}
