/*
 * Binds each view the training control screen uses: for every resource id it finds the view in the
 * given source, casts it to the type of the matching ControlActivity field and stores it there.
 * The back, bluetooth and control_set views also get click listeners that call back into the
 * activity. bind must run before the activity reads any of these fields, and unbind sets each of
 * the same fields back to null. Every lookup is required, so an id absent from the layout fails
 * the bind with a message naming the field it was meant for.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.ui.view.simplespinner.SimpleSpinner;

/**
 * T is bounded by ControlActivity so the binder can assign the activity's package-private view
 * fields directly; that access works only because both classes share a package.
 */
public class ControlActivity$$ViewBinder<T extends top.melmevex.kangaroofit.zcontrol.ControlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views (the activity itself when it calls
   * ButterKnife.bind(this)); the one local view is reused for every lookup and then cast to the
   * field's declared type, so a layout element of the wrong class fails at castView rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error message when the id is not found or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.mode_label, "field 'modeLabel'");
    target.modeLabel = finder.castView(view, R.id.mode_label, "field 'modeLabel'");
    view = finder.findRequiredView(source, R.id.customButton1, "field 'customButton1'");
    target.customButton1 = finder.castView(view, R.id.customButton1, "field 'customButton1'");
    view = finder.findRequiredView(source, R.id.customButton2, "field 'customButton2'");
    target.customButton2 = finder.castView(view, R.id.customButton2, "field 'customButton2'");
    view = finder.findRequiredView(source, R.id.customButton3, "field 'customButton3'");
    target.customButton3 = finder.castView(view, R.id.customButton3, "field 'customButton3'");
    view = finder.findRequiredView(source, R.id.customButton4, "field 'customButton4'");
    target.customButton4 = finder.castView(view, R.id.customButton4, "field 'customButton4'");
    view = finder.findRequiredView(source, R.id.customButton5, "field 'customButton5'");
    target.customButton5 = finder.castView(view, R.id.customButton5, "field 'customButton5'");
    view = finder.findRequiredView(source, R.id.customButton6, "field 'customButton6'");
    target.customButton6 = finder.castView(view, R.id.customButton6, "field 'customButton6'");
    view = finder.findRequiredView(source, R.id.customButton7, "field 'customButton7'");
    target.customButton7 = finder.castView(view, R.id.customButton7, "field 'customButton7'");
    view = finder.findRequiredView(source, R.id.customButton8, "field 'customButton8'");
    target.customButton8 = finder.castView(view, R.id.customButton8, "field 'customButton8'");
    view = finder.findRequiredView(source, R.id.customButtonAll, "field 'customButtonAll'");
    target.customButtonAll = finder.castView(view, R.id.customButtonAll, "field 'customButtonAll'");
    view = finder.findRequiredView(source, R.id.control1, "field 'control1'");
    target.control1 = finder.castView(view, R.id.control1, "field 'control1'");
    view = finder.findRequiredView(source, R.id.control2, "field 'control2'");
    target.control2 = finder.castView(view, R.id.control2, "field 'control2'");
    view = finder.findRequiredView(source, R.id.control3, "field 'control3'");
    target.control3 = finder.castView(view, R.id.control3, "field 'control3'");
    view = finder.findRequiredView(source, R.id.control4, "field 'control4'");
    target.control4 = finder.castView(view, R.id.control4, "field 'control4'");
    view = finder.findRequiredView(source, R.id.control5, "field 'control5'");
    target.control5 = finder.castView(view, R.id.control5, "field 'control5'");
    view = finder.findRequiredView(source, R.id.control6, "field 'control6'");
    target.control6 = finder.castView(view, R.id.control6, "field 'control6'");
    view = finder.findRequiredView(source, R.id.control7, "field 'control7'");
    target.control7 = finder.castView(view, R.id.control7, "field 'control7'");
    view = finder.findRequiredView(source, R.id.control8, "field 'control8'");
    target.control8 = finder.castView(view, R.id.control8, "field 'control8'");
    view = finder.findRequiredView(source, R.id.control9, "field 'control9'");
    target.control9 = finder.castView(view, R.id.control9, "field 'control9'");
    view = finder.findRequiredView(source, R.id.control10, "field 'control10'");
    target.control10 = finder.castView(view, R.id.control10, "field 'control10'");
    view = finder.findRequiredView(source, R.id.control_reset, "field 'control_reset'");
    target.control_reset = finder.castView(view, R.id.control_reset, "field 'control_reset'");
    view = finder.findRequiredView(source, R.id.control_start, "field 'control_start'");
    target.control_start = finder.castView(view, R.id.control_start, "field 'control_start'");
    view = finder.findRequiredView(source, R.id.control_finish, "field 'control_finish'");
    target.control_finish = finder.castView(view, R.id.control_finish, "field 'control_finish'");
    // This view serves both a field and a click method, so the message names both; the listener is
    // attached to the same view right after the cast.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the anonymous listener can capture it; the click always reaches the
        // activity instance that was bound.
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.timeRecord, "field 'timeRecord'");
    target.timeRecord = finder.castView(view, R.id.timeRecord, "field 'timeRecord'");
    view = finder.findRequiredView(source, R.id.totalTime, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.totalTime, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.bluetooth, "field 'bluetooth' and method 'onClickBluetooth'");
    target.bluetooth = finder.castView(view, R.id.bluetooth, "field 'bluetooth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Opens the system Bluetooth settings through the activity.
        target.onClickBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'controlSet'");
    target.control_set = finder.castView(view, R.id.control_set, "field 'control_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Pauses a running session and opens the mode settings screen through the activity.
        target.controlSet();
      }
    });
    // The field is named blueToothDev while the id is bluetoothDev; the message uses the field
    // name, so errors must be matched against the field.
    view = finder.findRequiredView(source, R.id.bluetoothDev, "field 'blueToothDev'");
    target.blueToothDev = finder.castView(view, R.id.bluetoothDev, "field 'blueToothDev'");
    view = finder.findRequiredView(source, R.id.pulseLabel, "field 'pulseLabelTextView'");
    target.pulseLabelTextView = finder.castView(view, R.id.pulseLabel, "field 'pulseLabelTextView'");
    // The ids carry the spelling label_claorie and show_claorie and must match the layout exactly;
    // the fields use calorie.
    view = finder.findRequiredView(source, R.id.label_claorie_value, "field 'calorieValue'");
    target.calorieValue = finder.castView(view, R.id.label_claorie_value, "field 'calorieValue'");
    view = finder.findRequiredView(source, R.id.label_claorie, "field 'calorieLabel'");
    target.calorieLabel = finder.castView(view, R.id.label_claorie, "field 'calorieLabel'");
    view = finder.findRequiredView(source, R.id.show_claorie, "field 'show_claorie'");
    target.show_claorie = finder.castView(view, R.id.show_claorie, "field 'show_claorie'");
  }

  /**
   * Clears each field that bind assigned; the views themselves are untouched, so the click
   * listeners set in bind stay on them.
   */
  @Override public void unbind(T target) {
    target.modeLabel = null;
    target.customButton1 = null;
    target.customButton2 = null;
    target.customButton3 = null;
    target.customButton4 = null;
    target.customButton5 = null;
    target.customButton6 = null;
    target.customButton7 = null;
    target.customButton8 = null;
    target.customButtonAll = null;
    target.control1 = null;
    target.control2 = null;
    target.control3 = null;
    target.control4 = null;
    target.control5 = null;
    target.control6 = null;
    target.control7 = null;
    target.control8 = null;
    target.control9 = null;
    target.control10 = null;
    target.control_reset = null;
    target.control_start = null;
    target.control_finish = null;
    target.back = null;
    target.timeRecord = null;
    target.totalTime = null;
    target.bluetooth = null;
    target.control_set = null;
    target.blueToothDev = null;
    target.pulseLabelTextView = null;
    target.calorieValue = null;
    target.calorieLabel = null;
    target.show_claorie = null;
  }
}
