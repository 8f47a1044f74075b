/*
 * Renders one headset card from a DiscoveryInfoItem and keeps its connected state live. The
 * factory stores the item in the fragment arguments; onCreateView reads it back, draws the card
 * through setDeviceInfo and subscribes to the host HeadsetSelectDeviceActivity's connectivity
 * stream. isCurrentDevice is the shared flag: setDeviceInfo sets it from the global
 * Utility.activeDevice, connectivity events update it, and the click handler reports it to the
 * activity. The subscription is held in connectionDisposable and disposed when the fragment is
 * destroyed or subscribes again.
 */
package com.peltedex.scorpius.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.FragmentDeviceViewBinding;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.HeadsetSelectDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.events.ConnectivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HeadsetSelectDeviceViewFragment extends Fragment {

    private FragmentDeviceViewBinding binding;
    private DiscoveryInfoItem model;
    /**
     * Handle to the current connectivity subscription, kept so it can be disposed.
     */
    private Disposable connectionDisposable;
    private int fragmentID;
    /**
     * True only while this card's headset matches Utility.activeDevice by address and the device
     * manager reports a connected device; it is read when the card is tapped.
     */
    private boolean isCurrentDevice = false;



    public static final HeadsetSelectDeviceViewFragment getDeviceViewFragment(int fragmentID, DiscoveryInfoItem deviceModel) {

        HeadsetSelectDeviceViewFragment deviceViewFragment = new HeadsetSelectDeviceViewFragment();
        // Uses the same argument keys as DeviceViewFragment, but the Serializable here is a
        // DiscoveryInfoItem, which onCreateView casts back.
        Bundle args = new Bundle(5);
        args.putInt("FRAGMENT_ID", fragmentID);
        args.putSerializable("Bluetooth_Device", deviceModel);
        deviceViewFragment.setArguments(args);

        return deviceViewFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_view, container, false);
        fragmentID = getArguments().getInt("FRAGMENT_ID", 0);
        model = (DiscoveryInfoItem) getArguments().getSerializable("Bluetooth_Device");
        // Draws the card before subscribing, so events from the stream update a card that is
        // already filled.
        setDeviceInfo(model);
        observeDeviceConnectivity();
        return binding.getRoot();
    }

    /**
     * Shows the information of the given headset
     *
     * @param model headset to show
     */
    public void setDeviceInfo(DiscoveryInfoItem model) {
        // The address match comes first, because the connection check alone only says some device
        // is connected, not which one.
        if (Utility.activeDevice != null && model.getAddress().equals(Utility.activeDevice.getAddress())) {
            isCurrentDevice = isHeadsetDeviceConnected();
        }
        if (getActivity() instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) getActivity()).setImageViewColorFilter(binding.deviceImageView);
            ((ToolBarBaseActivity) getActivity()).setLayoutDirection(binding.deviceInfoLayout, ((ToolBarBaseActivity) getActivity()).isRTL());
        }

        // Color code 1 picks the blue image and 10 the black one; any other value, including 0,
        // falls back to white.
        if (model.getColor() == 1) {
            binding.deviceImageView.setImageResource(R.drawable.onboarding_hs_blue);
        } else if (model.getColor() == 10) {
            binding.deviceImageView.setImageResource(R.drawable.onboarding_hs_black);
        } else {
            binding.deviceImageView.setImageResource(R.drawable.onboarding_hs_white);
        }


        binding.deviceNameTextView.setText(model.getName());
        binding.deviceTypeImageView.setImageResource(R.drawable.headset_device_list_item);
        // The connected branch hides the red indicator and uses link-colored status text; the
        // other branch shows not-connected with the gray Bluetooth icon.
        if (isCurrentDevice) {
            binding.indicatorRedView.setVisibility(View.INVISIBLE);
            binding.deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            binding.statusTextView.setText(getActivity().getString(R.string.connected));
            ((ToolBarBaseActivity) getActivity()).setTextViewColorLink(binding.statusTextView);
            binding.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_large);
        } else {
            binding.deviceInfoLayout.setBackgroundColor(getActivity().getColor(R.color.colorPrimary));
            binding.statusTextView.setText(getActivity().getString(R.string.not_connected));
            binding.statusTextView.setTextColor(getActivity().getResources().getColor(R.color.color_unselected_tab_text));
            binding.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
        }

        // Unlike DeviceViewFragment, the connect icon here is always the arrow.
        binding.connectImageView.setImageResource(R.drawable.white_arrow_right);
        if (getActivity() instanceof ToolBarBaseActivity) {
            // Repeats the connected/not-connected split to apply the activity's status, icon and
            // indicator styling after the colors set above.
            if (isCurrentDevice) {
                ((ToolBarBaseActivity) getActivity()).setTextViewProperties(binding.statusTextView);
                ((ToolBarBaseActivity) getActivity()).setImageViewColorFilter(binding.connectImageView);
                ((ToolBarBaseActivity) getActivity()).setViewProperties(binding.indicatorRedView);
            } else {
                binding.statusTextView.setTextColor(getActivity().getResources().getColor(R.color.color_unselected_tab_text));
            }
        }
        binding.deviceInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets only the flag, not the item, so it decides from
                // isCurrentDevice alone.
                if (getActivity() instanceof HeadsetSelectDeviceActivity) {
                    ((HeadsetSelectDeviceActivity) getActivity()).onClickSelectDeviceItem(isCurrentDevice);
                }
            }
        });

    }


    /**
     * Returns true only if the host is a HeadsetSelectDeviceActivity, Utility.activeDevice is set,
     * and Utility.getConnectedDevice finds a connected device on that activity's device manager;
     * any other host gives false.
     */
    public boolean isHeadsetDeviceConnected() {
        if (getActivity() instanceof HeadsetSelectDeviceActivity) {
            if (Utility.activeDevice != null) {
                return Utility.getConnectedDevice(((HeadsetSelectDeviceActivity) getActivity()).getDeviceManager()) != null;
            }
        }
        return false;
    }

    /*************************************************************************************************
     *
     *                    *************  Observers *************
     *
     ***********************************************************************************************/

    void observeDeviceConnectivity() {

        // Dropping any earlier subscription first means a second call, such as from a recreated
        // view, does not leave two observers updating the card.
        if (connectionDisposable != null) {
            connectionDisposable.dispose();
            connectionDisposable = null;
        }
        ((HeadsetSelectDeviceActivity) getActivity()).getDeviceManager().getObserveDeviceConnectivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConnectivityEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that onDestroy or the next call can cancel the stream.
                connectionDisposable = d;
            }

            @Override
            public void onNext(ConnectivityEvent connectivityEvent) {
                if (connectivityEvent != null) {
                    switch (connectivityEvent.getEventType()) {

                        // Resets the card when this card's headset disconnects, or when the event
                        // names no device, and clears isCurrentDevice.
                        case Disconnected: {
                            if (connectivityEvent.getDevice() != null && !model.getAddress().equals(connectivityEvent.getDevice().getAddress())) {
                                break;
                            }
                            isCurrentDevice = false;

                            // The flag is cleared even when the fragment is detached. Views are
                            // only updated while an activity is attached, since the strings and
                            // colors come from it.
                            if (getActivity() != null) {
                                binding.statusTextView.setText(getActivity().getString(R.string.not_connected));
                                binding.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_light_gray);
                                binding.statusTextView.setTextColor(getActivity().getResources().getColor(R.color.color_unselected_tab_text));
                            }
                            break;
                        }
                        case Connected: {
                            // Only an event for this card's address counts. The flag is then
                            // recomputed rather than simply set to true, and the activity moves on
                            // to its connected screen.
                            if (model.getAddress().equals(connectivityEvent.getDevice().getAddress())) {
                                if (getActivity() != null) {
                                    binding.statusTextView.setText(getActivity().getString(R.string.connected));
                                    isCurrentDevice = isHeadsetDeviceConnected();
                                    ((ToolBarBaseActivity) getActivity()).setTextViewProperties(binding.statusTextView);
                                    binding.deviceTypeImageView.setImageResource(R.drawable.ic_bluetooth_large);
                                    ((HeadsetSelectDeviceActivity) getActivity()).goToConnectedActivity();
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }



    /*************************************************************************************************
     *
     *                    *************  Destroy *************
     *
     ***********************************************************************************************/
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the stream along with the fragment, so no further events reach it.
        if (connectionDisposable != null) {
            connectionDisposable.dispose();
            connectionDisposable = null;
        }
    }
}
