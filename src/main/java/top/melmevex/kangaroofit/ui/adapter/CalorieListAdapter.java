/*
 * The adapter keeps the caller's list itself, not a copy, so rows follow later changes to that
 * list once the view is told its data changed. getView makes each row's layout only once and
 * afterwards reuses it, with its two TextViews stored in a ViewHolder under the row's tag.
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
import top.melmevex.kangaroofit.kutil.TimeUtil;
import top.melmevex.kangaroofit.model.entity.CalorieRecord;

/**
 * Adapter over the caller's calorie record list: each row shows the calories and the date.
 */
public class CalorieListAdapter extends BaseAdapter {
    Context mContext;
    List<CalorieRecord> mList;

    public CalorieListAdapter(Context context, List<CalorieRecord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list throws here, so the caller must pass a list, even an empty one.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list is reordered.
        return position;
    }

    class ViewHolder {
        public TextView calorie;
        public TextView time;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A new row is inflated and its views are looked up once; a recycled row takes them from
        // the tag instead, which avoids calling findViewById again.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.calorie_item, null);
            holder = new ViewHolder();
            holder.time = (TextView) view.findViewById(R.id.calorie_record_date);
            holder.calorie = (TextView) view.findViewById(R.id.calorie_record_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Appends "cal" to the text as stored, so "250" shows as "250cal", and a null value shows
        // as "nullcal".
        holder.calorie.setText(mList.get(position).getCalorie() + "cal");
        // The timestamp string goes to TimeUtil as it is, unparsed.
        holder.time.setText(TimeUtil.timeStampToDate(mList.get(position).getCreateTime()));
        return view;
    }
}
