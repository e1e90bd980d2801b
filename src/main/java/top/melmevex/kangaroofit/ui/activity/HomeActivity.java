/*
 * afterCreate looks up the three tab buttons and wires each one to showTab with its index, then
 * opens tab 0. showTab swaps a new fragment into home_container and marks the chosen button
 * selected with black text, and the others gray.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.ui.fragment.DiscoverFragment;
import top.melmevex.kangaroofit.ui.fragment.MineFragment;
import top.melmevex.kangaroofit.ui.fragment.MotionFragment;

/**
 * Home screen of the online build: the Motion, Discover and Mine tabs, switched by the buttons at
 * the bottom. Opens on Motion.
 */
public class HomeActivity extends BaseActivity {

    private Button[] tabButtons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tabButtons = new Button[]{
                (Button) findViewById(R.id.home_tab_motion),
                (Button) findViewById(R.id.home_tab_discover),
                (Button) findViewById(R.id.home_tab_mine)};
        for (int i = 0; i < tabButtons.length; i++) {
            // A final copy of the index for the lambda to capture, since i itself keeps changing.
            final int tab = i;
            tabButtons[i].setOnClickListener(v -> showTab(tab));
        }
        // This runs on every create, including one with saved state, so the screen always opens on
        // Motion.
        showTab(0);
    }

    private void showTab(int tab) {
        Fragment fragment;
        // Any index other than 0 or 1 falls through to Mine.
        if (tab == 0) {
            fragment = new MotionFragment();
        } else if (tab == 1) {
            fragment = new DiscoverFragment();
        } else {
            fragment = new MineFragment();
        }
        // replace discards the previous fragment, so each switch, even a tap on the tab already
        // shown, builds a new fragment with no earlier state.
        getFragmentManager().beginTransaction().replace(R.id.home_container, fragment).commit();
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(i == tab);
            tabButtons[i].setTextColor(i == tab ? Color.BLACK : Color.GRAY);
        }
    }
}
