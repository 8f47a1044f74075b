/*
 * Runs a device reset. The user confirms, the screen switches to a progress view, and the view
 * model is asked for the device serial number and then resets the device with it. The app then
 * moves to RemoveDeviceActivity in a fresh task. For the "carbonite" product type, a
 * CPPAstroManager is built on the active device once Bluetooth is enabled or the connection is
 * restored, and handed to the view model with this activity as its listener. Serial-number and
 * reset-finished results therefore come back through onGetSerialNumber and onResetDeviceFinish.
 * The isResetProcessing flag blocks back navigation, resume checks and disconnect redirects once a
 * reset starts.
 */
package com.peltedex.scorpius.common.ui.activities.settings

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManagerListener
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.ResetDeviceViewModel
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityResetDeviceBinding
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.volume.VolumeInfo

import java.util.ArrayList

class ResetDeviceActivity : ToolBarBaseActivity(), View.OnClickListener, CPPAstroManagerListener,
    DeviceConnectionListener {
    private lateinit var activityResetDeviceBinding: ActivityResetDeviceBinding
    private lateinit var resetDeviceViewModel: ResetDeviceViewModel
    private lateinit var cppResetDeviceManager: CPPAstroManager
    /**
     * Becomes true when the reset button is pressed and is never cleared in this class; onResume,
     * onBackPressed and both disconnect handlers read it.
     */
    private var isResetProcessing: Boolean = false
    /**
     * One-shot guard so only the first disconnect or reconnection failure after each onResume
     * navigates to device selection; onResume re-arms it.
     */
    private var onDeviceDisconnected: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so connection callbacks reach this instance after it returns
        // to the foreground.
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        // Skipped once a reset has started, so returning to the screen mid-reset does not rerun
        // the permission and Bluetooth check.
        if (!isResetProcessing) {
            checkPermissionsAndBluetooth()
        }
    }

    private fun initBinding() {
        activityResetDeviceBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reset_device)
        setGIFImageViewProperties(activityResetDeviceBinding.loadGifview)
        activityResetDeviceBinding.cancelButton.setOnClickListener(this)
        activityResetDeviceBinding.resetButton.setOnClickListener(this)
        // Starts in the confirmation state: reset layout visible, progress layout and animation
        // hidden.
        enableResettingView(false)
        activityResetDeviceBinding.cancelButton.setButtonProperties()
        activityResetDeviceBinding.imageView.setImageViewColorFilter()
    }

    private fun setCppResetDeviceManager() {
        // Only the exact string "carbonite" gets a manager; for any other product type
        // cppResetDeviceManager stays uninitialised and the view model receives none.
        if (preferenceProvider.productType == "carbonite") {
            // Passing this as listener routes device responses, including the serial number and
            // reset completion, back to this activity's callbacks.
            cppResetDeviceManager = CPPAstroManager(Utility.activeDevice, this)
            resetDeviceViewModel.setCppHeadsetResetDeviceManager(cppResetDeviceManager)
        }
    }

    private fun setupViewModel() {
        resetDeviceViewModel = ViewModelProvider(this)[ResetDeviceViewModel::class.java]
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                shareResetDeviceAnalytics(
                    ConfigurationUtility.getDeviceName(
                        preferenceProvider
                    )
                )
                finish()
            }

            R.id.resetButton -> {
                shareResetDeviceAnalytics(
                    ConfigurationUtility.getDeviceName(
                        preferenceProvider
                    )
                )
                // Set before the request goes out, so back presses and disconnect redirects are
                // already suppressed when the device starts responding.
                isResetProcessing = true
                enableResettingView(true)
                // First of two steps: the serial number comes back through onGetSerialNumber,
                // which passes it to resetDevice.
                resetDeviceViewModel.getSerialNumber()
            }
        }
    }

    private fun enableResettingView(enableResettingView: Boolean) {
        if (enableResettingView) {
            val onboardingImage: Int = R.drawable.onboarding_hs_black_light
            activityResetDeviceBinding.resetLayout.visibility = View.INVISIBLE
            activityResetDeviceBinding.resettingLayout.visibility = View.VISIBLE
            activityResetDeviceBinding.loadGifview.visibility = View.VISIBLE
            activityResetDeviceBinding.imageView.setImageResource(onboardingImage)
        } else {
            // Prefers a headset image cached in app storage; with no cached file it falls back to
            // a tinted image chosen from the stored device color.
            val bitmap: Bitmap? = Utility.getImageFromStorage(this, "headset.webp")
            if (bitmap == null) {
                activityResetDeviceBinding.imageView.setImageViewColorFilter()
                ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(
                    preferenceProvider, activityResetDeviceBinding.imageView
                )
            } else {
                activityResetDeviceBinding.imageView.setImageBitmap(bitmap)
            }
            activityResetDeviceBinding.resetLayout.visibility = View.VISIBLE
            activityResetDeviceBinding.resettingLayout.visibility = View.INVISIBLE
            activityResetDeviceBinding.loadGifview.visibility = View.GONE
        }
    }

    /**
     * Reached once the reset completes; navigation away happens only here, not from the reset
     * button itself.
     */
    override fun onResetDeviceFinish() {
        onFinish()
    }

    override fun onGetSerialNumber(serialNumber: String) {
        resetDeviceViewModel.resetDevice(serialNumber)
    }


    private fun onFinish() {
        // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot return to
        // this screen or anything beneath it after the reset.
        val intent: Intent = Intent(this, RemoveDeviceActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Back is ignored for the rest of this instance once the reset has started, because
        // isResetProcessing is never set back to false.
        if (!isResetProcessing) {
            super.onBackPressed()
        }
    }

    override fun onBluetoothEnabled() {
        if (preferenceProvider.productType == "carbonite") {
            // Builds the manager directly when an active device is also reported connected;
            // otherwise it asks for a reconnection, whose success lands in
            // onDeviceConnectionRestored.
            if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null) {
                setCppResetDeviceManager()
            } else {
                restoreConnection(this)
            }
        }
    }

    /**
     * This and the other empty overrides below exist to satisfy CPPAstroManagerListener and have
     * no effect on this screen.
     */
    override fun onGetFirmwareVersion(firmwareVersion: String) {

    }

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {

    }

    override fun onSetQuickControlTransmitterData() {

    }

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {

    }

    override fun onGetElvoroChunks(chunk: ByteArray) {

    }

    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {

    }

    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) {

    }

    override fun onGetMixAmpProBrightness(brightness: Int) {

    }

    override fun onSetMixAmpProBrightness() {

    }

    override fun onGetSleepTimer(result: Int?) {

    }

    override fun onSetSleepMode() {

    }

    override fun onSetHeadsetVolumeLevel() {

    }

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {

    }

    override fun onSetDeviceName() {

    }

    override fun onGetDeviceName(deviceName: String) {

    }

    override fun onGetDeviceModel(deviceModel: String) {

    }

    override fun onGetBatteryInfo(batteryLevel: Int) {

    }

    override fun onSetHeadsetVolumeMuteStatus() {

    }

    override fun onGetDeviceType(deviceType: DeviceType) {

    }

    override fun onGetHardwareRevision(hardwareRevision: String) {

    }

    override fun onGetDeviceDefaultName(defaultName: String) {

    }

    override fun onGetDeviceColor(colorCode: Int) {

    }

    override fun onGetHeadsetToneEnabledState(result: Int) {

    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        // This check ignores case, but setCppResetDeviceManager repeats it with an exact
        // comparison, so only lowercase "carbonite" actually gets a manager.
        if (preferenceProvider.productType.equals("carbonite", true)) {
            setCppResetDeviceManager()
        }
    }

    override fun onCommandFailed(commandId: Int) {

    }

    override fun onDeviceReconnectionFailed() {
        // Same redirect as onDeviceDisconnected and shares its guard, so at most one of the two
        // navigates after each resume.
        if (onDeviceDisconnected && !isResetProcessing) {
            onDeviceDisconnected = false
            val intent: Intent = Intent()
            // Marks the navigation as disconnect-driven through the OnDeviceDisconnected extra.
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                intent
            )
        }
    }

    override fun onDeviceDisconnected() {
        // Ignored once a reset is running, so a dropped connection during the reset leaves the
        // progress screen in place.
        if (onDeviceDisconnected && !isResetProcessing) {
            onDeviceDisconnected = false
            val intent: Intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                intent
            )
        }
    }

    private fun shareResetDeviceAnalytics(deviceName: String?) {
        val resetDeviceAnalyticsBundle: Bundle = Bundle()
        // Both buttons log the same event under the "device" category, with the device name from
        // ConfigurationUtility as the value; a null name is stored as null.
        resetDeviceAnalyticsBundle.putString("device_reset", deviceName)
        shareDataForAnalytics("device", resetDeviceAnalyticsBundle)
    }
}
