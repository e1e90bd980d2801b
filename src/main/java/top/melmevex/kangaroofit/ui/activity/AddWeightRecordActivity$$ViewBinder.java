/*
 * Binds the view fields of AddWeightRecordActivity from its layout and wires the addConfirm button
 * to addConfirm(). Each required view is looked up by id and cast to the field's type, and unbind
 * clears the four fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class AddWeightRecordActivity$$ViewBinder<T extends top.melmevex.kangaroofit.ui.activity.AddWeightRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and its error message names
    // the field given here.
    view = finder.findRequiredView(source, R.id.weightValueEdit, "field 'weightValueEdit'");
    target.weightValueEdit = finder.castView(view, R.id.weightValueEdit, "field 'weightValueEdit'");
    // The unitText id fills the field named unitTextView, so the id and field names differ here.
    view = finder.findRequiredView(source, R.id.unitText, "field 'unitTextView'");
    target.unitTextView = finder.castView(view, R.id.unitText, "field 'unitTextView'");
    view = finder.findRequiredView(source, R.id.editClose, "field 'editClose'");
    target.editClose = finder.castView(view, R.id.editClose, "field 'editClose'");
    view = finder.findRequiredView(source, R.id.editConfirm, "field 'editConfirm'");
    target.editConfirm = finder.castView(view, R.id.editConfirm, "field 'editConfirm'");
    // The view with id addConfirm gets no field. It is only given a click listener.
    view = finder.findRequiredView(source, R.id.addConfirm, "method 'addConfirm'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, which stops a double tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.weightValueEdit = null;
    target.unitTextView = null;
    target.editClose = null;
    target.editConfirm = null;
  }
}
