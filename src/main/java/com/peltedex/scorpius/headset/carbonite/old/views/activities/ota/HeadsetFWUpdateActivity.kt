/*
 * Drives a headset firmware update through three numbered modules and moves to a completion, error
 * or device-selection screen depending on the outcome. On resume with a connected headset, a
 * firmware manager is attached to the view model, and the update starts with an abort or, if
 * installation already finished, a confirm. Each abort callback prepares the current module, and a
 * successful prepare event loads that module's bytes and streams them chunk by chunk, one write
 * per acknowledgement. Verify then either prepares the next module or, after module 3, installs.
 * Flags written by the callbacks decide what onResume does when the activity was in the
 * background.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.ota

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetFWUpdateViewModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class HeadsetFWUpdateActivity : ToolBarBaseActivity(), DeviceConnectionListener, View.OnClickListener, CPPCarboniteManagerListener {

    private lateinit var binding: ActivityHeadsetFwUpdateBinding
    private lateinit var headsetFwUpdateViewModel: HeadsetFWUpdateViewModel
    /**
     * Unzipped firmware file received from the previous screen and passed on to the completion
     * screen; each module's bytes are read from it by module number.
     */
    private var downloadedUnzippedFile: File? = null
    /**
     * Last prepare response; its module number drives the step title, the next module to prepare
     * and the module to restart from after an abort.
     */
    private var headsetPrepareDFU: HeadsetPrepareDFU? = null
    /**
     * Offset into currentFileBytesData of the next chunk to send; it advances by a full chunkSize
     * per write, even for the last, shorter chunk.
     */
    private var payloadPosition = 0
    private var chunkSize = 0
    /**
     * Set only in readFileForWriteCommand, so a write acknowledgement arriving before the first
     * successful prepare event would hit an uninitialized property.
     */
    private lateinit var currentFileBytesData: ByteArray
    /**
     * Records a confirmation that came while the activity was paused, so onResume can show the
     * completion screen then.
     */
    private var isDFUConfirmed = false
    /**
     * Records a failure that came while the activity was paused, so onResume can show the error
     * screen then.
     */
    private var isDFUFailed = false
    /**
     * Blocks onResume from restarting the flow while a manager is attached; cleared by
     * unsubscribeObserverAndListener.
     */
    private var isDFUInProgress = false
    private var firmwareStartTime: Long = 0
    private var isAppInForeground = true
    /**
     * Size of the final partial chunk, for example 1000 bytes with chunk size 256 gives 1000 % 256
     * = 232.
     */
    private var remainingChunk = 0
    /**
     * True between sending the install command and its callback; while set, a failed command shows
     * no error screen.
     */
    private var isInstallStart = false
    /**
     * Makes startDFUUpdate send confirm instead of abort after a reconnect, and makes
     * onCommandFailed ignore failures.
     */
    private var isInstallationCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        if (intent.hasExtra("DOWNLOAD_FILE_PATH")) {
            // The extra is read back as a Serializable File object, not as a path string.
            downloadedUnzippedFile = intent.extras!!["DOWNLOAD_FILE_PATH"] as File?
        }
        if (intent.hasExtra("FIRMWARE_START_UPDATE_TIME")) {
            firmwareStartTime = intent.getLongExtra("FIRMWARE_START_UPDATE_TIME", 0)
        }
        initViews()
        initViewModel()
        // Connection callbacks (Bluetooth enabled, connection restored) are how the update gets
        // started, so the listener must be registered before onResume runs.
        setDeviceConnectionListener(this)
    }


    private fun initViews() {
        // The title starts at step 1 of 3; renderProgressUI later replaces the step with the
        // current module number.
        binding.titleTextView.text = String.format(getString(R.string.fw_step_count), 1, 3)

        val img = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue)!!
        img.isAutoMirrored = true
        val drawableIcon = getDrawableWithColorFilter(img)
        binding.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableIcon, null)
        setTextViewProperties(binding.helpMeTextView)
        setTextViewProperties(binding.progressView)
        binding.cancelButton.setOnClickListener(this)
        binding.helpMeTextView.setOnClickListener(this)

        // Accessibility mode swaps in a differently colored progress drawable.
        if (accessiblityMode) {
            binding.fwUpdateProgressBar.progressDrawable = getDrawable(R.drawable.updating_progress_cyan)
        }
    }

    private fun goToFWUpdateCompleteActivity() {
        val intent = Intent(this, HeadsetFWUpdateCompleteActivity::class.java)
        intent.putExtra("DOWNLOAD_FILE_PATH", downloadedUnzippedFile)
        intent.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime)
        startActivity(intent)
    }

    private fun goToFWUpdateErrorActivity() {
        startActivity(Intent(this, HeadsetFWUpdateErrorActivity::class.java))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                // Detaching first stops further callbacks from navigating after this screen is
                // closed.
                unsubscribeObserverAndListener()
                sendFirmwareAnalyticsData()
                finish()
                val intent = Intent(this, HeadsetFWUpdateAvailableActivity::class.java)
                startActivity(intent)
            }
            R.id.helpMeTextView -> {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(getString(R.string.help_link))
                startActivity(i)
            }
        }
    }

    /**
     * Marks the activity as foreground before resumeDFUOperation, so a callback arriving after
     * this navigates right away instead of setting a pending flag.
     */
    override fun onResume() {
        super.onResume()
        isAppInForeground = true
        resumeDFUOperation()
    }

    /**
     * Pending confirmation wins over pending failure, which wins over restarting; each pending
     * flag is cleared once handled so it fires once.
     */
    private fun resumeDFUOperation() {
        when {
            isDFUConfirmed -> {
                Timber.d("isDFUConfirmed called")
                goToFWUpdateCompleteActivity()
                isDFUConfirmed = false
            }
            isDFUFailed -> {
                Timber.d("isDFUFailed called")
                goToFWUpdateErrorActivity()
                isDFUFailed = false
            }
            isHeadsetDeviceConnected() -> {
                Timber.d("isHeadsetDeviceConnected called with current progress = " + binding.fwUpdateProgressBar.progress + " and isDFUInProgress = " + isDFUInProgress)
                // The permission and Bluetooth check runs only when no update is attached, which
                // keeps a pause and resume from restarting an update in progress.
                if (!isDFUInProgress) {
                    checkPermissionsAndBluetooth()
                }
            }
            else -> {
                Timber.d("isDeviceDisconnected called")
                NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), null)
            }
        }
    }

    private fun sendFirmwareAnalyticsData() {
        val bundle = Bundle()
        bundle.putString("firmware_update", "UPDATING")
        shareDataForAnalytics("firmware", bundle)
    }

    private fun initViewModel() {
        headsetFwUpdateViewModel = ViewModelProvider(this).get(HeadsetFWUpdateViewModel::class.java)
    }

    /**
     * If the module has data, prepare is sent for it; if not, the error toast is shown and the
     * screen closes. In both cases event observation is started.
     */
    private fun initManagersAndGetData(previousModule: Int) {
        val byteDataFilteredFromFile = Utility.getFirmwareFileContent(downloadedUnzippedFile, previousModule)
        if (byteDataFilteredFromFile.isNotEmpty()) {
            headsetFwUpdateViewModel.prepareHeadsetDFU(previousModule)
        } else {
            showFileUnAvailableErrorMessage()
        }
        headsetFwUpdateViewModel.observeEvent()
    }

    /**
     * Sends one chunk starting at payloadPosition; the next call comes from
     * onJustWriteHeadsetDFUFile once the headset acknowledges this write.
     */
    private fun justWriteHeadsetDFUFile() {
        if (currentFileBytesData.isNotEmpty()) {
            if (payloadPosition < currentFileBytesData.size) {
                // Arrays.copyOfRange pads with zero bytes past the end, so the last short chunk is
                // still sent at full chunkSize, for example bytes 768 to 1023 of a 1000-byte file,
                // with 24 zero bytes.
                headsetFwUpdateViewModel.justWriteHeadsetDFUFile(Arrays.copyOfRange(currentFileBytesData, payloadPosition, payloadPosition + chunkSize))
                payloadPosition += chunkSize
            } else {
                if (remainingChunk > 0) {
                    val remainingChunkByte = Arrays.copyOfRange(currentFileBytesData, payloadPosition, payloadPosition + chunkSize)
                    for (index in remainingChunkByte.indices) {
                        // In this branch every zero byte of the copied chunk, padding included, is
                        // replaced with 0xFF before sending.
                        if (remainingChunkByte[index] == 0x00.toByte()) {
                            remainingChunkByte[index] = 0xFF.toByte()
                        }
                    }
                    headsetFwUpdateViewModel.justWriteHeadsetDFUFile(remainingChunkByte)
                    payloadPosition += chunkSize
                }
            }
            // Progress is computed from the new offset, for example 1000 bytes at chunk size 250
            // gives 25, 50, 75 and 100. Integer arithmetic truncates.
            val progressStatus = (payloadPosition * 100) / currentFileBytesData.size
            renderProgressUI(progressStatus)
        } else {
            Timber.d("file size is 0 for module %s", headsetPrepareDFU!!.module)
        }
    }

    private fun renderProgressUI(progressStatus: Int) {
        // Shows the module being written as the step number out of three.
        binding.titleTextView.text = String.format(getString(R.string.fw_step_count), headsetPrepareDFU!!.module, 3)
        binding.progressView.text = progressStatus.toString()
        binding.fwUpdateProgressBar.progress = progressStatus
    }


    /**
     * With a headset present the update starts right away; otherwise a reconnect is requested and
     * the update starts from onDeviceConnectionRestored.
     */
    override fun onBluetoothEnabled() {
        if (isHeadsetDeviceConnected()) {
            Timber.d("onBluetoothEnabled called with connection flag " + Utility.activeDevice!!.connection.isConnected + " and isInstallationCompleted flag " + isInstallationCompleted)

            startDFUUpdate()
        } else {
            Timber.d("onBluetoothEnabled called with restoreSPPConnection")
            restoreConnection(this)
        }
    }

    /**
     * Uses the same start path as a connected headset, so isInstallationCompleted decides whether
     * this reconnect confirms or restarts.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.d("onDeviceConnectionRestored called with flag $isInstallationCompleted")
        startDFUUpdate()

    }

    override fun onDeviceReconnectionFailed() {
        Timber.d("onDeviceReconnectionFailed called")
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeObserverAndListener()
    }

    /**
     * Failures after installation finished are ignored. Before that, the flow is detached. A
     * foreground activity with a connected headset shows the error screen unless install was in
     * progress. A background one records the failure for onResume. A disconnected headset sends
     * the user to device selection.
     */
    override fun onCommandFailed(commandId: Int) {
        Timber.d("onCommandFailed called")
        if (!isInstallationCompleted) {
            unsubscribeObserverAndListener()
            if (isHeadsetDeviceConnected()) {
                Timber.d("DFU failed with status isAppInForeground = $isAppInForeground")
                if (isAppInForeground) {
                    if (!isInstallStart) {
                        goToFWUpdateErrorActivity()
                    }
                } else {
                    isDFUFailed = true
                }
            } else {
                Timber.d("DFU failed because app disconnected from headset with isAppInForeground = $isAppInForeground")
                if (isAppInForeground) {
                    NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), null)
                }
            }
        }
    }

    /**
     * Only stores the response; writing begins when the prepare event arrives with status 0.
     */
    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {
        Timber.d("prepare callback called")
        this.headsetPrepareDFU = headsetPrepareDFU
    }

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
        Timber.d("verify callback called")
    }

    /**
     * Clears isInstallStart and records completion so the next startDFUUpdate sends confirm.
     */
    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
        Timber.d("installation has been finished")
        isInstallationCompleted = true
        isInstallStart = false
    }

    /**
     * Navigation is deferred to onResume when in the background; isDFUConfirmed stays set either
     * way.
     */
    override fun onConfirmHeadsetDFU() {
        Timber.d("Confirmation of new fw Installation done. now move to success screen")
        isInstallationCompleted = false
        isDFUConfirmed = true
        if (isAppInForeground) {
            goToFWUpdateCompleteActivity()
        }
    }

    /**
     * Each acknowledgement either sends the next chunk or, once the offset has passed the end of
     * the data, asks the headset to verify the module.
     */
    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {
        Timber.d("just write file for module => %d", currentModule)
        if (payloadPosition >= currentFileBytesData.size) {
            headsetFwUpdateViewModel.verifyHeadsetDFU()
        } else {
            justWriteHeadsetDFUFile()
        }
    }

    /**
     * Each abort restarts from the stored module, or module 1 if nothing was prepared yet, so a
     * failed verify or prepare retries the same module.
     */
    override fun onAbortHeadsetDFU() = if (headsetPrepareDFU == null) {
        initManagersAndGetData(1)
    } else {
        initManagersAndGetData(headsetPrepareDFU!!.module)
    }

    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) {
        Timber.d("Verify event called with status %d", verifyStatus)
        // Status 0 is success: modules 1 and 2 move on to prepare the next module, and module 3
        // triggers installation of all of them.
        if (verifyStatus == 0) {
            if (headsetPrepareDFU!!.module < 3) {
                headsetFwUpdateViewModel.prepareHeadsetDFU(headsetPrepareDFU!!.module + 1)
            } else {
                Timber.d("All partition verify. now need to call install command")
                isInstallStart = true
                headsetFwUpdateViewModel.installHeadsetDFU()
            }
        } else {
            Timber.d("Verify event coming as failed")
            headsetFwUpdateViewModel.abortHeadsetDFU()
        }
    }

    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {
        Timber.d("Prepare event called with status %d", prepareCompleteEventResponse.status)
        // Status 0 starts writing the prepared module; any other status aborts, which leads back
        // to onAbortHeadsetDFU and a fresh prepare.
        when (prepareCompleteEventResponse.status) {
            0 -> {
                readFileForWriteCommand(headsetPrepareDFU!!)
            }
            else -> {
                headsetFwUpdateViewModel.abortHeadsetDFU()
            }
        }

    }

    /**
     * Resets the offset and takes the chunk size from the prepare response; an empty module or a
     * non-positive chunk size leads to the error toast instead of a write.
     */
    private fun readFileForWriteCommand(headsetPrepareDFU: HeadsetPrepareDFU) {
        currentFileBytesData = Utility.getFirmwareFileContent(downloadedUnzippedFile, headsetPrepareDFU.module)
        if (currentFileBytesData.isNotEmpty() && headsetPrepareDFU.chunkSize > 0) {
            payloadPosition = 0
            chunkSize = headsetPrepareDFU.chunkSize
            remainingChunk = currentFileBytesData.size % chunkSize
            justWriteHeadsetDFUFile()
        } else {
            showFileUnAvailableErrorMessage()
        }
    }

    private fun showFileUnAvailableErrorMessage() {
        Toast.makeText(this, getString(R.string.alert_file_error_message), Toast.LENGTH_SHORT).show()
        // The delay leaves the toast visible briefly before the activity finishes.
        Handler().postDelayed(Runnable {
            finish()
        }, 1000L)
    }

    private fun unsubscribeObserverAndListener() {
        // Clearing the flag lets onResume start the flow again later.
        isDFUInProgress = false
        setDeviceConnectionListener(null)
        headsetFwUpdateViewModel.unsubscribeObserver()
        headsetFwUpdateViewModel.setCPPHeadsetFirmwareManager(null, null)
    }


    override fun onPause() {
        super.onPause()
        isAppInForeground = false
    }

    /**
     * Requires both a stored active device and a device reported as connected by the device
     * manager.
     */
    private fun isHeadsetDeviceConnected() = Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null

    /**
     * Back navigation is disabled on this screen; the cancel button is the exit.
     */
    override fun onBackPressed() = Unit

    /**
     * A fresh manager bound to the current active device is attached every time, with this
     * activity as its listener.
     */
    private fun startDFUUpdate() {
        isDFUInProgress = true
        headsetFwUpdateViewModel.setCPPHeadsetFirmwareManager(CPPCarboniteManager(Utility.activeDevice, this), this)

        if (isInstallationCompleted) {
            headsetFwUpdateViewModel.confirmHeadsetDFU()
        } else {
            headsetFwUpdateViewModel.abortHeadsetDFU()
        }
    }

    /**
     * The remaining listener callbacks are not used during a firmware update and do nothing.
     */
    override fun onDeviceDisconnected() = Unit

    override fun onGetBatteryInfo(batteryLevel: Int) = Unit

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) = Unit

    override fun onGetEQProfile(eqInfo: EQProfile) = Unit

    override fun onGetDeviceName(deviceName: String) = Unit

    override fun onGetDeviceModel(deviceModel: String) = Unit

    override fun onGetDeviceDefaultName(defaultName: String) = Unit

    override fun onGetSerialNumber(serialNumber: String) = Unit

    override fun onGetHardwareRevision(hardwareRevision: String) = Unit

    override fun onGetFirmwareVersion(firmwareVersion: String) = Unit

    override fun onSetQuickControlTransmitterData() = Unit

    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) = Unit

    override fun onSetHeadsetVolumeLevel() = Unit

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) = Unit

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) = Unit

    override fun onSetHeadsetVolumeMuteStatus() = Unit

    override fun onSetDeviceName() = Unit

    override fun onSetActiveProfileUUID() = Unit

    override fun onSetSleepMode() = Unit

    override fun onGetDeviceType(deviceType: DeviceType) = Unit

    override fun onSetHeadsetToneEnabledState() = Unit

    override fun onGetHeadsetToneEnabledState(toneState: Int) = Unit

    override fun onResetDeviceFinish() = Unit

    override fun resetHeadsetActiveProfileSettings() = Unit

    override fun onSetHeadsetMixBalance() = Unit

    override fun onSetMixAmpProBrightness() = Unit

    override fun onGetMixAmpProBrightness(brightness: Int) = Unit

    override fun onSetSideToneLevel() = Unit

    override fun onSetHeadsetSideToneLevel() = Unit

    override fun onGetDeviceColor(colorCode: Int) = Unit

    override fun onSetPreemptOnboardSwitching() = Unit

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) = Unit

    override fun onSetActiveMixLevel() = Unit

    override fun onGetActiveMixLevel(status: Int?) = Unit

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) = Unit

    override fun onGetSleepTimer(result: Int?) = Unit

    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) = Unit

    override fun onSetHeadsetEQBankDetails() = Unit

    override fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>) = Unit

    override fun onSetHeadsetNoiseGate() = Unit

    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) = Unit

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) = Unit

    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) = Unit

    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) = Unit

    override fun onGetElvoroChunks(chunk: ByteArray) = Unit

}
