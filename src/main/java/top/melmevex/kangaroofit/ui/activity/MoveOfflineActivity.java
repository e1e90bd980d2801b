package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.ui.fragment.MotionFragment;

/**
 * Home screen of the offline build: hosts the Motion tab, whose training entry leads through the
 * safety notice to device selection.
 */
public class MoveOfflineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_offline;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Uses replace, not add, so a recreated activity ends with one fresh MotionFragment in the
        // container rather than two stacked.
        getFragmentManager().beginTransaction().replace(R.id.offline_container, new MotionFragment()).commit();
    }
}
