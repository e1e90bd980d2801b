/*
 * Password reset screen, driven by a phone verification code. sendCaptcha asks the server for a
 * code. When the reply's status is 0 it starts a 30-second countdown on the send button, with the
 * button's tag holding the seconds left. resetPwd checks the form locally and sends the mobile,
 * new password and typed code. It closes the screen on status 0. onDestroy removes any pending
 * countdown step.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class ResetPwdActivity extends BaseActivity {
    ViewGroup titleLayout;

    TextView titleTextView;

    ImageView backView;

    EditText mobileEditText;

    EditText captchaEditText;

    EditText passwordEditText;

    EditText passwordRepeatEditText;

    Button sendCaptchaButton;

    private String captchaString;

    Gson gson = new Gson();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The screen title is set even though titleLayout is hidden below.
        titleTextView.setText(getResources().getText(R.string.user_forget_pwd));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(view -> {
            finish();
        });
        titleLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    public void sendCaptcha() {
        String mobile = mobileEditText.getText().toString();
        // A mobile of 8 characters or fewer is ignored with no message; 9 or more is sent.
        if (mobile.length() > 8) {
            RetrofitManager.kangrooService
                    .getCaptchaRx(mobile)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        // The raw body is parsed as JSON. msg is read and shown before status is
                        // checked, so a reply without msg throws and is only printed. Only status
                        // 0 stores vfCode and starts the countdown.
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            if (jsonObject.getInt("status") == 0) {
                                captchaString = jsonObject.getString("vfCode");
                                sendCaptchaButton.post(countDownRunnable);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * The button's tag holds the seconds left. A null tag starts at 30; otherwise one is
     * subtracted and the step is posted again after 1000 ms. The label goes 30s, 29s … 1s. On the
     * run after 1s, time is 0, so the button is re-enabled, the tag cleared and the label reset.
     * Clearing the tag makes the next countdown start at 30 again.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            sendCaptchaButton.setEnabled(false);

            int time = sendCaptchaButton.getTag() == null ? 30 : ((int) sendCaptchaButton.getTag()) - 1;
            if (time > 0) {
                sendCaptchaButton.setTag(time);
                sendCaptchaButton.setText(time + "s");
                sendCaptchaButton.postDelayed(this, 1000);
            } else {
                sendCaptchaButton.setEnabled(true);
                sendCaptchaButton.setTag(null);
                sendCaptchaButton.setText(getString(R.string.captcha_send));
            }
        }
    };


    public void resetPwd() {
        String mobile = mobileEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        String pwd = passwordEditText.getText().toString();
        String pwdRepeat = passwordRepeatEditText.getText().toString();

        // Every field must be non-empty and both passwords must match exactly: "abc" and "abd"
        // fail and show pls_check_input.
        if (mobile.length() > 0 && captcha.length() > 0 && pwd.length() > 0 && pwd.equals(pwdRepeat)) {

            RetrofitManager.kangrooService
                    .changePwd(mobile, pwd, captcha)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The parsed status message is shown for every reply; only status 0 closes
                        // the screen.
                        Toast.makeText(getApplicationContext(), MyApp.parseCode(response.getStatus()), Toast.LENGTH_SHORT).show();
                        if (response.getStatus() == 0) {
                            finish();
                        }
                    }, throwable -> {
                        Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                    });

        } else {
            Toast.makeText(getApplicationContext(), R.string.pls_check_input, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onDestroy() {
        // Removes both the queued first step and any delayed repeat, so the countdown does not
        // keep updating the button after the activity is destroyed.
        this.sendCaptchaButton.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }
}
