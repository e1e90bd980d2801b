/*
 * Screen for typing one profile value and handing it back to the activity that started it. The
 * caller picks the value through the "type" extra, which sets the title and the keyboard.
 * confirmModify returns the typed text under the "content" extra with RESULT_OK and saves nothing
 * itself. Clicks reach myBack and confirmModify through EditInfoActivity$$ViewBinder.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;

public class EditInfoActivity extends BaseActivity {
    /**
     * To check which information to display or edit.
     * You need to input an integer ahead which indicating the index of info you want to modify with available values of 0:sex 1:birth 2:height 3:weight
     */
    int type = -1;

    TextView titleTextView;

    ImageView backView;

    TextView confirmView;

    TextView valueInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        confirmView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        // A missing or unknown type matches no case, so the edit_user_name title set below stays
        // and the input type keeps its layout value.
        type = getIntent().getIntExtra("type", -1);
        titleTextView.setText(getResources().getString(R.string.edit_user_name));
        switch (type) {
            case 0:
                titleTextView.setText(R.string.edit_sex);
                // Sex and birth accept free text; height and weight accept digits only, without a
                // decimal point.
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                titleTextView.setText(R.string.edit_birth);
                valueInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                titleTextView.setText(R.string.edit_height);
                valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                titleTextView.setText(R.string.edit_weight);
                valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    public void myBack() {
        finish();
    }

    public void confirmModify() {
        User user = KanUserManager.getInstance().getUser();
        String valueInputString = valueInput.getText().toString();
        // With no stored user or with empty input, confirm does nothing and the screen stays open.
        if (user != null && valueInputString.length() != 0) {
            // Reusing the launching intent sends its extras, including "type", back with the
            // result, which lets the caller see which value was edited.
            Intent intent = getIntent();
            intent.putExtra("content", valueInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
