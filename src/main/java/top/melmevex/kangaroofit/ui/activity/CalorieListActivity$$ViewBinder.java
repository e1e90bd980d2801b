/*
 * Looks up every view CalorieListActivity uses, stores each in its matching field, and wires the
 * back button to myBack and the record button to record. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a field null. unbind clears the
 * stored views but leaves both click listeners in place.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class CalorieListActivity$$ViewBinder<T extends CalorieListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // The back view is both stored and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    // The debouncing listener drops a click that comes straight after another, so a fast double
    // tap calls myBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.weight_history_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.weight_history_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.calorie_tip, "field 'calorieTip'");
    target.calorieTip = finder.castView(view, R.id.calorie_tip, "field 'calorieTip'");
    view = finder.findRequiredView(source, R.id.latestRecord, "field 'calorielatestRecord'");
    target.calorielatestRecord = finder.castView(view, R.id.latestRecord, "field 'calorielatestRecord'");
    // The record button is looked up only for its click handler and gets no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.record();
      }
    });
  }

  /**
   * Only the eight stored fields are nulled; the target must not touch them after this.
   */
  @Override public void unbind(T target) {

    target.titleTextView = null;
    target.backView = null;
    target.titleLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.calorieTip = null;
    target.calorielatestRecord = null;


  }
}
