/*
 * Binds the Mine fragment's title bar, profile, menu and statistics views into its fields and
 * attaches click handlers that call the fragment's navigation methods. Each lookup uses
 * findRequiredView, so a missing id fails binding with a message naming the field or method, and
 * views stored in typed fields go through castView. Both the settings icon and the avatar route to
 * goToProfile, while the goToData view only receives a listener. unbind clears the fields but
 * leaves the listeners, which capture the target, in place on the views.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.include, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.include, "field 'titleLayout'");
    // The description names both the field and the method, so a lookup failure points to both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.title_set, "field 'titleSetImageView' and method 'goToProfile'");
    target.titleSetImageView = finder.castView(view, R.id.title_set, "field 'titleSetImageView'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not call goToProfile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.title_img, "field 'titleImageView'");
    target.titleImageView = finder.castView(view, R.id.title_img, "field 'titleImageView'");
    view = finder.findRequiredView(source, R.id.title_bottom_line, "field 'titleBottomLine'");
    target.titleBottomLine = view;
    // A second route to goToProfile: tapping the avatar behaves like tapping the settings icon.
    view = finder.findRequiredView(source, R.id.mine_avatar, "field 'avatarImageView' and method 'goToProfile'");
    target.avatarImageView = finder.castView(view, R.id.mine_avatar, "field 'avatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToProfile();
      }
    });
    // The about and update rows each get a field and a click handler that calls a different
    // fragment method.
    view = finder.findRequiredView(source, R.id.mine_about_us, "field 'aboutTextView' and method 'aboutUs'");
    target.aboutTextView = finder.castView(view, R.id.mine_about_us, "field 'aboutTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_update, "field 'updateTextView' and method 'update'");
    target.updateTextView = finder.castView(view, R.id.mine_update, "field 'updateTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update();
      }
    });
    // Profile text views that the fragment fills from the current user; they have no listeners.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.user_name, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeightTextView'");
    target.userWeightTextView = finder.castView(view, R.id.user_weight, "field 'userWeightTextView'");
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeightTextView'");
    target.userHeightTextView = finder.castView(view, R.id.user_height, "field 'userHeightTextView'");
    view = finder.findRequiredView(source, R.id.user_motto, "field 'userMottoTextView'");
    target.userMottoTextView = finder.castView(view, R.id.user_motto, "field 'userMottoTextView'");
    // Cumulative training statistics views, filled by the fragment once the totals request
    // returns.
    view = finder.findRequiredView(source, R.id.textViewCalorie, "field 'textViewCalorie'");
    target.textViewCalorie = finder.castView(view, R.id.textViewCalorie, "field 'textViewCalorie'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewTimes, "field 'textViewTimes'");
    target.textViewTimes = finder.castView(view, R.id.textViewTimes, "field 'textViewTimes'");
    // Click target only: no field stores this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.goToData, "method 'goToData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToData();
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on their views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.titleLayout = null;
    target.titleSetImageView = null;
    target.titleImageView = null;
    target.titleBottomLine = null;
    target.avatarImageView = null;
    target.aboutTextView = null;
    target.updateTextView = null;
    target.userNameTextView = null;
    target.userWeightTextView = null;
    target.userHeightTextView = null;
    target.userMottoTextView = null;
    target.textViewCalorie = null;
    target.textViewTime = null;
    target.textViewTimes = null;
  }
}
