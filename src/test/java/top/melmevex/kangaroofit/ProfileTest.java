/*
 * Tests the profile screens against the shared KangrooServer. Each test registers and logs in
 * directly through RetrofitManager.kangrooService and stores the user in KanUserManager, so
 * screens built afterwards see a signed-in user. An editor started for a result is built from the
 * captured intent. After it saves, RESULT_OK is fed back to ProfileActivity, and the change is
 * checked on the profile row and again by logging in anew. Clicks are followed by a main-looper
 * idle, and server round trips by TestEnv.idleUntil. After each test both the user and the
 * temporary user are cleared.
 */
package top.melmevex.kangaroofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.KangrooService;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.EditBirthAndSexActivity;
import top.melmevex.kangaroofit.ui.activity.EditHeightAndWeightActivity;
import top.melmevex.kangaroofit.ui.activity.EditInfoActivity;
import top.melmevex.kangaroofit.ui.activity.EditNameActivity;
import top.melmevex.kangaroofit.ui.activity.EditSignActivity;
import top.melmevex.kangaroofit.ui.activity.HomeActivity;
import top.melmevex.kangaroofit.ui.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server and sets the base-URL property before any test touches
        // RetrofitManager.
        TestEnv.server();
    }

    @After
    public void signOut() {
        KanUserManager.getInstance().setUser(null);
        // Both users held by KanUserManager are cleared, so nothing from one test's sign-in or
        // save reaches the next.
        KanUserManager.getInstance().setUserTemp(null);
    }

    // registers with an SMS captcha, logs in and keeps the user as the login screen does
    private static User signIn(String phone) throws Exception {
        KangrooService s = RetrofitManager.kangrooService;
        // The captcha endpoint returns a raw body; Gson reads it into a Map to take vfCode, which
        // register needs.
        Map<?, ?> captcha = new Gson().fromJson(s.getCaptchaRx(phone).toBlocking().first().string(), Map.class);
        // Registers with height 170 and weight 60, the values the height-and-weight editor later
        // shows prefilled.
        s.register(phone, "pw", (String) captcha.get("vfCode"), "170", "60").toBlocking().first();
        // The user from the login reply is what the screens read, as after a normal sign-in.
        User user = s.login(phone, "pw").toBlocking().first().getUser();
        KanUserManager.getInstance().setUser(user);
        return user;
    }

    private static User signInAgain(String phone) {
        // Logs in without registering, only to read back what the server has stored for the
        // number.
        return RetrofitManager.kangrooService.login(phone, "pw").toBlocking().first().getUser();
    }

    private static void click(View v) throws Exception {
        v.performClick();
        // The condition is already true, so idleUntil idles the main looper once and returns at
        // once.
        TestEnv.idleUntil(() -> true); // lets the debounced click listeners take clicks again
    }

    private static void clickText(Activity a, int text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects views whose text contains the string, ignoring case. get(0)
        // clicks the first one found in tree order and throws if none matches.
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(text), View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // opens the editor the profile row starts, types value and confirms; returns the profile
    private static ProfileActivity editOnProfile(int row, Class<?> editor, String old, String value) throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile row starts its editor for a result, which is captured on the next line.
        click(profile.findViewById(row));
        IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(editor.getName(), started.intent.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(editor.asSubclass(Activity.class), started.intent).setup().get();
        EditText input = edit.findViewById(R.id.inputValue);
        // The editor opens showing the value currently stored on the user.
        assertEquals(old, input.getText().toString());

        // An empty value is refused: the editor stays open.
        input.setText("");
        click(edit.findViewById(R.id.title_confirm));
        assertFalse(edit.isFinishing());

        input.setText(value);
        click(edit.findViewById(R.id.title_confirm));
        // Saving goes through the server, so the test waits until the editor finishes.
        TestEnv.idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Hands RESULT_OK back to the profile with no data, as Android would on return; the
        // profile row is read afterwards.
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null);
        return profile;
    }

    @Test
    public void editedNameShowsOnProfileAndAfterSigningInAgain() throws Exception {
        signIn("18805050001");
        // A new user's name starts as the phone number, which the editor shows before it is
        // changed to Joey.
        ProfileActivity profile = editOnProfile(R.id.user_name_edit, EditNameActivity.class, "18805050001", "Joey");
        assertEquals("Joey", text(profile, R.id.name));
        assertEquals("Joey", signInAgain("18805050001").getNickName());
    }

    @Test
    public void editedMottoShowsOnProfileAndAfterSigningInAgain() throws Exception {
        User user = signIn("18805050002");
        // The motto is first set on the server and the returned user stored, so the editor opens
        // showing "Run".
        KanUserManager.getInstance().setUser(RetrofitManager.kangrooService
                .updateUserMotto(user.getId(), "Run").toBlocking().first().getUser());
        ProfileActivity profile = editOnProfile(R.id.user_motto_edit, EditSignActivity.class, "Run", "Jump higher");
        assertEquals("Jump higher", text(profile, R.id.motto));
        // The motto comes back from the server in the user's features field.
        assertEquals("Jump higher", signInAgain("18805050002").getFeatures());
    }

    @Test
    public void failedSaveKeepsTheUserAndTheScreen() throws Exception {
        // A user with id -1 is built from JSON, so the server's save for it fails.
        User unknown = new Gson().fromJson("{\"id\":\"-1\",\"nickName\":\"Old\"}", User.class);
        KanUserManager.getInstance().setUser(unknown);
        EditNameActivity edit = Robolectric.buildActivity(EditNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.inputValue)).setText("New");
        click(edit.findViewById(R.id.title_confirm));
        TestEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is saved_fail followed by MyApp.parseCode applied to the status -12.
        assertEquals(edit.getString(R.string.saved_fail) + MyApp.parseCode(-12), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The very same user object stays in KanUserManager after the failure, and the editor
        // stays open.
        assertEquals(unknown, KanUserManager.getInstance().getUser());
    }

    @Test
    public void heightWeightThenSexBirthdaySaveTogetherAndOpenHome() throws Exception {
        signIn("18805050003");
        // The controller is kept so the profile can be paused and resumed after the later screens
        // have saved.
        ActivityController<ProfileActivity> profileController = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = profileController.get();
        click(profile.findViewById(R.id.confirm));
        Intent started = shadowOf(profile).getNextStartedActivity();
        EditHeightAndWeightActivity hw = Robolectric.buildActivity(EditHeightAndWeightActivity.class, started).setup().get();
        EditText height = (EditText) hw.findViewById(R.id.user_height);
        EditText weight = (EditText) hw.findViewById(R.id.user_weight);
        // Prefilled from the 170 and 60 given at registration.
        assertEquals("170", height.getText().toString());
        assertEquals("60", weight.getText().toString());

        height.setText("");
        weight.setText("");
        clickText(hw, R.string.action_next);
        assertEquals(hw.getString(R.string.input_height_weight), ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves any recorded intent in place; null means the empty values
        // started nothing.
        assertNull(shadowOf(hw).peekNextStartedActivity());

        height.setText("181.5");
        weight.setText("77");
        clickText(hw, R.string.action_next);
        started = shadowOf(hw).getNextStartedActivity();
        EditBirthAndSexActivity bs = Robolectric.buildActivity(EditBirthAndSexActivity.class, started).setup().get();

        // Save is refused with no sex and no birthday, and again with only the sex chosen; both
        // are needed.
        clickText(bs, R.string.action_save);
        assertEquals(bs.getString(R.string.input_sex_birth), ShadowToast.getTextOfLatestToast());
        click(bs.findViewById(R.id.sex_male));
        clickText(bs, R.string.action_save);
        assertEquals(bs.getString(R.string.input_sex_birth), ShadowToast.getTextOfLatestToast());

        // The click goes to the birthday label's parent, which opens the date dialog.
        click((View) bs.findViewById(R.id.label_birthday_textview).getParent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(1990, 2, 5);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("1990-03-05", text(bs, R.id.label_birthday_textview));
        clickText(bs, R.string.action_save);
        // Saving waits for the server; the started activity appears only after it answers.
        TestEnv.idleUntil(() -> shadowOf(bs).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(bs).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming the profile lets it show the saved values, with cm and kg appended
        // to height and weight.
        profileController.pause().resume();
        assertEquals(profile.getString(R.string.male), text(profile, R.id.sex));
        assertEquals("1990-03-05", text(profile, R.id.birth));
        assertEquals("181.5cm", text(profile, R.id.height));
        assertEquals("77kg", text(profile, R.id.weight));
        User again = signInAgain("18805050003");
        // The server stores male as 1 and keeps 181.5 and 77 as typed.
        assertEquals("1 1990-03-05 181.5 77", again.getSex() + " " + again.getBirthday() + " " + again.getHeight() + " " + again.getWeight());
    }

    @Test
    public void editInfoReturnsTheTypedTextForItsType() throws Exception {
        // The type extra 2 selects the height editor, as its title shows.
        Intent intent = new Intent().putExtra("type", 2);
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        assertEquals(edit.getString(R.string.edit_height), text(edit, R.id.title_text));
        EditText input = (EditText) edit.findViewById(R.id.valueInput);
        input.setText("180");
        click(edit.findViewById(R.id.title_confirm)); // no user signed in: nothing returned
        assertFalse(edit.isFinishing());

        signIn("18805050004");
        // Once signed in, an empty value is still refused.
        input.setText("");
        click(edit.findViewById(R.id.title_confirm));
        assertFalse(edit.isFinishing());
        input.setText("180");
        click(edit.findViewById(R.id.title_confirm));
        // The typed text comes back under "content", and the type is echoed back so the caller
        // knows which field it is.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("180", shadowOf(edit).getResultIntent().getStringExtra("content"));
        assertEquals(2, shadowOf(edit).getResultIntent().getIntExtra("type", -1));
    }
}
