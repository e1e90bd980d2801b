/*
 * Checks the training control screen against a connected BLE device by reading back the command
 * lines written to it through Ble.written and, where a user is signed in, the training records the
 * service stores. connect gives every test a fresh device address and connects it, open starts
 * ControlActivity with a mode and that device and waits for the opening program lines, and
 * disconnect destroys the screen if a test has not, drains the work queue, signs out and
 * disconnects. The main looper is advanced by whole seconds with idle, which is what lets the
 * countdown and the 20 s record timer run inside a test.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.TestEnv;
import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.kutil.CalorieUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.db.DBHelperImpl;
import top.melmevex.kangaroofit.model.entity.TrainingItem;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.KangrooService;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.TrainingRecordsActivity;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetSyncPriWorkItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {

    /**
     * Static, so it keeps counting across the tests of this class and each test's device gets its
     * own address; since the written log is read by address and not cleared here, counts never
     * include an earlier test's lines.
     */
    private static int devices;
    private BleDevice device;
    private ActivityController<ControlActivity> controller;
    private ControlActivity a;

    @Before
    public void connect() throws Exception {
        TestEnv.server();
        // The first device is C0:00:00:00:00:10, the next :11, and so on.
        device = new BleDevice("C0:00:00:00:00:" + (10 + devices++), "TZLJ-control");
        BleUtils.getInstance().connectDevice(device);
        TestEnv.idleUntil(device::isConnected);
    }

    @After
    public void disconnect() throws Exception {
        // Some tests destroy the screen themselves, so it is destroyed here only if that has not
        // happened.
        if (controller != null && !a.isDestroyed()) {
            controller.destroy();
        }
        // let the work queue reach its end (and what its commands add) before the device goes
        for (int i = 0; i < 2; i++) {
            BleUtils.getInstance().addWorkItem(new SetSyncPriWorkItem(device, i));
            waitFor("SET SYNCPRI " + i, 1);
        }
        CH.Off(0xFF);
        KanUserManager.getInstance().setUser(null);
        BleUtils.getInstance().disconnectDevice(device);
        TestEnv.idleUntil(() -> !device.isConnected());
    }

    private void open(int mode) throws Exception {
        Intent intent = new Intent(MyApp.getInstance(), ControlActivity.class)
                .putExtra("Mode", mode).putExtra("todevice", device);
        controller = Robolectric.buildActivity(ControlActivity.class, intent).setup();
        a = controller.get();
        // Waiting for this line means the opening program has reached the device log before a test
        // acts.
        waitFor("SET T4_MS 8", 1);
    }

    private void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every timer due in that
        // span, so the countdown moves without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void waitFor(String prefix, int n) throws Exception {
        TestEnv.idleUntil(() -> count(prefix) >= n);
    }

    private int count(String prefix) {
        // Counts the lines written to this device that start with prefix; an empty prefix matches
        // every line.
        return (int) Ble.written(device.getBleAddress()).stream().filter(l -> l.startsWith(prefix)).count();
    }

    private String last() {
        // count of the empty prefix is the log's length, so this reads its final line.
        return Ble.written(device.getBleAddress()).get(count("") - 1);
    }

    private void all(int id) {
        tap(a.customButtonAll, id);
    }

    private void tap(View button, int id) {
        button.findViewById(id).performClick();
    }

    private void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingSendsTheProgramAndStartAndPauseDriveMaskAndCountdown() throws Exception {
        open(2);
        assertEquals(a.getString(R.string.mode_muscle), a.modeLabel.getText().toString());
        // Mode 2 shows the muscle label and a 20:00 total; the dialog shown on opening has closed
        // after 7 s.
        assertEquals("20:00 /", a.totalTime.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(7);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor("SET SYNCPRI 6", 2);

        tap(a.customButton1, R.id.custom_button_value);
        assertEquals(View.VISIBLE, a.control1.getVisibility());
        a.control_start.performClick();
        // Area 1 maps to channel bit C3, so starting sends that mask; three seconds later the
        // timer reads 20:00 − 3 s = 19:57.
        waitFor("SET EN " + CH.C3, 1);
        idle(3);
        assertEquals("19:57", a.timeRecord.getText().toString());
        tap(a.customButton2, R.id.custom_button_value);
        // Turning area 2 on while running resends the mask with C5 added.
        waitFor("SET EN " + (CH.C3 | CH.C5), 1);

        a.control_start.performClick();
        // The second tap pauses: another SET EN 0 is written and the timer stays at 19:57 through
        // 5 more seconds.
        waitFor("SET EN 0", 2);
        idle(5);
        assertEquals("19:57", a.timeRecord.getText().toString());
        tap(a.customButton2, R.id.custom_button_value);
        assertEquals(View.INVISIBLE, a.control2.getVisibility());

        a.bluetooth.performClick();
        idle(1);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        controller.destroy();
        // Destroying the screen writes RESET as the final line.
        waitFor("RESET", 2);
        assertEquals("RESET", last());
        // program, start, area on while running, pause: a toggle while paused sends no mask
        assertEquals(4, count("SET EN "));
    }

    private User signIn() throws Exception {
        KangrooService api = RetrofitManager.kangrooService;
        // The nanoTime-based number gives each sign-in its own account, so records(user) sees only
        // this test's uploads.
        String phone = "137" + System.nanoTime() % 100000000;
        String body = api.getCaptchaRx(phone).toBlocking().single().string();
        // vfCode from the captcha response is passed to register along with 175 cm and 70 kg, the
        // body the calorie expectations use.
        String code = new JsonParser().parse(body).getAsJsonObject().get("vfCode").getAsString();
        api.register(phone, "pw", code, "175", "70").toBlocking().single();
        User user = api.login(phone, "pw").toBlocking().single().getUser();
        KanUserManager.getInstance().setUser(user);
        return user;
    }

    private List<TrainingItem> records(User user) {
        // First page of up to 10 records; the tests read index 0 as the newest.
        return RetrofitManager.kangrooService.getTrainingHistory(user.getId(), 1, 10)
                .toBlocking().single().getItemList();
    }

    @Test
    public void aRunOf20sCreatesTheRecordLaterUploadsUpdateItAndZeroResets() throws Exception {
        User user = signIn();
        open(4);
        // All areas rise from 0 to 5, but only areas 1 and 5 are switched on, so the record gives
        // 5 to shoulder and arm and 0 to chest.
        all(R.id.custom_button_increase);
        tap(a.customButton1, R.id.custom_button_value);
        tap(a.customButton5, R.id.custom_button_value);
        a.control_start.performClick();
        // At 19 s no record exists; it is made once the run passes 20 s, with 20 × 0.38 = 7.6
        // kcal.
        idle(19);
        assertTrue(records(user).isEmpty());
        idle(2);
        TestEnv.idleUntil(() -> ReflectionHelpers.getField(a, "hasCreatedRecord"));
        assertEquals(1, records(user).size());
        TrainingItem t = records(user).get(0);
        assertEquals("M4", t.getTraining_mode());
        assertEquals(5, t.getBody_value_shoulder());
        assertEquals(5, t.getBody_value_arm());
        assertEquals(0, t.getBody_value_chest());
        assertEquals(20, t.getSeconds());
        // 0.38 kcal/s for 175 cm, 70 kg in mode 4 (450 per 1200 s at 170 cm, 70 kg)
        assertEquals(7.6, t.getCalories(), 1e-9);

        // the upload at zero updates the record, then the session resets
        for (int i = 0; i < 1300 && a.pulseLabelTextView.getVisibility() == View.VISIBLE; i += 10) {
            idle(10);
        }
        // The same record is updated to the full 1200 s, the timer reads 00:00 and the final line
        // switches every area off.
        TestEnv.idleUntil(() -> records(user).get(0).getSeconds() == 1200);
        assertEquals(1, records(user).size());
        assertEquals("00:00", a.timeRecord.getText().toString());
        waitFor("SET EN 0", 2);
        assertEquals("SET EN 0", last());

        // a new run makes a new record, and finish uploads it a last time
        a.control_start.performClick();
        idle(20);
        TestEnv.idleUntil(() -> ReflectionHelpers.getField(a, "hasCreatedRecord"));
        // Pausing, then raising all areas to 10 before finish, lets the last upload be recognised
        // by its shoulder value of 10.
        a.control_start.performClick();
        all(R.id.custom_button_increase);
        a.control_finish.performClick();
        // Finish closes the screen at once while the upload lands afterwards, hence the wait.
        assertTrue(a.isFinishing());
        TestEnv.idleUntil(() -> records(user).get(0).getBody_value_shoulder() == 10);
        assertEquals(2, records(user).size());

        // The records screen, built afterwards, lists both sessions.
        TrainingRecordsActivity list = Robolectric.buildActivity(TrainingRecordsActivity.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.training_history_list);
        TestEnv.idleUntil(() -> view.getAdapter().getCount() == 2);
    }

    @Test
    public void theSummaryAveragesTheEightAreas() throws Exception {
        User user = signIn();
        open(4);
        for (int i = 1; i <= 8; i++) {
            // The eight area fields are looked up by name, each set to 25 and switched on, so the
            // intensity passed to CalorieUtil is 25.
            CustomButton area = ReflectionHelpers.getField(a, "customButton" + i);
            area.setValue(25);
            tap(area, R.id.custom_button_value);
        }
        a.control_start.performClick();
        idle(21);
        TestEnv.idleUntil(() -> ReflectionHelpers.getField(a, "hasCreatedRecord"));
        assertEquals(CalorieUtil.calculateCalorie(175, 70, 25, 4, 20), records(user).get(0).getCalories(), 1e-9);
    }

    @Test
    public void aNewModeFromTheSettingsResendsTheProgramStartsANewRecordAndNoModeClosesTheScreen() throws Exception {
        User user = signIn();
        open(2);
        tap(a.customButton1, R.id.custom_button_value);
        a.control_start.performClick();
        waitFor("SET EN " + CH.C3, 1);
        // A record is made after 20 s and updated to 40 s after 20 s more.
        idle(20);
        TestEnv.idleUntil(() -> ReflectionHelpers.getField(a, "hasCreatedRecord"));
        idle(20);
        TestEnv.idleUntil(() -> records(user).get(0).getSeconds() == 40);
        a.control_set.performClick();
        // The set button starts the settings screen with the current mode 2; pausing the
        // controller mirrors that screen covering this one, which writes the second SET EN 0.
        controller.pause();
        idle(1);
        waitFor("SET EN 0", 2);
        Intent toSet = shadowOf(a).getNextStartedActivity();
        assertEquals(2, toSet.getIntExtra("Mode", 0));

        ControlSetActivity set = Robolectric.buildActivity(ControlSetActivity.class, toSet).setup().get();
        ListView modes = (ListView) set.findViewById(R.id.control_set_list);
        // Mode 2 is checked at position 1, one less than the mode; clicking position 4 picks mode
        // 5 and returns RESULT_OK at once.
        assertEquals(1, modes.getCheckedItemPosition());
        modes.performItemClick(null, 4, 4);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(a).receiveResult(toSet, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        controller.resume();
        assertEquals(a.getString(R.string.mode_treatment), a.modeLabel.getText().toString());
        // mode 5 rises and falls in 3 s
        waitFor("SET T1_MS 8 3000", 1);
        // Switching modes writes a second RESET and keeps the screen open.
        assertEquals(2, count("RESET"));
        assertFalse(a.isFinishing());
        // the new mode starts with every area off, on the screen and on the device
        assertFalse(a.customButton1.isEnable());
        waitFor("SET EN 0", 3);
        a.control_start.performClick();
        // Starting writes a further mask line; C3 appears just once, from the first run, so area 1
        // stayed off in the new mode.
        waitFor("SET EN ", 5);
        assertEquals(1, count("SET EN " + CH.C3));
        // the new mode's record counts its own 20 s, from zero
        idle(20);
        TestEnv.idleUntil(() -> records(user).size() == 2);
        TrainingItem second = records(user).get(0);
        assertEquals("M5", second.getTraining_mode());
        assertEquals(20, second.getSeconds());
        // With every area off the intensity is 0, and the screen shows the same calories to one
        // decimal.
        double calories = CalorieUtil.calculateCalorie(175, 70, 0, 5, 20);
        assertEquals(calories, second.getCalories(), 1e-9);
        assertEquals(String.format("%.1f/cal", calories), a.calorieValue.getText().toString());
        // The first mode's record still holds its 40 s.
        assertEquals(40, records(user).get(1).getSeconds());

        ControlSetActivity back = Robolectric.buildActivity(ControlSetActivity.class, toSet).setup().get();
        // Backing out of the settings screen returns RESULT_CANCELED, and that result closes the
        // control screen.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        shadowOf(a).receiveResult(toSet, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theWarningAt61KeepsOrStepsBackAndStopsOnceConfirmed() throws Exception {
        open(1);
        // Area 1 starts at 60, so any increase would reach 61 and raise the warning; a negative
        // answer to the group step leaves area 2 at 0 as well.
        a.customButton1.setValue(60);
        all(R.id.custom_button_increase);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, a.customButton2.getValue());

        tap(a.customButton1, R.id.custom_button_increase);
        // Declined, area 1 stays at 60; confirmed, it reaches 61.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(60, a.customButton1.getValue());
        tap(a.customButton1, R.id.custom_button_increase);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(61, a.customButton1.getValue());
        // area 1 is channel 3: 60, 61, back to 60, 61 again
        waitFor("SET INTENSITY 3 61", 2);
        assertEquals(2, count("SET INTENSITY 3 60"));

        // Once confirmed the warning does not come back: the next group step brings area 2 to 61
        // with the same dialog still latest, and area 1 to 62.
        Dialog warning = ShadowDialog.getLatestDialog();
        a.customButton2.setValue(60);
        all(R.id.custom_button_increase);
        assertSame(warning, ShadowDialog.getLatestDialog());
        assertEquals(61, a.customButton2.getValue());
        assertEquals(62, a.customButton1.getValue());
    }

    @Test
    public void allStepsBy5Below35And1From35AndResetZeroes() throws Exception {
        open(1);
        // 30 is below 35 and steps by 5 to 35, 35 steps by 1 to 36, 100 does not rise, and area 8
        // goes from 0 to 5.
        a.customButton1.setValue(30);
        a.customButton2.setValue(35);
        a.customButton3.setValue(100);
        all(R.id.custom_button_increase);
        assertEquals(35, a.customButton1.getValue());
        assertEquals(36, a.customButton2.getValue());
        assertEquals(100, a.customButton3.getValue());
        assertEquals(5, a.customButton8.getValue());
        // Down from 35 the step is 1 (35 → 34, 36 → 35); from 34, below 35, it is 5 (34 → 29), and
        // area 8 goes back to 0 and stays there.
        all(R.id.custom_button_decrease);
        assertEquals(34, a.customButton1.getValue());
        assertEquals(35, a.customButton2.getValue());
        all(R.id.custom_button_decrease);
        assertEquals(29, a.customButton1.getValue());
        assertEquals(0, a.customButton8.getValue());
        // area 8 is channel 7: 5 and back to 0
        waitFor("SET INTENSITY 7 0", 2);

        // Reset brings the areas back to 0.
        a.control_reset.performClick();
        assertEquals(0, a.customButton1.getValue());
        assertEquals(0, a.customButton3.getValue());
    }

    @Test
    public void theProgramRowRestoresAndStoresTheButtonsWhileTheScreenIsInFront() throws Exception {
        // A program row stored under this device's address before open has its intensities and on
        // states put on the buttons.
        Program saved = new Program();
        saved.setDeviceMac(device.getBleAddress());
        saved.setDeviceName(device.getBleName());
        saved.setIntensityC1(20);
        saved.setC1S(true);
        saved.setIntensityC8(40);
        MyApp.getDb().saveProgram(saved);
        open(3);
        assertEquals(20, a.customButton1.getValue());
        assertTrue(a.customButton1.isEnable());
        assertEquals(View.VISIBLE, a.control1.getVisibility());
        assertEquals(40, a.customButton8.getValue());

        // Raising area 1 to 21, switching area 2 on and starting are written to the row straight
        // away, as the read below shows.
        tap(a.customButton1, R.id.custom_button_increase);
        tap(a.customButton2, R.id.custom_button_value);
        a.control_start.performClick();
        // read through a new session, from the table itself
        Program stored = new DBHelperImpl().getProgram(device.getBleAddress());
        assertEquals(21, stored.getIntensityC1());
        assertTrue(stored.getC2S() && stored.getOpStatus());

        // Pausing the screen removes this device's row.
        controller.pause();
        assertNull(new DBHelperImpl().getProgram(device.getBleAddress()));
    }
}
