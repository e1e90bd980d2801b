/*
 * Exercises the weight, calorie and training-record screens and the home tabs under Robolectric,
 * against the service reached through RetrofitManager.kangrooService. Each test first signs in
 * through signIn, which registers a phone number at 175 cm and 70 kg and stores the logged-in user
 * in KanUserManager so the screens built afterwards read that user; tearDown clears it again.
 * Records go in either through the service directly or through the add screen, whose result add
 * hands back to the list itself. The tests then wait with TestEnv.idleUntil until a list or label
 * shows the expected text before asserting, because loading finishes asynchronously.
 */
package top.melmevex.kangaroofit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.TestEnv;
import top.melmevex.kangaroofit.kutil.BMIUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.TrainingItem;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.KangrooService;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.AddWeightRecordActivity;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;
import top.melmevex.kangaroofit.ui.activity.CalorieListActivity;
import top.melmevex.kangaroofit.ui.activity.HomeActivity;
import top.melmevex.kangaroofit.ui.activity.ProfileActivity;
import top.melmevex.kangaroofit.ui.activity.SafeActivity;
import top.melmevex.kangaroofit.ui.activity.TrainingDetailActivity;
import top.melmevex.kangaroofit.ui.activity.TrainingRecordsActivity;
import top.melmevex.kangaroofit.ui.activity.WebActivity;
import top.melmevex.kangaroofit.ui.activity.WeightListActivity;
import top.melmevex.kangaroofit.ui.fragment.DiscoverFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @After
    public void tearDown() {
        // Clearing the signed-in user keeps one test's account from being seen by the next, since
        // every use goes through the same getInstance.
        KanUserManager.getInstance().setUser(null);
    }

    /** Registers phone (175 cm, 70 kg), signs in and keeps the user as the login screen does. */
    private static String signIn(String phone) throws Exception {
        KangrooService service = RetrofitManager.kangrooService;
        // The captcha comes back as a JSON body whose vfCode field is passed straight to register;
        // height and weight go as the strings 175 and 70, which the BMI and header expectations
        // below depend on.
        String captcha = JsonParser.parseString(service.getCaptchaRx(phone).toBlocking().single().string())
                .getAsJsonObject().get("vfCode").getAsString();
        service.register(phone, "pw", captcha, "175", "70").toBlocking().single();
        // Storing the login's user in KanUserManager is what lets the screens built later find an
        // account; the returned id is what the direct service uploads need.
        KanUserManager.getInstance().setUser(service.login(phone, "pw").toBlocking().single().getUser());
        return KanUserManager.getInstance().getUser().getId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(ListView list, int row, int id) {
        // Each call builds the row anew from the adapter with no view to reuse, so it reads what
        // the adapter holds now, even for rows that are not laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as a started activity or a
        // toast, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds value through the add screen opened from list, tapping confirm. */
    private static void add(Activity list, String value, int confirm) throws Exception {
        click(list, R.id.record);
        // The add screen is started for a result, so its intent is taken from the
        // started-for-result queue and reused to build the screen, keeping any extras the list put
        // on it.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddWeightRecordActivity add = Robolectric.buildActivity(AddWeightRecordActivity.class, started.intent).setup().get();
        ((EditText) add.findViewById(R.id.weightValueEdit)).setText(value);
        click(add, confirm);
        // The screen finishes only once the confirmed value has been handled, so the wait is on
        // isFinishing rather than on a fixed number of idles.
        TestEnv.idleUntil(add::isFinishing);
        assertEquals("Added.", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass the result between the two activities on its own;
        // receiveResult hands the add screen's code and intent to the list so it can react to the
        // new record as the assertions after add expect.
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void weightsAddedShowNewestFirstWithTheirBmi() throws Exception {
        signIn("13900060001");
        WeightListActivity list = Robolectric.buildActivity(WeightListActivity.class).setup().get();
        // With no records yet the list reports No data, so waiting for that toast means the first
        // load has finished.
        TestEnv.idleUntil(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));
        // The header comes from the signed-in user: 70 kg at 175 cm gives 70 / 1.75² = 70 / 3.0625
        // ≈ 22.857, shown rounded as 22.86 and placed in Normal.
        assertEquals("70KG", text(list, R.id.weight_tip));
        assertEquals("BMI 22.86|Normal", text(list, R.id.bmi_tip));

        add(list, "68", R.id.addConfirm);
        add(list, "90", R.id.addConfirm);
        ListView listView = (ListView) list.findViewById(R.id.weight_history_list);
        TestEnv.idleUntil(() -> listView.getAdapter().getCount() == 2);
        // Newest first: the 90 kg added last is row 0, and 90 / 3.0625 ≈ 29.39 lies between 28.01
        // and 32, the Fat band checked in bmiCategoriesAtTheirBoundaries.
        assertEquals("90kg", text(listView, 0, R.id.original_weight_value));
        assertEquals("BMI:29.39|Fat", text(listView, 0, R.id.bmi_tag));
        assertEquals("68kg", text(listView, 1, R.id.original_weight_value));
        // Waiting for the progress bar to hide lets any further page load end, so the last check
        // shows that two rows did not set off a no-more-data toast.
        TestEnv.idleUntil(() -> list.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertFalse(ShadowToast.showedToast(list.getString(R.string.no_more_data)));
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPageUntilNoneIsLeft() throws Exception {
        String id = signIn("13900060004");
        // Thirty-one weights, 41 to 71 kg, one more than the 30 rows the first page holds.
        for (int weight = 41; weight <= 71; weight++) {
            RetrofitManager.kangrooService.uploadWeightHistory(id, "13900060004", String.valueOf(weight), "10")
                    .toBlocking().single();
        }
        WeightListActivity list = Robolectric.buildActivity(WeightListActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.weight_history_list);
        TestEnv.idleUntil(() -> listView.getAdapter().getCount() == 30);
        // Selecting the last row of the first page brings in the next page, whose single row is
        // the oldest weight, 41 kg.
        listView.setSelection(29);
        TestEnv.idleUntil(() -> listView.getAdapter().getCount() == 31);
        assertEquals("41kg", text(listView, 30, R.id.original_weight_value));
        // Reaching the new last row asks again, gets nothing, shows the no_more_data toast and
        // leaves the count at 31.
        listView.setSelection(30);
        TestEnv.idleUntil(() -> list.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(31, listView.getAdapter().getCount());
    }

    @Test
    public void caloriesAddedRaiseTheTotalAndShowAsLatest() throws Exception {
        String id = signIn("13900060002");
        RetrofitManager.kangrooService.uploadCalorieHistory(id, "13900060002", "100", "10").toBlocking().single();
        CalorieListActivity list = Robolectric.buildActivity(CalorieListActivity.class).setup().get();
        // The 100 uploaded before the screen opened is the only record, so it is both the total,
        // shown with two decimals, and the latest.
        TestEnv.idleUntil(() -> text(list, R.id.calorie_tip).equals("Total: 100.00k/cal"));
        assertEquals("100K/cal", text(list, R.id.latestRecord));

        // the save icon of the add screen, here in its calorie form
        add(list, "250", R.id.editConfirm);
        // After the add the total is 100 + 250 = 350 and the new 250 becomes the latest.
        TestEnv.idleUntil(() -> text(list, R.id.calorie_tip).equals("Total: 350.00k/cal")
                && text(list, R.id.latestRecord).equals("250K/cal"));
        ListView listView = (ListView) list.findViewById(R.id.weight_history_list);
        assertEquals("250cal", text(listView, 0, R.id.calorie_record_value));
        // nothing went to the weight log
        assertEquals(-42, RetrofitManager.kangrooService.getWeightHis(id, 1, 30).toBlocking().single().getStatus());
    }

    @Test
    public void anEmptyValueSendsNothing() throws Exception {
        String id = signIn("13900060003");
        // The isCalorie extra puts the add screen in its calorie form, which the cal unit label
        // confirms.
        Intent intent = new Intent().putExtra("isCalorie", true);
        AddWeightRecordActivity add = Robolectric.buildActivity(AddWeightRecordActivity.class, intent).setup().get();
        assertEquals("cal", text(add, R.id.unitText));
        // Both confirm buttons are tapped with the field left empty; the screen stays open and the
        // calorie log answers with the same -42 status the calorie test gets from the untouched
        // weight log.
        click(add, R.id.editConfirm);
        click(add, R.id.addConfirm);
        assertFalse(add.isFinishing());
        assertEquals(-42, RetrofitManager.kangrooService.getCalorieHis(id, 1, 30).toBlocking().single().getStatus());
    }

    @Test
    public void bmiCategoriesAtTheirBoundaries() {
        assertEquals(22.86, BMIUtil.getBMI(175, 70), 0);
        // Each boundary value is paired with the band it must fall in: 18.5 is still Underweight
        // while 18.51 is Normal, and 24, 28 and 32 likewise stay in the lower band; the value
        // doubles as the assertion message so a failure names it.
        double[] bmi = {18.5, 18.51, 24, 24.01, 28, 28.01, 32, 32.01};
        String[] category = {"Underweight", "Normal", "Normal", "Overweight", "Overweight", "Fat", "Fat", "Obese"};
        for (int i = 0; i < bmi.length; i++) {
            assertEquals(String.valueOf(bmi[i]), category[i], BMIUtil.getBMICategory(bmi[i]));
        }
    }

    /** Uploads a training record, all eight areas at value, as ControlActivity does. */
    private static void upload(String id, String mode, double period, double calories, int value) {
        // Every area gets the same value, so any mean over the eight areas equals value.
        Map<String, Object> record = new HashMap<>();
        record.put("training_mode", mode);
        record.put("period", period);
        record.put("calories", calories);
        for (String area : new String[]{"arm", "chest", "shoulder", "back", "ab", "leg", "hip", "waist"}) {
            record.put("body_value_" + area, value);
        }
        RetrofitManager.kangrooService.createTrainingRecord(id, record).toBlocking().single();
    }

    private static String next(Activity activity) {
        // Each call takes the next entry from the shadow's queue of started activities, so
        // repeated calls see them in the order they were started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String loaded(Activity activity) {
        // Reads the last URL Robolectric recorded as loaded into the screen's webview.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void trainingRecordsShowNewestFirstAndOpenTheirDetail() throws Exception {
        String id = signIn("13900070001");
        // M1 runs 12.3 min for 5.5 kcal and M2 3 min for 4.5 kcal; the summary total is 5.5 + 4.5
        // = 10.00 kcal over 2 sessions.
        upload(id, "M1", 12.3, 5.5, 30);
        upload(id, "M2", 3, 4.5, 60);
        TrainingRecordsActivity records = Robolectric.buildActivity(TrainingRecordsActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.training_history_list);
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 2 && text(records, R.id.textViewCalorie).endsWith("kcal"));
        assertEquals("10.00/kcal", text(records, R.id.textViewCalorie));
        assertEquals("15.0/min", text(records, R.id.textViewTime));
        assertEquals("2 times", text(records, R.id.textViewTimes));
        // Row 0 is the later upload, M2, shown as Muscle building with its 3.0 min and 4.50 kcal.
        assertEquals("Muscle building", text(list, 0, R.id.record_mode));
        assertEquals("3.0min/4.50kcal", text(list, 0, R.id.record_data));

        // Position 1 is the earlier M1 record; the intent its click started is fed to the detail
        // screen, which shows it as Slimming with a mark of 92.
        shadowOf(list).performItemClick(1);
        TrainingDetailActivity detail = Robolectric.buildActivity(TrainingDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("92", text(detail, R.id.detail_mark));
        assertEquals("Slimming", text(detail, R.id.detail_mode));
        assertEquals("12.3min", text(detail, R.id.detail_period));
        assertEquals("5.50kcal", text(detail, R.id.detail_cal));
    }

    @Test
    public void scoreByPeriodAndAverageIntensity() {
        double[] period = {5, 10, 15, 20, 25};
        int[] value = {10, 25, 40, 50, 51};
        int[] score = {75, 85, 92, 99, 100};
        for (int i = 0; i < period.length; i++) {
            TrainingItem item = new TrainingItem();
            item.setPeriod(period[i]);
            // Only the arm is set, to eight times the listed value, so a mean over the eight areas
            // comes back to that value, e.g. 40 × 8 = 320 and 320 / 8 = 40, which with 15 min
            // gives 92.
            item.setBody_value_arm(value[i] * 8);
            assertEquals(score[i], new TrainingDetailActivity().getMark(item));
        }
    }

    @Test
    public void mineTabShowsTheUserAndTotalsAndItsControlsLead() throws Exception {
        // One M1 session of 20.4 min and 150.5 kcal is uploaded before the home screen opens;
        // name, motto and sex are then set on the stored user object that the mine tab shows.
        upload(signIn("13900070002"), "M1", 20.4, 150.5, 30);
        User user = KanUserManager.getInstance().getUser();
        user.setNickName("Kim");
        user.setFeatures("Keep going");
        user.setSex("0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The discover tab is checked first, then mine is opened and waited on until its totals
        // arrive.
        click(home, R.id.home_tab_discover);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.home_container) instanceof DiscoverFragment);
        click(home, R.id.home_tab_mine);
        TestEnv.idleUntil(() -> text(home, R.id.textViewCalorie).contains("/cal"));
        assertEquals("151.00/cal\nTotal calories", text(home, R.id.textViewCalorie));
        assertEquals("20.0/min\nTotal time", text(home, R.id.textViewTime));
        assertEquals("1 times\nSessions", text(home, R.id.textViewTimes));
        assertEquals("Kim", text(home, R.id.user_name));
        assertEquals("Keep going", text(home, R.id.user_motto));
        assertEquals("70 175", text(home, R.id.user_weight) + " " + text(home, R.id.user_height));
        ImageView avatar = (ImageView) home.findViewById(R.id.mine_avatar);
        // Sex 0 gives the sex_femal drawable as the avatar.
        assertEquals(R.drawable.sex_femal, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        int[] controls = {R.id.mine_avatar, R.id.title_set, R.id.mine_about_us, R.id.goToData};
        Class<?>[] screens = {ProfileActivity.class, ProfileActivity.class, WebActivity.class, TrainingRecordsActivity.class};
        // Each control starts its screen and next pops that intent, so every pass checks only its
        // own click.
        for (int i = 0; i < controls.length; i++) {
            click(home, controls[i]);
            assertEquals(screens[i].getName(), next(home));
        }
        click(home, R.id.mine_update);
        assertEquals("You have the latest version.", ShadowToast.getTextOfLatestToast());
        // Built with no extras, WebActivity loads the bundled contract page.
        WebActivity about = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("file:///android_asset/contract.html", loaded(about));
    }

    @Test
    public void motionTabOpensTheLogsAndAsksForSafetyOnce() throws Exception {
        signIn("13900070003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("70kg", text(home, R.id.weight_value));
        click(home, R.id.weight_history);
        assertEquals(WeightListActivity.class.getName(), next(home));
        click(home, R.id.calorieList);
        assertEquals(CalorieListActivity.class.getName(), next(home));

        // Disagree comes first, so the second tap on motion_img must ask for safety again; only
        // the agree pass leads on.
        for (int button : new int[]{R.id.disagree, R.id.agree}) {
            click(home, R.id.motion_img);
            Intent started = shadowOf(home).getNextStartedActivity();
            SafeActivity safe = Robolectric.buildActivity(SafeActivity.class, started).setup().get();
            assertEquals("file:///android_asset/safety_notification.html", loaded(safe));
            click(safe, button);
            assertTrue(safe.isFinishing());
            // Only the safety screen's result code goes back to home, with no data intent.
            shadowOf(home).receiveResult(started, shadowOf(safe).getResultCode(), null);
        }
        // disagreeing opened nothing; agreeing opened device selection
        assertEquals(BlueToothChoose.class.getName(), next(home));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Having agreed once, the text link goes straight to device selection without the safety
        // screen.
        click(home, R.id.motion_text);
        assertEquals(BlueToothChoose.class.getName(), next(home));
    }
}
