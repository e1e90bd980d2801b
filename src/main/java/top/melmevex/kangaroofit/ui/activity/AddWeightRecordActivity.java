/*
 * Lets the user type one value and upload it as either a weight record or a calorie record.
 * Calorie mode applies when the launch intent's "isCalorie" extra is true. Both upload paths send
 * the text for the logged-in user on a new thread. On a response status of 0 they return the value
 * to the caller in a "value" extra with RESULT_OK and finish. A request error shows a toast, and a
 * non-zero status does nothing visible.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class AddWeightRecordActivity extends BaseActivity {
    EditText weightValueEdit;
    TextView unitTextView;
    ImageView editClose;
    ImageView editConfirm;
    /**
     * The mode is fixed in afterCreate from the intent and defaults to false, which is weight.
     */
    Boolean isCalorie = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_weight_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //设置关闭按钮
        editClose.setOnClickListener(view -> {
            finish();
        });
        //设置确定按钮
        editConfirm.setOnClickListener(view -> {
            addConfirm();
        });
        // If the extra is missing, weight mode stays on and the layout's own unit label and hint
        // are left unchanged.
        isCalorie = getIntent().getBooleanExtra("isCalorie",false);
        if(isCalorie){
            unitTextView.setText("cal");
            weightValueEdit.setHint(R.string.input_calories);
        }
    }

    public void addConfirm() {
        if(isCalorie){
            uploadCalorie();
        }
        else{
            uploadWeight();
        }
    }

    private void uploadWeight() {
        String value = weightValueEdit.getText().toString();
        // The text is sent exactly as typed, and only emptiness is checked. Empty input does
        // nothing and shows no message.
        if (value.length() > 0) {
            User user = KanUserManager.getInstance().getUser();
            // With no logged-in user, nothing is sent and no feedback is shown.
            if (user != null) {
                RetrofitManager.kangrooService.uploadWeightHistory(
                        user.getId(),user.getTelNum(),
                        value,"10")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A status other than 0 shows no message and leaves the activity open
                            // so the user can retry.
                            if(response.getStatus()==0){
                                Toast.makeText(AddWeightRecordActivity.this, R.string.added, Toast.LENGTH_SHORT).show();
                                // Reusing the launch intent sends its original extras back,
                                // isCalorie among them, together with "value".
                                Intent intent = getIntent();
                                intent.putExtra("value",value);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        },e->{
                            Toast.makeText(AddWeightRecordActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        });
            }
        }
    }

    /**
     * Mirrors uploadWeight step for step but calls uploadCalorieHistory instead.
     */
    private void uploadCalorie() {
        String value = weightValueEdit.getText().toString();
        if (value.length() > 0) {
            User user = KanUserManager.getInstance().getUser();
            if (user != null) {
                RetrofitManager.kangrooService.uploadCalorieHistory(
                        user.getId(),user.getTelNum(),
                        value,"10")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if(response.getStatus()==0){
                                Toast.makeText(AddWeightRecordActivity.this, R.string.added, Toast.LENGTH_SHORT).show();
                                Intent intent = getIntent();
                                intent.putExtra("value",value);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        },e->{
                            Toast.makeText(AddWeightRecordActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        });
            }
        }
    }
}
