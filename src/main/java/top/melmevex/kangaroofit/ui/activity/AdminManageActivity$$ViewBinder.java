/*
 * Binds AdminManageActivity's user list view and its two title text views from the layout. unbind
 * nulls all three fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class AdminManageActivity$$ViewBinder<T extends top.melmevex.kangaroofit.ui.activity.AdminManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The userListView id fills the field listView, and title_confirm fills titleConfirmTextView.
    view = finder.findRequiredView(source, R.id.userListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.userListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_confirm, "field 'titleConfirmTextView'");
    target.titleConfirmTextView = finder.castView(view, R.id.title_confirm, "field 'titleConfirmTextView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.titleConfirmTextView = null;
    target.titleTextView = null;
  }
}
