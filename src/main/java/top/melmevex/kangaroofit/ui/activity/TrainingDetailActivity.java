/*
 * Shows one training record passed in the launching intent. afterCreate sets up the back button
 * and then calls initData, which copies the record's summary, body-part values and mode parameters
 * into the bound text views. getMark turns the record into a score from its duration and the
 * average of its eight body-part values, and that score is shown as the mark.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.entity.ModeTraining;
import top.melmevex.kangaroofit.model.entity.TrainingItem;

public class TrainingDetailActivity extends BaseActivity {

    TextView titleTextView;
    ImageView backView;
    ViewGroup titleLayout;

    TextView markTextView;
    TextView modeTextView;
    TextView periodTextView;
    TextView calTextView;

    TextView armTextView;
    TextView shoulderTextView;
    TextView breastTextView;
    TextView backTextView;
    TextView absTextView;
    TextView waistTextView;
    TextView hipTextView;
    TextView legTextView;
    TextView valueOn;
    TextView valueOff;
    TextView valueFrequency;
    TextView valueWidth;
    TextView valueClimb;
    TextView valueDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_details;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The title is cleared rather than given a label.
        titleTextView.setText("");
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(view -> finish());

        initData();
    }

    private void initData() {
        //get data from intent
        TrainingItem data = (TrainingItem) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }

        markTextView.setText(getMark(data) + "");
        // The mode text is the entry in ModeTraining.modeParaMap keyed by the record's
        // training_mode.
        modeTextView.setText(ModeTraining.modeParaMap.get(data.getTraining_mode()));
        // The "0.0" pattern always shows one decimal place with "min" appended; calories below use
        // two places and "kcal".
        periodTextView.setText(new DecimalFormat("0.0").format(data.getPeriod()) + "min");
        calTextView.setText(new DecimalFormat("0.00").format(data.getCalories()) + "kcal");

        armTextView.setText(data.getBody_value_arm() + "");
        breastTextView.setText(data.getBody_value_chest() + "");
        shoulderTextView.setText(data.getBody_value_shoulder() + "");
        backTextView.setText(data.getBody_value_back() + "");
        absTextView.setText(data.getBody_value_ab() + "");
        legTextView.setText(data.getBody_value_leg() + "");
        hipTextView.setText(data.getBody_value_hip() + "");
        waistTextView.setText(data.getBody_value_waist() + "");

        valueClimb.setText(data.getMode_value_climb() + "");
        valueDown.setText(data.getMode_value_dowm() + "");
        valueFrequency.setText(data.getMode_value_frequency() + "");
        valueOn.setText(data.getMode_value_on() + "");
        valueOff.setText(data.getMode_value_off() + "");
        valueWidth.setText(data.getMode_value_wide() + "");
    }

    /**
     * The base score comes from the period: up to 5 gives 70, up to 10 gives 75, up to 15 gives
     * 80, and anything higher gives 85. Exactly 20 matches no branch and keeps the starting 85. A
     * bonus of 5, 10, 12, 14 or 15 from the body-value average is then added, so results range
     * from 75 to 100.
     */
    public int getMark(TrainingItem data) {
        int basicScore = 85;
        if (data.getPeriod() <= 5) {
            basicScore = 70;
        } else if (data.getPeriod() <= 10) {
            basicScore = 75;
        } else if (data.getPeriod() <= 15) {
            basicScore = 80;
        } else if (data.getPeriod() < 20) {
            basicScore = 85;
        } else if (data.getPeriod() > 20) {
            basicScore = 85;
        }

        // The integer division truncates, so values summing to 207 average 25 and still earn +10.
        // For example, a period of 12 gives 80, and an average of 25 adds 10, for a score of 90.
        int bodyValueAverage = (data.getBody_value_ab() + data.getBody_value_arm() + data.getBody_value_back() + data.getBody_value_chest() +
                data.getBody_value_hip() + data.getBody_value_leg() + data.getBody_value_shoulder() + data.getBody_value_waist()) / 8;
        if (bodyValueAverage <= 10) {
            basicScore += 5;
        } else if (bodyValueAverage <= 25) {
            basicScore += 10;
        } else if (bodyValueAverage <= 40) {
            basicScore += 12;
        } else if (bodyValueAverage <= 50) {
            basicScore += 14;
        } else {
            basicScore += 15;
        }

        return basicScore;
    }
}
