package top.melmevex.kangaroofit.util.swipeback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that can be left by swiping from the edge: its window content is wrapped in a
 * SwipeBackLayout once created.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here, so subclasses can configure it in their onCreate.
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content view is set by now, so the decor's child holds the whole screen.
        mSwipeBackLayout.attachToActivity(this);
    }

    /**
     * Null before onCreate. Subclasses must call setEdgeTrackingEnabled on it, because no edge is
     * enabled by default.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
