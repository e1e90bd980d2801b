/*
 * Discover tab fragment that gives the base fragment its layout and, once the view exists,
 * restyles the shared title bar by hiding the title text, whitening the background and showing the
 * title image.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseFragment;

/**
 * 发现Fragment.
 */
public class DiscoverFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * Dereferences the title fields, which the view binder fills, so this must run after binding
     * or it throws on null.
     */
    @Override
    protected void afterViewCreated(View v, Bundle savedInstanceState) {
        titleTextView.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Package-private so the generated binder in the same package can assign it directly.
     */
    TextView titleTextView;

    ViewGroup titleLayout;

    ImageView titleSetImageView;

    ImageView titleImageView;

    View titleBottomLine;
}
