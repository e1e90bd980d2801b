/*
 * Gives each activity a fixed setup order in onCreate: orientation, the subclass layout, left-edge
 * swipe-back, view binding, the subclass afterCreate hook, and finally syncing title labels with
 * their buttons. Binding must follow setContentView, and afterCreate runs after binding so bound
 * views are ready; onDestroy unbinds them.
 */
package top.melmevex.kangaroofit.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.BuildConfig;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.util.swipeback.SwipeBackActivity;
import top.melmevex.kangaroofit.util.swipeback.SwipeBackLayout;

/**
 * 功能：
 * 1.设置屏幕方向和侧滑返回
 * 2.绑定Butterknife
 */
public abstract class BaseActivitySwipe extends SwipeBackActivity {

    protected SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shown build sets LANDSCAPE_SETTINGS to false, so activities are fixed to portrait.
        setRequestedOrientation(
                BuildConfig.LANDSCAPE_SETTINGS ?
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(getLayoutId());
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        ButterKnife.bind(this);


        afterCreate(savedInstanceState);
        // Runs after afterCreate so button visibility set there is copied to the labels; later
        // changes to a button are not mirrored.
        showTitleLabels(getWindow().getDecorView());
    }

    /**
     * The title bar's back and settings buttons show from code; each one's word shows with it.
     */
    public static void showTitleLabels(View root) {
        // Each pair is a button id and then its label id; a root lacking either view is skipped,
        // and the label takes the button's VISIBLE, INVISIBLE or GONE state.
        int[][] labels = {{R.id.back, R.id.back_label}, {R.id.title_set, R.id.title_set_label}};
        for (int[] pair : labels) {
            View button = root.findViewById(pair[0]);
            View label = root.findViewById(pair[1]);
            if (button != null && label != null) {
                label.setVisibility(button.getVisibility());
            }
        }
    }

    //StatusBar和底部导航栏颜色配置
    private void config() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置状态栏透明
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int getLayoutId();
    /**
     * Called once views are bound, with the same saved state.
     */
    protected abstract void afterCreate(Bundle savedInstanceState);

    public void baseStartActivity(Class t) {
        Intent i = new Intent(this, t);
        startActivity(i);
    }

    /**
     * The request code comes back in onActivityResult.
     */
    public void baseStartActivity(Class t, int requestCode) {
        Intent i = new Intent(this, t);
        startActivityForResult(i, requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
