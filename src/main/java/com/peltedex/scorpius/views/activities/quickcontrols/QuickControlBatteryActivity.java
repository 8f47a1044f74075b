/*
 * Shows the connected headset's battery level on a blurred quick-control screen and reports that
 * level to analytics once. On each resume the activity registers itself as the device connection
 * listener and checks Bluetooth. In onBluetoothEnabled, for the "carbonite" product, it either
 * restores the connection or builds a CPPQuickControlsManager on the view model, requests battery
 * information and subscribes to headset events. Results arrive through onGetBatteryInfo, which
 * rebinds a new BatteryModel. A disconnect, a failed reconnection or Bluetooth turning off opens
 * device selection at most once per resume, and cancel and back both return to the home screen.
 */
package com.peltedex.scorpius.views.activities.quickcontrols;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.databinding.ActivityQuickControlBatteryBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.BatteryModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.QuickControlViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.volume.VolumeInfo;

import timber.log.Timber;

public class QuickControlBatteryActivity extends ToolBarBaseActivity implements View.OnClickListener,
        QuickControlListener, DeviceConnectionListener {

    private ActivityQuickControlBatteryBinding quickControlBatteryBinding;
    private BatteryModel batteryModel;
    private QuickControlViewModel quickControlViewModel;
    /**
     * True while a redirect to device selection is still allowed. The first disconnect or
     * failed-reconnect event clears it, so repeated events don't open the screen again. onResume
     * sets it back to true.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Set after the first battery callback and never reset, so analytics gets one battery event
     * per activity instance.
     */
    boolean isBatteryEventSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickControlBatteryBinding = DataBindingUtil.setContentView(QuickControlBatteryActivity.this,
                R.layout.activity_quick_control_battery);
        setBlurBackground();
        initBindingVariables();

    }

    private void initBindingVariables() {
        quickControlBatteryBinding.setIsRTL(isRTL());
        quickControlBatteryBinding.setOnClickListener(this);
    }


    /**
     * Only "carbonite" gets a manager. For other product types no battery request is made and the
     * view keeps its unbound state. Each call builds a new CPPQuickControlsManager from
     * Utility.activeDevice, with this activity as listener.
     */
    public void initViewModelAndManager() {
        quickControlViewModel = new ViewModelProvider(this).get(QuickControlViewModel.class);
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(
                        Utility.activeDevice, this), this);
                quickControlViewModel.getBatteryInformation();
                quickControlViewModel.observeHeadsetEvents(Utility.activeDevice);
                break;
            default:
                break;
        }
    }

    public void bindBatteryDataToView(int batteryPercentage) {
        // A new model is built on every update. Its second constructor argument is always 0 here.
        batteryModel = new BatteryModel(batteryPercentage, 0);
        quickControlBatteryBinding.setBatteryModel(batteryModel);

    }

    @Override
    public void onBluetoothEnabled() {

        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                // Restores the connection when there is no active device or the device manager
                // reports none connected. A successful restore reaches initViewModelAndManager
                // through onDeviceConnectionRestored.
                if ((Utility.activeDevice == null) || Utility.getConnectedDevice(getDeviceManager())==null) {
                    restoreConnection(this);
                } else {
                    initViewModelAndManager();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Re-arms the one-time redirect each time the screen becomes visible again.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching on pause keeps connection callbacks from reaching an activity that is not in
        // the foreground.
        setDeviceConnectionListener(null);

    }

    @Override
    public void onGetBatteryInfo(int batteryPercentage) {
        Timber.d("onGetBatteryInfo QuickControlBatteryActivity %d", batteryPercentage);
        bindBatteryDataToView(batteryPercentage);
        // For example, a first callback of 80 binds 80 and sends battery_level "80". A later 75
        // only updates the view.
        if (!isBatteryEventSent) shareBatteryAnalytics(batteryPercentage);
        isBatteryEventSent = true;
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            initViewModelAndManager();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent selectDeviceIntent = new Intent();
            selectDeviceIntent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), selectDeviceIntent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent selectDeviceIntent = new Intent();
            selectDeviceIntent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), selectDeviceIntent, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth turning off takes the same one-time redirect as a device disconnect.
        onDeviceDisconnected();
    }

    private void shareBatteryAnalytics(int batteryPercentage) {
        Bundle bundle = new Bundle();
        bundle.putString("battery_level", String.valueOf(batteryPercentage));
        shareDataForAnalytics("battery", bundle);
    }

    // Dummy methods,method not required but its a must to implement QuickControlListener hence
    // providing a blank implementation
    @Override
    public void onGetHeadsetVolumeLevel(VolumeInfo volumeInfo, boolean isCommandHeader) {
    }

    @Override
    public void onSetHeadsetVolumeLevel() {
    }

    @Override
    public void onGetQuickControlTransmitterData(QuickControlTransmitterInfo transmitterData) {
    }

    @Override
    public void onSetQuickControlTransmitterData() {
    }

    @Override
    public void onSetHeadsetVolumeMuteStatus() {
    }

    @Override
    public void onCommandFailed(int commandType) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model exists only after initViewModelAndManager ran. The null check covers
        // screens closed before Bluetooth or the connection was ready.
        if (!preferenceProvider.getProductType().equalsIgnoreCase("rogueone")
                && quickControlViewModel != null) {
            quickControlViewModel.removeNotificationSubscriber();
        }
    }
}
