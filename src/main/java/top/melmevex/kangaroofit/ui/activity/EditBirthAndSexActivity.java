/*
 * Collects sex and birthday for the profile draft returned by KanUserManager.getUserTemp();
 * EditHeightAndWeightActivity sets that draft with height and weight before opening this screen.
 * afterCreate shows the draft's current values, and setSex and the date dialog write straight into
 * it. nextStep sends every profile field in one update request. Only a status of 0 in the reply
 * makes the returned user the stored user and moves on to HomeActivity; any other status or error
 * leaves this screen open with a toast.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;

/**
 * 用户性别和生日填写
 */
public class EditBirthAndSexActivity extends BaseActivity {

    ViewGroup titleLayout;
    TextView titleTextView;
    View backView;

    TextView label_sex_female;
    TextView label_sex_male;
    TextView label_birthday;

    ImageView sexMale;
    ImageView sexFemale;

    /**
     * Text color for the selected sex label; the other label is reset to black.
     */
    int colorSelected = Color.parseColor("#01BAD4");

    /**
     * Draft being edited. nextStep sends whatever sex and birthday it holds, so every change made
     * on this screen must be written to it.
     */
    User userTemp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_birth_and_sex;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleLayout.setBackgroundColor(Color.WHITE);
        titleTextView.setText(R.string.baisc_profile);
        titleTextView.setTextColor(Color.BLACK);
        userTemp = KanUserManager.getInstance().getUserTemp();
        // Sex "1" selects male, and any other non-null value, such as "0", selects female. The
        // icon views are passed to setSex so its id switch does the highlighting and stores the
        // same code again.
        if (userTemp.getSex() != null) {
            if (userTemp.getSex().equals("1")) {
                setSex(sexMale);
            } else {
                setSex(sexFemale);
            }
        }
        // A birthday holding the literal text "null" is treated like a missing one and leaves the
        // label unchanged.
        if (userTemp.getBirthday() != null && !userTemp.getBirthday().equals("null")) {
            label_birthday.setText(userTemp.getBirthday());
        }
    }

    public void onClickSetDate(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EditBirthAndSexActivity.this);
        LayoutInflater inflater = LayoutInflater.from(EditBirthAndSexActivity.this);
        final DatePicker datePicker = (DatePicker) inflater.inflate(R.layout.datepicker_item, null);
        // Only the ok button changes anything. DatePicker months start at 0, hence the +1: year
        // 1990, month 2, day 5 becomes "1990-03-05", which is stored on the draft and shown in the
        // label. Cancel leaves both untouched.
        dialogBuilder
                .setView(datePicker)
                .setPositiveButton("ok", (dialog, which) -> {
                    //YEAR-MONTH-DAY
                    String date = String.format("%4d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                    userTemp.setBirthday(date);
                    label_birthday.setText(date);
                })
                .setNegativeButton("cancel", (dialog, which) -> {

                });
        dialogBuilder.show();
    }

    public void setSex(View view) {
        // A view with any other id leaves the labels and the draft unchanged.
        switch (view.getId()) {
            case R.id.sex_female:
                label_sex_female.setTextColor(colorSelected);
                label_sex_male.setTextColor(Color.BLACK);
                userTemp.setSex("0");
                break;
            case R.id.sex_male:
                label_sex_male.setTextColor(colorSelected);
                label_sex_female.setTextColor(Color.BLACK);
                userTemp.setSex("1");
                break;
        }
    }

    public void nextStep(View view) {
        // Sex and birthday must both be non-null and non-empty. Height and weight are sent as the
        // previous screen left them, which may be empty.
        if (userTemp.getSex() == null || userTemp.getSex().length() <= 0 ||
                userTemp.getBirthday() == null || userTemp.getBirthday().length() <= 0) {
            Toast.makeText(this, R.string.input_sex_birth, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request runs on a new thread, and its result arrives on the main thread, where the
        // toasts and the activity start happen.
        RetrofitManager.kangrooService
                .updateUserInfo(userTemp.getId(), userTemp.getNickName(), userTemp.getSex(),
                        userTemp.getBirthday(), userTemp.getHeight(), userTemp.getWeight())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    // Status 0 means saved; otherwise the toast appends the text that
                    // MyApp.parseCode gives for the status.
                    if (response.getStatus() == 0) {
                        Toast.makeText(this, R.string.saved_success, Toast.LENGTH_SHORT).show();
                        KanUserManager.getInstance().setUser(response.getUser());
                        baseStartActivity(HomeActivity.class);
                    } else {
                        Toast.makeText(this, getString(R.string.saved_fail) + MyApp.parseCode(response.getStatus()), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show());
    }
}
