package top.melmevex.kangaroofit.util.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's window content. A horizontal swipe that starts within EDGE_SIZE_DP of an
 * enabled edge drags the content along and, released past MIN_DISTANCE_DP, finishes the
 * activity as the back key would. Touches that start elsewhere pass through untouched.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    private static final int EDGE_SIZE_DP = 20;
    private static final int MIN_DISTANCE_DP = 100;

    private final int mEdgeSize;
    private final int mMinDistance;
    private final int mTouchSlop;
    /**
     * 0 until setEdgeTrackingEnabled is called, so by default no swipe is tracked and all touches
     * pass through.
     */
    private int mEdgeFlags;
    private Activity mActivity;
    private View mContentView;

    private float mDownX;
    private float mDownY;
    // True while the current touch started at an enabled edge.
    private boolean mTracking;
    // True once that touch has moved far enough to the right to be a swipe.
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. At density 2.0, 20 dp becomes 40 px and 100 dp becomes
        // 200 px.
        mEdgeSize = (int) (EDGE_SIZE_DP * density + 0.5f);
        mMinDistance = (int) (MIN_DISTANCE_DP * density + 0.5f);
        // A movement smaller than this many px is not yet a swipe.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /**
     * Moves the decor's child (the whole window content) into this layout and puts this layout
     * in its place.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Must run after the content view is set, when child 0 holds the whole window content.
        mContentView = decor.getChildAt(0);
        decor.removeView(mContentView);
        addView(mContentView);
        // Added last, so this layout takes the content's place in the decor.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // Only the left edge is handled. A down more than mEdgeSize px from the left is never
            // tracked.
            mTracking = (mEdgeFlags & EDGE_LEFT) != 0 && mDownX <= mEdgeSize;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragging(ev);
        }
        // Returning true takes the rest of the gesture from the child, which gets a cancel. Later
        // events then come to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached with the down event only when no child took it.
        if (!mTracking) {
            return super.onTouchEvent(ev);
        }
        // Clamped at 0 so the content never moves left of its place. A down at x 10 now at x 150
        // gives 140 px.
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (checkDragging(ev)) {
                    mContentView.setTranslationX(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Finishes only if released at least mMinDistance to the right. A shorter swipe
                // snaps the content back.
                if (mDragging && dx >= mMinDistance) {
                    mActivity.finish();
                } else {
                    mContentView.setTranslationX(0);
                }
                mTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mContentView.setTranslationX(0);
                mTracking = false;
                break;
        }
        // Consumes every event of a tracked gesture, the down included, so the later moves keep
        // arriving here.
        return true;
    }

    private boolean checkDragging(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // A swipe must pass the touch slop and be more horizontal than vertical, so dx 30 with dy
        // 40 is not one. Once set, mDragging holds until the next down.
        if (mTracking && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
        }
        return mDragging;
    }
}
