/*
 * Binds WebActivity's title, back and web views and routes clicks on the back view and the confirm
 * view to myBack and confirmModify. The confirm view is looked up only to get its listener and is
 * never stored, so unbind clears just the three fields and the listeners stay on the views. Both
 * listeners are ButterKnife's debouncing kind, which ignores a repeat click that arrives before
 * the previous one has been handled.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_confirm, "method 'confirmModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmModify();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.webView = null;
  }
}
