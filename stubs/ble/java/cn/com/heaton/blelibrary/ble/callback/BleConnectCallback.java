package cn.com.heaton.blelibrary.ble.callback;

/**
 * Stand-in for the connection callback of the cn.com.heaton.blelibrary BLE library (no registry
 * serves it). Called on the main thread.
 */
public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onConnectException(T device, int errorCode) {
    }
}
