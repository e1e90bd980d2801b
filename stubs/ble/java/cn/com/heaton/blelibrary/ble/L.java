package cn.com.heaton.blelibrary.ble;

import android.util.Log;

/**
 * Stand-in for the logger of the cn.com.heaton.blelibrary BLE library (no registry serves it):
 * writes to android.util.Log.
 */
public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
