/*
 * Drives the device-selection screen under Robolectric with Bluetooth LE reported present, the
 * adapter on, the location and Bluetooth permissions granted and two bonded devices, of which only
 * the TZLJ-01 suit appears in the list. open builds and idles the screen and keeps its controller
 * for tearDown, which destroys it, stops scanning, disconnects whatever BleUtils still holds and
 * clears the lines Ble.written reports, so no state of the shared BleUtils instance reaches the
 * next test. Single tests undo one part of setUp to reach the refusal paths: no LE feature, the
 * adapter off, or denied permissions.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.util.EventNotifyHelper;
import top.melmevex.kangaroofit.zcontrol.ControlActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device selection and the mode screen, with a "TZLJ" suit and a headset known to the host. */
@RunWith(RobolectricTestRunner.class)
public class BlueToothChooseTest {

    /**
     * Every permission the screen asks for; setUp grants them all, and the permission test denies
     * them and checks the request covers all four.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String SUIT = "00:11:22:33:44:01";

    private Application app;
    private ActivityController<BlueToothChoose> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice suit = ShadowBluetoothDevice.newInstance(SUIT);
        shadowOf(suit).setName("TZLJ-01");
        BluetoothDevice headset = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02");
        shadowOf(headset).setName("Headset");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(suit, headset)));
    }

    @After
    public void tearDown() {
        controller.destroy();
        BleUtils.getInstance().stopScan();
        // The connected list is copied first, so disconnecting a device does not change the
        // collection being looped over.
        for (BleDevice d : new ArrayList<>(BleUtils.getInstance().getConnetedDevices())) {
            BleUtils.getInstance().disconnectDevice(d);
        }
        // Idling lets the posted disconnects run before the written log is cleared.
        idle();
        Ble.clearWritten();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BlueToothChoose open() {
        controller = Robolectric.buildActivity(BlueToothChoose.class).setup();
        idle();
        return controller.get();
    }

    private static View row(BlueToothChoose choose, int position) {
        // Builds the row from the adapter with no view to reuse, so it shows the adapter's current
        // state for that position.
        return choose.list.getAdapter().getView(position, null, choose.list);
    }

    private static String text(BlueToothChoose choose, int id) {
        return ((TextView) row(choose, 0).findViewById(id)).getText().toString();
    }

    private static void tap(BlueToothChoose choose) {
        // A click on row 0 connects an idle device and, once connected, moves on to the mode
        // screen; the idle lets the outcome reach the adapter.
        choose.list.performItemClick(row(choose, 0), 0, 0);
        idle();
    }

    @Test
    public void theSuitIsFoundConnectedAndLeadsToTheModesAndTheTrainingScreen() {
        BlueToothChoose choose = open();
        assertEquals(1, choose.list.getAdapter().getCount());
        assertEquals("TZLJ-01", text(choose, R.id.device_name));
        assertEquals(SUIT, text(choose, R.id.device_addr));
        // Before any tap the suit's state shows the disconnect string.
        assertEquals(app.getString(R.string.disconnect), text(choose, R.id.device_state));

        tap(choose);
        assertEquals(app.getString(R.string.connected), text(choose, R.id.device_state));
        // A second tap on the connected suit opens the mode list and closes this screen.
        tap(choose);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(MotionModesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(choose.isFinishing());

        MotionModesActivity modes = Robolectric.buildActivity(MotionModesActivity.class, next).setup().get();
        ListView list = (ListView) modes.findViewById(R.id.modes_list);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(app.getString(R.string.mode_fit), list.getAdapter().getItem(2));
        // Position 2 of six is mode_fit and the Mode extra carries 3, one more than the position;
        // the same device goes along as todevice.
        list.performItemClick(null, 2, 2);
        next = shadowOf(modes).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("Mode", 0));
        assertEquals(SUIT, ((BleDevice) next.getSerializableExtra("todevice")).getBleAddress());
    }

    @Test
    public void longPressDisconnectsAConnectedDeviceAndDropsAnIdleOne() {
        BlueToothChoose choose = open();
        tap(choose);
        // The long-click listener is called directly; on the connected suit it disconnects, and
        // after the idle the row shows disconnect and BleUtils holds no device.
        choose.list.getOnItemLongClickListener().onItemLongClick(choose.list, row(choose, 0), 0, 0);
        idle();
        assertEquals(app.getString(R.string.disconnect), text(choose, R.id.device_state));
        assertTrue(BleUtils.getInstance().getConnetedDevices().isEmpty());

        // A second long press on the now idle device removes it, leaving the list empty.
        choose.list.getOnItemLongClickListener().onItemLongClick(choose.list, row(choose, 0), 0, 0);
        assertEquals(0, choose.list.getAdapter().getCount());
    }

    @Test
    public void withoutBleTheScreenSaysSoAndClosesWithoutScanning() {
        // Only the LE feature is withdrawn before open, so the toast, the finish and the absent
        // scan come from that check alone.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        BlueToothChoose choose = open();
        assertEquals(app.getString(R.string.ble_not_supported), ShadowToast.getTextOfLatestToast());
        assertTrue(choose.isFinishing());
        assertFalse(BleUtils.getInstance().isScanning());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void bluetoothOffAsksToEnableItRefusalClosesAcceptanceScans() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BlueToothChoose refused = open();
        ShadowActivity.IntentForResult request = shadowOf(refused).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // Refusing the enable request closes the screen; its controller is destroyed here because
        // open replaces it for the second run.
        shadowOf(refused).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());
        controller.destroy();

        BlueToothChoose accepted = open();
        request = shadowOf(accepted).getNextStartedActivityForResult();
        // Accepting lets the scan go ahead, and the idle lets it find the suit.
        shadowOf(accepted).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertFalse(accepted.isFinishing());
        assertEquals(1, accepted.list.getAdapter().getCount());
    }

    @Test
    public void permissionsAreAskedFirstAGrantScansANeverAskAgainOpensSettings() {
        shadowOf(app).denyPermissions(PERMS);
        BlueToothChoose choose = open();
        // All four permissions are requested in one call, and nothing is listed until they are
        // granted.
        assertEquals(PERMS.length, shadowOf(choose).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(0, choose.list.getAdapter().getCount());

        int[] denied = new int[PERMS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // 1001 is the request code handed back to the screen; all denied while the app still lacks
        // them leads to the settings dialog's holder activity.
        choose.onRequestPermissionsResult(1001, PERMS, denied);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        shadowOf(app).grantPermissions(PERMS);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so this reports every
        // permission granted; with the app now holding them the scan runs and lists the suit.
        choose.onRequestPermissionsResult(1001, PERMS, new int[PERMS.length]);
        idle();
        assertEquals(1, choose.list.getAdapter().getCount());
    }

    @Test
    public void aLineSentToTheSuitIsAnsweredToObserversOnTheMainThread() {
        BlueToothChoose choose = open();
        tap(choose);
        List<Object> answers = new ArrayList<>();
        EventNotifyHelper.NotificationCenterDelegate observer = (id, args) -> answers.add(args[0]);
        // The observer is registered under id 20 and removed before the asserts, so a failure
        // cannot leave it on the shared EventNotifyHelper.
        EventNotifyHelper.getInstance().addObserver(observer, 20);
        BleUtils.getInstance().sendData((BleDevice) choose.list.getAdapter().getItem(0), "RESET\r\n".getBytes());
        idle();
        EventNotifyHelper.getInstance().removeObserver(observer, 20);
        // The log holds the line without its trailing CR LF, and the OK answer reaches the
        // observer only once the idle has run the main thread.
        assertEquals(Arrays.asList("RESET"), Ble.written(SUIT));
        assertEquals(Arrays.asList("OK"), answers);
    }
}
