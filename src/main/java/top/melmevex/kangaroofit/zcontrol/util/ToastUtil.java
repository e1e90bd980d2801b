package top.melmevex.kangaroofit.zcontrol.util;

import android.widget.Toast;

import top.melmevex.kangaroofit.MyApp;

/**
 * Short toasts from any thread: each is posted to the main thread.
 */
public class ToastUtil {
    public static void showToast(final int resId) {
        // The application context is used, so no activity is needed to show the toast.
        MyApp.applicationHandler.post(() -> Toast.makeText(MyApp.getInstance(), resId, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(final String text) {
        MyApp.applicationHandler.post(() -> Toast.makeText(MyApp.getInstance(), text, Toast.LENGTH_SHORT).show());
    }
}
