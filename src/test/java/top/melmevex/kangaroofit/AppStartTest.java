/*
 * Checks that starting the application under Robolectric opens the program database with no
 * programs and loads a local user list whose first entry is admin. It then checks that the login
 * screen builds with its user and password fields and its login button.
 */
package top.melmevex.kangaroofit;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.activity.NewLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndShowsTheLoginScreen() {
        // MyApp ran: the program database is open and the local user list was read.
        assertNotNull(MyApp.getDb());
        // The program list must be empty on a fresh start, so any program seeded at start-up fails
        // this check.
        assertTrue(MyApp.getDb().getProgramList().isEmpty());
        assertEquals("admin", LocalData.ul.userList.get(0).getUserName());

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.user) instanceof EditText);
        assertTrue(login.findViewById(R.id.password) instanceof EditText);
        assertTrue(login.findViewById(R.id.login) instanceof Button);
    }
}
