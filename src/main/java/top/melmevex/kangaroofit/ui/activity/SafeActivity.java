/*
 * Safety agreement screen. It loads an HTML page from the app's assets into a WebView. The file
 * name comes from the safety_notification string. Agreeing stores agree = true in the private
 * "kangroofit" preferences and returns RESULT_OK. Disagreeing or pressing back just finishes,
 * leaving the result unset, so a caller sees RESULT_CANCELED.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;

public class SafeActivity extends BaseActivity {

    TextView titleTextView;

    ImageView backView;

    WebView webView;

    Button agreeButton;

    Button disagreeButton;


    @Override
    protected int getLayoutId() {
        return R.layout.safety_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        titleTextView.setText(R.string.safety_agreement);
        backView.setVisibility(View.VISIBLE);

        webView.loadUrl("file:///android_asset/" + getString(R.string.safety_notification));


        agreeButton.setOnClickListener(view -> {
            SharedPreferences.Editor editor = getSharedPreferences("kangroofit", Context.MODE_PRIVATE).edit();
            editor.putBoolean("agree", true);
            // commit writes synchronously, so the flag is stored before RESULT_OK reaches the
            // caller.
            editor.commit();
            setResult(RESULT_OK);
            finish();
        });


        disagreeButton.setOnClickListener(view -> {
            finish();
        });


    }

    /**
     * Called by the back arrow's listener set in the view binder.
     */
    public void myBack() {
        finish();
    }
}
