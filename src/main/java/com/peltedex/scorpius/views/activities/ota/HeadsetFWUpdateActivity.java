/*
 * Drives a three-module headset firmware update, stepping from abort through prepare, chunked
 * write, verify, install and confirm as view-model callbacks arrive. On resume, with the headset
 * connected and no update running, the screen calls checkBluetoothEnabled, and onBluetoothEnabled
 * starts the update either directly or after restoring the connection. Each abort callback
 * prepares a module. A successful prepare event loads that module's bytes and writes one chunk per
 * write acknowledgement, and a successful verify moves on to the next module until module 3
 * triggers install. The callbacks share a write cursor for the current module and flags that let a
 * result arriving while paused be acted on in onResume.
 */
package com.peltedex.scorpius.views.activities.ota;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetFirmwareManager;
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetFWUpdateViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.CPPHeadsetFirmwareManagerListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse;
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU;

import java.io.File;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Activity to update headset when updating is in process
 */
public class HeadsetFWUpdateActivity extends ToolBarBaseActivity implements DeviceConnectionListener, View.OnClickListener, CPPHeadsetFirmwareManagerListener {

    private ActivityHeadsetFwUpdateBinding binding;
    /**
     * Byte offset of the next chunk in currentFileBytesData; reset to 0 per module and advanced by
     * chunkSize after each write, so it can end past the array length.
     */
    private int payloadPosition;
    private int chunkSize;
    /**
     * File length modulo chunkSize, e.g. 1000 bytes with 256-byte chunks gives 232; non-zero
     * whenever the last chunk is partial.
     */
    private int remainingChunk;
    /**
     * Firmware image of the module being written, reloaded from the downloaded file on each
     * successful prepare event.
     */
    private byte[] currentFileBytesData;

    /**
     * Set when install reports completion; makes startDFUUpdate confirm instead of abort and makes
     * onCommandFailed ignore failures; cleared once confirm succeeds.
     */
    private boolean isInstallationCompleted;
    /**
     * True between sending install and its callback; a foreground command failure in this window
     * opens no error screen.
     */
    private boolean isInstallStart;
    /**
     * Set when confirm succeeds so that, if this happens while paused, onResume opens the success
     * screen and clears it.
     */
    private boolean isDFUConfirmed = false;
    /**
     * Cleared in onPause and set in onResume; decides whether callbacks navigate immediately or
     * leave a flag for resumeDFUOperation.
     */
    private boolean isAppInForeground = true;
    /**
     * Set when a command fails while in the background with the headset still connected; onResume
     * then opens the error screen.
     */
    private boolean isDFUFailed = false;
    /**
     * True from startDFUUpdate until unsubscribeObserverAndListener, so a resume during a running
     * update does not start it again.
     */
    private boolean isDFUInProgress = false;

    private HeadsetFWUpdateViewModel headsetFwUpdateViewModel;

    /**
     * Last prepare response, supplying the current module number and chunk size; null until the
     * first prepare callback.
     */
    private HeadsetPrepareDFU headsetPrepareDFU;

    private File downloadedUnzippedFile;

    private long firmwareStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The file arrives as a Serializable extra; without it the field stays null.
        if (getIntent().hasExtra("DOWNLOAD_FILE_PATH")) {
            downloadedUnzippedFile = (File) (getIntent().getExtras().get("DOWNLOAD_FILE_PATH"));
        }

        if (getIntent().hasExtra("FIRMWARE_START_UPDATE_TIME")) {
            firmwareStartTime = getIntent().getLongExtra("FIRMWARE_START_UPDATE_TIME", 0);
        }

        initViews();
        initViewModel();

        // Registers for connection callbacks; unsubscribeObserverAndListener removes this
        // registration again.
        setDeviceConnectionListener(HeadsetFWUpdateActivity.this);

    }

    /**
     * Method to set initial data on views
     */
    private void initViews() {
        // Shows step 1 of 3 until the first chunk is written; renderProgressUI then uses the
        // module number as the step.
        binding.titleTextView.setText(String.format(getString(R.string.fw_step_count), 1, 3));
        //calculate drawable with color filter for help textView
        Drawable d = AppCompatResources.getDrawable(HeadsetFWUpdateActivity.this, R.drawable.ic_arrow_blue);
        //auto mirror for RTL layouts
        d.setAutoMirrored(true);
        Drawable goIcon = getDrawableWithColorFilter(d);
        binding.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, goIcon, null);
        setTextViewProperties(binding.helpMeTextView);
        setTextViewProperties(binding.progressView);
        binding.cancelButton.setOnClickListener(this);
        binding.helpMeTextView.setOnClickListener(this);

        //change the Drawable as per accessibility mode
        if (getAccessibilityMode()) {
            binding.fwUpdateProgressBar.setProgressDrawable(getDrawable(R.drawable.updating_progress_cyan));
        }
    }

    /**
     * Method to go to FW update success screen
     */
    private void goToFWUpdateCompleteActivity() {
        Intent intent = new Intent(HeadsetFWUpdateActivity.this, HeadsetFWUpdateCompleteActivity.class);
        intent.putExtra("DOWNLOAD_FILE_PATH", downloadedUnzippedFile);
        intent.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime);
        startActivity(intent);
    }

    /**
     * Method to go to failure screen
     */
    private void goToFWUpdateErrorActivity() {
        Intent intent = new Intent(HeadsetFWUpdateActivity.this, HeadsetFWUpdateErrorActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel detaches the listener, observer and firmware manager before finishing, so
        // callbacks for the abandoned update no longer reach this screen, then reopens the
        // update-available screen.
        if (id == R.id.cancelButton) {
            unsubscribeObserverAndListener();
            sendFirmwareAnalyticsData();
            finish();
            startActivity(new Intent(this, HeadsetFWUpdateAvailableActivity.class));
        } else if (id == R.id.helpMeTextView) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(getString(R.string.help_link)));
            startActivity(urlIntent);
        }
    }

    /**
     * The back key is swallowed so a running update is not left by a back press.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppInForeground = true;
        resumeDFUOperation();
    }

    /**
     * Replays a result that arrived while paused, confirm first and then failure; otherwise starts
     * the update if connected and idle, or returns to device selection.
     */
    private void resumeDFUOperation() {
        if (isDFUConfirmed) {
            Timber.d("isDFUConfirmed called");
            goToFWUpdateCompleteActivity();
            isDFUConfirmed = false;
        } else if (isDFUFailed) {
            Timber.d("isDFUFailed called");
            goToFWUpdateErrorActivity();
            isDFUFailed = false;
        } else if (isHeadsetDeviceConnected()) {
            Timber.d("isHeadsetDeviceConnected called with current progress = %s and isDFUInProgress = %s", binding.fwUpdateProgressBar.getProgress(), isDFUInProgress);
            if (!isDFUInProgress) {
                checkBluetoothEnabled();
            }
        } else {
            Timber.d("isDeviceDisconnected called");
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), null, false);
        }
    }

    /**
     * Method to update analytics data on user declines the update
     */
    private void sendFirmwareAnalyticsData() {
        Bundle bundle = new Bundle();
        bundle.putString("firmware_update", "UPDATING");
        shareDataForAnalytics("firmware", bundle);
    }

    /**
     * Method to init view model objects
     */
    private void initViewModel() {
        headsetFwUpdateViewModel = new ViewModelProvider(this).get(HeadsetFWUpdateViewModel.class);
    }

    /**
     * Initial process to get started FW Update
     *
     * @param module active partition
     */
    private void initManagersAndGetData(int module) {
        // A module counts as available only if the file yields a non-empty byte array for it;
        // otherwise a toast shows and the screen finishes after a second.
        boolean isFileAvailable = Utility.getFirmwareFileContent(downloadedUnzippedFile, module).length > 0;
        if (isFileAvailable) {
            headsetFwUpdateViewModel.prepareHeadsetDFU(module);
        } else {
            showFileUnAvailableErrorMessage();
        }

        // Event observation is started on both branches, each time an abort completes.
        headsetFwUpdateViewModel.observeEvent();
    }

    /**
     * In this method, need to read chunk of byte array to push it on CPP service
     */
    private void justWriteHeadsetDFUFile() {
        // Called once from readFileForWriteCommand and then once per write acknowledgement.
        // copyOfRange pads with zero bytes past the array end, so every chunk is chunkSize long:
        // with 1000 bytes and 256-byte chunks, writes start at 0, 256, 512 and 768, the last
        // carrying 232 file bytes and 24 zeros.
        if (currentFileBytesData.length > 0) {
            if (payloadPosition < currentFileBytesData.length) {
                headsetFwUpdateViewModel.justWriteHeadsetDFUFile(Arrays.copyOfRange(currentFileBytesData, payloadPosition, payloadPosition + chunkSize));
                payloadPosition += chunkSize;
            } else if (remainingChunk > 0) {
                byte[] byteArray = Arrays.copyOfRange(currentFileBytesData, payloadPosition, payloadPosition + chunkSize);
                for (int index = 0; index < byteArray.length; index++) {
                    if (byteArray[index] == 0) {
                        byteArray[index] = -1;
                    }
                }
                headsetFwUpdateViewModel.justWriteHeadsetDFUFile(byteArray);
                payloadPosition += chunkSize;
            }

            // the last chunk may run past the end of the file
            int progress = Math.min((payloadPosition * 100) / currentFileBytesData.length, 100);
            // Progress covers this module only: for 1000 bytes in 256-byte chunks it shows 25, 51,
            // 76, then 102 capped to 100, and restarts for the next module.
            renderProgressUI(progress);
        } else {
            Timber.d("file size is 0 for module %s", headsetPrepareDFU.getModule());
        }
    }

    /**
     * Method to render progress on UI
     *
     * @param progress Update progress
     */
    private void renderProgressUI(int progress) {
        // The step reads 1, 2 or 3 as each module is prepared and written.
        binding.titleTextView.setText(String.format(getString(R.string.fw_step_count), headsetPrepareDFU.getModule(), 3));
        binding.progressView.setText(String.valueOf(progress));
        binding.fwUpdateProgressBar.setProgress(progress);
    }

    @Override
    public void onBluetoothEnabled() {
        // With a live connection the update starts at once; otherwise restoreConnection is
        // requested and onDeviceConnectionRestored starts it.
        if (isHeadsetDeviceConnected()) {
            Timber.d("onBluetoothEnabled called with connection flag %s and isInstallationCompleted flag %s", Utility.activeDevice.getConnection().isConnected(), isInstallationCompleted);
            startDFUUpdate();
        } else {
            Timber.d("onBluetoothEnabled called with restoreSPPConnection");
            restoreConnection(HeadsetFWUpdateActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppInForeground = false;
    }

    private boolean isHeadsetDeviceConnected() {
        // Both the static active device and the device looked up from the device manager must be
        // non-null.
        return Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null;
    }

    @Override
    public void onDeviceDisconnected() {
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {
        Timber.d("onDeviceConnectionRestored called with flag %s", isInstallationCompleted);
        startDFUUpdate();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        Timber.d("onDeviceReconnectionFailed called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeObserverAndListener();
    }

    @Override
    public void onCommandFailed(int commandId) {
        Timber.d("onCommandFailed called");
        // After install has completed, failures are ignored so the confirm sent by startDFUUpdate
        // can still proceed.
        if (!isInstallationCompleted) {
            unsubscribeObserverAndListener();
            if (isHeadsetDeviceConnected()) {
                Timber.d("DFU failed with status isAppInForeground = %s", isAppInForeground);
                if (isAppInForeground) {
                    // Once install was sent, a foreground failure only tears down without opening
                    // the error screen.
                    if (!isInstallStart) {
                        goToFWUpdateErrorActivity();
                    }
                } else {
                    // Navigation is deferred to resumeDFUOperation while paused.
                    isDFUFailed = true;
                }
            } else {
                Timber.d("DFU failed because app disconnected from headset with isAppInForeground = %s", isAppInForeground);
                // No flag is kept when backgrounded here; onResume then finds no connection and
                // goes to device selection anyway.
                if (isAppInForeground) {
                    NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), null, false);
                }
            }
        }
    }

    /**
     * Attaches the firmware manager and either confirms a finished installation or aborts to start the update from scratch.
     */
    private void startDFUUpdate() {
        // Marks the update running before any command so a later resume does not start a second
        // one. A fresh firmware manager is attached each time; after install it sends confirm,
        // otherwise abort clears any earlier session and onAbortHeadsetDFU begins preparing.
        isDFUInProgress = true;
        headsetFwUpdateViewModel.setCPPHeadsetFirmwareManager(new CPPHeadsetFirmwareManager(Utility.activeDevice, this), HeadsetFWUpdateActivity.this);

        if (isInstallationCompleted) {
            headsetFwUpdateViewModel.confirmHeadsetDFU();
        } else {
            headsetFwUpdateViewModel.abortHeadsetDFU();
        }
    }

    @Override
    public void onPrepareHeadsetDFU(HeadsetPrepareDFU headsetPrepareDFU) {
        Timber.d("prepare callback called");
        this.headsetPrepareDFU = headsetPrepareDFU;
    }

    @Override
    public void onVerifyHeadsetDFU(int currentModule, int expectedTimeDuration) {
        Timber.d("verify callback called");
    }

    @Override
    public void onInstallHeadsetDFU(int currentModule, int expectedTimeDuration) {
        Timber.d("installation has been finished");
        // The next startDFUUpdate will confirm rather than abort.
        isInstallationCompleted = true;
        isInstallStart = false;
    }

    @Override
    public void onConfirmHeadsetDFU() {
        Timber.d("Confirmation of new fw Installation done. now move to success screen");
        // Resetting the completion flag makes a later startDFUUpdate abort again; isDFUConfirmed
        // lets onResume show success if this arrives while paused.
        isInstallationCompleted = false;
        isDFUConfirmed = true;
        if (isAppInForeground) {
            goToFWUpdateCompleteActivity();
        }
    }

    @Override
    public void onJustWriteHeadsetDFUFile(int module) {
        Timber.d("just write file for module => %d", module);
        // The acknowledged write was this module's last once the cursor reaches or passes the end;
        // with 1000 bytes and 256-byte chunks that is after the write at 768, when the cursor is
        // 1024.
        if (payloadPosition >= currentFileBytesData.length) { //to manage the end part of file bytes
            headsetFwUpdateViewModel.verifyHeadsetDFU();
        } else {
            justWriteHeadsetDFUFile();
        }
    }

    @Override
    public void onAbortHeadsetDFU() {
        // The first abort starts at module 1; a later abort, such as after a failed verify or
        // prepare event, restarts from the module last prepared.
        if (headsetPrepareDFU == null) {
            initManagersAndGetData(1);
        } else {
            initManagersAndGetData(headsetPrepareDFU.getModule());
        }
    }

    @Override
    public void onVerifyHeadsetDFUEvent(int status) {
        Timber.d("Verify event called with status %d", status);
        if (status == 0) {
            // Modules run in order 1, 2, 3; a verified module below 3 prepares the next one, and a
            // verified module 3 sends install.
            if (headsetPrepareDFU.getModule() < 3) {
                headsetFwUpdateViewModel.prepareHeadsetDFU(headsetPrepareDFU.getModule() + 1);
            } else {
                Timber.d("All partition verify. now need to call install command");
                isInstallStart = true;
                headsetFwUpdateViewModel.installHeadsetDFU();
            }
        } else {
            Timber.d("Verify event coming as failed");
            //since verify failed, so again abort everything and start from scratch
            headsetFwUpdateViewModel.abortHeadsetDFU();
        }
    }

    @Override
    public void onPrepareHeadsetDFUEvent(HeadsetPrepareCompleteEventResponse prepareCompleteEventResponse) {
        Timber.d("Prepare event called with status %d", prepareCompleteEventResponse.getStatus());
        // Status 0 means success; any other status aborts, which leads back through
        // onAbortHeadsetDFU to preparing the same module.
        if (prepareCompleteEventResponse.getStatus() == 0) {
            readFileForWriteCommand(headsetPrepareDFU);
        } else {
            headsetFwUpdateViewModel.abortHeadsetDFU();
        }
    }

    private void readFileForWriteCommand(HeadsetPrepareDFU headsetPrepareDFU) {
        currentFileBytesData = Utility.getFirmwareFileContent(downloadedUnzippedFile, headsetPrepareDFU.getModule());
        // A zero chunk size would stop the cursor advancing and break the modulo below, so it is
        // treated like a missing file.
        if (currentFileBytesData.length > 0 && headsetPrepareDFU.getChunkSize() > 0) {
            payloadPosition = 0;
            chunkSize = headsetPrepareDFU.getChunkSize();
            remainingChunk = currentFileBytesData.length % chunkSize;

            justWriteHeadsetDFUFile(); //initiate file write command sequence
        } else {
            showFileUnAvailableErrorMessage();
        }
    }

    /**
     * Method to show a short duration alert and then finish the screen
     */
    private void showFileUnAvailableErrorMessage() {
        // The screen finishes one second later through a Handler bound to the calling thread's
        // looper.
        Toast.makeText(this, getString(R.string.alert_file_error_message), Toast.LENGTH_SHORT).show();
        // since file is not available, so finish current activity
        new Handler().postDelayed(() -> HeadsetFWUpdateActivity.this.finish(), 1000);
    }

    private void unsubscribeObserverAndListener() {
        // Clearing isDFUInProgress lets the next onResume start a fresh update; detaching the
        // listener, event observer and firmware manager stops further callbacks from driving this
        // screen. Used on cancel, on a failure before install completes, and on destroy.
        isDFUInProgress = false;
        setDeviceConnectionListener(null);
        headsetFwUpdateViewModel.unsubscribeObserver();
        headsetFwUpdateViewModel.setCPPHeadsetFirmwareManager(null, null);
    }
}
