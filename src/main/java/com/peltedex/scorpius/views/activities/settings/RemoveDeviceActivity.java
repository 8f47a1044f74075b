/*
 * Asks the user to confirm removing the active headset and then routes to the next screen.
 * onCreate binds the layout, records the active device's address and observes all stored headsets,
 * turning them into a filtered DiscoveryInfoItem list. Cancel logs the device name and opens
 * device selection. Remove disables both buttons, sets the data-inserted flag for the product and
 * calls checkBluetoothEnabled. When Bluetooth is reported on, the headset's stored data is deleted
 * if it is still bonded, and onboarding opens 2 seconds later. The back key does nothing.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.databinding.ActivityRemoveDeviceBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.RemoveDeviceViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.onboarding.ConnectedActivity;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo;

import java.util.ArrayList;
import java.util.List;

public class RemoveDeviceActivity extends ToolBarBaseActivity implements View.OnClickListener, DeviceConnectionListener {

    private ActivityRemoveDeviceBinding activityRemoveDeviceBinding;
    /**
     * Only cleared by the connection callbacks here; it triggers no navigation.
     */
    private boolean onDeviceDisconnected = true;
    private RemoveDeviceViewModel removeDeviceViewModel;
    /**
     * Set when Remove is pressed and cleared when the delayed navigation to onboarding runs.
     */
    private boolean isFromRemoveDevice = false;
    /**
     * Stays true until Remove is pressed; while true, onResume skips the Bluetooth check and
     * onBluetoothEnabled does nothing.
     */
    private boolean onActivityLaunch = true;
    /**
     * Filled by the database observer and read by openDeviceScreen to choose between device
     * selection and pairing.
     */
    private List<DiscoveryInfoItem> deviceList = new ArrayList<>();
    /**
     * Captured once in onCreate, so deletion targets the device that was active when the screen
     * opened.
     */
    private String currentHeadsetMacAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupViewModel();
        preferenceProvider.setIsProfilesInitialLaunch(true);
        currentHeadsetMacAddress = preferenceProvider.getActiveDeviceAddress();
        getAllLiveHeadsetDeviceListFromDatabase();
    }

    public void initBinding() {
        activityRemoveDeviceBinding = DataBindingUtil.setContentView(this, R.layout.activity_remove_device);
        // This activity is the click handler for both cancelButton and removeButton, which are
        // dispatched in onClick.
        activityRemoveDeviceBinding.setOnClickListener(this);
        setButtonProperties(activityRemoveDeviceBinding.cancelButton);
        setImageViewColorFilter(activityRemoveDeviceBinding.imageView);
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, activityRemoveDeviceBinding.imageView);
    }

    private void setupViewModel() {
        removeDeviceViewModel = new ViewModelProvider(this).get(RemoveDeviceViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                shareRemoveDeviceAnalytics(ConfigurationUtility.getDeviceName(preferenceProvider));
                Intent intent = new Intent();
                intent.putExtra("from_device_reset", true);
                NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
                break;
            case R.id.removeButton:
                // Both buttons are disabled so that neither can be pressed again during the 2
                // second delay before navigation.
                activityRemoveDeviceBinding.removeButton.setEnabled(false);
                activityRemoveDeviceBinding.cancelButton.setEnabled(false);
                shareRemoveDeviceAnalytics(ConfigurationUtility.getDeviceName(preferenceProvider));
                // An unrecognised product type sets no flag but still goes through removal.
                switch (preferenceProvider.getProductType()) {
                    case "carina":
                        preferenceProvider.setIsMixAmpDataInserted(true);
                        break;
                    case "carbonite":
                        preferenceProvider.setIsHeadsetDataInserted(true);
                        break;
                    case "boontaeve":
                        preferenceProvider.setIsMixAmpProDataInserted(true);
                        break;
                }
                isFromRemoveDevice = true;
                // Both flags are set before checkBluetoothEnabled so that the Bluetooth callback
                // takes the delete path.
                onActivityLaunch = false;
                checkBluetoothEnabled();
                break;
        }
    }

    private void shareRemoveDeviceAnalytics(String deviceName) {
        Bundle deviceBundle = new Bundle();
        deviceBundle.putString("device_remove", deviceName);
        shareDataForAnalytics("device", deviceBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        // After Remove has been pressed, every later resume checks Bluetooth again.
        if (!onActivityLaunch) {
            checkBluetoothEnabled();
        }
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {

    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
        }
    }

    private void openDeviceScreen() {
        // A non-empty stored list opens device selection; an empty one opens PairingActivity and
        // clears the existing task.
        if (deviceList != null && deviceList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("from_device_reset", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        } else {
            startActivity(new Intent(this, PairingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
        }
    }

    /**
     * Left empty, so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBluetoothEnabled() {

        // Every product type is handled the same way.
        switch (preferenceProvider.getProductType()) {
            case "carina":
            case "boontaeve":
            case "carbonite":
            default:
                if (!onActivityLaunch) {
                    if (isFromRemoveDevice) {
                        // Data is deleted first; the Handler is bound to the calling thread's
                        // looper and opens onboarding after 2000 ms.
                        deleteHeadsetData();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isFromRemoveDevice = false;
                                NavigationUtility.goToOnBoardingFlowActivity(RemoveDeviceActivity.this, preferenceProvider.getProductType(), null);
                            }
                        }, 2000);
                    } else if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                        goToConnectedActivity();
                    } else {
                        openDeviceScreen();
                    }
                }
                break;
        }
    }

    private void goToConnectedActivity() {
        startActivity(new Intent(this, ConnectedActivity.class));
        finish();
    }

    /**
     * This method will fetch headset model(CPP Headset) list from database and convert it to Discovery Info Item list by using utility
     */
    private void getAllLiveHeadsetDeviceListFromDatabase() {
        removeDeviceViewModel.getAllLiveHeadsetDeviceListFromDatabase().observe(this, headsetDBList -> {
            // Null emissions are ignored; each non-null list is converted and appended.
            if (headsetDBList != null) {
                getDiscoveryInfoItemListByHeadsetDBList(headsetDBList);
            }
        });
    }

    /**
     * This method will map headset model DB table instance to Discovery Info item model instance by using utility
     */
    private void getDiscoveryInfoItemListByHeadsetDBList(List<Headset> headsetDBList) {
        // Items are appended to deviceList without clearing it first, and the whole list is then
        // filtered.
        for (Headset headset : headsetDBList) {
            DiscoveryInfoItem discoveryInfoItem = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(headset);
            deviceList.add(discoveryInfoItem);
        }
        renderDataOnUI();
    }

    /**
     * This method will filter the Discovery Info Item list by using utility
     */
    private void renderDataOnUI() {
        // Replaces deviceList with the filtered result from Utility.
        deviceList = Utility.getFilteredDevices(this, deviceList);
    }

    /**
     * This method call for delete(remove) headset data from database
     * We will first get the bonded device list and then check if current headset connected is available in bonded list
     * If current headset is available in bonded device list and then we will trigger delete headset api
     */
    private void deleteHeadsetData() {
        List<GenericDiscoveryInfo> btDevices = getSppDiscoverer().getBondedDevices();
        // If no bonded devices are reported, nothing is deleted.
        if (btDevices != null && btDevices.size() > 0) {
            boolean isCurrentMacAddressAvailable = false;
            for (GenericDiscoveryInfo item : btDevices) {
                // Addresses are matched ignoring case, and the search stops at the first match.
                if (item.getAddress().equalsIgnoreCase(currentHeadsetMacAddress)) {
                    isCurrentMacAddressAvailable = true;
                    break;
                }
            }
            if (isCurrentMacAddressAvailable) {
                removeDeviceViewModel.deleteHeadsetData(currentHeadsetMacAddress);
            }
        }
    }
}
