/*
 * Lets a user register by phone number. sendCaptcha requests a verification code and, on success,
 * runs a 30-second countdown on the send button. signUp submits mobile, password and captcha, and
 * closes the screen when the server reports status 0. Both requests run on a new thread and
 * deliver results on the main thread, where replies and errors are shown as toasts. The view
 * fields are assigned by SignUpActivity$$ViewBinder, and onDestroy stops any pending countdown
 * tick.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public class SignUpActivity extends BaseActivity {

    ViewGroup titleLayout;
    TextView titleTextView;
    View backView;
    EditText mobileEditText;
    EditText captchaEditText;
    EditText passwordEditText;
    Button sendCaptchaButton;

    Gson gson = new Gson();

    /**
     * Holds the vfCode from the last successful captcha reply; it starts empty.
     */
    private String captchaString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getText(R.string.user_sign_up));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(view -> finish());
        // INVISIBLE hides the title bar but keeps its space in the layout.
        titleLayout.setVisibility(View.INVISIBLE);
    }


    public void sendCaptcha() {
        String mobile = mobileEditText.getText().toString();
        // A number of eight characters or fewer is ignored with no message, and nothing checks
        // that the text is digits.
        if (mobile.length() > 8) {
            //send captcha request
            RetrofitManager.kangrooService.getCaptchaRx(mobile).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
                try {
                    // The body is read as raw text and parsed as JSON. The server's msg is toasted
                    // whatever the status.
                    String dataString = d.string();
                    JSONObject data = new JSONObject(dataString);
                    Toast.makeText(getApplicationContext(), data.getString("msg"), Toast.LENGTH_SHORT).show();
                    int status = data.getInt("status");
                    // Only status 0 stores the code and starts the countdown.
                    if (status == 0) {
                        //send captcha success
                        captchaString = data.getString("vfCode");
                        sendCaptchaButton.post(countDownRunnable);
                    }
                } catch (Exception e) {
                    // Read or parse failures, including a missing msg or status key, are printed
                    // and dropped, so the user sees no toast for them.
                    e.printStackTrace();
                }
            }, e -> Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * One tick of the countdown, where the button's tag holds the seconds left. The first tick
     * finds no tag and shows "30s". Each later tick reads the tag minus one, so the label runs 30,
     * 29 … 1, and the runnable reposts itself every 1000 ms. When the count reaches 0, the button
     * is re-enabled, the tag is cleared and the send label is restored, ready for another request.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            sendCaptchaButton.setEnabled(false);
            int count = 30;
            if (sendCaptchaButton.getTag() == null) {
                count = 30;
            } else {
                count = (int) sendCaptchaButton.getTag() - 1;
            }
            if (count > 0) {
                sendCaptchaButton.setTag(count);
                sendCaptchaButton.setText(count + "s");
                sendCaptchaButton.postDelayed(this, 1000);
            } else {
                sendCaptchaButton.setEnabled(true);
                sendCaptchaButton.setTag(null);
                sendCaptchaButton.setText(getString(R.string.captcha_send));
            }
        }
    };

    public void signUp() {
        String mobile = mobileEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Only an empty mobile or password is rejected; an empty captcha is still sent.
        if (mobile.length() <= 0 || password.length() <= 0) {
            //check input error
            Toast.makeText(getApplicationContext(), R.string.pls_check_input, Toast.LENGTH_SHORT).show();
        } else {
            // Besides the three inputs, two fixed string values are always passed to register.
            RetrofitManager.kangrooService.register(mobile, password, captcha, "175", "70").subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
                // MyApp.parseCode turns the status code into the message shown for every reply,
                // success or not.
                Toast.makeText(getApplicationContext(), MyApp.parseCode(d.getStatus()), Toast.LENGTH_SHORT).show();
                if (d.getStatus() == 0) {
                    finish();
                }
            }, e -> Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the runnable from touching the button after the activity
        // is gone.
        sendCaptchaButton.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }
}
