/*
 * Connects the password reset screen's views to ResetPwdActivity. bind finds each required view by
 * id, casts it into the target's field, and attaches debouncing click listeners that call
 * sendCaptcha and resetPwd. unbind clears the eight fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the layout lacks the id, so a
    // missing view is reported at bind time.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captchaEditText'");
    target.captchaEditText = finder.castView(view, R.id.captcha, "field 'captchaEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.password_repeat, "field 'passwordRepeatEditText'");
    target.passwordRepeatEditText = finder.castView(view, R.id.password_repeat, "field 'passwordRepeatEditText'");
    view = finder.findRequiredView(source, R.id.send_captcha, "field 'sendCaptchaButton' and method 'sendCaptcha'");
    // The same view is both stored in sendCaptchaButton and given the sendCaptcha listener; the
    // countdown in ResetPwdActivity later changes this one widget.
    target.sendCaptchaButton = finder.castView(view, R.id.send_captcha, "field 'sendCaptchaButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
    // The reset button is bound only for its click, with no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.reset_pwd_button, "method 'resetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetPwd();
      }
    });
  }

  /**
   * Clears the eight fields set in bind. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.titleTextView = null;
    target.backView = null;
    target.mobileEditText = null;
    target.captchaEditText = null;
    target.passwordEditText = null;
    target.passwordRepeatEditText = null;
    target.sendCaptchaButton = null;
  }
}
