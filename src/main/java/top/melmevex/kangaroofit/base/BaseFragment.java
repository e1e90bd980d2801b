/*
 * Inflates the subclass layout and binds its views in onCreateView. In onViewCreated it runs the
 * subclass hook and then syncs title labels in the fragment's view, so visibility set in the hook
 * is copied. Views are unbound in onDestroyView.
 */
package top.melmevex.kangaroofit.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 功能：
 * 1.绑定Butterknife
 */

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // false because the framework attaches the returned view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(BaseFragment.this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated(view, savedInstanceState);
        BaseActivitySwipe.showTitleLabels(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(BaseFragment.this);
    }

    protected abstract int getLayoutId();
    /**
     * Runs with views already bound.
     */
    protected abstract void afterViewCreated(View view, Bundle savedInstanceState);

}
