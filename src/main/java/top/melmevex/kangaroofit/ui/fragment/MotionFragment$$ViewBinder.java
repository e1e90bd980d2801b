/*
 * Binds the Motion fragment's title bar, motion entry, weight and calorie views into its fields
 * and attaches debounced click handlers. The motion image and motion text both call goToControl,
 * the weight history row calls goToWightHistory, and the calorie list view only gets a listener
 * that calls goToCalorieHistory. Each lookup is required, so binding fails if an id is absent from
 * the layout.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class MotionFragment$$ViewBinder<T extends MotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    target.titleBottomLine = view;
    view = finder.findRequiredView(source, R.id.title_img, "field 'titleImageView'");
    target.titleImageView = finder.castView(view, R.id.title_img, "field 'titleImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // This image and the motion text below share one action, so tapping either one starts the
    // control flow.
    view = finder.findRequiredView(source, R.id.motion_img, "field 'motionImageView' and method 'goToControl'");
    target.motionImageView = finder.castView(view, R.id.motion_img, "field 'motionImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToControl();
      }
    });
    view = finder.findRequiredView(source, R.id.motion_text, "field 'motionTextView' and method 'goToControl'");
    target.motionTextView = finder.castView(view, R.id.motion_text, "field 'motionTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToControl();
      }
    });
    // Stored without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.weight_history, "field 'weightHistory' and method 'goToWightHistory'");
    target.weightHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToWightHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.weight_value, "field 'weightValueTextView'");
    target.weightValueTextView = finder.castView(view, R.id.weight_value, "field 'weightValueTextView'");
    view = finder.findRequiredView(source, R.id.calorie_value, "field 'calorieValueTextView'");
    target.calorieValueTextView = finder.castView(view, R.id.calorie_value, "field 'calorieValueTextView'");
    // Listener only; no field keeps this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.calorieList, "method 'goToCalorieHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCalorieHistory();
      }
    });
  }

  /**
   * Nulls the nine fields; the listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.titleBottomLine = null;
    target.titleImageView = null;
    target.titleTextView = null;
    target.motionImageView = null;
    target.motionTextView = null;
    target.weightHistory = null;
    target.weightValueTextView = null;
    target.calorieValueTextView = null;
  }
}
