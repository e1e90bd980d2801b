/*
 * Checks the app's log file and the swipe that leaves a screen. Before each test the log file at
 * CommConfig.LOG_FILEPATH plus LOG_NAME is deleted, so each test reads only what it wrote.
 * LocalData is reloaded so the user list is present again after a test that nulled it. Swipes are
 * sent as raw touch events to the window's decor view.
 */
package top.melmevex.kangaroofit.offline;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import top.melmevex.kangaroofit.TestEnv;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.activity.AdminManageActivity;
import top.melmevex.kangaroofit.util.CommConfig;
import top.melmevex.kangaroofit.util.L;
import top.melmevex.kangaroofit.zcontrol.ControlActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogAndSwipeTest {

    private final File log = new File(CommConfig.LOG_FILEPATH + CommConfig.LOG_NAME);

    @BeforeClass
    public static void server() {
        TestEnv.server();
    }

    @Before
    public void setUp() {
        log.delete();
        LocalData.readData();
    }

    private String logText() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void anExceptionWhileAScreenIsCreatedLandsInTheLogFileWithItsTrace() throws Exception {
        // With no user list, AdminManageActivity.afterCreate throws a NullPointerException.
        // setup() still returns, and the log must hold the exception with its stack lines.
        LocalData.ul = null;
        Robolectric.buildActivity(AdminManageActivity.class).setup();
        String text = logText();
        assertTrue(text, text.contains("BaseActivity: java.lang.NullPointerException"));
        assertTrue(text, text.contains("\tat top.melmevex.kangaroofit.ui.activity.AdminManageActivity.afterCreate("));
    }

    @Test
    public void theAppsOwnMessagesLandInTheLogFile() throws Exception {
        // The training screen logs its mode (1 without extras) through L.i.
        Robolectric.buildActivity(ControlActivity.class).setup();
        assertTrue(logText().contains("kangaroofit: mode:1"));
    }

    @Test
    public void theLogKeepsOnlyTheLastMaxSizeEntries() throws Exception {
        int max = CommConfig.LOG_MAXSIZE;
        // The static limit is changed for this test only and restored in finally, so a failed
        // write cannot leave it at 3 for later tests.
        CommConfig.LOG_MAXSIZE = 3;
        try {
            L.e("t", "one");
            L.i("two\nlines");
            L.e("t", "three");
            L.e("t", "four");
        } finally {
            CommConfig.LOG_MAXSIZE = max;
        }
        // With a limit of 3, the four entries drop "one". "two\nlines" spans two lines, the second
        // written with a leading tab, so three entries give four lines: two, tab-lines, three and
        // four.
        String[] lines = logText().split("\n");
        assertEquals(4, lines.length);
        assertTrue(lines[0].endsWith(": two"));
        assertEquals("\tlines", lines[1]);
        assertTrue(lines[3].endsWith("t: four"));
    }

    private static void swipe(Activity a, float fromX, float toX) {
        View decor = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down, two moves and up, 20 ms apart at y 200. The first move is 30 px past the start,
        // then the finger jumps to toX and lifts there.
        float[] xs = {fromX, fromX + 30, toX, toX};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], 200, 0);
            decor.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void aSwipeFromTheLeftEdgeLeavesTheScreenAndOneFromTheMiddleDoesNot() {
        Activity a = Robolectric.buildActivity(AdminManageActivity.class).setup().get();
        // A swipe from x 150 to 300 keeps the screen; one from x 5 to 250 finishes it.
        swipe(a, 150, 300);
        assertFalse(a.isFinishing());
        swipe(a, 5, 250);
        assertTrue(a.isFinishing());
    }
}
