/*
 * Connects the login screen's views to NewLoginActivity. bind finds each required view by id in
 * source, casts it into the matching target field and gives the login button a debouncing listener
 * that calls target.login(). unbind clears the same three fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id shows up when the activity binds, not later as a null field.
    view = finder.findRequiredView(source, R.id.user, "field 'userEditText'");
    target.userEditText = finder.castView(view, R.id.user, "field 'userEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.login, "field 'loginButton' and method 'login'");
    target.loginButton = finder.castView(view, R.id.login, "field 'loginButton'");
    // The listener goes on the same view just stored in loginButton, so the field and the click
    // handler refer to one widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    target.userEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
  }
}
