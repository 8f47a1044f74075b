/*
 * Onboarding screen where the user names the connected headset before moving on to
 * ImproveHeadsetActivity. It saves the Bluetooth address from the launching intent, and for the
 * "carbonite" product type it also sets up the view model's CPP config manager on
 * Utility.activeDevice, uploads the headset info and, when a device is active, fetches assets.
 * While that work is pending, a visible progress bar blocks both the back press and moving on.
 * When Bluetooth comes up, the current and default names are read from firmware into preferences
 * and the text field. A new name is written to firmware and saved only after onSetDeviceName
 * confirms the write, and a lost connection sends the user once to device selection.
 */
package com.peltedex.scorpius.views.activities;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.databinding.ActivityChooseDeviceNameBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.DeviceInfoModel;
import com.peltedex.scorpius.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.ChooseDeviceNameViewModel;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.devicedata.DeviceType;

import timber.log.Timber;

public class ChooseDeviceNameActivity extends ToolBarBaseActivity implements NetworkResponseCallback,View.OnClickListener, CPPConfigAstroManager.CPPConfigAstroManagerListener, DeviceConnectionListener {
    /**  variable to save updated name */
    private String deviceNameForSharedPreference = "";

    /** binding for the activity layout */
    private ActivityChooseDeviceNameBinding chooseDeviceNameBinding;
    /**
     * Text field of the naming dialog; it is null until showDeviceNameDialog first runs and is
     * looked up again on every show, because the dialog's content view is reset each time.
     */
    private EditText dialogNameDeviceEditText;
    /**
     * Created once and reused across shows.
     */
    private Dialog nameDeviceDialog;
    private ChooseDeviceNameViewModel chooseDeviceNameViewModel;
    /**
     * True while the device-info upload reply is awaited; onNetworkSuccess uses it to tell that
     * reply apart from the later downloaded-files reply.
     */
    private boolean sendingDeviceInfo;
    /**
     * One-shot guard so that disconnect and reconnection-failure callbacks navigate to device
     * selection only once; onResume re-arms it.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Background loop that animates the progress bar until onDestroy interrupts it.
     */
    private Thread progressThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chooseDeviceNameBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_device_name);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The address is saved before initViewModel so that sendDeviceInfoData can fall back to it
        // when no device is active.
        if (getIntent().getParcelableExtra("Bluetooth_Device") != null) {
            BluetoothDevice device = getIntent().getParcelableExtra("Bluetooth_Device");
            if (device != null) {
                preferenceProvider.setBluetoothMACAddress(device.getAddress());
            }
        }
        initViews();
        initViewModel();
    }

    /**
     * This method will initialize all the views on the activity
     */
    private void initViews() {
        chooseDeviceNameBinding.setOnClickListener(this);
        Utility.setCursorAtEndEditText(chooseDeviceNameBinding.nameDeviceEditText);
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, chooseDeviceNameBinding.headsetImageView);
        setButtonProperties(chooseDeviceNameBinding.nextButton);
        setImageViewColorFilter(chooseDeviceNameBinding.headsetImageView);
    }

    /**
     * This method will initialize the view model for Choose device name activity
     */
    private void initViewModel() {
        chooseDeviceNameViewModel = new ViewModelProvider(this).get(ChooseDeviceNameViewModel.class);
        // Other product types skip both the config manager setup and the info upload.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            chooseDeviceNameViewModel.setupCppConfigManager(new CPPConfigAstroManager(Utility.activeDevice, this));
            sendDeviceInfoData();
        }
    }

    /**
     * This method will send device headset info to backend
     */
    private void sendDeviceInfoData() {
        // The progress bar is shown only when a user id exists; with a null user id it stays
        // hidden and navigation is not blocked, yet the upload below still runs.
        if (preferenceProvider.getUserId() != null) {
            chooseDeviceNameBinding.progressBar.setVisibility(View.VISIBLE);
            progressThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Loops until interrupted: when i reaches 150 it is reset to 1, so the bar
                    // shows 1 to 149 and then 1 again, one step per 100 ms, which is about 14.9 s
                    // per cycle. An interrupt during the sleep ends the thread.
                    for (int i = 1; i <= 150; i++) {
                        if (i == 150) {
                            i = 1;
                        }
                        chooseDeviceNameBinding.progressBar.setProgress(i);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
            progressThread.start();
        } else {
            chooseDeviceNameBinding.progressBar.setVisibility(View.GONE);
        }
        // Set before the request so that the first onNetworkSuccess is recognised as the upload
        // reply.
        sendingDeviceInfo = true;
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            // With no active device the stored Bluetooth MAC address names the headset.
            final DeviceInfoModel deviceInfoModel = new DeviceInfoModel(Utility.activeDevice != null ? Utility.activeDevice.getAddress() : preferenceProvider.getBluetoothMACAddress(),
                    preferenceProvider.getCurrentHeadsetDeviceModel(),
                    preferenceProvider.getCurrentHeadsetHardwareRevision(),
                    preferenceProvider.getCurrentHeadsetFirmwareVersion(), String.valueOf(preferenceProvider.getPrefHeadsetColor()));
            chooseDeviceNameViewModel.sendDeviceInfoToWeb(this, deviceInfoModel);
        }
    }

    /**
     * This method will populate device name based on product type and prefilled name
     */
    private void populateDeviceNameBasedOnProductType() {
        String productType = preferenceProvider.getProductType();
        // Each product type keeps its name under its own preference; a null preference leaves the
        // field unchanged, and an unlisted product type sets nothing, though the field is still
        // shown and focused.
        switch (productType) {
            case "carina":
                if (preferenceProvider.getPrefMixAmpName() != null) {
                    chooseDeviceNameBinding.nameDeviceEditText.setText(preferenceProvider.getPrefMixAmpName());
                }
                break;
            case "boontaeve":
                if (preferenceProvider.getPrefMixAmpProName() != null) {
                    chooseDeviceNameBinding.nameDeviceEditText.setText(preferenceProvider.getPrefMixAmpProName());
                }
                break;
            case "rogueone":
                if (preferenceProvider.getPrefRogueOneName() != null) {
                    chooseDeviceNameBinding.nameDeviceEditText.setText(preferenceProvider.getPrefRogueOneName());
                }
                break;
            case "carbonite":
                if (preferenceProvider.getPrefHeadsetName() != null) {
                    chooseDeviceNameBinding.nameDeviceEditText.setText(preferenceProvider.getPrefHeadsetName());
                }
                break;
        }
        chooseDeviceNameBinding.nameDeviceEditText.setVisibility(View.VISIBLE);
        chooseDeviceNameBinding.nameDeviceEditText.requestFocus();
    }

    /**
     * This method will handle click events for views
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Blank input after trimming shows a toast. A name that ConfigurationUtility reports
            // as matching skips the firmware and moves on. Otherwise, for carbonite with an active
            // device, the name is kept in deviceNameForSharedPreference and sent to firmware, and
            // navigation waits for onSetDeviceName.
            case R.id.nextButton:
                /* will check and validate the device name entered */
                if (!TextUtils.isEmpty(chooseDeviceNameBinding.nameDeviceEditText.getText().toString().trim())) {
                    if (!ConfigurationUtility.isDeviceNameMatching(preferenceProvider,chooseDeviceNameBinding.nameDeviceEditText.getText().toString().trim())) {
                        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                            if (null != Utility.activeDevice) {
                                deviceNameForSharedPreference = chooseDeviceNameBinding.nameDeviceEditText.getText().toString().trim();
                                chooseDeviceNameViewModel.setDeviceNameToFirmware(chooseDeviceNameBinding.nameDeviceEditText.getText().toString().trim());
                            } else {
                                /* if headset not connected then display stock sticker with message */
                                Utility.displayStockSticker(this,getString(R.string.add_device_first_point));
                            }
                        }
                    } else {
                        goToImproveHeadsetActivity();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.device_name_empty_alert), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nameDeviceEditText:
                showDeviceNameDialog();
                break;
            case R.id.saveButton:
                // Same checks as the next button, applied to the dialog text, which is first
                // copied into the main field; the dialog is closed only for a non-matching name.
                chooseDeviceNameBinding.nameDeviceEditText.setText(dialogNameDeviceEditText.getText().toString().trim());
                if (dialogNameDeviceEditText != null && !TextUtils.isEmpty(dialogNameDeviceEditText.getText().toString().trim())) {
                    if (!ConfigurationUtility.isDeviceNameMatching(preferenceProvider,dialogNameDeviceEditText.getText().toString().trim())) {
                        nameDeviceDialog.dismiss();
                        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                            if (null != Utility.activeDevice) {
                                deviceNameForSharedPreference = dialogNameDeviceEditText.getText().toString().trim();
                                chooseDeviceNameViewModel.setDeviceNameToFirmware(dialogNameDeviceEditText.getText().toString().trim());
                            } else {
                                /* if headset not connected then display stock sticker with message */
                                Utility.displayStockSticker(this,getString(R.string.add_device_first_point));
                            }
                        }
                    } else {
                        goToImproveHeadsetActivity();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.device_name_empty_alert), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * This method will show device name dialog if call back is coming from Name device edittext
     */
    private void showDeviceNameDialog() {
        // The dialog is reused, but its content view is set again on every call, so the edit text
        // and button are looked up afresh each time.
        if (nameDeviceDialog == null) {
            nameDeviceDialog = new Dialog(this, R.style.DialogTheme);
        }
        nameDeviceDialog.setContentView(R.layout.dialog_name_device);
        nameDeviceDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogNameDeviceEditText = (EditText) nameDeviceDialog.findViewById(R.id.nameDeviceEditText);
        Button saveButton = (Button) nameDeviceDialog.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        // The dialog starts with the main field's text, or stays empty when that text is blank.
        if (!TextUtils.isEmpty(chooseDeviceNameBinding.nameDeviceEditText.getText().toString().trim())) {
            dialogNameDeviceEditText.setText(chooseDeviceNameBinding.nameDeviceEditText.getText());
        }
        dialogNameDeviceEditText.requestFocus();
        setEditTextProperties(dialogNameDeviceEditText);
        setButtonProperties(saveButton);
        Utility.setCursorAtEndEditText(dialogNameDeviceEditText);
        nameDeviceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        nameDeviceDialog.getWindow().setGravity(Gravity.BOTTOM);
        saveButton.setOnClickListener(this);
        dialogNameDeviceEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down runs the same name checks and, for a new name, stores it,
                // copies it to the main field and sends it to firmware. Returning true consumes
                // Enter, while other keys and key-up events return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (dialogNameDeviceEditText != null && !TextUtils.isEmpty(dialogNameDeviceEditText.getText().toString().trim())) {
                                if (!ConfigurationUtility.isDeviceNameMatching(preferenceProvider,dialogNameDeviceEditText.getText().toString().trim())) {
                                    nameDeviceDialog.dismiss();
                                    deviceNameForSharedPreference = dialogNameDeviceEditText.getText().toString().trim();
                                    chooseDeviceNameBinding.nameDeviceEditText.setText(deviceNameForSharedPreference);
                                    chooseDeviceNameViewModel.setDeviceNameToFirmware(dialogNameDeviceEditText.getText().toString().trim());
                                } else {
                                    goToImproveHeadsetActivity();
                                }
                            } else {
                                Toast.makeText(ChooseDeviceNameActivity.this, getString(R.string.device_name_empty_alert), Toast.LENGTH_SHORT).show();
                            }
                            return true;
                    }
                }
                return false;
            }
        });
        dialogNameDeviceEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Avoids calling show again when the field is tapped while the dialog is already visible.
        if (!nameDeviceDialog.isShowing()) {
            nameDeviceDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkBluetoothEnabled may end in onBluetoothEnabled, which starts the firmware name
        // reads; the connection listener is attached and the disconnect guard re-armed on every
        // resume.
        checkBluetoothEnabled();
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
    }

    @Override
    public void onBluetoothEnabled() {
        super.onBluetoothEnabled();
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            // The firmware reads need both an active device and a connection reported by the
            // device manager; otherwise restoreConnection is asked to reconnect, and a success
            // arrives in onDeviceConnectionRestored, which issues the same two reads.
            if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                chooseDeviceNameViewModel.getDeviceNameFromFirmware();
                chooseDeviceNameViewModel.getDeviceDefaultNameFromFirmware();
            } else {
                restoreConnection(this);
            }
        }
    }

    @Override
    public void onGetDeviceName(String result) {
        // A null name is ignored; otherwise the firmware name is saved under the product type's
        // preference, and populateDeviceNameBasedOnProductType reads it back into the field.
        if (result != null) {
            Log.d("ChooseDeviceName",": onGetDeviceName :"+result);
            ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, result);
            populateDeviceNameBasedOnProductType();
        }
    }

    @Override
    public void onSetDeviceName() {
        // Firmware confirmed the write, so the name kept by the click or Enter handler is
        // persisted now and the user moves on.
        ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, deviceNameForSharedPreference);
        goToImproveHeadsetActivity();
    }

    /**
     * This method will navigate user to Improve Headset screen if all assets are downloaded otherwise show a sticker
     */
    private void goToImproveHeadsetActivity() {
        // The progress bar's visibility serves as the pending-work flag: while it shows, the user
        // gets a sticker instead of navigating.
        if (chooseDeviceNameBinding.progressBar.getVisibility() == View.VISIBLE) {
            Utility.displayStockSticker(this,getString(R.string.alert_assets_downloading));
        } else {
            startActivity(new Intent(this, ImproveHeadsetActivity.class));
        }
    }

    @Override
    public void onCommandFailed() {
        // A failed firmware command is only logged; the progress bar and navigation are untouched,
        // so after a failed name write the user stays on this screen.
        Timber.e("onCommandFailed");
    }

    @Override
    public <T> void onNetworkSuccess(T t) {
        // The first success after sendDeviceInfoData is the upload reply. With an active device it
        // starts the asset fetch through getBasicInfo; without one, the bar is hidden and a token
        // is fetched. Any later success is treated as the downloaded-files reply: it is cast to
        // DownloadedFilesResponse, its images are saved, and then the bar is hidden and a token
        // fetched.
        if (sendingDeviceInfo) {
            sendingDeviceInfo = false;
            if (null != Utility.activeDevice) {
                chooseDeviceNameViewModel.getBasicInfo(ChooseDeviceNameActivity.this, Utility.activeDevice.getAddress(), "mobile", ".webp", "Carbonite", preferenceProvider.getDeviceDensity(), preferenceProvider);
            } else {
                chooseDeviceNameBinding.progressBar.setVisibility(View.GONE);
                chooseDeviceNameViewModel.fetchTokenAsynchronous(this);
            }
        } else {
            if (t != null) {
                DownloadedFilesResponse filesResponse = (DownloadedFilesResponse) t;
                chooseDeviceNameViewModel.saveImagesToFolder(this, filesResponse.getImageInfoList(), filesResponse.getResponseBodies(), filesResponse.getColorCode());
            }
            chooseDeviceNameBinding.progressBar.setVisibility(View.GONE);
            chooseDeviceNameViewModel.fetchTokenAsynchronous(this);
        }
    }

    @Override
    public void onNetworkFailure(Throwable t) {
        // Any failure clears the upload flag and hides the progress bar, which unblocks navigation
        // and the back press; a token is still fetched, as on success.
        sendingDeviceInfo = false;
        chooseDeviceNameBinding.progressBar.setVisibility(View.GONE);
        chooseDeviceNameViewModel.fetchTokenAsynchronous(this);
    }

    @Override
    protected void onDestroy() {
        if (progressThread != null) {
            // Ends the progress loop, which has no other exit.
            progressThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back press is ignored while the progress bar shows pending work.
        if (chooseDeviceNameBinding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSetSleepMode() {

    }

    @Override
    public void onGetSleepTimer(Integer sleepTimer) {

    }

    @Override
    public void onGetHeadsetToneEnabledState(Integer result) {

    }

    @Override
    public void onGetSerialNumber(String result) {

    }

    @Override
    public void onGetDeviceColor(int result) {

    }

    @Override
    public void onGetDeviceDefaultName(String result) {
        Timber.d( "Device default name is: "+result);
        // The default name from firmware is only stored in preferences; this screen does not
        // display it.
        preferenceProvider.setCurrentHeadsetDefaultDeviceName(result);
    }

    @Override
    public void onGetHardwareRevision(String hardwareRevision) {

    }

    @Override
    public void onGetFirmwareVersion(String firmwareVersion) {

    }

    @Override
    public void onGetDeviceModel(String deviceModel) {

    }

    @Override
    public void onGetDeviceType(DeviceType deviceType) {

    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        // Reconnection after restoreConnection succeeded, so the reads skipped in
        // onBluetoothEnabled run now, for carbonite only.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            chooseDeviceNameViewModel.getDeviceNameFromFirmware();
            chooseDeviceNameViewModel.getDeviceDefaultNameFromFirmware();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // The guard makes repeated failure or disconnect callbacks open device selection only once
        // per resume; the extra marks the launch as caused by a disconnect.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            final Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        // Shares the guard with onDeviceReconnectionFailed, so whichever callback fires first is
        // the one that navigates.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            final Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching in onPause keeps connection events from navigating while this screen is not in
        // the foreground.
        setDeviceConnectionListener(null);
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth being turned off is handled as a disconnect, with the same one-shot
        // navigation.
        onDeviceDisconnected();
    }
}
