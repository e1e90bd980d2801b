/*
 * Copies the devices list view and the Bluetooth switch from the layout into BlueToothChoose's
 * fields, and clears them again on unbind. Binding fails if either id is missing.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class BlueToothChoose$$ViewBinder<T extends BlueToothChoose> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.devices_list, "field 'list'");
    target.list = finder.castView(view, R.id.devices_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.switchBlue, "field 'blueSwitch'");
    target.blueSwitch = finder.castView(view, R.id.switchBlue, "field 'blueSwitch'");
  }

  /**
   * Only the two field references are dropped; the views themselves are not touched.
   */
  @Override public void unbind(T target) {

    target.list = null;
    target.blueSwitch = null;

  }
}
