/*
 * Lets the user pick a Bluetooth LE device. Once the layout is built, it registers for a set of
 * notification ids, wires the device list and asks for location and Bluetooth permissions. With
 * those held, it checks BLE support and whether Bluetooth is on, asks the system to switch it on
 * if needed, and then scans through the shared BleUtils instance. Scan and connection events come
 * back as notifications that add devices to the adapter or refresh it. A tap on a connected device
 * opens MotionModesActivity and closes this screen, and a tap on an idle device starts a
 * connection.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.ui.adapter.BlueToothDeviceAdapter;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.util.EventNotifyHelper;
import top.melmevex.kangaroofit.zcontrol.util.ToastUtil;

/**
 * Serves as its own EasyPermissions callback target and notification delegate, so permission
 * results and event ids both end up in methods of this class.
 */
public class BlueToothChoose extends BaseActivity implements EasyPermissions.PermissionCallbacks, EventNotifyHelper.NotificationCenterDelegate{
    private static final String TAG = "BlueToothChoose";

    @Bind(R.id.devices_list)
    ListView list;
    @Bind(R.id.switchBlue)
    Switch blueSwitch;



    /**
     * Created on the first show and reused after that; back presses and outside touches cannot
     * dismiss it, so only closeProgressDialog hides it.
     */
    private ProgressDialog progressDialog = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blue_tooth_choose;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initEventObserver();
        blueSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
        configureResultList();
        requestPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeEventObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showProgressDialog(){
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.connect_title);
            progressDialog.setMessage(getResources().getString(R.string.connect_ems));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void closeProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    private static final int RC_LOCATION_BLUETOOTH_PERM = 1001;
    /**
     * hasPermissions needs every entry in this array, and the request is made for the whole set at
     * once.
     */
    private static final String[] LOCATION_AND_BLUETOOTH = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION };


    private boolean hasLocationAndBluetoothPermissions() {
        return EasyPermissions.hasPermissions(this, LOCATION_AND_BLUETOOTH);
    }

    /**
     * Called once from afterCreate. EasyPermissions calls it again once every permission under
     * RC_LOCATION_BLUETOOTH_PERM is granted, and that second call reaches initBle.
     */
    @AfterPermissionGranted(RC_LOCATION_BLUETOOTH_PERM)
    public void requestPermission() {
        if (hasLocationAndBluetoothPermissions()) {
            initBle();
        } else {
            // Ask for the location and bluetooth permissions
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.rationale_location_ble),
                    RC_LOCATION_BLUETOOTH_PERM,
                    LOCATION_AND_BLUETOOTH);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Points the user to the app settings; on return, onActivityResult receives
            // DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from app settings, a toast only reports whether all permissions are now held;
        // no request is made again from here.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            String yes = getString(R.string.yes);
            String no = getString(R.string.no);
            Toast.makeText(this, getString(R.string.returned_from_app_settings_to_activity, hasLocationAndBluetoothPermissions() ? yes : no), Toast.LENGTH_SHORT).show();
        }
        // Request code 1 is the Bluetooth-enable request sent by checkBluetoothStatus. If the user
        // refuses, the screen closes. If the user agrees, scanning starts directly without reScan,
        // so the list is not cleared or preloaded with connected devices.
        if(requestCode == 1 && resultCode == RESULT_CANCELED){
            //用户不同意打开蓝牙
            BlueToothChoose.this.finish();

        }else if(requestCode == 1 && resultCode == RESULT_OK){
            BleUtils.getInstance().startScan();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Every id added here has a matching removeObserver call in removeEventObserver, so the two
     * lists must change together. afterCreate registers them and onDestroy removes them.
     */
    public void initEventObserver() {
        EventNotifyHelper.getInstance().addObserver(this, 1234);
        EventNotifyHelper.getInstance().addObserver(this, 1235);
        EventNotifyHelper.getInstance().addObserver(this, 1236);
        EventNotifyHelper.getInstance().addObserver(this, 1237);
        EventNotifyHelper.getInstance().addObserver(this, 1233);
        EventNotifyHelper.getInstance().addObserver(this, 1232);
        EventNotifyHelper.getInstance().addObserver(this, 1238);
    }

    public void removeEventObserver() {
        EventNotifyHelper.getInstance().removeObserver(this, 1234);
        EventNotifyHelper.getInstance().removeObserver(this, 1235);
        EventNotifyHelper.getInstance().removeObserver(this, 1236);
        EventNotifyHelper.getInstance().removeObserver(this, 1237);
        EventNotifyHelper.getInstance().removeObserver(this, 1233);
        EventNotifyHelper.getInstance().removeObserver(this, 1232);
        EventNotifyHelper.getInstance().removeObserver(this, 1238);
    }

    /**
     * Every registered id redraws the list. Only 1233 carries data: a BleDevice in args[0], which
     * is appended before the redraw if it is not null. Ids 1233, 1232 and 1237 also call
     * hideLoading and showEmptyView.
     */
    @Override
    public void didReceivedNotification(int id, Object... args) {
        if (id == 1235) {
            adapter.notifyDataSetChanged();
        }else if(id == 1233){
            // The cast expects the device as the first argument; a missing argument or another
            // type throws here.
            BleDevice device = (BleDevice) args[0];
            if(device!=null){
                adapter.addDevice(device);
                adapter.notifyDataSetChanged();
            }
            hideLoading();
            showEmptyView();

        }else if(id == 1232){
            hideLoading();
            showEmptyView();
            adapter.notifyDataSetChanged();
        }else if(id == 1236){
            adapter.notifyDataSetChanged();
        }else if(id == 1237){
            hideLoading();
            showEmptyView();
        }else if (id == 1238){
            adapter.notifyDataSetChanged();
        }else if(id == 1234){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set in configureResultList. The notification handler, both click listeners and reScan read
     * it and assume it already exists.
     */
    BlueToothDeviceAdapter adapter;
    private void configureResultList(){
        adapter = new BlueToothDeviceAdapter(this);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final BleDevice device = adapter.getDevice(position);
                if(device ==null){
                    return;
                }

                // A running scan is stopped before any connect or open step.
                if(BleUtils.getInstance().isScanning()){
                    BleUtils.getInstance().stopScan();
                }

                // An already connected device opens the next screen, and an idle one starts a
                // connection. A device that is still connecting is left alone, so no second
                // connect is issued.
                if(device.isConnected()){
                    connectToDevice(device);
                }else {
                    if(!device.isConnectting()){
                        BleUtils.getInstance().connectDevice(device);
                    }else{
                        //connecting do nothing
                    }
                }
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final BleDevice device = adapter.getDevice(position);
                if(device ==null){
                    return false;
                }
                if(BleUtils.getInstance().isScanning()){
                    BleUtils.getInstance().stopScan();
                }

                // A long press mirrors the tap. A connected device is disconnected, an idle one is
                // removed from the list, and one still connecting is ignored. Returning true
                // consumes the press.
                if(device.isConnected()){
                    BleUtils.getInstance().disconnectDevice(device);
                }else {

                    if (!device.isConnectting()) {
                        adapter.removeDevice(device);
                        adapter.notifyDataSetInvalidated();
                    } else {
                        // connecting do nothing
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only a connected device is passed on, under the intent key "todevice". This screen then
     * finishes after MotionModesActivity starts.
     */
    private void connectToDevice(BleDevice device){
        if(device==null){
            return;
        }
        if(device.isConnected()){
            Intent intent = new Intent(this,MotionModesActivity.class);
            intent.putExtra("todevice",device);
            startActivity(intent);
            closeWindow(null);
        }
    }

    /**
     * The View argument is never read, so connectToDevice passes null.
     */
    public void closeWindow(View v){
        finish();
    }

    public void startScanDevices(View v){
        reScan();
    }

    private void initBle(){
        checkBluetoothStatus();
    }

    /**
     * Without BLE support, a toast shows and the screen closes with nothing else run. With
     * Bluetooth off, the system enable dialog opens under request code 1. Scanning starts here
     * only when Bluetooth is already on.
     */
    private void checkBluetoothStatus() {
        if (!BleUtils.getInstance().isSupportBle()) {
            ToastUtil.showToast(R.string.ble_not_supported);
            finish();
            return;
        }

        if (!BleUtils.getInstance().isBleEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }else{
            reScan();
        }
    }

    private void showLoading(){
    }

    public void hideLoading(){
    }

    /**
     * Only a non-empty adapter is refreshed; with no devices this does nothing.
     */
    private void showEmptyView(){
        if(adapter != null && adapter.getCount() != 0){
            adapter.notifyDataSetChanged();
        }
    }

    private void stopScan(){
        if(BleUtils.getInstance().isScanning()){
            BleUtils.getInstance().stopScan();
        }
    }

    /**
     * Works as a toggle. If a scan is running, it only stops it. Otherwise it empties the list,
     * refills it with the devices BleUtils reports as connected so they stay selectable, and
     * starts a new scan.
     */
    private void reScan(){
        if(BleUtils.getInstance().isScanning()){
            BleUtils.getInstance().stopScan();
        } else {
            adapter.clear();
            adapter.addDevices(BleUtils.getInstance().getConnetedDevices());
            adapter.notifyDataSetChanged();
            BleUtils.getInstance().startScan();
        }
    }


}
