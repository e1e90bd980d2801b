package cn.com.heaton.blelibrary.ble.callback;

/**
 * Stand-in for the scan callback of the cn.com.heaton.blelibrary BLE library (no registry serves
 * it). Called on the main thread.
 */
public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStop() {
    }
}
