/*
 * Shows training records as rows, each giving the item's creation time, a mode label and a
 * duration/calorie summary. The list is stored as passed in, not copied, so changes the caller
 * makes to it appear after notifyDataSetChanged. Rows are recycled, and their TextViews are cached
 * in a ViewHolder kept in the view's tag.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.model.entity.ModeTraining;
import top.melmevex.kangaroofit.model.entity.TrainingItem;

public class TrainingListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Positions from getItem and getView index this list directly.
     */
    List<TrainingItem> mList;

    public TrainingListAdapter(Context context, List<TrainingItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        public TextView recordDate;
        public TextView recordMode;
        public TextView recordDescription;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_training_data, null);
            holder = new ViewHolder();
            holder.recordDate = (TextView) view.findViewById(R.id.record_date);
            holder.recordMode = (TextView) view.findViewById(R.id.record_mode);
            holder.recordDescription = (TextView) view.findViewById(R.id.record_data);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TrainingItem item = mList.get(position);
        // The period is shown to one decimal and the calories to two. For example, a period of
        // 12.36 and calories of 80.5 give "12.4min/80.50kcal".
        holder.recordDescription.setText(String.format("%.1f", item.getPeriod()) + "min/" + String.format("%.2f", item.getCalories()) + "kcal");
        // The creation time is shown exactly as the item stores it, with no formatting.
        holder.recordDate.setText(item.getCreate_time());
        // The mode text comes from looking up the item's training mode in
        // ModeTraining.modeParaMap.
        holder.recordMode.setText(ModeTraining.modeParaMap.get(item.getTraining_mode()));
        return view;
    }
}
