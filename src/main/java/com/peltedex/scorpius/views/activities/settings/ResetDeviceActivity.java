/*
 * Runs the device-reset screen: the user confirms a reset, the app fetches the headset's serial
 * number and sends the reset, and on completion opens RemoveDeviceActivity. On each resume it
 * registers for connection events and, unless a reset is running, checks Bluetooth; for the
 * "carbonite" product type it then either restores the connection or builds a
 * CPPResetDeviceManager and hands it to the view model. Two flags coordinate the flow:
 * isResetProcessing freezes back navigation and disconnect handling once a reset starts, and
 * onDeviceDisconnected ensures a lost connection sends the user to device selection only once per
 * resume.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPResetDeviceManager;
import com.peltedex.scorpius.databinding.ActivityResetDeviceBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.ResetDeviceViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.CPPResetDeviceListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

public class ResetDeviceActivity extends ToolBarBaseActivity implements View.OnClickListener, CPPResetDeviceListener, DeviceConnectionListener {


    private ActivityResetDeviceBinding activityResetDeviceBinding;
    private CPPResetDeviceManager cppResetDeviceManager;
    private ResetDeviceViewModel resetDeviceViewModel;
    /**
     * Set true when Reset is tapped. While true, onResume skips the Bluetooth check, back presses
     * are ignored, and disconnect or reconnection-failure events do not leave the screen.
     */
    private boolean isResetProcessing = false;
    /**
     * One-shot guard shared by onDeviceDisconnected and onDeviceReconnectionFailed, so only one of
     * them opens device selection. onResume re-arms it to true each time.
     */
    private boolean onDeviceDisconnected = true;

    //********************Overridden Methods Starts****************************//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupViewModel();
    }

    //********************Overridden Methods Ends****************************//


    //********************Memory Variable Initialization Methods Starts****************************//
    private void initBinding() {
        activityResetDeviceBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_device);
        setGIFImageViewProperties(activityResetDeviceBinding.loadGifview);
        activityResetDeviceBinding.cancelButton.setOnClickListener(this);
        activityResetDeviceBinding.resetButton.setOnClickListener(this);
        // Starts in the idle state: prompt visible, progress GIF gone, headset image loaded.
        enableResettingView(false);
        setButtonProperties(activityResetDeviceBinding.cancelButton);
        setImageViewColorFilter(activityResetDeviceBinding.imageView);
    }


    //********************Memory Variable Initialization Methods Ends****************************//


    //********************Centurion Methods Starts****************************//

    /**
     * Initialize Carbonite CPPResetDeviceManager. Any reset device operation after device is connected
     * to the App is performed via CPPResetDeviceManager
     */
    private void setCppResetDeviceManager() {
        // Only "carbonite" builds a manager. For any other product type, cppResetDeviceManager
        // stays null and the view model receives none. The manager wraps Utility.activeDevice and
        // gets this activity as its CPPResetDeviceListener.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                cppResetDeviceManager = new CPPResetDeviceManager(Utility.activeDevice, this);
                resetDeviceViewModel.setCppHeadsetResetDeviceManager(cppResetDeviceManager);
                break;
        }
    }

    //********************Centurion Methods Ends****************************//

    //********************Other Methods Starts****************************//

    private void setupViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        resetDeviceViewModel = new ViewModelProvider(ResetDeviceActivity.this).get(ResetDeviceViewModel.class);
    }
    //********************Other Methods Ends****************************//


    //********************View Click Methods Start****************************//
    @Override
    public void onClick(View view) {
        // Both buttons log the same analytics event with the device name before acting.
        switch (view.getId()) {
            case R.id.cancelButton:
                shareResetDeviceAnalytics(ConfigurationUtility.getDeviceName(preferenceProvider));
                finish();
                break;
            case R.id.resetButton:
                shareResetDeviceAnalytics(ConfigurationUtility.getDeviceName(preferenceProvider));
                // The flag is set before the serial is requested, so a disconnect reported during
                // the reset no longer navigates away.
                isResetProcessing = true;
                enableResettingView(true);
                // This only asks for the serial. The reset itself starts in onGetSerialNumber,
                // once a non-null serial arrives.
                resetDeviceViewModel.getSerialNumber();
        }
    }
    //********************View Click Methods Ends****************************//


    //********************Implemented Listener Methods Start ****************************//

    private void enableResettingView(boolean enable) {
        // true swaps the prompt for the resetting layout with a GIF and a fixed drawable. false
        // restores the prompt and loads "headset.webp" from storage, falling back to the
        // colour-based onboarding image when no bitmap is found.
        if (enable) {
            activityResetDeviceBinding.resetLayout.setVisibility(View.INVISIBLE);
            activityResetDeviceBinding.resettingLayout.setVisibility(View.VISIBLE);
            activityResetDeviceBinding.loadGifview.setVisibility(View.VISIBLE);
            activityResetDeviceBinding.imageView.setImageResource(R.drawable.onboarding_hs_black_light);
        } else {
            Bitmap bitmap = Utility.getImageFromStorage(this, "headset.webp");
            if (bitmap == null) {
                setImageViewColorFilter(activityResetDeviceBinding.imageView);
                ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, activityResetDeviceBinding.imageView);
            } else {
                activityResetDeviceBinding.imageView.setImageBitmap(bitmap);
            }
            activityResetDeviceBinding.resetLayout.setVisibility(View.VISIBLE);
            activityResetDeviceBinding.resettingLayout.setVisibility(View.INVISIBLE);
            activityResetDeviceBinding.loadGifview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResetDeviceFinish() {
        // A finished reset leaves this screen through onFinish.
        onFinish();

    }

    @Override
    public void onCommandFailed() {

    }

    @Override
    public void onGetSerialNumber(String serial) {
        // A null serial sends no reset, and the screen stays in the resetting state with back
        // disabled.
        if (serial != null) {
            resetDeviceViewModel.resetDevice(serial);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered on every resume, so connection events reach this activity
        // again after it was in the background.
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        // No Bluetooth or connection check is made mid-reset, so the manager in use is not
        // rebuilt.
        if (!isResetProcessing) {
            checkBluetoothEnabled();
        }

    }

    //********************Implemented Listener Methods Ends ****************************//
    private void onFinish() {
        Intent intent = new Intent(this, RemoveDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes this screen, so back cannot return to the reset prompt for a device
        // already reset.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing once a reset has started.
        if (!isResetProcessing) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBluetoothEnabled() {

        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                // The manager is built only if there is both an active device and a connected one.
                // Otherwise restoreConnection is tried, and the manager is built later in
                // onDeviceConnectionRestored.
                if (Utility.activeDevice == null || Utility.getConnectedDevice(getDeviceManager()) == null) {
                    restoreConnection(this);
                } else {
                    setCppResetDeviceManager();
                }
                break;
        }
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice deviceInfo) {
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            // deviceInfo is not used here; setCppResetDeviceManager reads Utility.activeDevice
            // instead.
            setCppResetDeviceManager();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        //If not processing any reset device operation, go to device selection
        if (onDeviceDisconnected && !isResetProcessing) {
            // Clearing the flag stops the other disconnect callback from opening device selection
            // a second time.
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(ResetDeviceActivity.this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        //If not processing any reset device operation, go to device selection
        if (onDeviceDisconnected && !isResetProcessing) {
            // Same one-shot guard as in onDeviceReconnectionFailed, so both callbacks together
            // navigate at most once per resume.
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(ResetDeviceActivity.this, preferenceProvider.getProductType(), intent, false);
        }
    }

    private void shareResetDeviceAnalytics(String deviceName) {
        //Analytics Data.
        Bundle resetBundle = new Bundle();
        // The device name is logged under key "device_reset" within the "device" analytics event.
        resetBundle.putString("device_reset", deviceName);
        shareDataForAnalytics("device", resetBundle);
    }
}
