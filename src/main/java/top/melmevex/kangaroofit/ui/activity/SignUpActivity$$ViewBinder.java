/*
 * Connects a SignUpActivity to its inflated layout. bind looks up each required view by id, casts
 * it to the type of the matching activity field and stores it, then attaches click listeners that
 * forward the captcha and sign-up buttons to the activity's sendCaptcha and signUp methods. unbind
 * later clears the stored view fields, so bind must run before the activity touches any of them.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Each lookup passes a description that ButterKnife uses in its error if the id is absent
        // or, in castView, if the view has the wrong type. A layout mismatch therefore fails here,
        // not as a later null.
        View view = (View)finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (ViewGroup)finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = (View)finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
        target.titleTextView = (TextView)finder.castView(view, R.id.title_text, "field 'titleTextView'");
        target.backView = (View)finder.findRequiredView(source, R.id.back, "field 'backView'");
        view = (View)finder.findRequiredView(source, R.id.mobile, "field 'mobileEditText'");
        target.mobileEditText = (EditText)finder.castView(view, R.id.mobile, "field 'mobileEditText'");
        view = (View)finder.findRequiredView(source, R.id.captcha, "field 'captchaEditText'");
        target.captchaEditText = (EditText)finder.castView(view, R.id.captcha, "field 'captchaEditText'");
        view = (View)finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
        target.passwordEditText = (EditText)finder.castView(view, R.id.password, "field 'passwordEditText'");
        // One view serves both a field and a click handler, which is why the description names
        // both.
        view = (View)finder.findRequiredView(source, R.id.send_captcha, "field 'sendCaptchaButton' and method 'sendCaptcha'");
        target.sendCaptchaButton = (Button)finder.castView(view, R.id.send_captcha, "field 'sendCaptchaButton'");
        // DebouncingOnClickListener drops a click that follows too quickly after a handled one, so
        // a double tap sends one captcha request.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.sendCaptcha();
            }
        });
        ((View)finder.findRequiredView(source, R.id.sign_up_button, "method 'signUp'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                // The sign-up button is only wired for clicks and is kept in no field, so unbind
                // has nothing to clear for it.
                target.signUp();
            }
        });
    }

    @Override
    public void unbind(T activity)
    {
        // Only the view fields are nulled; the listeners set in bind stay attached to their views.
        activity.titleLayout = null;
        activity.titleTextView = null;
        activity.backView = null;
        activity.mobileEditText = null;
        activity.captchaEditText = null;
        activity.passwordEditText = null;
        activity.sendCaptchaButton = null;
    }

}
