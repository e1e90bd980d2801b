/*
 * Any Exception from the setup in BaseActivitySwipe, including the subclass's afterCreate, is
 * logged and the setup steps after it are skipped; Errors still propagate.
 */
package top.melmevex.kangaroofit.base;

import android.os.Bundle;

import top.melmevex.kangaroofit.log.Log;

/**
 * <p/>
 * 功能：
 * 捕获并记录onCreate中的异常
 */
public abstract class BaseActivity extends BaseActivitySwipe {

    private static final String TAG = BaseActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.exception(TAG, e);
        }
    }

}
