/*
 * Edits the user's nickname. afterCreate shows the stored user's current name. confirmModify sends
 * the new name together with the id of a clone of the stored user. Only a reply with status 0
 * replaces the stored user with the one the server returns, sets RESULT_OK and closes the screen.
 * Errors and other statuses show a toast and keep the screen open with the typed text.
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

public class EditNameActivity extends BaseActivity {
    TextView titleTextView;
    ImageView backView;
    TextView confirmView;

    ViewGroup titleLayout;
    View titleBottomLine;
    EditText inputValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.edit_user_name));
        confirmView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        titleBottomLine.setVisibility(View.VISIBLE);
        // getUser() must return a user here, because the name field is prefilled from it.
        inputValue.setText(KanUserManager.getInstance().getUser().getNickName());
    }

    public void myBack() {
        finish();
    }

    public void confirmModify() {
        String inputString = inputValue.getText().toString();
        // Empty input is ignored without a message.
        if (inputString.length() > 0) {
            User userTemp = null;
            try {
                // The new name goes on a clone, so the stored user keeps its old name until the
                // server confirms the change.
                userTemp = (User) KanUserManager.getInstance().getUser().clone();
                userTemp.setNickName(inputString);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // userTemp is still null only when cloning threw, and nothing is sent then.
            if (userTemp == null) {
                return;
            }
            // The network call runs on a new thread, and the reply is handled on the main thread,
            // where the toasts and finish run.
            RetrofitManager.kangrooService
                    .updateUserName(userTemp.getId(), userTemp.getNickName())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        // Status 0 is success; any other status appends the MyApp.parseCode text
                        // to the failure toast.
                        if (response.getStatus() == 0) {
                            Toast.makeText(this, R.string.saved_success, Toast.LENGTH_SHORT).show();
                            KanUserManager.getInstance().setUser(response.getUser());
                            // The result carries no data; the new name exists only in the user
                            // stored through KanUserManager.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(this, getString(R.string.saved_fail) + MyApp.parseCode(response.getStatus()), Toast.LENGTH_SHORT).show();
                        }
                    }, e -> Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show());
        }
    }

}
