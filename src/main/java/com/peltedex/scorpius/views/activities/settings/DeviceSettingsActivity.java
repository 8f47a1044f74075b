/*
 * Shows settings for a connected headset and keeps the view model's list in step with values read
 * from the device. Each resume rebuilds the binding, registers this activity as connection
 * listener, re-arms the disconnect guard and calls checkBluetoothEnabled. When Bluetooth is
 * reported on, it installs a CPPConfigAstroManager for the active device and asks the view model
 * for device info, the auto-sleep timer and the tone state; answers come back through the listener
 * callbacks. Sleep and tone replies may arrive in either order, so each one rebuilds the list and
 * reapplies the other's cached value. A rename is saved to preferences only after the device
 * confirms it, and then the stored headset record is synced.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.databinding.ActivityDeviceSettingsBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.MixAmpProUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.DeviceSettingsActivityViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.devicedata.DeviceType;

import timber.log.Timber;

public class DeviceSettingsActivity extends ToolBarBaseActivity implements CPPConfigAstroManager.CPPConfigAstroManagerListener,DeviceConnectionListener {
    private String TAG = DeviceSettingsActivity.class
            .getSimpleName();
    private DeviceSettingsActivityViewModel deviceSettingsViewModel;
    private ActivityDeviceSettingsBinding binding;
    /**
     * Read from the "isFromFWUpdate" extra; when true, going back finishes this screen and opens
     * SettingsActivity instead of popping the stack.
     */
    private boolean isFromFWupdate;
    /**
     * Holds the name sent by setDeviceNameToFirmware until onSetDeviceName confirms it and saves
     * it to preferences.
     */
    private String deviceNameForSharedPreference = "";
    /**
     * Re-armed to true on every resume; the first disconnect or failed reconnect sets it false, so
     * device selection opens only once per resume.
     */
    private boolean onDeviceDisconnected = true;
    private Headset currentHeadset;
    /**
     * These flags and the two cached values let each of the sleep and tone callbacks restore the
     * other's last value after it calls setData.
     */
    private boolean isToneApiValueReceived;
    private boolean isSleepAPIDataReceived;
    private int sleepValue = 0 ;
    private int toneUpdatedValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        isFromFWupdate = getIntent().getBooleanExtra("isFromFWUpdate", false);
    }

    public void initBinding(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_settings);
        deviceSettingsViewModel = new DeviceSettingsActivityViewModel(this);
        binding.setDeviceSettingsViewModel(deviceSettingsViewModel);

        deviceSettingsViewModel.setData();
        binding.setList(deviceSettingsViewModel.getList());
        configureToolbar();
    }

    private void configureToolbar() {
        initToolbar();
        // Title priority is the "setting_title" extra first, then the stored device name, then the
        // generic device settings string.
        if (getIntent().hasExtra("setting_title")) {
            setToolbarTitle(getIntent().getStringExtra("setting_title"));
        } else if (ConfigurationUtility.getDeviceName(preferenceProvider) != null) {
            setToolbarTitle(ConfigurationUtility.getDeviceName(preferenceProvider));
        } else {
            setToolbarTitle(getString(R.string.device_settings));
        }
        setToolbarTextGravity(isRTL());

        backButton.setOnClickListener(v -> {
            // Same rule as onBackPressed, so the toolbar arrow and the system back key behave
            // alike.
            if (isFromFWupdate) {
                finish();
                startActivity(new Intent(this, SettingsActivity.class));
            } else {
                super.onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initBinding();
        // The listener is registered here and cleared in onPause, so connection callbacks reach
        // this screen only while it is in the foreground.
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    public void onBackPressed() {
        if (isFromFWupdate) {
            finish();
            startActivity(new Intent(this,SettingsActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBluetoothEnabled() {
        Log.d(TAG, "onBluetoothEnabled");
        // Only "carbonite" and "boontaeve" start a data load; any other product type does nothing
        // here.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                // Carbonite needs both a stored active device and a connected device from the
                // device manager; otherwise restoreConnection is asked, and
                // onDeviceConnectionRestored then performs the same load.
                if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                    initManagerAndGetData();
                } else {
                    restoreConnection(this);
                }
                break;
            case "boontaeve":
                // Boontaeve needs only an active MixAmpPro device and makes no reconnect attempt
                // when it has none.
                if(MixAmpProUtility.activeDevice != null) {
                    initManagerAndGetData();
                }
                break;
            default:
                break;
        }
    }

    public void initManagerAndGetData() {
        // The manager, with this activity as its listener, is installed on the view model before
        // the three requests are issued.
        setupConfigManagerBasedOnProduct();
        deviceSettingsViewModel.getInformationFromCPPDevice();
        deviceSettingsViewModel.getAutoSleepTimer();
        deviceSettingsViewModel.getHeadsetToneEnabledState();
    }

    private void setupConfigManagerBasedOnProduct() {
        // Any product type other than "carbonite" uses the MixAmpPro active device.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            deviceSettingsViewModel.setupCppConfigManager(new CPPConfigAstroManager(Utility.activeDevice, this));
        } else {
            deviceSettingsViewModel.setupCppConfigManager(new CPPConfigAstroManager(MixAmpProUtility.activeDevice, this));
        }
    }

    public void setDeviceNameToFirmware(String deviceName){
        deviceNameForSharedPreference = deviceName;
        deviceSettingsViewModel.setDeviceNameToFirmware(deviceName);
        Bundle headsetNameBundle = new Bundle();
        headsetNameBundle.putString("settings_device", deviceName);
        shareDataForAnalytics("settings", headsetNameBundle);
    }

    public void sendStartTourAnalyticsData(){
        Bundle tourBundle = new Bundle();
        tourBundle.putString("settings_take_tour", "start");
        shareDataForAnalytics("settings", tourBundle);
    }

    @Override
    public void onGetDeviceName(String name) {
        Log.d(TAG, "onGetDeviceName: " + name);
        // Stores the name reported by the device, keyed by the current product type.
        ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider,name);
    }

    @Override
    public void onSetDeviceName() {
        Log.d(TAG, "onSetDeviceName: Device Name is set to Firmware");
        // Saves the name remembered in setDeviceNameToFirmware, then observes the headset record
        // so its database name and firmware can be synced.
        ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider,deviceNameForSharedPreference);
        getHeadsetById(preferenceProvider.getActiveDeviceAddress());
    }

    @Override
    public void onGetSleepTimer(Integer sleepTimer) {
        // A null timer is ignored and leaves both the flag and the list as they were.
        if(sleepTimer != null){
            isSleepAPIDataReceived = true;
            sleepValue = Integer.parseInt(sleepTimer.toString());

            Timber.d("Sleep mode timer is %d", Integer.parseInt(sleepTimer.toString()));
            // setData runs before the sleep value is applied; if a tone value of 1 arrived
            // earlier, it is reapplied after the sleep value so the rebuilt list shows both.
            deviceSettingsViewModel.setData();
            deviceSettingsViewModel.setHeadsetSleepModeValue(sleepTimer);
            if(isToneApiValueReceived)
            {
                deviceSettingsViewModel.setHeadsetToneValue(toneUpdatedValue);
            }
            // The list is rebound first and the adapter is then told to redraw.
            binding.setList(deviceSettingsViewModel.getList());
            deviceSettingsViewModel.getDeviceSettingsAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onSetSleepMode() {

    }

    @Override
    public void onGetFirmwareVersion(String firmwareVersion) {
        Log.d(TAG, "onGetFirmwareVersion: " + firmwareVersion);
        // This stored version is compared later with the database record in updateHeadsetDetails.
        preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion);
    }

    @Override
    public void onGetHeadsetToneEnabledState(Integer toneValue) {
        // Mirror of onGetSleepTimer: for example, a sleep value of 30 received earlier is
        // reapplied after the tone value.
        toneUpdatedValue = toneValue;
        isToneApiValueReceived = true;
        deviceSettingsViewModel.setData();
        deviceSettingsViewModel.setHeadsetToneValue(toneValue);
        if(isSleepAPIDataReceived)
        {
            deviceSettingsViewModel.setHeadsetSleepModeValue(sleepValue);
        }
        binding.setList(deviceSettingsViewModel.getList());
        deviceSettingsViewModel.getDeviceSettingsAdapter().notifyDataSetChanged();
    }

    @Override
    public void onGetDeviceColor(int colorCode) {

    }

    @Override
    public void onGetSerialNumber(String serialNumber) {

    }

    @Override
    public void onGetHardwareRevision(String hardwareRevision) {

    }

    @Override
    public void onGetDeviceModel(String deviceModel) {
        Timber.tag(TAG).w("connected device id : %s", deviceModel);
    }

    @Override
    public void onGetDeviceDefaultName(String defaultName) {

    }

    @Override
    public void onGetDeviceType(DeviceType deviceType) {

    }

    @Override
    public void onCommandFailed() {

    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {
        initManagerAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Guarded by onDeviceDisconnected, so a disconnect followed by a failed reconnect opens
        // device selection only once.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            // The "OnDeviceDisconnected" extra tells the selection screen why it was opened.
            NavigationUtility.goToSelectDeviceActivity(DeviceSettingsActivity.this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(DeviceSettingsActivity.this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth being turned off is handled exactly like a headset disconnect.
        onDeviceDisconnected();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        setDeviceConnectionListener(null);
        super.onPause();
    }

    /**
     * Observes the headset with the given id from the database and updates its stored details
     */
    private void getHeadsetById(String headsetId) {
        // The observer is tied to this activity's lifecycle and runs on each change to the record;
        // null emissions are skipped.
        deviceSettingsViewModel.getHeadsetById(headsetId).observe(this, headset -> {
            if (headset != null) {
                currentHeadset = headset;
                updateHeadsetDetails();
            }
        });
    }

    private void updateHeadsetDetails() {
        if (currentHeadset != null) {
            // Comparisons ignore case, and only fields that differ are written; both getters on
            // the headset must return non-null.
            if (!currentHeadset.getFirmwareVersion()
                    .equalsIgnoreCase(preferenceProvider.getCurrentHeadsetFirmwareVersion())) {
                deviceSettingsViewModel.updateHeadSetFirmwareVersion(preferenceProvider.getActiveDeviceAddress(),
                        preferenceProvider.getCurrentHeadsetFirmwareVersion());
            }
            if (!currentHeadset.getName()
                    .equalsIgnoreCase(preferenceProvider.getPrefHeadsetName())) {
                deviceSettingsViewModel.updateHeadsetName(preferenceProvider.getActiveDeviceAddress(),
                        preferenceProvider.getPrefHeadsetName());
            }
        }
    }
}
