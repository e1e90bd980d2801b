/*
 * Binds the views and clicks of EditNameActivity. bind stores six views on target and routes back
 * clicks to myBack and confirm clicks to confirmModify. unbind clears the same six fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // The description names both the field and the method, so a missing back view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBack();
      }
    });
    // Debounced: a tap right after the first does not call confirmModify again, so a quick double
    // tap sends a single rename request.
    view = finder.findRequiredView(source, R.id.title_confirm, "field 'confirmView' and method 'confirmModify'");
    target.confirmView = finder.castView(view, R.id.title_confirm, "field 'confirmView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmModify();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    // titleBottomLine is a plain View and needs no cast.
    target.titleBottomLine = view;
    view = finder.findRequiredView(source, R.id.inputValue, "field 'inputValue'");
    target.inputValue = finder.castView(view, R.id.inputValue, "field 'inputValue'");
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached; only the fields are cleared.
    target.titleTextView = null;
    target.backView = null;
    target.confirmView = null;
    target.titleLayout = null;
    target.titleBottomLine = null;
    target.inputValue = null;
  }
}
