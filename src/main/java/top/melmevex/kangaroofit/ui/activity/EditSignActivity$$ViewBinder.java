/*
 * Binds the views and clicks of EditSignActivity. bind stores six views on target, sends back
 * clicks to myBack and sends clicks on the title_confirm view to confirmModify. unbind clears the
 * same six fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class EditSignActivity$$ViewBinder<T extends EditSignActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.title_confirm, "field 'view' and method 'confirmModify'");
    // The confirm button is stored in the target field named view, which is separate from the
    // local variable view reused for each lookup.
    target.view = finder.castView(view, R.id.title_confirm, "field 'view'");
    // Debounced, so a quick double tap calls confirmModify once and sends one update.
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
    // Only the references are cleared; the click listeners stay on the views.
    target.titleTextView = null;
    target.backView = null;
    target.view = null;
    target.titleLayout = null;
    target.titleBottomLine = null;
    target.inputValue = null;
  }
}
