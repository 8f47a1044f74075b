/*
 * Shows the headset firmware-update offer screen. When the user starts the update, it asks the
 * server, through the view model, for OTA details of the active headset and then opens
 * HeadsetFWDownloadActivity with the returned download URL and the tap time. The request
 * parameters come from preferences that the device-listener callbacks in this class keep current:
 * model, hardware revision, firmware version and color. The isUpdating flag drives both the
 * loading GIF and the tap guard; updateProgress flips it once before a request and once in each
 * callback, so those calls must stay paired. Cancel and back both cancel the OTA request in the
 * view model and close the screen.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.ota

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManagerListener
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityHeadsetFwUpdateAvailableBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetFWUpdateAvailableViewModel
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.volume.VolumeInfo

class HeadsetFWUpdateAvailableActivity : ToolBarBaseActivity(), CPPAstroManagerListener,
    View.OnClickListener {
    private val TAG: String = HeadsetFWUpdateAvailableActivity::class.java.simpleName
    private lateinit var binding: ActivityHeadsetFwUpdateAvailableBinding
    private lateinit var headsetFwUpdateAvailableViewModel: HeadsetFWUpdateAvailableViewModel
    /**
     * Epoch millis captured when Start is tapped with internet available, and handed to the
     * download screen as FIRMWARE_START_UPDATE_TIME; it stays 0 until then.
     */
    private var firmwareStartTime: Long = 0
    /**
     * True while an OTA request is in flight; it is changed only by updateProgress and checked in
     * onClick to ignore repeated Start taps.
     */
    private var isUpdating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_fw_update_available)
        initViews()
        initViewModel()
    }

    private fun initViews() {
        setGIFImageViewProperties(binding.loadGifview)
        // The GIF starts hidden to match isUpdating being false, and updateProgress relies on the
        // two staying in step.
        binding.loadGifview.visibility = View.GONE

        // Fills the description with the saved headset name and the pending upgrade version from
        // preferences; this class writes that version only after a successful OTA lookup that
        // reports an update.
        binding.descriptionTextView.text = String.format(resources.getString(R.string.firmware_description_text),
            preferenceProvider.getPrefHeadsetName(), preferenceProvider.getUpgradeHeadsetFirmwareVersion())
        // Gives this activity to the binding as its click listener, so onClick dispatches the
        // buttons by view id.
        binding.setOnClickListener(this)
        binding.startUpdateButton.setButtonProperties()
        // Records the screen visit under the "settings" analytics event, keyed with this class's
        // simple name.
        val analyticsBundle = Bundle()
        analyticsBundle.putString("settings_firmware_update",
            HeadsetFWUpdateAvailableActivity::class.java.simpleName)
        shareDataForAnalytics("settings", analyticsBundle)
    }

    private fun initViewModel() {
        headsetFwUpdateAvailableViewModel = ViewModelProvider(this).get(HeadsetFWUpdateAvailableViewModel::class.java)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                sendFirmwareAnalyticsData(true)

                openDeviceSetting()
            }
            R.id.startUpdateButton -> {
                // Analytics are sent on every Start tap before the in-flight guard, so repeated
                // taps while loading are still counted.
                sendFirmwareAnalyticsData(false)
                if (isUpdating) {
                    return
                }
                // Without connectivity no request is made and isUpdating is left unchanged, so the
                // user can simply tap again.
                if (Utility.isInternetAvailable(this)) {
                    firmwareStartTime = System.currentTimeMillis()
                    getDeviceOTAUpdateDetails()
                }
                else {
                    Utility.displayStockSticker(this, getString(R.string.enable_internet))
                }

            }
            else -> ""
        }
    }

    /**
     * Back goes through openDeviceSetting so the OTA request is cancelled in the view model before
     * the screen finishes.
     */
    override fun onBackPressed() {
        openDeviceSetting()
    }

    private fun openDeviceSetting() {
        headsetFwUpdateAvailableViewModel.cancelOtaUpdateRequest()
        finish()
    }

    /**
     * Shows the GIF, then after a fixed 3000 ms hides it again and opens the download screen with
     * an empty URL; the no-argument Handler posts to the calling thread's Looper.
     */
    private fun gotoDownloadScreen() {
        updateProgress()
        val headsetFwUpdateActivity = this
        Handler().postDelayed({
            updateProgress()
            val intentDownload = Intent(headsetFwUpdateActivity, HeadsetFWDownloadActivity::class.java)
            intentDownload.putExtra("DOWNLOAD_FILE_URL_PATH", "")
            intentDownload.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime)
            startActivity(intentDownload)
        }, 3000)
    }

    private fun getDeviceOTAUpdateDetails() {
        // With no active device the method returns before toggling progress, so no GIF appears and
        // Start stays usable.
        if (Utility.activeDevice != null) {
            val latestDevices = Utility.activeDevice!!
            val deviceAddress = latestDevices.address
            val deviceModel = preferenceProvider.getCurrentHeadsetDeviceModel()
            val deviceRevision = preferenceProvider.getCurrentHeadsetHardwareRevision()
            val deviceFirmwareVersion = preferenceProvider.getCurrentHeadsetFirmwareVersion()
            val deviceColor = preferenceProvider.getPrefHeadsetColor().toString()

            // First toggle of the pair: it makes isUpdating true and shows the GIF, and each
            // callback below toggles it back.
            updateProgress()
            headsetFwUpdateAvailableViewModel.getDeviceOTAUpdateDetails(object : NetworkResponseCallback {
                override fun <T : Any?> onNetworkSuccess(response: T) {
                    updateProgress()
                    // The callback is generic, so the result is cast to the response type this
                    // request returns.
                    val responseModel = response as OTAUpdateResponse
                    // Example: message "SUCCESS" with ota.isUpdateAvailable true and a firmware
                    // entry opens the download screen. "SUCCESS" without an available update shows
                    // the not-available sticker. Any other message, or a null ota, shows the
                    // failed-to-update sticker.
                    if (responseModel.message == "SUCCESS" && responseModel.ota != null) {
                        if (responseModel.ota!!.isUpdateAvailable && responseModel.ota!!.firmware != null) {
                            // Store the latest firmware version to preference
                            preferenceProvider.setUpgradeHeadsetFirmwareVersion(responseModel.ota!!.firmware!!.fwVersion)
                            val downloadFileUrl = responseModel.ota!!.firmware!!.fwDownloadUrl
                            val intentDownload = Intent(this@HeadsetFWUpdateAvailableActivity, HeadsetFWDownloadActivity::class.java)
                            intentDownload.putExtra("DOWNLOAD_FILE_URL_PATH", downloadFileUrl)
                            intentDownload.putExtra("FIRMWARE_START_UPDATE_TIME", firmwareStartTime)
                            startActivity(intentDownload)
                        } else {
                            Utility.displayStockSticker(this@HeadsetFWUpdateAvailableActivity, getString(
                                R.string.fw_update_not_available_alert
                            ))
                        }
                    } else {
                        Utility.displayStockSticker(this@HeadsetFWUpdateAvailableActivity, getString(
                            R.string.fw_failed_to_update_alert
                        ))
                    }
                }
                // A network error also toggles progress back, so the GIF hides and Start works
                // again.
                override fun onNetworkFailure(throwable: Throwable) {
                    updateProgress()
                    Utility.displayStockSticker(this@HeadsetFWUpdateAvailableActivity, getString(R.string.network_failure_alert))
                }
            }, deviceAddress, deviceModel, deviceRevision, deviceFirmwareVersion, deviceColor, null, null, null, null, null)
        }
    }

    /**
     * Flips the flag rather than setting it, so two calls return to the start state: false→true
     * shows the GIF at request start, and true→false hides it when the callback arrives.
     */
    private fun updateProgress() {
        isUpdating = !isUpdating
        binding.loadGifview.visibility = if (isUpdating) View.VISIBLE else View.GONE
    }

    /**
     * Of the headset-listener callbacks, only color, firmware version, model and hardware revision
     * are stored, and those preference values feed the next OTA request; device type is only
     * logged, and the rest do nothing.
     */
    override fun onGetDeviceType(deviceType: DeviceType) {
        Log.d(TAG, "onGetDeviceType TypeName: " + deviceType.typeName)
    }

    override fun onGetSerialNumber(serialNumber: String) {
        // Not used
    }

    override fun onGetBatteryInfo(batteryLevel: Int) {
        // Not used
    }

    override fun onGetDeviceName(deviceName: String) {
        // Not used
    }

    override fun onSetDeviceName() {
        // Not used
    }

    override fun onGetDeviceColor(colorCode: Int) {
        Log.d(TAG, "onGetDeviceColor: $colorCode")
        preferenceProvider.setPrefHeadsetColor(colorCode)
    }

    override fun onGetDeviceDefaultName(defaultName: String) {
        // Not Used
    }

    override fun onGetFirmwareVersion(firmwareVersion: String) {
        Log.d(TAG, "onGetFirmwareVersion: $firmwareVersion")
        preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion)
    }

    override fun onGetDeviceModel(deviceModel: String) {
        preferenceProvider.setCurrentHeadsetDeviceModel(deviceModel)
        Log.d(TAG, "onGetDeviceModel : $deviceModel")
    }

    override fun onGetHardwareRevision(hardwareRevision: String) {
        Log.d(TAG, "onGetHardwareRevision : $hardwareRevision")
        preferenceProvider.setCurrentHeadsetHardwareRevision(hardwareRevision)
    }

    override fun onSetMixAmpProBrightness() {
        // Not used
    }

    override fun onGetMixAmpProBrightness(brightness: Int) {
        // Not used
    }

    override fun onGetElvoroSubmoduleInfo(modules: java.util.ArrayList<ElvoroSubmodule>) {
        // Not used
    }

    override fun onGetElvoroChunks(chunk: ByteArray) {
        // Not used
    }

    override fun onGetSleepTimer(result: Int?) {
        // Not used
    }

    override fun onSetSleepMode() {
        // Not used
    }

    override fun onSetHeadsetVolumeLevel() {
        // Not used
    }

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {
        // Not used
    }

    override fun onSetHeadsetVolumeMuteStatus() {
        // Not used
    }

    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) {
        // Not used
    }

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {
        // Not used
    }

    override fun onSetQuickControlTransmitterData() {
        // Not used
    }

    override fun onResetDeviceFinish() {
        // Not used
    }

    override fun onGetHeadsetToneEnabledState(result: Int) {
        // Not used
    }

    override fun onCommandFailed(commandId: Int) {
        // Not used
    }

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {
        // Not used
    }

    /**
     * A cancel is reported as "New" and a start as "start", both under the "firmware" event.
     */
    private fun sendFirmwareAnalyticsData(isCancel: Boolean) {
        val analyticsBundle = Bundle()
        if (isCancel) {
            analyticsBundle.putString("firmware_update", "New")
        } else {
            analyticsBundle.putString("firmware_update", "start")
        }
        shareDataForAnalytics("firmware", analyticsBundle)
    }

}
