/*
 * Lets the user set a headset mix balance with a centred slider, sends each new value to the
 * connected headset, and syncs the result to a server or, when offline, to local storage. On
 * resume the activity registers as the connection listener and calls checkPermissionsAndBluetooth.
 * Once Bluetooth is enabled with a live device, the view model gets its managers and asks for the
 * current balance. The reply in onGetActiveMixLevel is inverted into a 0..100 slider value and
 * drawn. Dragging turns the slider offset back into 0..100 and sends 100 minus it; the device's
 * confirmation then triggers a checksum fetch plus server syncs of mixer and checksum data.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMixerRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.ChecksumUpdateListener
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityHeadsetUpdatedMixerBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetUpdatedMixerViewModel
import com.peltedex.scorpius.R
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
import java.util.ArrayList
import timber.log.Timber

/**
 * Takes its callbacks from the network layer, device connection, the carbonite manager, checksum
 * updates and the slider. Most carbonite callbacks at the end are empty.
 */
class HeadsetUpdatedMixerActivity : ToolBarBaseActivity(), NetworkResponseCallback,
    DeviceConnectionListener, CPPCarboniteManagerListener, ChecksumUpdateListener,
    StartPointSeekBar.OnSeekBarChangeListener {
    private lateinit var binding: ActivityHeadsetUpdatedMixerBinding
    private var headsetUpdatedMixerViewModel: HeadsetUpdatedMixerViewModel? = null
    /**
     * Slider position 0..100 with 50 as the centre, defaulting to 50 without an intent extra.
     * setMixValueOnSlider leaves it as the -50..50 offset until the next write, so 70 becomes 20.
     */
    private var mixValue = 50
    /**
     * Inverted value, 100 - mixValue, sent to the device and server. It stays 0 until the thumb
     * moves, so a sync before any drag sends the command for 0.
     */
    private var mixValueForGame = 0
    private var loggedUserId: String? = null
    /**
     * Makes navigation to device selection happen at most once between resumes; onResume sets it
     * back to true.
     */
    private var onDeviceDisconnected = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_headset_updated_mixer
        )
        getIntentData()
        configureToolbar()
        initViews()
        loggedUserId = preferenceProvider.userId
        initViewModel()
    }

    private fun getIntentData() {
        // The extra is read only when present, so the default of 0 never replaces the initial 50.
        if (intent.hasExtra("headset_mix_balance")) {
            mixValue = intent.getIntExtra("headset_mix_balance", 0)
        }
    }

    private fun configureToolbar() {
        initToolbar()
        setToolbarTitle(getString(R.string.mixer))

        backButton.setOnClickListener {
            // Back is ignored while the loading view shows, so the user cannot leave during a
            // server sync; onBackPressed applies the same rule.
            if (!binding.loadView.isShown) {
                super.onBackPressed()
            }
        }
    }

    private fun initViews() {
        setGIFImageViewProperties(binding.loadView)
        binding.loadView.visibility = View.GONE
        if (isRTL) {
            setLayoutDirection(binding.mixAmpCustomSeekBar, false)
            setLayoutDirection(binding.mixampDescriptionLayout, false)
        }

        setImageViewColorFilter(binding.seekbarIv)

        binding.mixAmpCustomSeekBar.isDrawingCacheEnabled = true
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(this)
        // Draws the intent-provided value before the view model exists; setMixValueOnSlider does
        // not touch the view model, so this order works.
        setMixValueOnSlider()
    }

    private fun initViewModel() {
        headsetUpdatedMixerViewModel = ViewModelProvider(this).get(
            HeadsetUpdatedMixerViewModel::class.java
        )
    }

    /**
     * call api to sync mixer data with server
     */
    private fun updateHeadsetMixerData() {
        // activeMixIndex comes from mixValueForGame, turned into a device command by
        // getHeadsetMixValue and then back into a percentage by getHeadsetMixPercentage.
        val headsetProfileMixerRequestModel = HeadsetProfileMixerRequestModel()
        headsetProfileMixerRequestModel.profileId = preferenceProvider.activeHeadsetProfile
        val command = Utility.getHeadsetMixValue(mixValueForGame)
        headsetProfileMixerRequestModel.activeMixIndex =
            Utility.getHeadsetMixPercentage(
                command
            )
        headsetProfileMixerRequestModel.userId = loggedUserId

        // With a user id and internet, the spinner shows and the server call runs, and its result
        // arrives in onNetworkSuccess or onNetworkFailure. Otherwise a sync error shows and the
        // percentage is saved on the active profile instead.
        if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
            binding.loadView.visibility = View.VISIBLE
            headsetUpdatedMixerViewModel!!.updateHeadsetProfileMixerDataOnServer(
                this,
                headsetProfileMixerRequestModel
            )
        } else {
            displaySyncError(this)
            headsetUpdatedMixerViewModel!!.updateMixValueOnActiveHeadsetProfile(
                Utility.getHeadsetMixPercentage(command),
                preferenceProvider.activeHeadsetProfile
            )
        }
    }

    /**
     * success response of the server sync api
     */
    override fun <T> onNetworkSuccess(response: T) {
        // Only a String response is shown as the message; any other type shows the sync-failed
        // text. The spinner is hidden in both cases.
        if (response is String) {
            Utility.displayStockSticker(this, response.toString())
        } else {
            Utility.displayStockSticker(this, getString(R.string.sync_failed))
        }
        binding.loadView.visibility = View.GONE
    }

    /**
     * failure response of the server sync api
     */
    override fun onNetworkFailure(throwable: Throwable?) {
        // A null throwable shows nothing, but the spinner is still hidden.
        if (throwable != null) {
            Utility.displayStockSticker(this, throwable.localizedMessage)
        }
        binding.loadView.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Stops connection callbacks while paused; onResume registers the listener again.
        setDeviceConnectionListener(null)
    }

    override fun onBackPressed() {
        if (!binding.loadView.isShown) {
            super.onBackPressed()
        }
    }

    override fun onGetActiveMixLevel(mixValue: Int?) {
        mixValue?.let {
            Timber.d("Mix value coming from fw is : %d", it)
            // The firmware value becomes a percentage and is inverted to fit the slider. A
            // percentage of 30 gives mixValue 70, image mix070 and progress 20.
            this.mixValue = 100 - Utility.getHeadsetMixPercentage(it)
            setMixValueOnSlider()
        }
    }

    /**
     * api call after setting up mixer value via bluetooth
     */
    override fun onSetActiveMixLevel() {
        // Runs after the device confirms a new balance. The firmware query comes back through
        // onGetHeadsetProfilesInfo, which syncs the checksum, and the mixer data sync starts right
        // away.
        headsetUpdatedMixerViewModel!!.getHeadsetProfilesInfoFromFirmware()
        updateHeadsetMixerData()
    }

    /**
     * bluetooth device reconnected successfully
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        initManagersAndGetData()
    }

    override fun onDeviceReconnectionFailed() {
        // Same handling as onDeviceDisconnected, and the shared flag stops two navigations when
        // both callbacks fire.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
        }
    }

    /**
     * bluetooth device disconnected
     */
    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
        }
    }

    override fun onBluetoothEnabled() {
        // Managers are wired only when both the active device and a connected device exist.
        // Otherwise restoreConnection runs, and its success comes back as
        // onDeviceConnectionRestored.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null) {
            initManagersAndGetData()
        } else {
            restoreConnection(this)
        }
    }

    private fun initManagersAndGetData() {
        // The managers are set first, then event observing starts, and only then is the mix
        // balance asked for. The answer arrives in onGetActiveMixLevel because this activity is
        // passed as the manager listener.
        headsetUpdatedMixerViewModel!!.setCppMixingSourcesManager(
            CPPCarboniteManager(Utility.activeDevice, this),
            this
        )
        headsetUpdatedMixerViewModel!!.setupCPPConfigAstroManager(
            CPPAstroManager(Utility.activeDevice!!, this)
        )
        headsetUpdatedMixerViewModel!!.observeEvent()
        headsetUpdatedMixerViewModel!!.getHeadsetMixBalance()
    }

    /**
     * setting mix value on background image and on seekbar
     */
    private fun setMixValueOnSlider() {
        val mixValueString: String
        // Pads the value to three digits in the drawable name: 5 gives mix005, 42 gives mix042,
        // 100 gives mix100. 0 maps to mix001, and negative values fall into the single-digit
        // branch.
        mixValueString = when (mixValue) {
            0 -> {
                "@drawable/mix001"
            }
            in 10..99 -> {
                "@drawable/mix0$mixValue"
            }
            in Int.MIN_VALUE..9 -> {
                "@drawable/mix00$mixValue"
            }
            else -> {
                "@drawable/mix$mixValue"
            }
        }
        // Resolves the drawable by name at runtime, so an image name that does not exist yields id
        // 0.
        val id = resources.getIdentifier(mixValueString, null, packageName)
        val drawable = resources.getDrawable(id, null)
        binding.seekbarIv.setImageDrawable(drawable)
        // Turns the 0..100 value into the slider's -50..50 offset and overwrites mixValue in
        // place; callers must not rely on mixValue keeping the 0..100 scale afterwards.
        mixValue -= 50
        binding.mixAmpCustomSeekBar.setProgress(mixValue)
    }

    override fun onResume() {
        super.onResume()
        setDeviceConnectionListener(this)
        // Re-arms the one-shot disconnect navigation on each resume.
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
    }

    /**
     * analytics
     */
    private fun sendSourceMixChangeAnalyticsData(sourceMix: Int) {
        val params = Bundle()
        params.putString("source_mix", sourceMix.toString())
        // The source text view's label, trimmed of leading and trailing spaces and control
        // characters, is logged with the mix value.
        val logVal = binding.source1TextView.text.toString().trim { it <= ' ' }
        params.putString("source_connectivity", logVal)
        shareDataForAnalytics("source", params)
    }

    /**
     * bluetooth disabled
     */
    override fun onBluetoothDisabled() {
        // Bluetooth turning off takes the same path as a device disconnect.
        onDeviceDisconnected()
    }

    /**
     * api call after getting profile checksum from bluetooth
     */
    override fun onGetHeadsetProfilesInfo(headsetProfileChecksum: Long) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", headsetProfileChecksum)
        val selectedProfile = preferenceProvider.activeHeadsetProfile
        updateHeadsetProfileChecksumDataOnServer(
            headsetProfileChecksum,
            if (preferenceProvider.activeHeadsetProfile == 0) selectedProfile + 1 else selectedProfile
        )
    }

    /**
     * saving checksum to server, or to the database when offline
     */
    fun updateHeadsetProfileChecksumDataOnServer(
        checksum: Long,
        profileId: Int
    ) {
        // Same online or offline split as the mixer sync: a server call when a user id and
        // internet exist, otherwise a sync error and a database write of the checksum.
        if (!TextUtils
                .isEmpty(preferenceProvider.userId) && isConnectedToInternet()
        ) {
            val headsetProfileChecksumRequestModel = HeadsetProfileChecksumRequestModel()
            headsetProfileChecksumRequestModel.checksum = checksum
            headsetProfileChecksumRequestModel.profileId = profileId
            headsetProfileChecksumRequestModel.userId = preferenceProvider.userId
            headsetUpdatedMixerViewModel!!.updateHeadsetProfileChecksumDataOnServer(
                this,
                headsetProfileChecksumRequestModel
            )
        } else {
            displaySyncError(this)
            headsetUpdatedMixerViewModel?.updateHeadSetProfileCheckSumToDatabase(
                checksum,
                profileId
            )
        }
    }

    /**
     * moving thumb on slider
     */
    override fun onOnSeekBarValueChange(bar: StartPointSeekBar, seekBarCurrentValue: Double) {
        // Sets mixValue back to the 0..100 scale first, so the image and command below use it
        // rather than the raw offset.
        getMixValueAfterMovingThumb(seekBarCurrentValue)
        val mixValueString: String
        // Same three-digit padding as setMixValueOnSlider, using the updated 0..100 value.
        mixValueString = when {
            mixValue == 0 -> {
                "@drawable/mix001"
            }
            mixValue < 10 -> {
                "@drawable/mix00$mixValue"
            }
            mixValue < 100 -> {
                "drawable/mix0$mixValue"
            }
            else -> {
                "drawable/mix$mixValue"
            }
        }
        val id = resources.getIdentifier(mixValueString, null, packageName)
        val drawable = resources.getDrawable(id, null)
        binding.seekbarIv.setImageDrawable(drawable)
        // Each thumb movement sends a command right away, but only while an active device exists;
        // the value itself is still computed without one.
        mixValueForGame = 100 - mixValue
        Timber.d("seekbar value while sending to device %d", mixValueForGame)
        Timber.d("seekbar value for command %s", Utility.getHeadsetMixValue(mixValueForGame))
        if (Utility.activeDevice != null) {
            headsetUpdatedMixerViewModel?.setHeadsetMixBalance(
                Utility.getHeadsetMixValue(
                    mixValueForGame
                )
            )
        }
    }

    /**
     * end thumb on slider
     */
    override fun onStopTrackingTouch(seekBar: StartPointSeekBar, seekBarCurrentValue: Double) {
        // On release, the command for the final position is stored in preferences and analytics
        // are sent. No device command is sent here, because it already went out while dragging.
        getMixValueAfterMovingThumb(seekBarCurrentValue)
        mixValueForGame = 100 - mixValue
        preferenceProvider.setQuickControlMixerCarbonite(
            Utility
                .getHeadsetMixValue(mixValueForGame)
        )
        sendSourceMixChangeAnalyticsData(mixValueForGame)
    }

    /**
     * get mix value from seek drag
     */
    private fun getMixValueAfterMovingThumb(currentValue: Double) {
        Timber.d("seekbar value while dragging %s", currentValue.toString())
        // toInt truncates toward zero, and 50 - |v| for negatives equals 50 + v. So -12.7 gives
        // -12 and then 38, while 20.3 gives 20 and then 70.
        var carboniteCommandValue = currentValue.toInt()
        carboniteCommandValue = if (carboniteCommandValue < 0) {
            50 - Math.abs(carboniteCommandValue)
        } else {
            50 + carboniteCommandValue
        }
        mixValue = carboniteCommandValue
    }

    /**
     * No-op: the activity reacts only to mix level, profile checksum, connection and slider
     * callbacks, and every callback below is empty.
     */
    override fun onStartTrackingTouch(seekBar: StartPointSeekBar) {}

    override fun onSetDeviceName() {}

    override fun onCommandFailed(commandId: Int) {}

    override fun onGetFirmwareVersion(firmwareVersion: String) {}

    override fun onSetPreemptOnboardSwitching() {}

    override fun onGetHardwareRevision(hardwareRevision: String) {}

    override fun onGetSerialNumber(serialNumber: String) {}

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {}

    override fun onGetBatteryInfo(batteryLevel: Int) {}

    override fun onGetDeviceType(deviceType: DeviceType) {}

    override fun onGetDeviceModel(deviceModel: String) {}

    override fun onGetDeviceColor(colorCode: Int) {}

    override fun onGetDeviceName(deviceName: String) {}

    override fun onGetDeviceDefaultName(defaultName: String) {}

    override fun onGetElvoroChunks(chunk: ByteArray) {}

    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {}

    override fun onGetSleepTimer(result: Int?) {}

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {}

    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {}

    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {}

    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {}

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {}

    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) {}

    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {}

    override fun onAbortHeadsetDFU() {}

    override fun onConfirmHeadsetDFU() {}

    override fun onResetDeviceFinish() {}

    override fun onSetActiveProfileUUID() {}

    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {}

    override fun onSetHeadsetEQBankDetails() {}

    override fun onGetEQProfile(eqInfo: EQProfile) {}

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {}

    override fun onSetHeadsetVolumeLevel() {}

    override fun onSetHeadsetVolumeMuteStatus() {}

    override fun onGetHeadsetToneEnabledState(toneState: Int) {}

    override fun onSetHeadsetToneEnabledState() {}

    override fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>) {}

    override fun onSetHeadsetNoiseGate() {}

    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {}

    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {}

    override fun onSetHeadsetSideToneLevel() {}

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {}

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {}

    override fun onSetSideToneLevel() {}

    override fun onSetSleepMode() {}

    override fun onGetMixAmpProBrightness(brightness: Int) {}

    override fun onSetMixAmpProBrightness() {}

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {}

    override fun onSetQuickControlTransmitterData() {}

    override fun onSetHeadsetMixBalance() {}

    override fun resetHeadsetActiveProfileSettings() {}
}
