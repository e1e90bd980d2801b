/*
 * Binds the views of EditHeightAndWeightActivity. bind finds each id in source, casts the view to
 * the field's type and assigns it on target, and unbind clears the same five fields. No click
 * listeners are attached.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class EditHeightAndWeightActivity$$ViewBinder<T extends EditHeightAndWeightActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = view;
    // castView fails with an error naming the field when the view under this id is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeightEditText'");
    target.userHeightEditText = finder.castView(view, R.id.user_height, "field 'userHeightEditText'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeightEditText'");
    target.userWeightEditText = finder.castView(view, R.id.user_weight, "field 'userWeightEditText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the layout's views.
    target.titleLayout = null;
    target.titleTextView = null;
    target.backView = null;
    target.userHeightEditText = null;
    target.userWeightEditText = null;
  }
}
