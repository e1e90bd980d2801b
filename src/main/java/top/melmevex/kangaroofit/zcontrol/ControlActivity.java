/*
 * Runs one training session on a BLE device chosen on an earlier screen: it reads the mode and
 * device from the launching intent, sends the mode's program, restores per-device channel
 * intensities and on/off states from the local database, and lets the user adjust eight body-area
 * channels. Each channel change goes to bleUtils.addWorkItem and is mirrored into the Program
 * record pro. The start button toggles isRunning, which gates enable-state writes and runs two
 * UI-thread countdowns: the session timer, which refreshes and uploads the training summary every
 * 10 and 20 seconds, and the pulse-phase display. A heartbeat item is sent every 5 seconds from
 * creation until onDestroy, and ButterKnife.bind must precede initData because initData writes to
 * bound views.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.BuildConfig;
import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.bean.Program;
import top.melmevex.kangaroofit.kutil.CalorieUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.db.DBHelper;
import top.melmevex.kangaroofit.model.entity.ModeTraining;
import top.melmevex.kangaroofit.model.entity.TrainingItem;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.adapter.SpinDeviceAdapter;
import top.melmevex.kangaroofit.ui.view.simplespinner.SimpleSpinner;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.util.L;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.CH;
import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.ResetEMSWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetENWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetImpulseIntensityPercentWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.SetSyncPriWorkItem;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program.ZProgramFactory;

public class ControlActivity extends AppCompatActivity {

    private static final String TAG = "ControlActivity";
    SpinDeviceAdapter adapter;
    /**
     * Starts at 1 and is replaced by the intent's "Mode" extra and by the ControlSetActivity
     * result; it is the key for ControlConfig.getModeConfig and ControlConfig.modeStringMap.
     */
    int mode = 1;
    TextView modeLabel;
    CustomButton customButton1;
    CustomButton customButton2;
    CustomButton customButton3;
    CustomButton customButton4;
    CustomButton customButton5;
    CustomButton customButton6;
    CustomButton customButton7;
    CustomButton customButton8;


    CustomButton customButtonAll;
    ImageView control1;
    ImageView control2;
    ImageView control3;
    ImageView control4;
    ImageView control5;
    ImageView control6;
    ImageView control7;
    ImageView control8;
    ImageView control9;
    ImageView control10;
    ImageView control_reset;
    ImageView control_start;
    ImageView control_finish;
    ImageView back;
    TextView timeRecord;
    TextView totalTime;
    ImageView bluetooth;
    /**
     * Timings for the current mode; set in initData and again in initDeviceMode, and read by
     * calculate, the pulse countdown, initProgram and updateTrainingItem, so it must be set before
     * any of those run.
     */
    ControlConfig.ModeConfig modeConfig;
    ImageView control_set;
    /**
     * 蓝牙服务的封装类，包括蓝牙扫描，搜索
     */
    private BleUtils bleUtils = null;
    /**
     * Comes from the intent's "todevice" extra and is replaced when the spinner selects an entry;
     * every work item and program lookup uses this device.
     */
    private BleDevice bleDevice = null;
    private DBHelper _db = null;
    /**
     * Per-device settings keyed by MAC address; every channel listener writes its intensity or
     * enable state here, so it must be non-null before the buttons are used.
     */
    private Program pro = null;

    /**
     * Flipped only by the control_start click handler; other code that needs to pause calls
     * control_start.callOnClick() so the icon, this flag and the device stay in step.
     */
    private boolean isRunning = false;

    /**
     * Seconds left in the session; the 1200 here is overwritten by calculate with trainingTime *
     * 60.
     */
    private int count = 20 * 60;
    /**
     * Ticks left in each pulse phase (on, pause, rise, fall); the rise and fall phases tick every
     * 100 ms, the on and pause phases every second, and all four are reloaded from modeConfig.
     */
    private int countPulseTime = 5;
    private int countPulsePause = 5;
    private int countPulsePose = 5;
    private int countPulseNege = 5;
    /**
     * 是否已经创建了训练数据，用于是否要创建在服务器上创建训练数据还是要上传
     */
    private boolean hasCreatedRecord = false;
    /**
     * 训练历史记录的子项，保存更新这个数据即可实现训练的记录和上传
     */
    private TrainingItem trainingItem = new TrainingItem();

    SimpleSpinner blueToothDev;
    TextView pulseLabelTextView;
    TextView calorieValue;
    ImageView calorieLabel;

    Gson gson = new Gson();
    LinearLayout show_claorie;

    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;

    /**
     * 按照一定时间间隔跟设备发送心跳包的handler
     */
    private Handler mHandler = new Handler();

    /**
     * Cleared only when the user presses OK in the intensity warning dialog; afterwards neither
     * the per-button check nor isShowDialog prompts again.
     */
    private boolean isFirstTrain = true;

    /**
     * 发送的百度定位api的LocationClient，用于获取位置的经纬度
     */
    public LocationClient mLocationClient;
    /**
     * 百度定位api，位置监听回调，用于获取位置的经纬度
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each location callback overwrites the stored latitude and longitude with the latest
            // fix.
            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();
        }
    };
    /**
     * 当前的位置的纬度
     */
    private double lat;
    /**
     * 当前的位置的经度
     */
    private double lon;
    /**
     * 训练时间倒计时的线程，定时更新训练小结并上传服务器
     */
    Runnable countRunnable = new Runnable() {
        // Posted on timeRecord's queue, so it runs on the UI thread and can touch views directly.
        @Override
        public void run() {
            // While time remains it counts down one second and reposts itself; once count reaches
            // 0 it stops reposting, so the run that sees 0 is the last.
            if (count > 0) {
                count--;

                timeRecord.setText(getTimeString(count));
                timeRecord.postDelayed(this, 1000);
            }
            // Example with a 20-minute mode: count goes 1200, 1199, … and at 1190 the summary is
            // refreshed; at 1180 it is refreshed and uploaded, refresh first, so the upload
            // carries the new values. The final run at 0 refreshes and uploads once more.
            if (count % 10 == 0) {
                updateTrainingItem();
            }
            if (count % 20 == 0) {
                uploadTrainingData();
            }
        }
    };
    /**
     * 脉冲倒计时的线程
     */
    Runnable pulseRunnable = new Runnable() {
        // Cycles the label through rise (yellow), on (green), fall (white) and pause (red); with
        // all four set to 5 one cycle takes 0.5 s + 5 s + 0.5 s + 5 s = 11 s.
        @Override
        public void run() {
            // Once the session countdown has run out, the pulse loop ends the session instead of
            // reposting.
            if (count <= 0) {
                resetTimer();
            } else if (countPulsePose > 0) {
                pulseLabelTextView.setText(countPulsePose + "");
                pulseLabelTextView.setTextColor(Color.YELLOW);
                countPulsePose--;
                timeRecord.postDelayed(this, 100);
            } else if (countPulseTime > 0) {
                pulseLabelTextView.setText(countPulseTime + "");
                pulseLabelTextView.setTextColor(Color.GREEN);
                countPulseTime--;
                timeRecord.postDelayed(this, 1000);
            } else if (countPulseNege > 0) {
                pulseLabelTextView.setText(countPulseNege + "");
                pulseLabelTextView.setTextColor(Color.WHITE);
                countPulseNege--;
                timeRecord.postDelayed(this, 100);
            } else if (countPulsePause > 0) {
                pulseLabelTextView.setText(countPulsePause + "");
                pulseLabelTextView.setTextColor(Color.RED);
                countPulsePause--;
                timeRecord.postDelayed(this, 1000);
            } else if (countPulsePause == 0) {
                countPulsePose = modeConfig.pulsePose;
                countPulseNege = modeConfig.pulseNege;
                countPulseTime = modeConfig.pulseTime;
                timeRecord.post(this);
                countPulsePause = modeConfig.pulsePause;
            } else {
                pulseLabelTextView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * 训练心跳包时间间隔
     */
    Runnable heartbeatRunnable = new Runnable() {
        // Runs on mHandler every 5000 ms; HeartbeatCmd catches its own exceptions, so the
        // reschedule below is always reached.
        @Override
        public void run() {
            HeartbeatCmd();
            mHandler.postDelayed(this, 5000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must finish before initData,
        // which writes to modeLabel, timeRecord and the buttons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // 设置屏幕常亮，训练不关闭屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Any exception from initData is caught and dropped, so setListeners and initTitle still
        // run.
        try {
            initData();
        } catch (Exception e) {
        }

        setListeners();
        // Without online settings the calorie panel is hidden, matching updateTrainingItem and
        // uploadTrainingData, which both return early in that case.
        if (!BuildConfig.ONLINE_SETTINGS) {
            show_claorie.setVisibility(View.GONE);
        }

        initTitle();
    }

    /**
     * Labels the eight channel buttons by body area; the All button shows "ALL" as its value text
     * with an empty title, and resetAllChButton restores that same text.
     */
    private void initTitle() {
        customButton1.setTitleString(getString(R.string.body_shoulder));
        customButton2.setTitleString(getString(R.string.body_front_breast));
        customButton3.setTitleString(getString(R.string.body_middle_back));
        customButton4.setTitleString(getString(R.string.body_abdomen));
        customButton5.setTitleString(getString(R.string.body_arm));
        customButton6.setTitleString(getString(R.string.body_back_leg));
        customButton7.setTitleString(getString(R.string.body_hip));
        customButton8.setTitleString(getString(R.string.body_leg));

        customButton1.setColorful(true);
        customButton2.setColorful(true);
        customButton3.setColorful(true);
        customButton4.setColorful(true);
        customButton5.setColorful(true);
        customButton6.setColorful(true);
        customButton7.setColorful(true);
        customButton8.setColorful(true);

        //设置ALL键

        customButtonAll.setTitleString("");
        customButtonAll.setValueString("ALL");
    }

    /**
     * Creates the location client and registers locationListener, which keeps lat and lon current;
     * with a scan span of 2000 the client reports roughly every 2 seconds once it is started.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());

        //声明LocationClient类
        mLocationClient.registerLocationListener(locationListener);

        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("GCJ02");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(2000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认不杀死

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
    }

    /**
     * Builds a fresh program for the current device from modeConfig (on time from pulseTime, pause
     * from pulsePause, rise from pulsePose, fall from pulseNege) and saves it; callers use it only
     * when no program is stored for the device's MAC, and it needs bleDevice and modeConfig set.
     */
    private void initProgram() {
        pro = new Program();
        pro.setDeviceMac(bleDevice.getBleAddress());
        pro.setDeviceName(bleDevice.getBleName());
        pro.setModeId(mode);
        pro.setTrainTime(modeConfig.trainingTime);
        pro.setOperationTime(modeConfig.pulseTime);
        pro.setPauseTime(modeConfig.pulsePause);
        pro.setRiseTime(modeConfig.pulsePose);
        pro.setFallTime(modeConfig.pulseNege);

        _db.saveProgram(pro);
    }

    /**
     * Fills the device spinner with the single device passed in; selecting an entry switches
     * bleDevice and loads that device's settings.
     */
    private void initSpinBleDev() {
        adapter = new SpinDeviceAdapter(this);
        // finish() only schedules the activity to close; execution continues through the rest of
        // this method.
        if (bleUtils.getConnetedDevices() == null || bleDevice == null) {
            finish();
        }
        adapter.addDevice(bleDevice);


        blueToothDev.setAdapter(adapter, 0);
        blueToothDev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    bleDevice = (BleDevice) adapter.getItem(position);
                    String mac = bleDevice.getBleAddress();

                    pro = _db.getProgram(mac);
                    if (pro == null)
                        initProgram();

                    updateViewData(pro);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the stored intensities and channel states onto the eight buttons and the enable mask,
     * then shows or hides the body-area overlays. Buttons 5 and 8 each drive two overlays, and button 6 drives
     * control10 rather than control6.
     */
    private void updateViewData(Program pro) {
        customButton1.setValue(pro.getIntensityC1());
        customButton2.setValue(pro.getIntensityC2());
        customButton3.setValue(pro.getIntensityC3());
        customButton4.setValue(pro.getIntensityC4());
        customButton5.setValue(pro.getIntensityC5());
        customButton6.setValue(pro.getIntensityC6());
        customButton7.setValue(pro.getIntensityC7());
        customButton8.setValue(pro.getIntensityC8());

        customButton1.setEnable(pro.getC1S());
        customButton2.setEnable(pro.getC2S());
        customButton3.setEnable(pro.getC3S());
        customButton4.setEnable(pro.getC4S());
        customButton5.setEnable(pro.getC5S());
        customButton6.setEnable(pro.getC6S());
        customButton7.setEnable(pro.getC7S());
        customButton8.setEnable(pro.getC8S());
        // CH.Off(0xFF) is called before CH.On with the stored status, and the overlay visibility
        // below follows each button's enable state the same way the middle-click handlers do.
        CH.Off(0xFF);
        CH.On(pro.getDeviceChannelStatus());
        if (customButton1.isEnable())
            control1.setVisibility(View.VISIBLE);
        else
            control1.setVisibility(View.INVISIBLE);

        if (customButton2.isEnable())
            control2.setVisibility(View.VISIBLE);
        else
            control2.setVisibility(View.INVISIBLE);

        if (customButton3.isEnable())
            control3.setVisibility(View.VISIBLE);
        else
            control3.setVisibility(View.INVISIBLE);

        if (customButton4.isEnable())
            control4.setVisibility(View.VISIBLE);
        else
            control4.setVisibility(View.INVISIBLE);

        if (customButton5.isEnable()) {
            control5.setVisibility(View.VISIBLE);
            control9.setVisibility(View.VISIBLE);
        } else {
            control5.setVisibility(View.INVISIBLE);
            control9.setVisibility(View.INVISIBLE);
        }

        if (customButton6.isEnable())
            control10.setVisibility(View.VISIBLE);
        else
            control10.setVisibility(View.INVISIBLE);

        if (customButton7.isEnable())
            control7.setVisibility(View.VISIBLE);
        else
            control7.setVisibility(View.INVISIBLE);

        if (customButton8.isEnable()) {
            control6.setVisibility(View.VISIBLE);
            control8.setVisibility(View.VISIBLE);
        } else {
            control6.setVisibility(View.INVISIBLE);
            control8.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化程序，
     */
    private void initData() {
        // Order matters: modeConfig is set before initSpinBleDev and calculate, which read it, and
        // the program is loaded only after the mode has been sent to the device.
        bleUtils = BleUtils.getInstance();
        _db = MyApp.getDb();
        if (getIntent() != null) {
            // Without a "Mode" extra the mode stays 1.
            mode = getIntent().getIntExtra("Mode", 1);
            bleDevice = (BleDevice) getIntent().getSerializableExtra("todevice");
            // The integer mode maps to a key in ControlConfig.modeStringMap, and that key maps to
            // the label text in ModeTraining.modeParaMap.
            String modeParam = ControlConfig.modeStringMap.get(mode);
            modeLabel.setText(ModeTraining.modeParaMap.get(modeParam));
        }

        if (bleDevice == null)
            finish();
        L.i("mode:" + mode);
        modeConfig = ControlConfig.getModeConfig(mode);
        initSpinBleDev();
        // Starts the heartbeat at once (post, not postDelayed) and keeps it running until
        // onDestroy.
        setKeepAlive(true);

        initDeviceMode(mode);

        calculate();

        pro = _db.getProgram(bleDevice.getBleAddress());
        if (pro == null)
            initProgram();

        updateViewData(pro);
    }


    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume:");
    }

    @Override
    protected void onPause() {
        // deleteAllProgram runs on every pause, including when ControlSetActivity or the Bluetooth
        // settings screen opens, so it runs before onActivityResult reads the program back by MAC.
        super.onPause();

        Log.d(TAG, "onPause:");
        _db.deleteAllProgram();
    }

    /**
     * 从模式选择界面返回后重新设置倒计时时间
     */
    private void calculate() {
        // Restores every counter to the full mode values and clears the labels; this is used at
        // start, after a mode change, and after the session ends. The summary's seconds and
        // calories start again from zero, since each of these begins a new record.
        count = modeConfig.trainingTime * 60;
        trainingItem.setSeconds(0);
        trainingItem.setCalories(0);
        countPulseTime = modeConfig.pulseTime;
        countPulsePause = modeConfig.pulsePause;
        countPulsePose = modeConfig.pulsePose;
        countPulseNege = modeConfig.pulseNege;
        // For example a 20-minute mode shows "20:00 /" beside the elapsed "00:00".
        totalTime.setText(modeConfig.trainingTime + ":00 /");
        timeRecord.setText("00:00");
        pulseLabelTextView.setText("");
    }

    /**
     * 根据模式设置设备发送对应的模式
     *
     * @param mode
     */
    private void initDeviceMode(int mode) {
        modeConfig = ControlConfig.getModeConfig(mode);
        if (bleUtils != null && bleDevice != null)
            bleUtils.addWorkItem(ZProgramFactory.createProgram(bleDevice, modeConfig));

        showProgressDialog(7);
    }

    /**
     * 设置按钮的操作监听
     */
    private void setListeners() {
        // Each button's increase listener prompts only at the exact value 61 and only until the
        // warning is confirmed once; pressing cancel calls goAhead, which steps the button back by
        // 1 (61 to 60).
        customButton1.setIncreaseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstTrain) {
                    if (customButton1.getValue() == 61) {
                        showDialog(customType.customBT1);
                    }
                }
            }
        });

        // Only button 1 sets a decrease listener, and it does nothing.
        customButton1.setDecreaseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Reads the button's enable state and mirrors it onto channel CH.C3 and overlay control1;
        // the status is stored in pro and sent only while running, otherwise startRun sends it
        // when the session starts.
        customButton1.setMiddleClickListener(v -> {
            if (customButton1.isEnable()) {
                CH.On(CH.C3);
                control1.setVisibility(View.VISIBLE);
            } else {
                CH.Off(CH.C3);
                control1.setVisibility(View.INVISIBLE);
            }
            pro.setC1S(customButton1.isEnable());
            pro.setDeviceChannelStatus(CH.getStatus());

            if (isRunning) {
                bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));
            }
        });
        // Intensity changes go to the device whether or not the session is running, and are stored
        // in pro.
        customButton1.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                // Button 1 drives CHANNEL3, matching CH.C3 in its middle-click handler; each
                // button's two handlers must name the same channel.
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL3, value));
                pro.setIntensityC1(value);
            }
        });

        customButton2.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton2.getValue() == 61) {
                    showDialog(customType.customBT2);
                }
            }
        });

        customButton2.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton2.isEnable()) {
                    CH.On(CH.C5);
                    control2.setVisibility(View.VISIBLE);
                } else {
                    CH.Off(CH.C5);
                    control2.setVisibility(View.INVISIBLE);
                }
                pro.setC2S(customButton2.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });

        // Button 2 drives channel 5, matching CH.C5 above.
        customButton2.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL5, value));
                pro.setIntensityC2(value);
            }
        });

        customButton3.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton3.isEnable()) {
                    CH.On(CH.C4);
                    control3.setVisibility(View.VISIBLE);
                } else {
                    CH.Off(CH.C4);
                    control3.setVisibility(View.INVISIBLE);
                }
                pro.setC3S(customButton3.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });

        customButton3.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton3.getValue() == 61) {
                    showDialog(customType.customBT3);
                }
            }
        });

        // Button 3 drives channel 4, matching CH.C4 above.
        customButton3.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL4, value));
                pro.setIntensityC3(value);
            }
        });


        customButton4.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton4.isEnable()) {
                    CH.On(CH.C8);
                    control4.setVisibility(View.VISIBLE);
                } else {
                    CH.Off(CH.C8);
                    control4.setVisibility(View.INVISIBLE);
                }
                pro.setC4S(customButton4.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });
        // Button 4 drives channel 8, matching CH.C8 above.
        customButton4.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL8, value));
                pro.setIntensityC4(value);
            }
        });
        customButton4.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton4.getValue() == 61) {
                    showDialog(customType.customBT4);
                }
            }
        });


        // Button 5 drives channel 6 and shows or hides both overlays control5 and control9.
        customButton5.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton5.isEnable()) {
                    CH.On(CH.C6);
                    control5.setVisibility(View.VISIBLE);
                    control9.setVisibility(View.VISIBLE);
                } else {
                    CH.Off(CH.C6);
                    control5.setVisibility(View.INVISIBLE);
                    control9.setVisibility(View.INVISIBLE);
                }
                pro.setC5S(customButton5.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });

        customButton5.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL6, value));
                pro.setIntensityC5(value);
            }
        });
        customButton5.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton5.getValue() == 61) {
                    showDialog(customType.customBT5);
                }
            }
        });

        customButton6.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton6.getValue() == 61) {
                    showDialog(customType.customBT6);
                }
            }
        });

        customButton7.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton7.getValue() == 61) {
                    showDialog(customType.customBT7);
                }
            }
        });

        customButton8.setIncreaseClickListener(v -> {
            if (isFirstTrain) {
                if (customButton8.getValue() == 61) {
                    showDialog(customType.customBT8);
                }
            }
        });

        // Button 6 drives channel 1 and its overlay is control10, not control6.
        customButton6.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton6.isEnable()) {

                    CH.On(CH.C1);
                    control10.setVisibility(View.VISIBLE);
                } else {
                    CH.Off(CH.C1);
                    control10.setVisibility(View.INVISIBLE);
                }

                pro.setC6S(customButton6.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });
        customButton6.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL1, value));
                pro.setIntensityC6(value);
            }
        });

        // Button 7 drives channel 2 and overlay control7.
        customButton7.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton7.isEnable()) {
                    CH.On(CH.C2);
                    control7.setVisibility(View.VISIBLE);
                } else {

                    CH.Off(CH.C2);
                    control7.setVisibility(View.INVISIBLE);
                }
                pro.setC7S(customButton7.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

            }
        });

        customButton7.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL2, value));
                pro.setIntensityC7(value);
            }
        });

        // Button 8 drives channel 7 and shows or hides both control6 and control8.
        customButton8.setMiddleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customButton8.isEnable()) {

                    CH.On(CH.C7);
                    control6.setVisibility(View.VISIBLE);
                    control8.setVisibility(View.VISIBLE);
                } else {

                    CH.Off(CH.C7);
                    control6.setVisibility(View.INVISIBLE);
                    control8.setVisibility(View.INVISIBLE);
                }
                pro.setC8S(customButton8.isEnable());
                pro.setDeviceChannelStatus(CH.getStatus());
                if (isRunning)
                    bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));
            }
        });

        customButton8.setmNumberChangeListener(new CustomButton.NumberChangeListener() {
            @Override
            public void valueChange(int value, int Cvalue) {
                bleUtils.addWorkItem(new SetImpulseIntensityPercentWorkItem(bleDevice, Channel.CHANNEL7, value));
                pro.setIntensityC8(value);
            }
        });

        // If any button sits at exactly 60 before the first confirmation, the warning appears and
        // the increase happens only on OK; cancel leaves every value unchanged.
        customButtonAll.setIncreaseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowDialog()) {
                    showDialog(customType.customAll);
                } else {
                    addAll();
                }
            }
        });

        // Lowers all eight buttons, by 5 below 35 and by 1 from 35 up: 33 becomes 28, 40 becomes
        // 39, and 35 becomes 34, after which the next press drops it to 29.
        customButtonAll.setDecreaseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customButton1.getValue() < 35) {
                    customButton1.decrease(5);
                } else
                    customButton1.decrease(1);
                if (customButton2.getValue() < 35) {
                    customButton2.decrease(5);
                } else
                    customButton2.decrease(1);
                if (customButton3.getValue() < 35) {
                    customButton3.decrease(5);
                } else
                    customButton3.decrease(1);
                if (customButton4.getValue() < 35) {
                    customButton4.decrease(5);
                } else
                    customButton4.decrease(1);
                if (customButton5.getValue() < 35) {
                    customButton5.decrease(5);
                } else
                    customButton5.decrease(1);
                if (customButton6.getValue() < 35) {
                    customButton6.decrease(5);
                } else
                    customButton6.decrease(1);
                if (customButton7.getValue() < 35) {
                    customButton7.decrease(5);
                } else
                    customButton7.decrease(1);
                if (customButton8.getValue() < 35) {
                    customButton8.decrease(5);
                } else
                    customButton8.decrease(1);
            }
        });

        // The All button's middle click only changes its background; it does not change any
        // channel's enable state.
        customButtonAll.setMiddleClickListener(v -> {
            customButtonAll.setBackgroundResource(R.drawable.control_button_back2);
        });

        // Sets every button to 0 and restores the "ALL" text; enable states are left as they were.
        control_reset.setOnClickListener(v -> resetAllChButton());

        control_start.setOnClickListener(v -> {

            // The flag is flipped before the branch, so a callOnClick from other code while
            // running always pauses.
            isRunning = !isRunning;

            if (isRunning) {
                control_start.setImageResource(R.drawable.control_pause);
                startRun();
            } else {
                control_start.setImageResource(R.drawable.control_start);
                pauseRun();
            }
        });

        control_finish.setOnClickListener(v -> {
            // A summary is refreshed and sent only when a server record exists; otherwise the
            // screen just closes.
            if (hasCreatedRecord) {
                updateTrainingItem();
                uploadTrainingData();
            }
            finish();
        });
    }

    /**
     * 上传训练历史到服务器
     */
    private void uploadTrainingData() {
        if (!BuildConfig.ONLINE_SETTINGS) {
            return;
        }
        User user = KanUserManager.getInstance().getUser();
        // The Gson round trip turns the summary into a Map of its JSON fields, with numbers read
        // back as Double.
        Map map = gson.fromJson(gson.toJson(trainingItem), Map.class);
        if (!hasCreatedRecord) {
            RetrofitManager.kangrooService.
                    createTrainingRecord(user.getId(), map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(trainingItemResponse -> {
                        // Status 0 means success; any other status is shown as a toast through
                        // MyApp.parseCode and the next upload tries to create the record again.
                        if (trainingItemResponse.getStatus() == 0) {
                            //成功
                            trainingItem.setTraining_id(trainingItemResponse.getTrainData().getTraining_id());
                            hasCreatedRecord = true;
                        } else {
                            //失败
                            Toast.makeText(ControlActivity.this, MyApp.parseCode(trainingItemResponse.getStatus()), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        Toast.makeText(ControlActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                    });
        } else {
            RetrofitManager.kangrooService.
                    updateTrainingRecord(user.getId(), map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(trainingItemResponse -> {
                        // Update results are only logged; failures of the update call are dropped.
                        Log.d(TAG, "uploadTrainingData:" + trainingItemResponse.getMsg());
                    }, throwable -> {
                    });
        }
    }

    /**
     * 根据时间间隔更新训练数据的小结，并设置卡路里的文字动画
     */
    private void updateTrainingItem() {
        // Disabled channels count as 0 in the summary and in the average.
        if (!BuildConfig.ONLINE_SETTINGS) {
            return;
        }
        User user = KanUserManager.getInstance().getUser();
        trainingItem.setBody_value_arm(!customButton5.isEnable() ? 0 : customButton5.getValue());
        trainingItem.setBody_value_chest(!customButton2.isEnable() ? 0 : customButton2.getValue());
        trainingItem.setBody_value_ab(!customButton4.isEnable() ? 0 : customButton4.getValue());
        trainingItem.setBody_value_shoulder(!customButton1.isEnable() ? 0 : customButton1.getValue());
        trainingItem.setBody_value_back(!customButton3.isEnable() ? 0 : customButton3.getValue());
        trainingItem.setBody_value_waist(!customButton6.isEnable() ? 0 : customButton6.getValue());
        trainingItem.setBody_value_hip(!customButton7.isEnable() ? 0 : customButton7.getValue());
        trainingItem.setBody_value_leg(!customButton8.isEnable() ? 0 : customButton8.getValue());

        trainingItem.setMode_value_on(modeConfig.pulseTime);
        trainingItem.setMode_value_off(modeConfig.pulsePause);
        trainingItem.setMode_value_frequency(modeConfig.frequency);
        trainingItem.setMode_value_wide(modeConfig.pulseWidth);
        trainingItem.setMode_value_climb(modeConfig.pulsePose);
        trainingItem.setMode_value_dowm(modeConfig.pulseNege);
        String modeParam = ControlConfig.modeStringMap.get(mode);
        trainingItem.setTraining_mode(modeParam);
        // Elapsed seconds: with a 20-minute mode and count 1180, trainingSeconds is 1200 - 1180 =
        // 20.
        int trainingSeconds = modeConfig.trainingTime * 60 - count;
        // The sum is always divided by 8, disabled channels included: two enabled channels at 40
        // and 50 give 90 / 8 = 11 in integer division.
        int averageValue = (trainingItem.getBody_value_arm() + trainingItem.getBody_value_chest() + trainingItem.getBody_value_ab()
                + trainingItem.getBody_value_shoulder() + trainingItem.getBody_value_back() + trainingItem.getBody_value_waist()
                + trainingItem.getBody_value_hip() + trainingItem.getBody_value_leg()) / 8;
        // Calories are computed only for the seconds since the last refresh and added to the
        // running total: refreshes at 10 s and then 20 s compute the second one over 20 - 10 = 10
        // s.
        int previousSeconds = trainingItem.getSeconds();
        // Height and weight are stored as strings; a value Double.parseDouble cannot read throws
        // NumberFormatException here.
        double calores = CalorieUtil.calculateCalorie(Double.parseDouble(user.getHeight()),
                Double.parseDouble(user.getWeight()),
                averageValue, mode, trainingSeconds - previousSeconds);
        // Minutes kept to two decimals: 20 s gives 0.3333 * 100 = 33.33, rounded to 33, stored as
        // 0.33.
        double periodMinutes = Math.round((trainingSeconds * 1.0 / 60) * 100);
        // The total is rounded to two decimals here but shown with one, so 12.347 is stored as
        // 12.35 and shown as 12.3 (half-up under the default locale's formatting).
        double caloriesDouble = Math.round(100 * (calores + trainingItem.getCalories()));
        caloriesDouble /= 100;
        trainingItem.setCalories(caloriesDouble);
        trainingItem.setPeriod(periodMinutes / 100);
        trainingItem.setSeconds(trainingSeconds);
        calorieValue.setText(String.format("%.1f", caloriesDouble) + "/cal");
        //增加文字动画效果
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        calorieLabel.startAnimation(animation);
    }

    private void resetAllChButton() {
        customButton1.setValue(0);
        customButton2.setValue(0);
        customButton3.setValue(0);
        customButton4.setValue(0);
        customButton5.setValue(0);
        customButton6.setValue(0);
        customButton7.setValue(0);
        customButton8.setValue(0);
        customButtonAll.setValueString("ALL");
    }

    private void startRun() {
        // Sends the current channel enable status, which also delivers any toggles made while
        // paused.
        bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.getStatus()));

        // The stored program is marked as operating only if one still exists for this MAC.
        Program storedProgram = _db.getProgram(bleDevice.getBleAddress());
        if (storedProgram != null) {
            storedProgram.setOpStatus(true);
            _db.saveProgram(storedProgram);
        }

        // The session countdown resumes from the current count; the pulse countdown always
        // restarts its cycle.
        startTimer();
        startTimerPulse();
    }

    private void resetCountPulse() {
        countPulseTime = modeConfig.pulseTime;
        countPulsePause = modeConfig.pulsePause;
        countPulsePose = modeConfig.pulsePose;
        countPulseNege = modeConfig.pulseNege;
        // Shows the on-phase value in green at once; pulseRunnable replaces it 100 ms later with
        // the rise phase when pulsePose is above 0.
        pulseLabelTextView.setText(countPulseTime + "");
        pulseLabelTextView.setTextColor(Color.GREEN);
    }

    /**
     * 开始脉冲倒计时
     */
    private void startTimerPulse() {
        resetCountPulse();
        pulseLabelTextView.setVisibility(View.VISIBLE);
        // Posted on pulseLabelTextView's queue; the session runnable uses timeRecord's, and
        // pauseRun removes each from the view that holds it.
        pulseLabelTextView.postDelayed(pulseRunnable, 100);
    }

    /**
     * 开始训练倒计时
     */
    private void startTimer() {
        timeRecord.setText(getTimeString(count));
        // The first tick comes 100 ms after start, so each resume takes one second off count
        // almost at once.
        timeRecord.postDelayed(countRunnable, 100);
    }

    /**
     * 结束训练，归0各个参数
     */
    private void resetTimer() {
        // Posts the reset to the UI thread; when called from pulseRunnable it already runs there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pauses through the start button so the icon, isRunning and the device's all-off
                // command stay consistent.
                if (isRunning)
                    control_start.callOnClick();
                calculate();
                // The next upload then creates a new server record instead of updating the
                // finished one.
                hasCreatedRecord = false;
                trainingItem.setTraining_id("");
            }
        });
    }

    /**
     * Formats seconds as minutes and seconds: 125 gives "02:05" and 1200 gives "20:00".
     */
    private String getTimeString(int sec) {
        int min = sec / 60;
        int second = sec % 60;
        return String.format("%02d:%02d", min, second);
    }


    private void pauseRun() {
        // Sends CH.ALLOFF rather than the current status, so the enable states saved in pro remain
        // for the next start.
        bleUtils.addWorkItem(new SetENWorkItem(bleDevice, CH.ALLOFF));

        Program storedProgram = _db.getProgram(bleDevice.getBleAddress());
        if (storedProgram != null) {
            storedProgram.setOpStatus(false);
            _db.saveProgram(storedProgram);
        }
        // count and the pulse counters keep their values, so the session can resume from where it
        // stopped.
        timeRecord.removeCallbacks(countRunnable);
        pulseLabelTextView.removeCallbacks(pulseRunnable);
        pulseLabelTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is stopped before the device is reset, so no heartbeat is sent after the
        // reset item.
        setKeepAlive(false);
        super.onDestroy();
        Log.d(TAG, "onDestroy:");
        timeRecord.removeCallbacks(countRunnable);
        pulseLabelTextView.removeCallbacks(pulseRunnable);
        bleUtils.addWorkItem(new ResetEMSWorkItem(bleDevice));
        _db.deleteAllProgram();
        // Unbinding comes last because the lines above still use timeRecord and
        // pulseLabelTextView.
        ButterKnife.unbind(this);
    }

    public void onClickBack() {
        // Back takes the same path as the finish button, including the final summary upload.
        control_finish.callOnClick();
    }

    public void onClickBluetooth() {
        // Opens the system Bluetooth settings only when the device has an adapter; failures to
        // open it are printed and ignored.
        if (isBluetoothAvaliable()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void controlSet() {

        // Pauses a running session before leaving, so the timers and the device stop while the
        // mode is changed.
        if (isRunning)
            control_start.callOnClick();

        Intent intent = new Intent(this, ControlSetActivity.class);

        intent.putExtra("Mode", mode);
        startActivityForResult(intent, 0);
    }

    /**
     * Checks only that an adapter exists; getDefaultAdapter returns null on hardware without
     * Bluetooth, and whether it is switched on is not checked.
     */
    private boolean isBluetoothAvaliable() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Any result other than OK with data closes the screen; on OK the new mode is sent to the
        // device, the counters are reset and the device's settings are reloaded.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            mode = intent.getIntExtra("Mode", mode);
            modeLabel.setText(ModeTraining.modeParaMap.get(ControlConfig.modeStringMap.get(mode)));
            // initDeviceMode must run before calculate because it sets the modeConfig that
            // calculate reads.
            this.initDeviceMode(mode);
            this.calculate();
            pro = _db.getProgram(bleDevice.getBleAddress());
            if (pro == null)
                initProgram();
            updateViewData(pro);

        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Set in both branches, so the next upload creates a new server record for the new mode.
        hasCreatedRecord = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart:");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.d(TAG, "onRestart:");
    }

    public void HeartbeatCmd() {
        // Synchronized on the activity, so two heartbeat calls never pass their work items to
        // bleUtils at the same moment.
        synchronized (this) {
            try {
                bleUtils.addWorkItem(new SetSyncPriWorkItem(bleDevice, 6));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each call with true starts another heartbeat chain; false removes every pending instance.
     */
    public void setKeepAlive(boolean keepAlive) {
        if (keepAlive)
            mHandler.post(heartbeatRunnable);
        else
            mHandler.removeCallbacks(heartbeatRunnable);
    }

    /**
     * The dialog is built once and reused; it cannot be cancelled, so the user waits until it
     * closes itself after second * 1000 ms (7000 ms for the 7 passed by initDeviceMode).
     */
    private void showProgressDialog(long second) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.connect_title);
            progressDialog.setMessage(getResources().getString(R.string.connect_ems));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Each call posts its own close, so repeated calls close the dialog at the earliest
        // pending time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
            }
        }, second * 1000);

        progressDialog.show();
    }

    private void closeProgressDialog() {
        // Guards against dismissing a dialog that was never built or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Applies the choice made in the warning dialog: a single button steps back by 1 (the cancel
     * path), while customAll performs the pending increase (the OK path).
     */
    private void goAhead(ControlActivity.customType type) {
        switch (type) {
            case customBT1:
                customButton1.decrease(1);
                break;
            case customBT2:
                customButton2.decrease(1);
                break;
            case customBT3:
                customButton3.decrease(1);
                break;
            case customBT4:
                customButton4.decrease(1);
                break;
            case customBT5:
                customButton5.decrease(1);
                break;
            case customBT6:
                customButton6.decrease(1);
                break;
            case customBT7:
                customButton7.decrease(1);
                break;
            case customBT8:
                customButton8.decrease(1);
                break;
            case customAll:
                addAll();
                break;
            default:
                break;
        }
    }

    /**
     * Raises all eight buttons, enabled or not, by 5 below 35 and by 1 from 35 up: 30 becomes 35
     * and 35 becomes 36.
     */
    public void addAll() {
        if (customButton1.getValue() < 35) {
            customButton1.increase(5);
        } else
            customButton1.increase(1);
        if (customButton2.getValue() < 35) {
            customButton2.increase(5);
        } else
            customButton2.increase(1);
        if (customButton3.getValue() < 35) {
            customButton3.increase(5);
        } else
            customButton3.increase(1);
        if (customButton4.getValue() < 35) {
            customButton4.increase(5);
        } else
            customButton4.increase(1);
        if (customButton5.getValue() < 35) {
            customButton5.increase(5);
        } else
            customButton5.increase(1);
        if (customButton6.getValue() < 35) {
            customButton6.increase(5);
        } else
            customButton6.increase(1);
        if (customButton7.getValue() < 35) {
            customButton7.increase(5);
        } else
            customButton7.increase(1);
        if (customButton8.getValue() < 35) {
            customButton8.increase(5);
        } else
            customButton8.increase(1);
    }

    /**
     * Before the first confirmation, returns true when any button sits at exactly 60, so the All
     * increase prompts just before a channel would go past 60.
     */
    public boolean isShowDialog() {
        Log.d(TAG, "isShowDialog : isFirstTrain = " + isFirstTrain);
        //只弹出一次，以后无论走多少通道，设备都不弹出
        if (isFirstTrain) {
            if (customButton1.getValue() == 60 || customButton2.getValue() == 60 || customButton3.getValue() == 60 || customButton4.getValue() == 60 || customButton5.getValue() == 60 || customButton6.getValue() == 60 || customButton7.getValue() == 60 || customButton8.getValue() == 60) {
                //弹窗
                Log.d(TAG, "isShowDialog : 222 = ");
                return true;
            } else {
                //不弹窗
                Log.d(TAG, "isShowDialog : 111 = ");
                return false;
            }
        } else {
            //以后无论走多少通道，设备都不弹窗
            Log.d(TAG, "isShowDialog : 333 = ");
            return false;
        }
    }

    /**
     * OK clears isFirstTrain for good and, for the All button, performs the increase; for a single
     * button OK keeps the value at 61. Cancel steps a single button back to 60 and leaves All
     * unchanged.
     */
    public void showDialog(final ControlActivity.customType type) {
        Log.d(TAG, "showDialog : " + type);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getText(R.string.training_alert_title));
        builder.setMessage(getResources().getText(R.string.training_alert_msg));
        builder.setPositiveButton(getResources().getText(R.string.alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
                isFirstTrain = false;
                if (type == customType.customAll) {
                    goAhead(type);

                }
            }
        });
        builder.setNegativeButton(getResources().getText(R.string.alert_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (type != customType.customAll) {
                    goAhead(type);
                }
                alertDialog.dismiss();
            }
        });

        // The dialog cannot be dismissed without choosing a button, so goAhead always gets its
        // chance to run.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Names which control raised the warning dialog: one of the eight channel buttons or the All
     * button.
     */
    enum customType {
        customBT1, customBT2, customBT3, customBT4, customBT5, customBT6, customBT7, customBT8, customAll
    }
}
