/*
 * Runs the Motion tab: shows the user's weight and opens the device connection flow, weight
 * history or calorie history. Before the connection screen opens, a consent flag in the
 * "kangroofit" shared preferences is checked; without it, SafeActivity is started for a result and
 * onActivityResult opens BlueToothChoose only on RESULT_OK. showSafetyDialog offers a dialog-based
 * consent path that writes the same flag. The weight text is filled once, after the view is
 * created, from KanUserManager.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.base.BaseFragment;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;
import top.melmevex.kangaroofit.ui.activity.CalorieListActivity;
import top.melmevex.kangaroofit.ui.activity.SafeActivity;
import top.melmevex.kangaroofit.ui.activity.WeightListActivity;

/**
 * 运动Fragment.
 */
public class MotionFragment extends BaseFragment {


    ViewGroup titleLayout;
    View titleBottomLine;
    ImageView titleImageView;
    TextView titleTextView;
    ImageView motionImageView;
    TextView motionTextView;
    View weightHistory;
    TextView weightValueTextView;
    TextView calorieValueTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_motion;
    }

    /**
     * Dereferences bound title fields, so this must run after the binder has filled them.
     */
    @Override
    protected void afterViewCreated(View v, Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.motion_title_up));
        titleTextView.setVisibility(View.GONE);
        titleImageView.setVisibility(View.VISIBLE);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleTextView.setTextColor(Color.BLACK);
        titleBottomLine.setVisibility(View.VISIBLE);
        initData();
    }


    public void goToControl() {
        //判断安全信息
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("kangroofit", Context.MODE_PRIVATE);
        // The flag defaults to false, so until consent is stored every tap goes through
        // SafeActivity.
        if (sharedPreferences.getBoolean("agree", false)) {
            ((BaseActivity) getActivity()).baseStartActivity(BlueToothChoose.class);
        } else {
            Intent intent = new Intent(getActivity(), SafeActivity.class);
            // Request code 0 is not checked in onActivityResult; any RESULT_OK delivered to this
            // fragment proceeds.
            startActivityForResult(intent, 0);
        }
    }

    private void showSafetyDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.safety_dialog, null);
        final Dialog dialog = new Dialog(getActivity());
        WebView webView = (WebView) view.findViewById(R.id.webview);
        // Loads an asset page whose file name is read from a string resource.
        webView.loadUrl("file:///android_asset/" + getString(R.string.safety_notification));
        Button agree = (Button) view.findViewById(R.id.agree);
        Button disagree = (Button) view.findViewById(R.id.disagree);
        // Agreeing dismisses the dialog, persists the consent flag and goes straight to the
        // connection screen; disagreeing only dismisses, leaving the flag unset.
        agree.setOnClickListener(v -> {
            dialog.dismiss();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("kangroofit", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("agree", true);
            // commit writes synchronously, so the flag is stored before the next screen opens.
            edit.commit();
            ((BaseActivity) getActivity()).baseStartActivity(BlueToothChoose.class);
        });
        disagree.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        dialog.setContentView(view);
    }

    public void goToWightHistory() {
        ((BaseActivity) getActivity()).baseStartActivity(WeightListActivity.class);

    }

    public void goToCalorieHistory() {
        ((BaseActivity) getActivity()).baseStartActivity(CalorieListActivity.class);
    }

    /**
     * Called only from afterViewCreated, so the weight is not reloaded when the fragment resumes.
     */
    private void initData() {
        User user = KanUserManager.getInstance().getUser();
        if (user != null) {
            // The weight is suffixed with "kg", so a weight of "65" is shown as "65kg".
            weightValueTextView.setText(user.getWeight() + "kg");
            // The calorie value is cleared rather than filled from the user.
            calorieValueTextView.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result opens BlueToothChoose whatever the request code; a cancelled result leaves
        // the user on this tab.
        if (resultCode == Activity.RESULT_OK)
            ((BaseActivity) getActivity()).baseStartActivity(BlueToothChoose.class);
    }
}
