/*
 * Lists weight records, showing each weight in kilograms, its date converted from the stored
 * timestamp, and a BMI tag. The BMI tag is computed from the current user's height, which is read
 * from KanUserManager. Because the user is fetched again on every getView call, a change in height
 * shows up on the next redraw. Rows are recycled through a ViewHolder held in each view's tag.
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
import top.melmevex.kangaroofit.kutil.BMIUtil;
import top.melmevex.kangaroofit.kutil.TimeUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.WeightRecord;

public class WeightListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The list is stored as passed in, not copied, and positions index it directly.
     */
    List<WeightRecord> mList;

    public WeightListAdapter(Context context, List<WeightRecord> list) {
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
        public TextView weight;
        public TextView time;
        public TextView bmiTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.weight_item, null);
            holder = new ViewHolder();
            holder.time = (TextView) view.findViewById(R.id.record_date);
            holder.weight = (TextView) view.findViewById(R.id.original_weight_value);
            holder.bmiTag = (TextView) view.findViewById(R.id.bmi_tag);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The stored weight string is shown as-is with "kg" appended.
        holder.weight.setText(mList.get(position).getWeight() + "kg");
        holder.time.setText(TimeUtil.timeStampToDate(mList.get(position).getCreateTime()));
        User user = KanUserManager.getInstance().getUser();
        // With no current user or no height, the tag shows "none" and no BMI is computed.
        if (user == null || user.getHeight() == null) {
            holder.bmiTag.setText("none");
        } else {
            // Height and weight are both strings passed to Double.parseDouble, so each must hold a
            // number.
            double bmi = BMIUtil.getBMI(Double.parseDouble(user.getHeight()), Double.parseDouble(mList.get(position).getWeight()));
            // For example, a BMI of 22.857 shows as "BMI:22.86|" followed by the category that
            // BMIUtil returns for that value.
            holder.bmiTag.setText("BMI:" + String.format("%.2f", bmi) + "|" + BMIUtil.getBMICategory(bmi));
        }
        return view;
    }
}
