/*
 * Profile screen that shows the current user held by KanUserManager. initData reads that user and
 * fills the text views. It runs on every onResume and again when a launched screen returns
 * RESULT_OK. So changes made in the edit screens started from the name, motto and confirm taps
 * appear on return.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;

public class ProfileActivity extends BaseActivity {
    /**
     * Replaced on each initData call with KanUserManager's current user; when that is null, the
     * views keep their previous text.
     */
    User user = null;

    TextView titleTextView;

    ViewGroup titleLayout;

    View titleBottomLine;

    ImageView backView;

    View userEdit;

    View userMottoEdit;

    TextView nameTextView;

    TextView mottoTextView;

    TextView sexTextView;

    TextView birthTextView;

    TextView heightTextView;

    TextView weightTextView;

    int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        titleTextView.setText(getResources().getText(R.string.user_profile));
        titleTextView.setTextColor(Color.BLACK);
        titleLayout.setBackgroundColor(Color.WHITE);
        titleBottomLine.setVisibility(View.VISIBLE);

        backView.setVisibility(View.VISIBLE);
        // Only the back arrow is shown and wired here; the title colors and bottom line give this
        // screen its white header.
        backView.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        user = KanUserManager.getInstance().getUser();

        if (user != null) {
            nameTextView.setText(user.getNickName() == null ? "" : user.getNickName());
            // The value "1" shows male; any other non-null value, for example "0", shows female. A
            // null sex shows an empty string.
            sexTextView.setText(user.getSex() == null ? "" : getString(user.getSex().equals("1") ? R.string.male : R.string.female));
            birthTextView.setText(user.getBirthday() != null ? user.getBirthday() : "");
            // The units are appended to whatever getHeight and getWeight return, so 175 becomes
            // "175cm".
            heightTextView.setText(user.getHeight() + "cm");
            weightTextView.setText(user.getWeight() + "kg");
            mottoTextView.setText(user.getFeatures());

        }
    }

    public void editUserName() {
        // The edit screens get the extra argument 0; confirmInfo below passes none.
        baseStartActivity(EditNameActivity.class, 0);
    }

    public void editUserMotto() {
        baseStartActivity(EditSignActivity.class, 0);
    }

    public void confirmInfo() {
        baseStartActivity(EditHeightAndWeightActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
