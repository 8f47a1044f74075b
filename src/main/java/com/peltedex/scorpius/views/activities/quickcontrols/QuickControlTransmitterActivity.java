/*
 * Shows the transmitter host mode picker (console or PC) and syncs it with the connected device
 * when the product type is "carbonite". On resume the activity registers as the connection
 * listener and checks Bluetooth. If a device is connected, it gives the view model a
 * CPPQuickControlsManager, asks for the current transmitter data and subscribes to headset events.
 * Otherwise it restores the connection. Results come back through the QuickControlListener
 * callbacks, which update selectedTransmitterMode and redraw it, and a failed set rolls the mode
 * back. A disconnect, a failed reconnection or Bluetooth turning off sends the user once to device
 * selection.
 */
package com.peltedex.scorpius.views.activities.quickcontrols;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.databinding.ActivityQuickControlTransmitterBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.QuickControlViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.volume.VolumeInfo;

public class QuickControlTransmitterActivity extends ToolBarBaseActivity implements View.OnClickListener, QuickControlListener, DeviceConnectionListener {

    private ActivityQuickControlTransmitterBinding quickControlTransmitterBinding;
    private QuickControlViewModel quickControlViewModel;
    private boolean isRTL = false;
    /**
     * True until a disconnect has been acted on in this resume cycle. It is cleared before
     * navigating, so repeated disconnect callbacks open device selection only once, and onResume
     * sets it back to true.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Host type shown in the UI: 1 is console and 0 is PC. It holds the int default 0 until device
     * data or a click changes it.
     */
    private int selectedTransmitterMode;
    /** Mode before a pending set command, or -1 when no set is pending. */
    private int previousTransmitterMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickControlTransmitterBinding = DataBindingUtil.setContentView(this, R.layout.activity_quick_control_transmitter);
        setBlurBackground();
        // isRTL must be computed before initComponents, which reads it to mirror the layout.
        isRTL = isRTL();
        initComponents();
        initViewModel();
        // Runs last and throws if the start extra is missing, so the activity fails at creation
        // rather than later.
        getIntentData();
    }

    private void initViewModel() {
        // The provider is scoped to this activity, so the same view model instance comes back
        // after a configuration change.
        quickControlViewModel = new ViewModelProvider(this).get(QuickControlViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Re-armed on each resume so a disconnect reported after returning to this screen
        // navigates again.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    public void onBluetoothEnabled() {
        // Only "carbonite" is handled; any other product type leaves the screen without device
        // data. Both the stored active device and a connected device must be present before
        // managers are built.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null)
                    initManagersAndGetData();
                else
                    restoreConnection(this);
                break;
        }
    }

    public void initManagersAndGetData() {
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                // The manager must be set before the get call, because getTransmitterData is sent
                // through it. The reply arrives in onGetQuickControlTransmitterData.
                quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(Utility.activeDevice, this), this);
                quickControlViewModel.getTransmitterData();
                quickControlViewModel.observeHeadsetEvents(Utility.activeDevice);
                break;
        }
    }

    private void initComponents() {

        if (getAccessiblityMode()) {
            setImageViewColorFilter(quickControlTransmitterBinding.trasmitterImageView);
            setRadioButtonProperties(quickControlTransmitterBinding.consoleRadioButton);
            setRadioButtonProperties(quickControlTransmitterBinding.pcRadioButton);
        }
        if (isRTL) {
            setLayoutDirection(quickControlTransmitterBinding.transmitterHeader, isRTL);
            setLayoutDirection(quickControlTransmitterBinding.optionsLayout, isRTL);
            quickControlTransmitterBinding.consoleRadioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            quickControlTransmitterBinding.consoleRadioButton.setGravity(Gravity.END);
            quickControlTransmitterBinding.pcRadioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            quickControlTransmitterBinding.pcRadioButton.setGravity(Gravity.END);

        }

        // Registers this activity with the layout binding; onClick handles only the close control.
        quickControlTransmitterBinding.setOnClickListener(this);
        setGIFImageViewProperties(quickControlTransmitterBinding.loadGifview1);
        // At this point selectedTransmitterMode is still 0, so PC is checked until device data
        // arrives.
        setTransmitterMode();
    }

    /**
     * Starts the activity directly rather than returning an Intent. It adds the "current_product"
     * extra that getIntentData requires.
     */
    public static void getStartIntent(final Context context, final String productHomeActivity) {
        Intent intent = new Intent(context, QuickControlTransmitterActivity.class);
        intent.putExtra("current_product", productHomeActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public void onRadioButtonClicked(View view) {

        // The loading indicator is shown only when a command is sent. The stored mode changes
        // before the command is sent, so clicking the already selected button again sends nothing.
        boolean checked = ((RadioButton) view).isChecked();
        // Example: with mode 1, clicking PC gives previousMode 1 and sets selectedTransmitterMode
        // to 0. If the device is connected, previousTransmitterMode becomes 1 and
        // setTransmitterData(0) is sent. When no device is connected the mode still changes, but
        // nothing is sent and no rollback value is kept.
        int previousMode = selectedTransmitterMode;
        switch (view.getId()) {
            case R.id.consoleRadioButton:
                // 1 = console mode
                if (checked && selectedTransmitterMode != 1) {
                    selectedTransmitterMode = 1;
                    if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                            // The rollback value is recorded only when a command is actually sent,
                            // so onCommandFailed restores the mode only for a real pending set.
                            previousTransmitterMode = previousMode;
                            quickControlTransmitterBinding.loadGifview1.setVisibility(View.VISIBLE);
                            quickControlViewModel.setTransmitterData(selectedTransmitterMode);
                        }
                    }
                }
                break;
            case R.id.pcRadioButton:
                // 0 = PC mode
                if (checked && selectedTransmitterMode != 0) {
                    selectedTransmitterMode = 0;
                    if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                            previousTransmitterMode = previousMode;
                            quickControlTransmitterBinding.loadGifview1.setVisibility(View.VISIBLE);
                            quickControlViewModel.setTransmitterData(selectedTransmitterMode);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, home is opened explicitly for the current product type.
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
    }

    private void getIntentData() {

        if (!getIntent().getExtras().containsKey("current_product"))
            throw new UnsupportedOperationException("Activity should be started using the static getStartIntent method");
    }

    /**
     * Redraws only for "carbonite". Any host type other than 0 or 1 leaves the image and radio
     * buttons unchanged. Each redraw also sends an analytics event, so one fires on the initial
     * draw, on each data read and on each successful set.
     */
    private void setTransmitterMode() {

        if ("carbonite".equalsIgnoreCase(preferenceProvider.getProductType())) {
            switch (selectedTransmitterMode) {
                case 1:
                    quickControlTransmitterBinding.trasmitterImageView.setImageResource(R.drawable.ic_console_mode);
                    quickControlTransmitterBinding.consoleRadioButton.setChecked(true);
                    shareTransmitterQuickControlAnalytics("Console");
                    break;

                case 0:
                    quickControlTransmitterBinding.trasmitterImageView.setImageResource(R.drawable.ic_pc_mode);
                    quickControlTransmitterBinding.pcRadioButton.setChecked(true);
                    shareTransmitterQuickControlAnalytics("PC");
                    break;
            }
        }
    }

    @Override
    public void onCommandFailed(int commandId) {
        // The indicator is hidden; a pending set restores the mode held before the click.
        quickControlTransmitterBinding.loadGifview1.setVisibility(View.INVISIBLE);
        // Example: a pending set from 1 to 0 fails. selectedTransmitterMode returns to 1, the
        // pending marker goes back to -1 and the console button is checked again.
        if (previousTransmitterMode != -1) {
            selectedTransmitterMode = previousTransmitterMode;
            previousTransmitterMode = -1;
            setTransmitterMode();
        }
    }

    @Override
    public void onGetBatteryInfo(int batteryLevel) {
        //unused method
    }

    @Override
    public void onSetQuickControlTransmitterData() {
        // The pending marker is cleared before the redraw so a later failed command cannot roll
        // back a mode the device has confirmed.
        previousTransmitterMode = -1;
        quickControlTransmitterBinding.loadGifview1.setVisibility(View.INVISIBLE);
        setTransmitterMode();
    }

    @Override
    public void onGetQuickControlTransmitterData(QuickControlTransmitterInfo transmitterInfo) {
        // A null reply is ignored and the UI keeps its current mode.
        if (transmitterInfo != null) {
            selectedTransmitterMode = transmitterInfo.getHostType();
            setTransmitterMode();
        }
    }

    @Override
    public void onGetHeadsetVolumeLevel(VolumeInfo volumeInfo, boolean isFromNotification) {
        //unused method
    }


    @Override
    public void onSetHeadsetVolumeLevel() {
        //unused method
    }

    @Override
    public void onSetHeadsetVolumeMuteStatus() {
        //unused method
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        // After reconnecting, the manager is rebuilt and the data is requested again, since the
        // previous manager was tied to the old device.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            initManagersAndGetData();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth turning off is handled exactly like a device disconnect.
        onDeviceDisconnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model's notification subscription made when headset events were
        // observed.
        quickControlViewModel.removeNotificationSubscriber();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused; onResume registers it again, so connection events are handled
        // only while the screen is in the foreground.
        setDeviceConnectionListener(null);
    }

    private void shareTransmitterQuickControlAnalytics(String mode) {
        Bundle bundle = new Bundle();
        // Sent under the "settings" event with the mode label "Console" or "PC".
        bundle.putString("home_transmitter", mode);
        shareDataForAnalytics("settings", bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transmitterClose:
                NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                break;

        }
    }
}
