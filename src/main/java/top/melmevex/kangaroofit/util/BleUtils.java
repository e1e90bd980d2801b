/*
 * Wraps a single Ble instance for scanning, connecting, writing, reading and receiving
 * notifications, and turns each outcome into numbered events posted through EventNotifyHelper. The
 * private constructor starts the shared WorkQueue and builds the Ble options, so getInstance must
 * run before other calls can use mBle or the queue. Scan results pass through scanCallback, a
 * successful connection starts notifications on bleNotiftCallback, and both notifications and
 * reads end in notifyData, which splits device text into lines and posts one UI event per line.
 * Writes and reads go to every connected device, not only the one passed in.
 */
package top.melmevex.kangaroofit.util;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.L;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotiftCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.WorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.WorkQueue;
import top.melmevex.kangaroofit.zcontrol.util.ToastUtil;

public class BleUtils {
    private static String TAG = BleUtils.class.getSimpleName();

    private static BleUtils bleUtils;
    /**
     * Static and assigned only when still null in initBle, so it is shared by every BleUtils
     * instance; the public methods check it for null before use.
     */
    private static Ble<BleDevice> mBle;
    //通知 监听
    private BleNotiftCallback<BleDevice> bleNotiftCallback = new BleNotiftCallback<BleDevice>() {

        @Override
        public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            L.e(TAG, "onChanged==uuid:" + uuid.toString());
            L.e(TAG, "onChanged==address:" + device.getBleAddress());
            L.e(TAG, "onChanged==data:" + Arrays.toString(characteristic.getValue()));
            //低功耗蓝牙回调
            byte[] data = characteristic.getValue();
            // The bytes are decoded with the platform default charset, so the payload is treated
            // as text; the toast shows the whole payload before notifyData splits it into lines.
            String dataStr = new String(data);
            ToastUtil.showToast("connectNotify: " + dataStr);
            notifyData(dataStr);
        }


    };

    /**
     * Rate for the timer in start: 1000 / 14 is 71 ms with integer division, about 14 ticks a
     * second.
     */
    private static final int FPS = 14;
    private BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            // Notifications are started only once the link is up; each state posts its own code
            // with the device: 1235 when connected, 1234 while connecting, 1238 otherwise.
            if (device.isConnected()) {
                mBle.startNotify(device, bleNotiftCallback);
                EventNotifyHelper.getInstance().postNotification(1235, device);

                L.e(TAG, "onConnectionChanged: " + device.isConnected());
            } else if (device.isConnectting()) {
                EventNotifyHelper.getInstance()
                        .postNotification(1234, device);
                L.e(TAG, "onConnectionChanged: " + device.isConnectting());
            } else {

                L.e(TAG, "onConnectionChanged: " + device.isConnected());
                EventNotifyHelper.getInstance()
                        .postNotification(1238, device);
            }
        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            super.onConnectException(device, errorCode);
            // Posts 1236 without the device, the same code connectDevice posts when mBle is null.
            EventNotifyHelper.getInstance()
                    .postNotification(1236);
            L.e(TAG, "onConnectException: " + errorCode);
        }

    };
    /**
     * Created and started in initBle; addWorkItem adds to it while holding the instance lock.
     */
    private static WorkQueue _workQueue;
    /**
     * Cleared before each write and set by the write callback; volatile because the callback
     * thread sets it while writeData polls it on another thread.
     */
    private static volatile boolean bleWriteSuccess = true;

    private BleUtils() {
        initBle();
    }

    public static BleUtils getInstance() {
        if (bleUtils == null) {
            bleUtils = new BleUtils();
        }
        return bleUtils;
    }

    private Ble<BleDevice> initBle() {
        // Runs on every construction, and only getInstance calls the private constructor.
        _workQueue = new WorkQueue(MyApp.getCurrentContext());
        _workQueue.start();
        if (mBle == null) {
            // The service and writable characteristic UUIDs decide which characteristic mBle.write
            // targets; connect attempts time out after 10 s with a retry count of 3, and scans run
            // for 12 s.
            mBle = Ble.options()
                    .setLogBleExceptions(true)//设置是否输出打印蓝牙日志
                    .setThrowBleException(true)//设置是否抛出蓝牙异常
                    .setAutoConnect(false)//设置是否自动连接
                    .setConnectFailedRetryCount(3)
                    .setConnectTimeout(10 * 1000)//设置连接超时时长
                    .setScanPeriod(12 * 1000)//设置扫描时长
                    .setUuidService(UUID.fromString("0000fe50-0000-1000-8000-00805f9b34fb"))//设置主服务的uuid
                    .setUuidWriteCha(UUID.fromString("0000fe51-0000-1000-8000-00805f9b34fb"))//设置可写特征的uuid
                    .create(MyApp.getInstance());
        }
        return mBle;
    }

    public boolean isScanning() {
        if (mBle != null) {
            return mBle.isScanning();
        }
        return false;
    }

    public void stopScan() {
        if (mBle != null) {
            mBle.stopScan();
        }
    }

    public boolean isSupportBle() {
        if (mBle != null) {
            return mBle.isSupportBle(MyApp.getInstance());
        }
        return false;
    }

    public boolean isBleEnable() {
        if (mBle != null) {
            return mBle.isBleEnable();
        }
        return false;
    }

    //连接设备
    public void connectDevice(BleDevice bleDevice) {
        if (mBle != null) {
            mBle.connect(bleDevice, connectCallback);
        } else {
            EventNotifyHelper.getInstance()
                    .postNotification(1236);
        }

    }

    //断开设备
    public void disconnectDevice(BleDevice bleDevice) {
        if (mBle != null) {
            // The 1238 event is posted right after the disconnect request, independent of what
            // connectCallback reports.
            mBle.disconnect(bleDevice);
            //提示断开事件
            EventNotifyHelper.getInstance()
                    .postNotification(1238, bleDevice);
        } else {
            EventNotifyHelper.getInstance()
                    .postNotification(1239);
        }

    }

    //获取已连接的设备
    public ArrayList<BleDevice> getConnetedDevices() {
        if (mBle != null) {
            return mBle.getConnetedDevices();
        }
        // Returns null rather than an empty list when mBle is absent, so callers must check before
        // iterating.
        return null;
    }

    //发送数据
    public void sendData(BleDevice bleDevice, byte[] data) {
        // A null payload or device stops here with a toast and a log line, before any write.
        if (data == null) {
            ToastUtil.showToast("发送数据为空");
            L.e(TAG, "sendData: data == null");
            return;
        }

        if (bleDevice == null) {
            ToastUtil.showToast("请选择设备");
            Log.e(TAG, "sendData: device == null");
            return;
        }

        if (mBle != null) {
            // The loop runs under the Ble locker, the same lock readData and scanCallback take;
            // the device argument is only checked for null, and the data goes to each connected
            // device in turn.
            synchronized (mBle.getLocker()) {
                List<BleDevice> bleDevices = mBle.getConnetedDevices();
                if (bleDevices != null) {
                    for (BleDevice device : bleDevices) {
                        writeData(device, data);
                    }
                }
            }
        }

    }

    //写数据
    public void writeData(BleDevice bleDevice, byte[] writeBytes) {
        // Reset before the write so the loop below waits on this write's callback rather than an
        // earlier one.
        bleWriteSuccess = false;
        boolean write = mBle.write(bleDevice, writeBytes, new BleWriteCallback<BleDevice>() {

            @Override
            public void onWriteSuccess(BluetoothGattCharacteristic characteristic) {
                L.d(TAG, "onWriteSuccess");
                bleWriteSuccess = true;
            }

        });

        if (!write) {
            L.d(TAG, "writeData Fail: " + write);
        }
        //等待上次发送完成
        long startTime = System.currentTimeMillis();
        while (!bleWriteSuccess) {
            if (startTime + 1000 <= System.currentTimeMillis()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //读取设备数据
    public void readData(BleDevice bleDevice) {
        // Like sendData, the argument is not used to pick a device; every connected device is read
        // under the locker.
        if (mBle != null) {
            synchronized (mBle.getLocker()) {
                List<BleDevice> bleDevices = mBle.getConnetedDevices();
                if (bleDevices != null) {
                    for (BleDevice device : bleDevices) {
                        redData(device);
                    }
                }
            }
        }
    }

    private void redData(BleDevice bleDevice) {
        boolean read = mBle.read(bleDevice, new BleReadCallback<BleDevice>() {

            @Override
            public void onReadSuccess(BluetoothGattCharacteristic characteristic) {
                super.onReadSuccess(characteristic);
                //低功耗蓝牙回调
                byte[] data = characteristic.getValue();
                String dataStr = new String(data);
                L.d(TAG, "onReadSuccess: " + dataStr);
                // Empty read payloads are dropped here, while notifications reach notifyData
                // without this check.
                if (TextUtils.isEmpty(dataStr)) {
                    return;
                }
                notifyData(dataStr);
            }
        });
        if (!read) {
            L.d(TAG, "redData Fail: " + read);
        }

    }

    private void notifyData(String dataStr) {
        // Each CRLF-separated line is classified on its own, in this order: "OK" in any case posts
        // UI event 20, "ERROR" in any case posts 25, exact "Not Started" shows a try-later toast,
        // and anything else posts 21. For "OK\r\nERROR" events 20 then 25 follow; a line
        // containing both OK and ERROR posts only 20.
        String temp[] = dataStr.split("\r\n");
        for (String tempData : temp) {
            if (tempData != null && tempData.toUpperCase().contains("OK")) {
                EventNotifyHelper.getInstance()
                        .postUiNotification(20, tempData);
            } else if (tempData != null && tempData.toUpperCase().contains("ERROR")) {
                EventNotifyHelper.getInstance()
                        .postUiNotification(25, tempData);
            } else if (tempData != null && tempData.contains("Not Started")) {
                ToastUtil.showToast(MyApp.getCurrentContext().getString(R.string.Device_again_later));
                L.d(TAG, "notifyData Fail: " + tempData);
            }else {
                EventNotifyHelper.getInstance().postUiNotification(21, tempData);
            }
        }
    }


    //扫描回调
    BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onLeScan(final BleDevice device, final int rssi, byte[] scanRecord) {
            if (mBle != null) {
                String name = device.getBleName();
                L.d(TAG, name + ": " + rssi);
                // Only devices whose advertised name contains "TZLJ" are posted as 1233 with the
                // device and rssi; all others are just logged.
                if (name != null && name.length() > 0 && name.contains("TZLJ")) {
                    synchronized (mBle.getLocker()) {
                        EventNotifyHelper.getInstance()
                                .postNotification(1233, device, rssi);
                    }
                }

            }
        }

        @Override
        public void onStop() {
            super.onStop();
            L.e(TAG, "onStop: ");
            // Posts 1232 whenever the library reports that the scan has stopped.
            EventNotifyHelper.getInstance()
                    .postNotification(1232);
        }
    };

    //开始扫描
    public void startScan() {
        if (mBle != null) {
            mBle.startScan(scanCallback);
        }
    }

    private Timer timer = null;

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * BleUtils, and that thread must have one.
     */
    private Handler handler = new Handler();
    public void start() {
        // Cancelling any earlier timer first means repeated calls leave one schedule; the task
        // starts at once and repeats every 71 ms, posting to the handler's thread.
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                    }
                });
            }
        }, 0, 1000 / FPS);
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public void addWorkItem(WorkItem item) {
        // Locking on the singleton makes concurrent callers add to the queue one at a time.
        synchronized (this) {
            _workQueue.add(item);
        }
    }

    //断开连接的所有设备
    public void disconnectAllDevices() {
        // Each connected device gets a disconnect request followed by a 1238 event, the same
        // sequence as disconnectDevice.
        List<BleDevice> bleDevices = mBle.getConnetedDevices();
        for (BleDevice bleDevice : bleDevices) {
            if (mBle != null) {
                mBle.disconnect(bleDevice);
                //提示断开事件
                EventNotifyHelper.getInstance()
                        .postNotification(1238, bleDevice);
            } else {
                EventNotifyHelper.getInstance()
                        .postNotification(1239);
            }

        }

    }
}
