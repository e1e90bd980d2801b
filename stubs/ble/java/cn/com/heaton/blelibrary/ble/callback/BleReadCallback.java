package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Stand-in for the read callback of the cn.com.heaton.blelibrary BLE library (no registry serves
 * it). Called on the main thread with the value read.
 */
public abstract class BleReadCallback<T> {
    public void onReadSuccess(BluetoothGattCharacteristic characteristic) {
    }
}
