/*
 * Binds the views and clicks of EditInfoActivity. bind stores the title text, back button, confirm
 * button and value input on target. It routes clicks on back to myBack and clicks on confirm to
 * confirmModify. unbind only clears the four fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // closes or confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.title_confirm, "field 'confirmView' and method 'confirmModify'");
    target.confirmView = finder.castView(view, R.id.title_confirm, "field 'confirmView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmModify();
      }
    });
    view = finder.findRequiredView(source, R.id.valueInput, "field 'valueInput'");
    target.valueInput = finder.castView(view, R.id.valueInput, "field 'valueInput'");
  }

  /**
   * The listeners stay on the views; only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.confirmView = null;
    target.valueInput = null;
  }
}
