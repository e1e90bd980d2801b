/*
 * Connects the safety agreement screen's views to SafeActivity. bind finds the title, back arrow,
 * web view and two buttons by id and stores them in the target's fields. The back arrow alone gets
 * a debouncing listener that calls myBack. unbind clears all five fields. The agree and disagree
 * clicks are set in SafeActivity itself.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // The back view is both stored in backView and given the myBack listener in this one lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    // Each castView converts the found view to the field's declared type, such as WebView here.
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agreeButton'");
    target.agreeButton = finder.castView(view, R.id.agree, "field 'agreeButton'");
    view = finder.findRequiredView(source, R.id.disagree, "field 'disagreeButton'");
    target.disagreeButton = finder.castView(view, R.id.disagree, "field 'disagreeButton'");
  }

  /**
   * Clears the five fields set in bind. The back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.webView = null;
    target.agreeButton = null;
    target.disagreeButton = null;
  }
}
