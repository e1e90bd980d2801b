/*
 * Shows the signed-in user's profile and cumulative training totals on the Mine tab and routes its
 * taps to the profile, about, training-record and version screens. Loading happens in initData,
 * which runs once after the view is set up and again on every onResume, so the screen is refreshed
 * each time it returns to the foreground. Profile text comes straight from the shared
 * KanUserManager, while totals are fetched on a new thread, stored back into KanUserManager and
 * read from it on the main thread to update the text. Navigation casts the host activity to
 * BaseActivity and delegates to its baseStartActivity.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.base.BaseFragment;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.ProfileActivity;
import top.melmevex.kangaroofit.ui.activity.TrainingRecordsActivity;
import top.melmevex.kangaroofit.ui.activity.WebActivity;

/**
 * 我的Fragment.
 */
public class MineFragment extends BaseFragment {

    /**
     * Package-private so the generated binder can assign these fields directly.
     */
    TextView titleTextView;

    ViewGroup titleLayout;

    ImageView titleSetImageView;

    ImageView titleImageView;

    View titleBottomLine;

    ImageView avatarImageView;

    TextView aboutTextView;

    TextView updateTextView;
    TextView userNameTextView;

    TextView userWeightTextView;
    TextView userHeightTextView;
    TextView userMottoTextView;
    TextView textViewCalorie;
    TextView textViewTime;
    TextView textViewTimes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Styles the title bar and loads data; the bound fields must already be set or these calls
     * throw on null.
     */
    @Override
    protected void afterViewCreated(View v, Bundle savedInstanceState) {
        titleTextView.setVisibility(View.GONE);
        titleSetImageView.setVisibility(View.VISIBLE);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleBottomLine.setVisibility(View.VISIBLE);
        titleImageView.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Fills profile text directly from the cached user, then requests totals for that user's id;
     * with no user, nothing is shown and no request is sent.
     */
    private void initData() {
        //个人信息
        User user = KanUserManager.getInstance().getUser();
        if (user != null) {
            userNameTextView.setText(user.getNickName());
            userWeightTextView.setText(user.getWeight());
            userHeightTextView.setText(user.getHeight());
            userMottoTextView.setText(user.getFeatures());
            // The avatar changes only when sex is set: "0" selects the female drawable and any
            // other non-null value the male one; a null sex leaves the layout's image.
            if (user.getSex() != null) {
                if (user.getSex().equals("0")) {
                    avatarImageView.setImageResource(R.drawable.sex_femal);
                } else {
                    avatarImageView.setImageResource(R.drawable.sex_male);
                }
            }
        }
        //训练数据
        if (user != null)
            RetrofitManager.kangrooService.getTotalTrainData(user.getId()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.newThread()).
                    subscribe(statistics -> {
                        // Stores the totals in KanUserManager and reads them back, so the text
                        // shows whatever the manager now holds; a null result skips the update.
                        KanUserManager.getInstance().setTotalTrainData(statistics.getTrainDataTotal());
                        TrainData trainData = KanUserManager.getInstance().getTotalTrainData();
                        // getActivity() is null once the fragment is detached, and getString needs
                        // an attached fragment, so a late response updates nothing.
                        if (trainData != null && getActivity() != null) {
                            // Calories use two decimals and time one, in the default locale; for
                            // example calories 123.456 and time 30.0 render as "123.46/cal" and
                            // "30.0/min", each followed by its label on a new line.
                            textViewCalorie.setText(String.format("%.2f", trainData.getCalories()) + "/cal\n" + getString(R.string.cumulative_calories));
                            textViewTime.setText(String.format("%.1f", trainData.getTimeTotal()) + "/min\n" + getString(R.string.cumulative_time));
                            // Times is concatenated as-is with the frequency unit, then the
                            // cumulative label on a new line.
                            textViewTimes.setText(trainData.getTimes() + getString(R.string.freq) + "\n" + getString(R.string.cumulative_number));
                        }
                    }, e -> {
                        // Errors show a short toast of the exception text, but only while
                        // attached, since the toast needs the activity as context.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host fails the cast.
     */
    public void goToProfile() {
        ((BaseActivity) getActivity()).baseStartActivity(ProfileActivity.class);
    }

    public void aboutUs() {

        ((BaseActivity) getActivity()).baseStartActivity(WebActivity.class);

    }

    /**
     * Performs no check and always shows the latest-version message.
     */
    public void update() {
        Toast.makeText(getActivity(), R.string.latest_version_tip, Toast.LENGTH_SHORT).show();
    }

    public void goToData() {
        ((BaseActivity) getActivity()).baseStartActivity(TrainingRecordsActivity.class);
    }
}
