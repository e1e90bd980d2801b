/*
 * Builds the list of mode names once in afterCreate. Tapping a row turns that row's position back
 * into a mode number and starts ControlActivity with it.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.List;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.entity.ModeTraining;
import top.melmevex.kangaroofit.zcontrol.ControlActivity;
import top.melmevex.kangaroofit.zcontrol.ControlConfig;

/**
 * Lists the training modes for the connected device (extra "todevice"); choosing one opens the
 * training screen with the mode (1-6) in "Mode" and the device in "todevice".
 */
public class MotionModesActivity extends BaseActivity {

    private BleDevice bleDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motion_modes;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // in every intent built below.
        bleDevice = (BleDevice) getIntent().getSerializableExtra("todevice");

        List<String> names = new ArrayList<>();
        // Asks for keys 1 through size, so row k shows mode k+1; with six modes the rows hold
        // modes 1 to 6, in order.
        for (int i = 1; i <= ControlConfig.modeStringMap.size(); i++) {
            names.add(ModeTraining.modeParaMap.get(ControlConfig.modeStringMap.get(i)));
        }

        ListView listView = (ListView) findViewById(R.id.modes_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ControlActivity.class);
            // Positions start at 0, so the first row sends Mode 1, which keeps the mode number in
            // line with the loop above.
            intent.putExtra("Mode", position + 1);
            intent.putExtra("todevice", bleDevice);
            startActivity(intent);
        });
    }
}
