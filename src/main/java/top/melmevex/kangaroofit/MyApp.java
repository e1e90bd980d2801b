/*
 * Sets up app-wide statics once in onCreate: the database helper, the return-code parser, a
 * main-thread handler and the current context. Lifecycle callbacks keep a stack of live
 * activities. The static getters return null until onCreate has run.
 */
package top.melmevex.kangaroofit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Stack;

import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.kutil.ReturnCodeUtil;
import top.melmevex.kangaroofit.model.db.DBHelper;
import top.melmevex.kangaroofit.model.db.DBHelperImpl;
import top.melmevex.kangaroofit.util.L;

public class MyApp extends Application {

    private static DBHelper db;
    private static MyApp mApplication;
    public static ReturnCodeUtil codeUtil;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; volatile so other
     * threads see the value set in onCreate.
     */
    public static volatile Handler applicationHandler ;
    private static Context context;

    /**
     * Activities in creation order, pushed when created and removed when destroyed.
     */
    public Stack<Activity> store;

    @Override
    public void onCreate() {
        super.onCreate();

        mApplication = this;
        context = this;
        codeUtil = new ReturnCodeUtil(this);
        applicationHandler = new Handler(getMainLooper());
        store = new Stack<Activity>();
        db = new DBHelperImpl();
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());
        L.init();
        LocalData.readData();
    }
    /**
     * 获得db实例
     */
    public static DBHelper getDb() {
        return db;
    }

    /**
     * 解析错误码
     * @param code
     */
    public static String parseCode (int code) {
        // Needs onCreate to have run, since codeUtil is null before that.
        return codeUtil.parseReturnCode(code);
    }
    /**
     *
     * 获得当前ctx
     */
    public static Context getCurrentContext() {
        return context;
    }

    /**
     * 设置当前ctx
     * @param con
     */
    public static void setCurrentContext(Context con){
        // Replaces the context that getCurrentContext returns; it starts as the application
        // itself.
        context = con;
    }

    public static MyApp getInstance() {
        return mApplication;
    }

    public Activity getCurActivity (){
        // Returns the most recently created activity that is still alive, which need not be the
        // one in front; throws NoSuchElementException when the stack is empty.
        return store.lastElement();
    }

    private class SwitchBackgroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {   //activity在onCrete()中会调用该方法
            store.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes the first match and does nothing for an activity that is not in the stack.
            store.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
