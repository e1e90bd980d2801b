/*
 * Drives online sign-up, sign-in and password reset through the real screens against the
 * KangrooServer that TestEnv.server() starts once and shares. Helpers open a screen from a
 * login-screen link, type into fields, and click then idle the main looper. Results that arrive
 * from other threads are awaited with TestEnv.idleUntil, which fails after 10 s. Each test uses
 * its own phone number, because the same server keeps earlier registrations for the rest of the
 * run. After each test the signed-in user is cleared so the next one starts signed out.
 */
package top.melmevex.kangaroofit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.network.APIHelper;
import top.melmevex.kangaroofit.ui.activity.HomeActivity;
import top.melmevex.kangaroofit.ui.activity.NewLoginActivity;
import top.melmevex.kangaroofit.ui.activity.ResetPwdActivity;
import top.melmevex.kangaroofit.ui.activity.SignUpActivity;
import top.melmevex.kangaroofit.ui.fragment.MotionFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online sign-in, sign-up and password reset, driven through the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before any test so the base-URL property is set before the app's network code is first
     * used.
     */
    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    // the storage permission asked for at start, as a user who allowed it
    @Before
    public void allowStorage() {
        // Granted through the application's shadow before each test, so every screen built
        // afterwards sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void signOut() {
        // assertOpensHome reads the user from KanUserManager, so a user left over from one test
        // would make the next test's checks meaningless.
        KanUserManager.getInstance().setUser(null);
    }

    @Test
    public void signUpWithCaptchaThenSignInOpensHome() throws Exception {
        String phone = "13800000101";
        SignUpActivity signUp = open(R.id.user_sign_up, SignUpActivity.class);
        type(signUp, R.id.mobile, phone);
        Button send = (Button) signUp.findViewById(R.id.send_captcha);
        // Once the server answers, the button shows a 30-second countdown, so waiting for the text
        // "30s" also waits for the captcha request to finish.
        click(signUp, R.id.send_captcha);
        TestEnv.idleUntil(() -> "30s".contentEquals(send.getText()));
        assertEquals("verification code sent", ShadowToast.getTextOfLatestToast());
        ShadowLooper main = shadowOf(getMainLooper());
        // The countdown runs on main-looper time: after 1 simulated second it reads 29s, and after
        // 28 more (29 in all) it is still disabled. After 2 more (31 in all) the label is restored
        // and the button is enabled again.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals("29s", send.getText().toString());
        main.idleFor(Duration.ofSeconds(28));
        assertFalse(send.isEnabled());
        main.idleFor(Duration.ofSeconds(2));
        assertEquals(signUp.getString(R.string.captcha_send), send.getText().toString());
        assertTrue(send.isEnabled());

        // The code is taken from the server's record for this number, which is the code the app
        // asked to be sent.
        type(signUp, R.id.captcha, TestEnv.server().captcha(phone));
        type(signUp, R.id.password, "pw1");
        click(signUp, R.id.sign_up_button);
        // A successful sign-up finishes the screen, so waiting on isFinishing waits for the
        // server's reply.
        TestEnv.idleUntil(signUp::isFinishing);
        assertEquals(signUp.getString(R.string.msg_ok), ShadowToast.getTextOfLatestToast());

        // The account just made must sign in and land on home with the Motion tab.
        assertOpensHome(signIn(phone, "pw1"), phone);
    }

    @Test
    public void signUpRefusesShortNumberWrongCaptchaRepeatedUserAndEmptyInput() throws Exception {
        String phone = "13800000102";
        // Registers this number directly through APIHelper first, so the screen's later attempt
        // with it meets the repeated-user refusal.
        new APIHelper().register("taken", "pw", "13800000103").toBlocking().first();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The 8-digit number is tried first; the assertion after the wait shows the server ends up
        // with no captcha for it. Only the full number gets one.
        type(signUp, R.id.mobile, "12345678");
        click(signUp, R.id.send_captcha);
        type(signUp, R.id.mobile, phone);
        click(signUp, R.id.send_captcha);
        TestEnv.idleUntil(() -> TestEnv.server().captcha(phone) != null);
        assertNull(TestEnv.server().captcha("12345678"));

        // Appending a digit to the real code makes it wrong.
        type(signUp, R.id.captcha, TestEnv.server().captcha(phone) + "9");
        type(signUp, R.id.password, "pw");
        expectToast(signUp, R.id.sign_up_button, R.string.msg_error_vfcode_error);
        // The wrong code is still typed here, and the already-registered number yields the
        // repeated-user message.
        type(signUp, R.id.mobile, "13800000103");
        expectToast(signUp, R.id.sign_up_button, R.string.msg_error_user_repetition);
        // With the password emptied, the check-input message appears.
        type(signUp, R.id.password, "");
        expectToast(signUp, R.id.sign_up_button, R.string.pls_check_input);
        // None of the refusals closes the sign-up screen.
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneSignsIn() throws Exception {
        String phone = "13800000104";
        // Status 0 from register means the account was created with the old password.
        assertEquals(0, new APIHelper().register("reset", "old", phone).toBlocking().first().getStatus());
        ResetPwdActivity reset = open(R.id.user_forget_pwd, ResetPwdActivity.class);
        type(reset, R.id.mobile, phone);
        click(reset, R.id.send_captcha);
        // The countdown reaching 30s shows the captcha request finished, so the server now holds
        // the code read on the next line.
        TestEnv.idleUntil(() -> "30s".contentEquals(((Button) reset.findViewById(R.id.send_captcha)).getText()));
        String code = TestEnv.server().captcha(phone);
        type(reset, R.id.password, "new");
        type(reset, R.id.password_repeat, "new");
        // A code with an extra digit is refused by the server.
        type(reset, R.id.captcha, code + "9");
        expectToast(reset, R.id.reset_pwd_button, R.string.msg_error_vfcode_error);
        // An empty captcha is refused with the check-input message.
        type(reset, R.id.captcha, "");
        expectToast(reset, R.id.reset_pwd_button, R.string.pls_check_input);
        type(reset, R.id.captcha, code);
        // a repeat that differs is refused
        type(reset, R.id.password_repeat, "news");
        // The expected text equals the toast already shown by the empty-captcha step. Without this
        // reset, expectToast would match the stale toast at once and prove nothing about the
        // differing repeat.
        ShadowToast.reset();
        expectToast(reset, R.id.reset_pwd_button, R.string.pls_check_input);
        type(reset, R.id.password_repeat, "new");
        // Matching passwords with the right code succeed, and the screen finishes.
        expectToast(reset, R.id.reset_pwd_button, R.string.msg_ok);
        assertTrue(reset.isFinishing());

        // The old password no longer works: signIn waited for the progress bar to hide, and no
        // screen was started.
        NewLoginActivity login = signIn(phone, "old");
        assertEquals(login.getString(R.string.msg_error_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty password is caught on the screen itself, so the toast is there right after the
        // click without waiting for the server.
        type(login, R.id.password, "");
        click(login, R.id.login);
        assertEquals(login.getString(R.string.tips_no_user_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Only the new password opens home.
        assertOpensHome(signIn(phone, "new"), phone);
    }

    // Taps a link on the login screen and builds the screen it starts.
    private static <T extends Activity> T open(int link, Class<T> screen) {
        // A fresh login screen is built each time, so intents started by earlier screens are not
        // picked up.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        click(login, link);
        // getNextStartedActivity consumes the recorded intent; the target class is checked before
        // building the screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so any extras the login screen put in reach
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Types into a fresh login screen, taps login and waits for the server's answer.
    private static NewLoginActivity signIn(String phone, String pwd) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.user, phone);
        type(login, R.id.password, pwd);
        click(login, R.id.login);
        // The progress view is looked up before waiting, and its change to GONE is taken as the
        // sign that the login reply was handled.
        View progress = login.findViewById(R.id.progressBarForLogin);
        TestEnv.idleUntil(() -> progress.getVisibility() == View.GONE);
        return login;
    }

    private static void assertOpensHome(NewLoginActivity login, String phone) {
        // A successful sign-in shows msg_ok, stores the user whose phone number matches, finishes
        // the login screen and starts HomeActivity.
        assertEquals(login.getString(R.string.msg_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(phone, KanUserManager.getInstance().getUser().getTelNum());
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home must open on the Motion fragment in its container.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.home_container) instanceof MotionFragment);
    }

    private static void expectToast(Activity screen, int button, int message) throws Exception {
        click(screen, button);
        // The message is resolved before the wait. The loop stops as soon as the latest toast has
        // this text, including a toast left from an earlier step.
        String text = screen.getString(message);
        TestEnv.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread, so the screen's immediate
        // reactions are visible to the next assertion.
        shadowOf(getMainLooper()).idle();
    }
}
