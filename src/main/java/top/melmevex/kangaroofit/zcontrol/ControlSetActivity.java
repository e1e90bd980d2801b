/*
 * Shows the training modes as a single-choice list and hands the tapped one back to the screen
 * that started it. Names come from looking each "M<n>" key up in ModeTraining.modeParaMap in mode
 * order, so list position p always stands for mode p + 1.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.model.entity.ModeTraining;

/**
 * Settings screen of the training session: lists the modes with the current one (extra "Mode")
 * checked. Choosing one returns RESULT_OK with it in "Mode"; back returns nothing.
 */
public class ControlSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_set);

        int mode = getIntent().getIntExtra("Mode", 1);
        List<String> names = new ArrayList<>();
        // Counting 1 to size() works because modeStringMap holds the consecutive keys 1 to 6.
        for (int i = 1; i <= ControlConfig.modeStringMap.size(); i++) {
            names.add(ModeTraining.modeParaMap.get(ControlConfig.modeStringMap.get(i)));
        }

        ListView listView = (ListView) findViewById(R.id.control_set_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Mode 3 checks position 2; without the "Mode" extra the first row is checked.
        listView.setItemChecked(mode - 1, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // Tapping the third row returns mode 3.
            intent.putExtra("Mode", position + 1);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
