/*
 * Login screen that takes one of two login paths, chosen by BuildConfig.ONLINE_SETTINGS.
 * afterCreate requests storage permissions on API 23 and up when write access is missing, looks up
 * the views the binder does not set, and adds the sign-up and reset links in online builds only.
 * login, called from the binder's click listener, checks the input and then either sends a
 * Retrofit request through RxJava or checks credentials locally through UserManager. On success
 * each path records the user, starts the next screen and finishes this one.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.BuildConfig;
import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.db.UserManager;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class NewLoginActivity extends BaseActivity {


    /**
     * Set by NewLoginActivity$$ViewBinder, as are passwordEditText and loginButton; progressBar
     * and the two link views are looked up by findViewById in afterCreate.
     */
    EditText userEditText;

    EditText passwordEditText;

    TextView mUserSignUpView;

    TextView mUserForgetPwdView;

    Button loginButton;

    ProgressBar progressBar;

    /**
     * Both entries are requested together, but only permissions[0], the write permission, is
     * checked before asking.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // No request is made below API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                startRequestPermission();
            }
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBarForLogin);
        mUserSignUpView = (TextView) findViewById(R.id.user_sign_up);
        mUserForgetPwdView = (TextView) findViewById(R.id.user_forget_pwd);

        setListeners();
    }

    private void startRequestPermission() {
        // The code 321 must match the one checked in onRequestPermissionsResult, or the answer is
        // ignored.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the dialog is dismissed, counts as a denial and closes
        // the screen. Only the first result, the write permission, decides; LocalData.readData
        // runs only after a grant here.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast toast = Toast.makeText(this, R.string.tips_no_permission, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            } else {
                LocalData.readData();
            }
        }
    }

    /**
     * Disables the button for 1500 ms to block repeated taps, whatever the outcome. The runnable
     * checks for null because unbind may already have cleared the field when it fires.
     */
    public void login() {

        hideInputMethod(this);
        loginButton.setEnabled(false);
        loginButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(NewLoginActivity.this.loginButton != null){
                    NewLoginActivity.this.loginButton.setEnabled(true);
                }
            }
        }, 1500);
        String user = userEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Only emptiness is checked, so a single space counts as a name or password.
        if (user.length() > 0 && password.length() > 0) {
            if (BuildConfig.ONLINE_SETTINGS) {
                startLoginHttp(user, password);
            } else {
                startLogin(user, password);
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.tips_no_user_pwd, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request runs on a new thread and both callbacks run on the main thread, so they can
     * update views directly. Every status is turned into a message by MyApp.parseCode and shown.
     * Only status 0 stores the user in KanUserManager before HomeActivity starts, so the next
     * screen can read it there.
     */
    private void startLoginHttp(String userName, String pwd) {
        progressBar.setVisibility(View.VISIBLE);
        RetrofitManager.kangrooService
                .login(userName, pwd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(NewLoginActivity.this, MyApp.parseCode(response.getStatus()), Toast.LENGTH_SHORT).show();
                    if (response.getStatus() == 0) {
                        KanUserManager.getInstance().setUser(response.getUser());
                        baseStartActivity(HomeActivity.class);
                        finish();
                    }
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(NewLoginActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * UserManager.userLogin decides the credentials. Admins go to AdminManageActivity and this
     * screen stays open. A regular user may log in while times < maxTimes: with times 2 and
     * maxTimes 3 the login passes, times becomes 3, and the next attempt is refused.
     */
    private void startLogin(String userName, String pwd) {
        if (UserManager.getInstance().userLogin(userName, pwd)) {
            if (UserManager.getInstance().isAdmin()) {
                //管理员
                baseStartActivity(AdminManageActivity.class);
            } else {
                User user = UserManager.currentUser;
                if (user.getTimes() < user.getMaxTimes()) {
                    //登录成功
                    user.setTimes(user.getTimes() + 1);
                    String loginTips = String.format(getResources().getString(R.string.template_login_times), user.getTimes());
                    Toast.makeText(getApplicationContext(), loginTips, Toast.LENGTH_SHORT).show();
                    baseStartActivity(MoveOfflineActivity.class);
                    // Runs after the increment, so writeData sees the new count.
                    LocalData.writeData();
                    finish();


                } else {
                    //已达到最大次数
                    String loginTips = getString(R.string.tips_login_max_times);
                    Toast.makeText(getApplicationContext(), loginTips, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.error_incorrect_password, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }


    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     * Any exception from the input method manager is printed and ignored.
     */
    public void hideInputMethod(Activity act) {
        if (act.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) act.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListeners() {
        // In offline builds the two link views get no click listener, so sign-up and password
        // reset cannot be reached from this screen.
        if (BuildConfig.ONLINE_SETTINGS) {
            mUserSignUpView.setOnClickListener(view -> {
                baseStartActivity(SignUpActivity.class);
            });

            mUserForgetPwdView.setOnClickListener(view -> {
                baseStartActivity(ResetPwdActivity.class);
            });
        }
    }
}
