/*
 * Covers the offline flavour: users kept in a local file, a use count per user on sign-in, and the
 * admin's user management. Before each test the file is deleted and re-read, so LocalData.ul
 * starts from the default list: admin at index 0, user1 at 1 and user2 at 2, as the indexes used
 * here show. Storage permissions are granted and a fresh login screen is built. reread() reloads
 * from the file to check what was actually saved.
 */
package top.melmevex.kangaroofit.offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.activity.AdminManageActivity;
import top.melmevex.kangaroofit.ui.activity.MoveOfflineActivity;
import top.melmevex.kangaroofit.ui.activity.NewLoginActivity;
import top.melmevex.kangaroofit.ui.activity.SafeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private NewLoginActivity login;

    @Before
    public void setUp() {
        // Without the file left by an earlier test, readData starts from the default list.
        new File(LocalData.filePath).delete();
        LocalData.readData();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    /** Types user and password on the login screen and taps its login button. */
    private void signIn(String user, String pwd) {
        ((EditText) login.findViewById(R.id.user)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        // Clicked and then idled, so the toast and any started activity are in place when the test
        // reads them.
        login.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Replaces LocalData.ul with what is on disk, so only saved changes are seen.
     */
    private static List<User> reread() {
        LocalData.readData();
        return LocalData.ul.userList;
    }

    @Test
    public void signInCountsAUseKeptAcrossARestartAndOpensTheOfflineHome() {
        signIn("user1", "user1");
        // The first sign-in shows the login-times template filled with 1.
        assertEquals(String.format(text(R.string.template_login_times), 1), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MoveOfflineActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The use count of user1, at index 1, is 1 after reading the file again, so it was written
        // at sign-in.
        assertEquals(1, reread().get(1).getTimes());

        // The offline home shows the Motion tab, whose training entry leads on (safety notice first).
        Activity home = Robolectric.buildActivity(MoveOfflineActivity.class, next).setup().get();
        home.findViewById(R.id.motion_img).performClick();
        // lets ButterKnife take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SafeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRefusesAtTheLimitAndOnAWrongPasswordAndSendsTheAdminToManagement() {
        // user2 starts at the limit, so its sign-in is refused.
        LocalData.ul.userList.get(2).setTimes(User.MAX_TIMES);
        signIn("user2", "user2");
        assertEquals(text(R.string.tips_login_max_times), ShadowToast.getTextOfLatestToast());
        signIn("user1", "wrong");
        assertEquals(text(R.string.error_incorrect_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Neither refusal starts a screen or changes user2's count.
        assertEquals(User.MAX_TIMES, LocalData.ul.userList.get(2).getTimes());

        // The admin's sign-in opens user management instead of the offline home.
        signIn("admin", "kangroofit");
        assertEquals(AdminManageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fills the add (or edit) dialog last shown and presses its confirm button. */
    private static void confirm(String user, String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null user leaves the user field alone, as for the edit dialog, which only changes the
        // password.
        if (user != null) ((EditText) d.findViewById(R.id.userEdit)).setText(user);
        ((EditText) d.findViewById(R.id.pwdEdit)).setText(pwd);
        d.findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void adminAddsEditsDeletesAndResetsAndLeavingSavesTheList() {
        // user2 starts with 4 uses so the later reset has something to clear.
        LocalData.ul.userList.get(2).setTimes(4);
        ActivityController<AdminManageActivity> c = Robolectric.buildActivity(AdminManageActivity.class).setup();
        AdminManageActivity admin = c.get();
        ListView list = (ListView) admin.findViewById(R.id.userListView);
        TextView add = (TextView) admin.findViewById(R.id.title_confirm);

        add.performClick();
        // Empty fields are refused; the same dialog stays latest and is filled again on the next
        // line.
        confirm("", "");
        assertEquals(text(R.string.tips_empty), ShadowToast.getTextOfLatestToast());
        confirm("user3", "pw3");
        assertEquals(text(R.string.tips_user_add_ok), ShadowToast.getTextOfLatestToast());
        add.performClick();
        confirm("user1", "other");
        assertEquals(text(R.string.tips_user_exist), ShadowToast.getTextOfLatestToast());
        // 4 rows: the 3 defaults plus user3. The duplicate user1 was not added.
        assertEquals(4, list.getAdapter().getCount());

        // Edit user1's password (tap).
        list.performItemClick(list.getChildAt(1), 1, 1);
        confirm(null, "newpw");
        assertEquals(text(R.string.tips_ok), ShadowToast.getTextOfLatestToast());

        // Reset user2's uses: the row shows the full count again.
        shadowOf(list).populateItems();
        list.getChildAt(2).findViewById(R.id.reset).performClick();
        shadowOf(list).populateItems();
        // After the reset the row shows User.MAX_TIMES, while the count saved for user2 below is
        // 0.
        assertEquals(String.valueOf(User.MAX_TIMES), ((TextView) list.getChildAt(2).findViewById(R.id.times)).getText().toString());

        // Delete user3 (long press, confirmed).
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(3), 3, 3);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Destroying the screen saves the list. The file then holds 3 users, user1's new password
        // and user2's count of 0.
        c.pause().stop().destroy();
        List<User> saved = reread();
        assertEquals(3, saved.size());
        assertEquals("newpw", saved.get(1).getPwd());
        assertEquals(0, saved.get(2).getTimes());
    }

    @Test
    public void theAdminRowIsUntouchableAndTheListIsLimited() {
        // 3 defaults plus 8 gives 11 users.
        for (int i = 0; i < 8; i++) LocalData.ul.userList.add(new User("u" + i, "p"));
        AdminManageActivity admin = Robolectric.buildActivity(AdminManageActivity.class).setup().get();
        ListView list = (ListView) admin.findViewById(R.id.userListView);

        Dialog before = ShadowDialog.getLatestDialog();
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Neither a tap nor a long press on the admin row at position 0 opens a dialog, so the
        // latest dialog is still the same object.
        assertSame(before, ShadowDialog.getLatestDialog());

        // 12 users: no more can be added.
        admin.findViewById(R.id.title_confirm).performClick();
        // u9 becomes the 12th user.
        confirm("u9", "p");
        assertEquals(12, list.getAdapter().getCount());
        admin.findViewById(R.id.title_confirm).performClick();
        assertEquals(text(R.string.tips_user_count_limit), ShadowToast.getTextOfLatestToast());
        // At 12 the add button only shows the limit toast, and no add dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
