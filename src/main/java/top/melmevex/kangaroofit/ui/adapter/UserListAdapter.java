/*
 * Lists users by name and password along with their remaining uses, and gives each row a reset
 * control. Tapping reset sets that user's used count to zero and redraws the list. The list is
 * stored as passed in, so the reset changes the caller's User objects directly.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.bean.User;

public class UserListAdapter extends BaseAdapter {
    ArrayList<User> users;
    Context context;

    public UserListAdapter(Context context, ArrayList<User> users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.user_item, null);
            holder = new ViewHolder();
            holder.userTextView = (TextView) view.findViewById(R.id.user);
            holder.pwdTextView = (TextView) view.findViewById(R.id.pwd);
            holder.timesTextView = (TextView) view.findViewById(R.id.times);
            holder.resetTextView = (TextView) view.findViewById(R.id.reset);
            view.setTag(holder);
        }
        // The holder is always read back from the tag, including just after a new row has stored
        // it there.
        holder = (ViewHolder) view.getTag();
        User user = users.get(position);
        holder.userTextView.setText(user.getUserName());
        holder.pwdTextView.setText(user.getPwd());
        // Remaining uses are maxTimes minus times. For example, 10 and 3 show "7". Concatenating
        // with the empty string turns the number into text.
        holder.timesTextView.setText((user.getMaxTimes() - user.getTimes()) + "");
        // A new listener is set on every bind, replacing the one from the row's earlier position.
        // This way reset acts on the user now shown. After setTimes(0), the row displays the full
        // maxTimes.
        holder.resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                users.get(position).setTimes(0);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public class ViewHolder {
        public TextView userTextView;
        public TextView pwdTextView;
        public TextView timesTextView;
        public TextView resetTextView;
    }
}
