/*
 * Binds a list of Bluetooth device models into rows that show the device name, plus a status text,
 * background, icons and colors chosen from each device's state. When the context is a
 * ToolBarBaseActivity, each bind also applies its layout direction and its theming for the
 * connected state. Row clicks pass the bound position to SelectBluetoothDeviceActivity, depending
 * on the flag given at construction. The list can be replaced through updateDeviceList or
 * setBluetoothDeviceList, and the caller has to notify the adapter afterwards.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.BluetoothDeviceModel;
import com.peltedex.scorpius.views.activities.SelectBluetoothDeviceActivity;
import com.peltedex.scorpius.views.activities.SelectDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;

public class SelectDeviceListAdapter extends BaseViewHolderRecyclerViewAdapter<SelectDeviceListAdapter.SelectDeviceViewHolder> {
    private final String TAG = SelectDeviceListAdapter.class.getSimpleName();
    private ArrayList<BluetoothDeviceModel> bluetoothDeviceList;
    /**
     * Chooses the click path: only when this is false does a click reach
     * SelectBluetoothDeviceActivity.
     */
    private boolean isFromInitialSelectDevice;
    Context context;
    private LayoutInflater inflater;

    public SelectDeviceListAdapter(Context context, ArrayList<BluetoothDeviceModel> bluetoothDeviceList, boolean isFromInitialSelectDevice) {
        this.context = context;
        // The inflater comes from the context's system service, so it carries that context's
        // theme.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bluetoothDeviceList = bluetoothDeviceList;
        this.isFromInitialSelectDevice = isFromInitialSelectDevice;
    }

    @Override
    public SelectDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_select_device_item, parent, false);
        return new SelectDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectDeviceViewHolder holder, final int position) {
        // The layout direction is set on every bind, because a recycled holder may have been laid
        // out for another row.
        if (context instanceof ToolBarBaseActivity) {
            boolean isRTL = ((ToolBarBaseActivity) context).isRTL();
            ((ToolBarBaseActivity) context).setLayoutDirection(holder.itemView, isRTL);
        }

        holder.deviceName.setText(bluetoothDeviceList.get(position).getDeviceName());

        // bluetooth states: 1 connected, 2 available, 3 new device, 4 not connected
        if (bluetoothDeviceList.get(position).getBluetoothState() == 2) {
            holder.listItem.setBackgroundColor(context.getColor(R.color.colorPrimary));
            holder.deviceStatus.setText(context.getString(R.string.bluetooth_available));
            holder.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
        } else if (bluetoothDeviceList.get(position).getBluetoothState() == 1) {
            // Only the connected state hides the red indicator here; the theming block further
            // down styles it for that same state.
            holder.indicatorRedView.setVisibility(View.INVISIBLE);
            holder.listItem.setBackgroundColor(context.getColor(R.color.colorPrimary));
            holder.deviceStatus.setText(context.getString(R.string.connected));
            holder.deviceStatus.setTextColor(context.getColor(R.color.color_text_blue_bold));
            holder.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_large);
        } else if (bluetoothDeviceList.get(position).getBluetoothState() == 3) {
            holder.listItem.setBackgroundColor(context.getColor(R.color.colorPrimary));
            holder.deviceStatus.setText(context.getString(R.string.new_device));
            holder.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
        } else if (bluetoothDeviceList.get(position).getBluetoothState() == 4) {
            holder.listItem.setBackgroundColor(context.getColor(R.color.colorPrimary));
            holder.deviceStatus.setText(context.getString(R.string.not_connected));
            holder.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
        }

        // Only a new device (state 3) shows the add icon, and every other state shows the right
        // arrow.
        if (bluetoothDeviceList.get(position).getBluetoothState() == 3) {
            holder.connectImageView.setImageResource(R.drawable.ic_add);
        } else {
            holder.connectImageView.setImageResource(R.drawable.white_arrow_right);
        }

        // This block runs after the state chain, so its colors win. A connected row gets the
        // activity's text, image and view styling in place of the blue set above, and any other
        // state gets the unselected tab color, so state 2, for example, shows the available text
        // in that color.
        if (context instanceof ToolBarBaseActivity) {
            if (bluetoothDeviceList.get(position).getBluetoothState() == 1) {
                ((ToolBarBaseActivity) context).setTextViewProperties(holder.deviceStatus);
                ((ToolBarBaseActivity) context).setImageViewColorFilter(holder.connectImageView);
                ((ToolBarBaseActivity) context).setViewProperties(holder.indicatorRedView);
            } else {
                holder.deviceStatus.setTextColor(context.getResources().getColor(R.color.color_unselected_tab_text));
            }
        }

        // The first row hides its divider and every later row shows it, so position 0 is GONE and
        // positions 1 and up are VISIBLE.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // The position captured at bind time is what reaches onClickSelectDeviceItem.
        holder.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromInitialSelectDevice) {
                    if (context instanceof SelectDeviceActivity) {
                    }
                } else {
                    if (context instanceof SelectBluetoothDeviceActivity) {
                        ((SelectBluetoothDeviceActivity) context).onClickSelectDeviceItem(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls size() with no null check, so the list must be non-null before the first layout.
        return bluetoothDeviceList.size();
    }

    /**
     * Clears the previously held list object, unless it is the one passed in, before adopting the
     * new one, so any other holder of
     * that old reference sees it emptied. Neither this method nor setBluetoothDeviceList notifies
     * the adapter.
     */
    public void updateDeviceList(ArrayList<BluetoothDeviceModel> deviceList) {
        // For example, passing the held list itself with 3 devices keeps all 3, while passing a
        // different list first empties the old one to 0 and then adopts the new one.
        if (bluetoothDeviceList != deviceList) {
            bluetoothDeviceList.clear();
        }
        bluetoothDeviceList = deviceList;
    }

    /**
     * Unlike updateDeviceList, this leaves the previously held list as it was.
     */
    public void setBluetoothDeviceList(ArrayList<BluetoothDeviceModel> bluetoothDeviceList) {
        this.bluetoothDeviceList = bluetoothDeviceList;
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means an id follows its slot, not its device, once the list
        // is reordered or replaced.
        return position;
    }

    /**
     * Looks up each row view once at creation, so onBindViewHolder only sets values.
     */
    class SelectDeviceViewHolder extends BaseViewHolder {
        private View dividerView, indicatorRedView;
        private TextView deviceName, deviceStatus;
        private ImageView deviceTypeImageView, connectImageView;
        private LinearLayout listItem;

        SelectDeviceViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.line);
            indicatorRedView = itemView.findViewById(R.id.indicatorRedView);
            deviceName = itemView.findViewById(R.id.deviceNameTextView);
            deviceStatus = itemView.findViewById(R.id.statusTextView);
            deviceTypeImageView = itemView.findViewById(R.id.deviceTypeImageView);
            connectImageView = itemView.findViewById(R.id.connectImageView);
            listItem = itemView.findViewById(R.id.list_item);
        }
    }
}
