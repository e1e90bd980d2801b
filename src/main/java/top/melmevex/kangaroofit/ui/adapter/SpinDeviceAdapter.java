/*
 * Backs a compact list of BLE devices whose rows show only a shortened name and the connection
 * state, with no address. Callers manage the held list with addDevice, addDevices, removeDevice
 * and clear, then call notifyDataSetChanged themselves, because none of these methods does.
 * getView reuses recycled rows, keeping the looked-up TextViews in a ViewHolder stored in the
 * row's tag.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.List;

import top.melmevex.kangaroofit.R;

public class SpinDeviceAdapter extends BaseAdapter {
    /**
     * Positions from getDevice, getItem and getView index this list directly, so they must lie in
     * 0 to size-1.
     */
    private ArrayList<BleDevice> mLeDevices;
    private Context mContext;

    public SpinDeviceAdapter(Context context) {
        mContext = context;
        mLeDevices = new ArrayList<>();
    }

    /**
     * Null is ignored, and a device whose address matches a held one is not added again, so each
     * address appears at most once through this path.
     */
    public void addDevice(BleDevice device) {
        if (device == null) return;
        boolean isSaved = false;
        for (BleDevice bd : mLeDevices) {
            if (bd.getBleAddress().equals(device.getBleAddress())) {
                isSaved = true;
                break;
            }
        }
        if (!isSaved) {
            mLeDevices.add(device);
        }
    }

    /**
     * Matching is by address, but the removal uses List.remove(Object), which compares with
     * equals. The loop breaks immediately after the removal, so it never continues over the
     * changed list.
     */
    public void removeDevice(BleDevice device) {
        if (device == null) return;
        for (BleDevice bd : mLeDevices) {
            if (bd.getBleAddress().equals(device.getBleAddress())) {
                mLeDevices.remove(device);
                break;
            }
        }
    }

    /**
     * An out-of-range index does nothing.
     */
    public void removeDevice(int index) {
        if (index < mLeDevices.size() && index >= 0) {
            mLeDevices.remove(index);
        }
    }

    /**
     * Unlike addDevice, duplicates here are detected with equals via contains rather than by
     * address.
     */
    public void addDevices(List<BleDevice> devices) {
        if (devices == null) return;
        for (BleDevice device : devices) {
            if (!mLeDevices.contains(device)) {
                mLeDevices.add(device);
            }
        }
    }

    public BleDevice getDevice(int i) {
        return mLeDevices.get(i);
    }

    public void clear() {
        mLeDevices.clear();
    }

    @Override
    public int getCount() {
        return mLeDevices.size();
    }
    @Override
    public Object getItem(int position) {
        return mLeDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            // With a null root, the row's own layout parameters from the XML are not applied from
            // a parent.
            view = LayoutInflater.from(mContext).inflate(R.layout.spin_item, null);
            holder.nameTextView = (TextView) view.findViewById(R.id.spin_device_name);
            holder.stateTextView = (TextView) view.findViewById(R.id.spin_device_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BleDevice device = mLeDevices.get(position);
        final String name = device.getBleName();

        // Connecting takes precedence over connected when both are true.
        if (device.isConnectting()) {
            holder.stateTextView.setText(R.string.connecting);
        } else if (device.isConnected()) {
            holder.stateTextView.setText(R.string.connected);
        } else {
            holder.stateTextView.setText(R.string.disconnect);
        }
        if (name != null && name.length() > 0) {
            // names longer than 10 characters are shown without their first 10 characters
            String nameSimplified = name;
            // For example, a 14-character name is shown as its last 4 characters, while a name of
            // 10 or fewer characters is shown whole.
            if (name.length() > 10){
                nameSimplified = name.substring(10);
            }
            holder.nameTextView.setText(nameSimplified);
        } else {
            holder.nameTextView.setText(R.string.unknown_device);
        }
        return view;
    }

    public final class ViewHolder {
        public TextView nameTextView;
        public TextView stateTextView;
    }
}
