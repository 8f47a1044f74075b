/*
 * Offers a headset firmware update and, when the user starts it, asks the view model for OTA
 * details and opens HeadsetFWDownloadActivity with the returned download URL and the tap time. The
 * isUpdating flag, flipped only by updateProgress, both shows the loading animation and blocks
 * repeat start taps, so every flip that marks a request as started must be matched by one in its
 * callback. The device listener callbacks store model, hardware revision, firmware version and
 * color in preferences, and getDeviceOTAUpdateDetails later reads them back as request arguments.
 * Cancel and back both drop any pending request and return to DeviceSettingsActivity.
 */
package com.peltedex.scorpius.views.activities.ota;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateAvailableBinding;
import com.peltedex.scorpius.retrofit.model.response.OTAUpdateResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetFWUpdateAvailableViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.settings.DeviceSettingsActivity;
import com.garnelix.ue.centurion.devicedata.DeviceType;

public class HeadsetFWUpdateAvailableActivity extends ToolBarBaseActivity implements CPPConfigAstroManager.CPPConfigAstroManagerListener, View.OnClickListener {

    private String TAG = HeadsetFWUpdateAvailableActivity.class.getSimpleName();

    /**
     * True while an OTA details request is in flight; starts false, so the first updateProgress
     * call shows the animation.
     */
    private boolean isUpdating;

    private ActivityHeadsetFwUpdateAvailableBinding binding;
    /**
     * Stamped when a start tap passes the connectivity check, then forwarded to the download
     * screen as FIRMWARE_START_UPDATE_TIME.
     */
    private long firmwareStartTime;
    private HeadsetFWUpdateAvailableViewModel headsetFwUpdateAvailableViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_available);
        initViews();
        initViewModel();
    }

    private void initViews() {
        setGIFImageViewProperties(binding.loadGifview);
        binding.loadGifview.setVisibility(View.GONE);
        // Fills the description with the stored headset name and the stored target firmware
        // version, which the success callback updates after a query.
        String descriptionText = String.format(getString(R.string.firmware_description_text), preferenceProvider.getPrefHeadsetName(), preferenceProvider.getUpgradeHeadsetFirmwareVersion());
        binding.descriptionTextView.setText(descriptionText);
        // Hands this activity to the layout as its click handler, so the layout's buttons reach
        // onClick.
        binding.setOnClickListener(this);
        setButtonProperties(binding.startUpdateButton);

        // Logs a screen-view event under "settings" each time the screen is created.
        Bundle params = new Bundle();
        params.putString("settings_firmware_update", HeadsetFWUpdateAvailableActivity.class.getSimpleName());
        shareDataForAnalytics("settings", params);
    }

    private void initViewModel() {
        headsetFwUpdateAvailableViewModel = new ViewModelProvider(this).get(HeadsetFWUpdateAvailableViewModel.class);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancelButton:
                // Analytics go out before any check, so a start tap ignored while busy or offline
                // is still counted.
                sendFirmwareAnalyticsData(true);
                openDeviceSetting();
                break;
            case R.id.startUpdateButton:
                sendFirmwareAnalyticsData(false);
                // Ignores repeat taps while a request is running, so two overlapping requests
                // can't flip isUpdating out of step.
                if (!isUpdating) {
                    if (Utility.isInternetAvailable(this)) {
                        firmwareStartTime = System.currentTimeMillis();
                        getDeviceOTAUpdateDetails();
                    } else {
                        Utility.displayStockSticker(this, getString(R.string.enable_internet));
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the cancel button, minus the analytics event.
        openDeviceSetting();
    }

    private void openDeviceSetting() {
        // Asks the view model to cancel any outstanding OTA request before navigating away.
        headsetFwUpdateAvailableViewModel.cancelOtaUpdateRequest();
        Intent intent = new Intent(HeadsetFWUpdateAvailableActivity.this, DeviceSettingsActivity.class);
        // Tells DeviceSettingsActivity it was reached from the firmware update flow.
        intent.putExtra("isFromFWUpdate", true);
        startActivity(intent);
        // Finishing removes this screen, so back from settings does not return here.
        finish();
    }

    private void gotoDownloadScreen() {
        updateProgress();
        new Handler().postDelayed(() -> {
            updateProgress();
            Intent intent = new Intent(HeadsetFWUpdateAvailableActivity.this, HeadsetFWDownloadActivity.class);
            intent.putExtra("DOWNLOAD_FILE_URL_PATH", "");
            intent.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime);
            startActivity(intent);
        }, 3000);
    }

    private void getDeviceOTAUpdateDetails() {
        // With no active device nothing happens: no animation, and isUpdating stays false.
        if (Utility.activeDevice != null) {
            String bdAddress = Utility.activeDevice.getAddress();
            String deviceModel = preferenceProvider.getCurrentHeadsetDeviceModel();
            String hardWareRevision = preferenceProvider.getCurrentHeadsetHardwareRevision();
            String firmwareRevision = preferenceProvider.getCurrentHeadsetFirmwareVersion();
            int color = preferenceProvider.getPrefHeadsetColor();
            // First flip (false to true) shows the animation; each callback below flips it back.
            updateProgress();
            // The request sends the device address, model, hardware revision, current firmware
            // version and color as a string, with the last five arguments null.
            headsetFwUpdateAvailableViewModel.getDeviceOTAUpdateDetails(new NetworkResponseCallback() {
                                                                            @Override
                                                                            public <T> void onNetworkSuccess(T response) {
                                                                                // Flips back before inspecting the response, so the
                                                                                // animation hides and start taps work again whatever
                                                                                // the outcome.
                                                                                updateProgress();
                                                                                OTAUpdateResponse updateResponse = (OTAUpdateResponse) response;
                                                                                if (updateResponse != null) {
                                                                                    // Only a "SUCCESS" message with an ota block counts;
                                                                                    // anything else shows the failed-update alert.
                                                                                    if (updateResponse.getMessage().equals("SUCCESS") && updateResponse.getOta() != null) {
                                                                                        if (updateResponse.getOta().isUpdateAvailable() && updateResponse.getOta().getFirmware() != null) {
                                                                                            // The target version is saved so the complete screen
                                                                                            // can promote it to the current version afterwards.
                                                                                            preferenceProvider.setUpgradeHeadsetFirmwareVersion(updateResponse.getOta().getFirmware().getFwVersion());
                                                                                            String firmwareURL = updateResponse.getOta().getFirmware().getFwDownloadUrl();
                                                                                            Intent intent = new Intent(HeadsetFWUpdateAvailableActivity.this, HeadsetFWDownloadActivity.class);
                                                                                            intent.putExtra("DOWNLOAD_FILE_URL_PATH", firmwareURL);
                                                                                            intent.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime);
                                                                                            startActivity(intent);
                                                                                        } else {
                                                                                            // The server answered but reported no update or gave
                                                                                            // no firmware details.
                                                                                            Utility.displayStockSticker(HeadsetFWUpdateAvailableActivity.this, getString(R.string.fw_update_not_available_alert));
                                                                                        }
                                                                                    } else {
                                                                                        Utility.displayStockSticker(HeadsetFWUpdateAvailableActivity.this, getString(R.string.fw_failed_to_update_alert));
                                                                                    }

                                                                                } else {
                                                                                    Utility.displayStockSticker(HeadsetFWUpdateAvailableActivity.this, getString(R.string.fw_failed_to_update_alert));
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onNetworkFailure(Throwable throwable) {
                                                                                // Network failures also restore isUpdating before
                                                                                // alerting.
                                                                                updateProgress();
                                                                                Utility.displayStockSticker(HeadsetFWUpdateAvailableActivity.this, getString(R.string.network_failure_alert));
                                                                            }
                                                                        }
                    , bdAddress,
                    deviceModel,
                    hardWareRevision,
                    firmwareRevision,
                    String.valueOf(color),
                    null,
                    null,
                    null,
                    null,
                    null);
        }
    }

    private void updateProgress() {
        // Toggle, not set: from false it becomes true and shows the animation, and from true it
        // becomes false and hides it.
        isUpdating = !isUpdating;
        binding.loadGifview.setVisibility(isUpdating ? View.VISIBLE : View.GONE);
    }

    /**
     * Listener callbacks this screen does not need are left empty.
     */
    @Override
    public void onCommandFailed() {

    }

    @Override
    public void onSetDeviceName() {

    }


    @Override
    public void onGetDeviceName(String name) {

    }

    @Override
    public void onGetDeviceDefaultName(String defaultName) {

    }

    @Override
    public void onGetSerialNumber(String serialNumber) {

    }


    /**
     * Stored color is later sent, as a string, with the OTA details request.
     */
    @Override
    public void onGetDeviceColor(int deviceColor) {
        Log.d(TAG, "onGetDeviceColor: " + deviceColor);
        preferenceProvider.setPrefHeadsetColor(deviceColor);
    }

    @Override
    public void onGetFirmwareVersion(String firmwareVersion) {
        Log.d(TAG, "onGetFirmwareVersion: " + firmwareVersion);
        preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion);
    }


    @Override
    public void onGetDeviceModel(String deviceModel) {
        preferenceProvider.setCurrentHeadsetDeviceModel(deviceModel);
        Log.d(TAG, "onGetDeviceModel : " + deviceModel);
    }

    @Override
    public void onGetHardwareRevision(String hardwareRevision) {
        Log.d(TAG, "onGetHardwareRevision : " + hardwareRevision);
        preferenceProvider.setCurrentHeadsetHardwareRevision(hardwareRevision);
    }

    @Override
    public void onGetDeviceType(DeviceType deviceType) {
        // Device type is only logged, not stored.
        Log.d(TAG, "onGetDeviceType TypeName: " + deviceType.getTypeName());
    }

    @Override
    public void onSetSleepMode() {

    }

    @Override
    public void onGetSleepTimer(Integer sleepTimer) {

    }

    @Override
    public void onGetHeadsetToneEnabledState(Integer toneState) {

    }

    /**
     * Both events use the "firmware" key: cancel sends "New", start sends "start".
     */
    private void sendFirmwareAnalyticsData(boolean isFromCancelButton) {
        Bundle params = new Bundle();
        if(isFromCancelButton) {
         params.putString("firmware_update", "New");
        } else {
            params.putString("firmware_update", "start");
        }
        shareDataForAnalytics("firmware", params);
    }
}
