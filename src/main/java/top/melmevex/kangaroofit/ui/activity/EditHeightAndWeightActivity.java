/*
 * First step of the basic profile flow. afterCreate clones the stored user into a draft, registers
 * it with KanUserManager as the temp user and fills the two inputs from it. nextStep writes the
 * typed height and weight into the draft and opens EditBirthAndSexActivity, which reads the same
 * temp user and sends the full update.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;

public class EditHeightAndWeightActivity extends BaseActivity {
    ViewGroup titleLayout;
    TextView titleTextView;
    View backView;

    EditText userHeightEditText;
    EditText userWeightEditText;

    User userTemp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_height_and_weight;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Numeric keyboard with a decimal point, so a value such as 172.5 can be typed.
        userHeightEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        userWeightEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleTextView.setText(R.string.baisc_profile);
        titleTextView.setTextColor(Color.BLACK);
        try {
            // Edits go to the clone, and the stored user is replaced only when
            // EditBirthAndSexActivity gets a successful reply. setUserTemp must run before that
            // screen starts, because it reads the temp user in afterCreate.
            userTemp = (User) KanUserManager.getInstance().getUser().clone();
            KanUserManager.getInstance().setUserTemp(userTemp);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        userWeightEditText.setText(userTemp.getWeight());
        userHeightEditText.setText(userTemp.getHeight());
    }

    public void nextStep(View view) {
        String userHeight = userHeightEditText.getText().toString();
        String userWeight = userWeightEditText.getText().toString();
        // Input is rejected only when both fields are empty. If just one is empty, it is stored on
        // the draft as an empty string.
        if(userHeight.length() == 0  && userWeight.length() == 0){
            Toast.makeText(getApplicationContext(), R.string.input_height_weight,Toast.LENGTH_SHORT).show();
            return;
        }
        userTemp.setHeight(userHeight);
        userTemp.setWeight(userWeight);
        baseStartActivity(EditBirthAndSexActivity.class,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
