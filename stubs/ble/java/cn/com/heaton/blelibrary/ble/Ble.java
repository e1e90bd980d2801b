package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotiftCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the cn.com.heaton.blelibrary BLE library (no registry serves it) and for the EMS
 * suit behind it. Support and enable checks ask the Android host; a scan reports the devices the
 * host's BluetoothAdapter has bonded. The suit records every line written to a connected device
 * (read back with written, emptied with clearWritten) and answers each with "OK\r\n" through the
 * notify callback. Connection, notify and read callbacks are posted to the main thread; write
 * confirmations come from a background thread a few milliseconds after write returns.
 */
@SuppressWarnings("unchecked")
public class Ble<T extends BleDevice> {
    private static final String TAG = "Ble";
    private static final int RSSI = -60;
    private static final String ANSWER = "OK\r\n";
    private static final Map<String, List<String>> WRITTEN = new ConcurrentHashMap<>();

    private final Options mOptions;
    private final Object mLocker = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService mWriteConfirmer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ble-write");
        thread.setDaemon(true);
        return thread;
    });
    private final ArrayList<T> mConnected = new ArrayList<>();
    private final Map<String, BleConnectCallback<T>> mConnectCallbacks = new ConcurrentHashMap<>();
    private final Map<String, BleNotiftCallback<T>> mNotifyCallbacks = new ConcurrentHashMap<>();
    private final Map<String, String> mLastAnswers = new ConcurrentHashMap<>();
    private BleScanCallback<T> mScanCallback;
    private boolean mScanning;

    private final Runnable mScanReport = () -> {
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            mScanCallback.onLeScan((T) new BleDevice(device.getAddress(), device.getName()), RSSI, new byte[0]);
        }
    };
    private final Runnable mScanEnd = this::stopScan;

    private Ble(Options options) {
        mOptions = options;
    }

    public static Options options() {
        return new Options();
    }

    /**
     * The lines written to the device with this address, in order, without their "\r\n".
     */
    public static List<String> written(String address) {
        List<String> lines = WRITTEN.get(address);
        return lines == null ? new ArrayList<>() : new ArrayList<>(lines);
    }

    public static void clearWritten() {
        WRITTEN.clear();
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isScanning() {
        return mScanning;
    }

    public void startScan(BleScanCallback<T> callback) {
        mScanCallback = callback;
        mScanning = true;
        mHandler.post(mScanReport);
        mHandler.postDelayed(mScanEnd, mOptions.scanPeriod);
    }

    public void stopScan() {
        if (!mScanning) {
            return;
        }
        mHandler.removeCallbacks(mScanReport);
        mHandler.removeCallbacks(mScanEnd);
        mScanning = false;
        mScanCallback.onStop();
    }

    /**
     * Connecting always succeeds here and onConnectException is never called, whereas the library
     * reports failed connections through it.
     */
    public void connect(final T device, final BleConnectCallback<T> callback) {
        device.setConnectting(true);
        mConnectCallbacks.put(device.getBleAddress(), callback);
        mHandler.post(() -> {
            callback.onConnectionChanged(device);
            mHandler.post(() -> {
                synchronized (mLocker) {
                    device.setConnectting(false);
                    device.setConnected(true);
                    mConnected.add(device);
                }
                callback.onConnectionChanged(device);
            });
        });
    }

    public void disconnect(final T device) {
        mHandler.post(() -> {
            synchronized (mLocker) {
                device.setConnected(false);
                mConnected.remove(device);
            }
            mConnectCallbacks.get(device.getBleAddress()).onConnectionChanged(device);
        });
    }

    public ArrayList<T> getConnetedDevices() {
        return mConnected;
    }

    /**
     * Guards the connected list: callers hold it while they go through getConnetedDevices.
     */
    public Object getLocker() {
        return mLocker;
    }

    public void startNotify(T device, BleNotiftCallback<T> callback) {
        mNotifyCallbacks.put(device.getBleAddress(), callback);
    }

    public boolean write(final T device, byte[] data, final BleWriteCallback<T> callback) {
        if (!mConnected.contains(device)) {
            return false;
        }
        final BluetoothGattCharacteristic written = characteristic(data);
        mWriteConfirmer.schedule(() -> callback.onWriteSuccess(written), 5, TimeUnit.MILLISECONDS);
        for (String line : new String(data).split("\r\n")) {
            receive(device, line);
        }
        return true;
    }

    public boolean read(T device, final BleReadCallback<T> callback) {
        if (!mConnected.contains(device)) {
            return false;
        }
        final BluetoothGattCharacteristic value = characteristic(mLastAnswers.getOrDefault(device.getBleAddress(), "").getBytes());
        mHandler.post(() -> callback.onReadSuccess(value));
        return true;
    }

    // The suit: records the line and answers it through the notify callback.
    private void receive(final T device, String line) {
        String address = device.getBleAddress();
        L.d(TAG, address + " <- " + line);
        WRITTEN.computeIfAbsent(address, key -> Collections.synchronizedList(new ArrayList<>())).add(line);
        mLastAnswers.put(address, ANSWER);
        final BleNotiftCallback<T> notify = mNotifyCallbacks.get(address);
        if (notify != null) {
            final BluetoothGattCharacteristic answer = characteristic(ANSWER.getBytes());
            mHandler.post(() -> notify.onChanged(device, answer));
        }
    }

    private BluetoothGattCharacteristic characteristic(byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(mOptions.uuidWriteCha,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value);
        return characteristic;
    }

    /**
     * Builder; only the scan period and the write characteristic's uuid matter to the stand-in.
     */
    public static class Options {
        private int scanPeriod;
        private UUID uuidWriteCha;

        public Options setLogBleExceptions(boolean logBleExceptions) {
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            return this;
        }

        public Options setConnectTimeout(int timeout) {
            return this;
        }

        public Options setScanPeriod(int scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setUuidService(UUID uuidService) {
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context) {
            return new Ble<>(this);
        }
    }
}
