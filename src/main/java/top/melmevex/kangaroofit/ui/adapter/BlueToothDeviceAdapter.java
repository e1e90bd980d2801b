/*
 * Backs a list of BLE devices, one row per device showing its name, address and connection state.
 * Callers fill and prune the held list with addDevice, addDevices, removeDevice and clear. None of
 * these notifies observers, so the caller must call notifyDataSetChanged afterwards for the list
 * to redraw. getView recycles rows through a ViewHolder stored in each row's tag, so the
 * findViewById lookups run only when a row is first inflated.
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

public class BlueToothDeviceAdapter extends BaseAdapter {
    /**
     * This is the only data the adapter reads. Positions passed to getDevice, getItem and getView
     * index straight into it, and an out-of-range value throws.
     */
    private ArrayList<BleDevice> mLeDevices;
    private Context mContext;

    public BlueToothDeviceAdapter(Context context) {
        mContext = context;
        mLeDevices = new ArrayList<>();
    }

    /**
     * Skips null and any device whose address equals one already held, so a device reported again
     * by a scan keeps its first entry and position.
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
     * Finds a held device with the same address, then removes through List.remove(Object), which
     * matches by equals. The break right after the removal stops the loop, so the list is not
     * iterated again once it has changed.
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
     * An index outside 0 to size-1 is ignored instead of throwing.
     */
    public void removeDevice(int index) {
        if (index < mLeDevices.size() && index >= 0) {
            mLeDevices.remove(index);
        }
    }

    /**
     * Duplicates here are judged by equals through contains, not by address as addDevice does.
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

    /**
     * The id is just the position, so a device's id shifts when entries before it are added or
     * removed.
     */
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
            view = LayoutInflater.from(mContext).inflate(R.layout.device_item, null);
            holder.nameTextView = (TextView) view.findViewById(R.id.device_name);
            holder.addrTextView = (TextView) view.findViewById(R.id.device_addr);
            holder.stateTextView = (TextView) view.findViewById(R.id.device_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BleDevice device = mLeDevices.get(position);
        final String name = device.getBleName();

        // Connecting is tested before connected, so a device that reports both is shown as
        // connecting.
        if (device.isConnectting()) {
            holder.stateTextView.setText(R.string.connecting);
        } else if (device.isConnected()) {
            holder.stateTextView.setText(R.string.connected);
        } else {
            holder.stateTextView.setText(R.string.disconnect);
        }
        // A null or empty advertised name falls back to the unknown-device string.
        if (name != null && name.length() > 0) {
            holder.nameTextView.setText(name);
        } else {
            holder.nameTextView.setText(R.string.unknown_device);
        }
        holder.addrTextView.setText(device.getBleAddress());
        return view;
    }

    public final class ViewHolder {
        public TextView nameTextView;
        public TextView addrTextView;
        public TextView stateTextView;
    }
}
