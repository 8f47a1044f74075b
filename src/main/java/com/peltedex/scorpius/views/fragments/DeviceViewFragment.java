/*
 * Renders one Bluetooth device card from a BluetoothDeviceModel passed in the fragment arguments.
 * The static factory packs the model into a Bundle, and onCreateView unpacks it and inflates the
 * card. setDeviceInfo then fills in the image, name, status text, colors and icons according to
 * the model's Bluetooth state, using styling helpers from the host ToolBarBaseActivity. Tapping
 * the card passes the model back to the host when that host is a SelectDeviceActivity.
 */
package com.peltedex.scorpius.views.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.BluetoothDeviceModel;
import com.peltedex.scorpius.views.activities.SelectDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

public class DeviceViewFragment extends Fragment {

    /**
     * These are compared against model.getBluetoothState(); a state outside 1 to 4 matches none of
     * the branches below.
     */
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_AVAILABLE = 2;
    private static final int STATE_NEW = 3;
    private static final int STATE_NOT_CONNECTED = 4;

    /**
     * The model is stored as a Serializable under the same key that onCreateView reads, so the two
     * keys must stay in step.
     */
    public static final DeviceViewFragment getDeviceViewFragment(int fragmentID, BluetoothDeviceModel deviceModel) {

        DeviceViewFragment deviceViewFragment = new DeviceViewFragment();
        Bundle args = new Bundle(5);
        args.putInt("FRAGMENT_ID", fragmentID);
        args.putSerializable("Bluetooth_Device", deviceModel);
        deviceViewFragment.setArguments(args);
        return deviceViewFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Relies on the arguments set by getDeviceViewFragment.
        BluetoothDeviceModel model = (BluetoothDeviceModel) getArguments().getSerializable("Bluetooth_Device");

        View deviceView = inflater.inflate(R.layout.fragment_device_view, container, false);
        setDeviceInfo(model, deviceView);

        return deviceView;
    }

    /**
     * Shows the information of the given device
     *
     * @param model      device to show
     * @param deviceView View of Connect Devices & Past Devices
     */
    public void setDeviceInfo(BluetoothDeviceModel model, View deviceView) {

        ImageView deviceImageView = deviceView.findViewById(R.id.deviceImageView);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        View indicatorRedView = deviceView.findViewById(R.id.indicatorRedView);
        TextView deviceNameTextView = deviceView.findViewById(R.id.deviceNameTextView);
        TextView statusTextView = deviceView.findViewById(R.id.statusTextView);
        ImageView deviceTypeImageView = deviceView.findViewById(R.id.deviceTypeImageView);
        ImageView connectImageView = deviceView.findViewById(R.id.connectImageView);
        LinearLayout deviceInfoLayout = deviceView.findViewById(R.id.deviceInfoLayout);

        deviceImageView.setImageResource(model.getDeviceImage());
        ((ToolBarBaseActivity) getActivity()).setLayoutDirection(deviceInfoLayout, ((ToolBarBaseActivity) getActivity()).isRTL());
        deviceNameTextView.setText(model.getDeviceName());
        // This is the default type icon. Each of the four known states overwrites it, so it
        // remains only for an unknown state.
        deviceTypeImageView.setImageResource(R.drawable.headset_device_list_item);
        // For example, state 3 (STATE_NEW) gets the primary background, the new-device text and
        // the light-gray icon here, then the add icon and the unselected text color below.
        if (model.getBluetoothState() == STATE_AVAILABLE) {
            deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            statusTextView.setText(getActivity().getString(R.string.bluetooth_available));
            deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
        } else if (model.getBluetoothState() == STATE_CONNECTED) {
            // Only the connected card hides this view, and the activity restyles it further down.
            indicatorRedView.setVisibility(View.INVISIBLE);
            deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            statusTextView.setText(getActivity().getString(R.string.connected));
            statusTextView.setTextColor(getActivity().getColor(R.color.color_text_blue_bold));
            deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_large);

        } else if (model.getBluetoothState() == STATE_NEW) {
            deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            statusTextView.setText(getActivity().getString(R.string.new_device));
            deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);

        } else if (model.getBluetoothState() == STATE_NOT_CONNECTED) {
            deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            statusTextView.setText(getActivity().getString(R.string.not_connected));
            deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);

        }
        // New devices get an add icon; every other state, known or not, gets the arrow.
        if (model.getBluetoothState() == STATE_NEW) {
            connectImageView.setImageResource(R.drawable.ic_add);
        } else {
            connectImageView.setImageResource(R.drawable.white_arrow_right);
        }


        if (getActivity() instanceof ToolBarBaseActivity) {

            // The connected card's activity styling runs after the blue text color set above, so
            // the helper decides its final look; other states get the unselected-tab color.
            if (model.getBluetoothState() == STATE_CONNECTED) {
                ((ToolBarBaseActivity) getActivity()).setTextViewProperties(statusTextView);
                ((ToolBarBaseActivity) getActivity()).setImageViewColorFilter(connectImageView);
                ((ToolBarBaseActivity) getActivity()).setViewProperties(indicatorRedView);
            } else {
                statusTextView.setTextColor(getActivity().getResources().getColor(R.color.color_unselected_tab_text));
            }

        }


        deviceInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With any host other than SelectDeviceActivity, the tap does nothing.
                if (getActivity() instanceof SelectDeviceActivity)
                    ((SelectDeviceActivity) getActivity()).onClickSelectDeviceItem(model);
            }
        });

    }

}
