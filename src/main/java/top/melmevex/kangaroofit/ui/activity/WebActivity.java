/*
 * Shows a contract page from the app's assets under the user_contract title and closes itself from
 * either the back or the confirm button. The asset file name comes from the contract string
 * resource, so a different page is shown by changing that resource.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;

public class WebActivity extends BaseActivity {

    TextView titleTextView;
    ImageView backView;
    WebView webView;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.user_contract));
        backView.setVisibility(View.VISIBLE);
        webView.loadUrl("file:///android_asset/" +getString(R.string.contract));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }


    /**
     * Called from the back view's listener in WebActivity$$ViewBinder; confirmModify also just
     * finishes, so both buttons close the screen.
     */
    public void myBack() {
        WebActivity.this.finish();
    }

    public void confirmModify() {
        WebActivity.this.finish();
    }
}
