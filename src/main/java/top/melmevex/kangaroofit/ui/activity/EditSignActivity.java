/*
 * Edits the user's motto, which is held in the user's features field. afterCreate prefills the
 * input from the stored user. confirmModify puts the new text on a clone and sends
 * updateUserMotto. Only a status of 0 replaces the stored user with the server's copy, sets
 * RESULT_OK and finishes; errors and other statuses leave the screen open with a toast.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class EditSignActivity extends BaseActivity {
    TextView titleTextView;
    ImageView backView;
    /**
     * Confirm button in the title bar, bound to title_confirm and made visible in afterCreate.
     */
    TextView view;

    ViewGroup titleLayout;
    View titleBottomLine;
    EditText inputValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.edit_user_motto));
        view.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        titleBottomLine.setVisibility(View.VISIBLE);
        // getUser() has to return a user here, since its features text prefills the input.
        inputValue.setText(KanUserManager.getInstance().getUser().getFeatures());
    }

    public void myBack() {
        finish();
    }

    public void confirmModify() {
        String inputString = inputValue.getText().toString();
        // Empty input is ignored without a message, so a motto cannot be cleared from this screen.
        if (inputString.length() > 0) {
            User userTemp = null;
            try {
                // Editing a clone keeps the stored user's motto unchanged until the server accepts
                // the new one.
                userTemp = (User) KanUserManager.getInstance().getUser().clone();
                userTemp.setFeatures(inputString);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // userTemp is null only when cloning threw, and no request is sent then.
            if (userTemp == null) {
                return;
            }
            // The request runs on a new thread, and the reply is handled on the main thread.
            RetrofitManager.kangrooService
                    .updateUserMotto(userTemp.getId(), userTemp.getFeatures())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        // Status 0 is success; otherwise the parseCode text for the status is
                        // appended to the failure toast.
                        if (response.getStatus() == 0) {
                            Toast.makeText(this, R.string.saved_success, Toast.LENGTH_SHORT).show();
                            KanUserManager.getInstance().setUser(response.getUser());
                            // The result carries no data; the new motto exists only in the stored
                            // user.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(this, getString(R.string.saved_fail) + MyApp.parseCode(response.getStatus()), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show());
        }
    }

}
