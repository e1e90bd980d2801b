/*
 * Connects the profile screen's views to ProfileActivity. bind looks up twelve views by id and
 * stores them in the target's fields. It gives the name row, the motto row and the confirm view
 * debouncing click listeners that call the target's edit and confirm methods. unbind clears the
 * stored fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    // titleBottomLine is a plain View field, so no cast is needed.
    target.titleBottomLine = view;
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.user_name_edit, "field 'userEdit' and method 'editUserName'");
    // userEdit is a plain View that serves both as a field and as the tap target for editUserName;
    // userMottoEdit below works the same way for editUserMotto.
    target.userEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.user_motto_edit, "field 'userMottoEdit' and method 'editUserMotto'");
    target.userMottoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editUserMotto();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.motto, "field 'mottoTextView'");
    target.mottoTextView = finder.castView(view, R.id.motto, "field 'mottoTextView'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexTextView'");
    target.sexTextView = finder.castView(view, R.id.sex, "field 'sexTextView'");
    view = finder.findRequiredView(source, R.id.birth, "field 'birthTextView'");
    target.birthTextView = finder.castView(view, R.id.birth, "field 'birthTextView'");
    view = finder.findRequiredView(source, R.id.height, "field 'heightTextView'");
    target.heightTextView = finder.castView(view, R.id.height, "field 'heightTextView'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weightTextView'");
    target.weightTextView = finder.castView(view, R.id.weight, "field 'weightTextView'");
    // The confirm view is bound only for its click, with no field, which is why unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirmInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmInfo();
      }
    });
  }

  /**
   * Clears the twelve fields set in bind. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.titleLayout = null;
    target.titleBottomLine = null;
    target.backView = null;
    target.userEdit = null;
    target.userMottoEdit = null;
    target.nameTextView = null;
    target.mottoTextView = null;
    target.sexTextView = null;
    target.birthTextView = null;
    target.heightTextView = null;
    target.weightTextView = null;
  }
}
