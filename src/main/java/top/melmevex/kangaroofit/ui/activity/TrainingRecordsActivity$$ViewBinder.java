/*
 * Looks up each view that TrainingRecordsActivity keeps as a field and assigns it, then clears
 * those fields again on unbind. bind finds every view by its resource id in the given source and
 * casts it to the field's type before storing it. unbind sets the same eight fields to null so the
 * activity stops holding the views. No click listeners are attached here; the activity wires its
 * own back, refresh and item handlers in afterCreate.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class TrainingRecordsActivity$$ViewBinder<T extends TrainingRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is cast and stored before
    // the next find overwrites it. If an id is missing from the layout, or the view has another
    // type, binding stops with an error naming the quoted field.
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.training_history_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.training_history_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.textViewCalorie, "field 'textViewCalorie'");
    target.textViewCalorie = finder.castView(view, R.id.textViewCalorie, "field 'textViewCalorie'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewTimes, "field 'textViewTimes'");
    target.textViewTimes = finder.castView(view, R.id.textViewTimes, "field 'textViewTimes'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set; nothing else on the target is touched.
    target.titleTextView = null;
    target.backView = null;
    target.titleLayout = null;
    target.listView = null;
    target.textViewCalorie = null;
    target.textViewTime = null;
    target.textViewTimes = null;
    target.swipeRefreshLayout = null;
  }
}
