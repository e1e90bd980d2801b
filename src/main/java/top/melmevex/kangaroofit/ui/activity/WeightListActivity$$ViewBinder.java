/*
 * Finds and stores the views that WeightListActivity keeps as fields, and sends clicks on the back
 * view to myBack and on the record view to record. Each lookup stops binding with an error naming
 * the quoted field when the id is absent from the layout or the view has another type. The record
 * view is not stored, so unbind nulls only the eight stored fields and leaves the listeners on the
 * views.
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

public class WeightListActivity$$ViewBinder<T extends WeightListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // The description names both the field and the method because this one view is stored and also
    // gets a listener; that text appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    // ButterKnife's debouncing listener ignores a repeat click posted before the previous one is
    // handled, so a quick double tap calls myBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.weight_history_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.weight_history_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    // This bar is shown only while a loadMoreData request is running.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.weight_tip, "field 'weightTipTextView'");
    target.weightTipTextView = finder.castView(view, R.id.weight_tip, "field 'weightTipTextView'");
    view = finder.findRequiredView(source, R.id.bmi_tip, "field 'bmiTipTextView'");
    target.bmiTipTextView = finder.castView(view, R.id.bmi_tip, "field 'bmiTipTextView'");
    // Only a listener is attached here; the click runs record, which opens
    // AddWeightRecordActivity, and a RESULT_OK from that screen reloads the list.
    view = finder.findRequiredView(source, R.id.record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.titleLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.weightTipTextView = null;
    target.bmiTipTextView = null;
  }
}
