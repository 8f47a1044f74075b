/*
 * Keeps the state behind a headset's device-setting screen: a list of rows shown by an adapter,
 * cached setting values, and observable holders for firmware-update data. initData picks the
 * active device by product type and records whether low-power mode is supported.
 * setupDeviceSettingList then builds the rows, either the full connected set or a three-row
 * offline set. getUpdateFWData runs the device reads once per view model; each success callback
 * finds rows by their localized title, replaces them in place and notifies the adapter. Results
 * also go into cached fields and the preference provider, so a later rebuild reproduces values
 * already read.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.common.devicesetting.adapter.DeviceSettingAdapter
import com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.ota.OTADFUState
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Extends AndroidViewModel so the Application can build the device repository; every localized
 * string comes from mContext instead, which callers must assign.
 */
class HeadsetDeviceSettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Source of every title and label; while null, titles and labels are null and each title
     * lookup compares null with null.
     */
    var mContext: Context? = null
    /**
     * -1 is the unread value; getHeadsetToneLabel maps anything outside 0..2 to an empty label, so
     * an unread tone shows blank.
     */
    var toneValue = -1
    /**
     * Written by getSonificationSet; no row in this class reads it.
     */
    var soundValue = -1
    /**
     * -1 until read; for the listed product types getHeadsetSleepModeTimerLabel shows any value
     * other than 15, 30 or 60 as the never label, so -1 shows as never.
     */
    var sleepTimerValue = -1
    /**
     * Starts at 0, so a base-station brightness row built before the read shows 0 followed by the
     * percentage string.
     */
    var brightnessValue = 0
    /**
     * Empty until a name is read, so populateDeviceSettingData falls back to deviceName.
     */
    var deviceNameValue = ""
    var preferenceProvider: PreferenceProvider? = null
    var fwUpdateSelected = false
    var deviceSettingsAdapter: DeviceSettingAdapter? = null
    var activeDevice: ICPPDevice? = null
    /**
     * Nullable; only an explicit true selects the connected layout and connected firmware labels,
     * so null behaves like false.
     */
    var isDeviceConnected: Boolean? = false
    /**
     * Shown in the offline name row and as the connected fallback; the lambda parameter in
     * getDeviceName shadows it, so that read leaves this field unchanged.
     */
    var deviceName = ""
    var deviceAddress = ""
    /**
     * Label of the firmware row when updateFWData runs while not connected; the offline layout
     * itself uses the stored current version instead.
     */
    var fwVersion = ""
    /**
     * Receives the parsed server response from getDeviceOTAUpdateDetails; nothing is set on
     * failure.
     */
    var otaUpdateResponse: MutableLiveData<OTAUpdateResponse> = MutableLiveData()
    /**
     * Guard that lets the reads in getUpdateFWData run once per view model.
     */
    var initialAPICallDone: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Null until getDFUStateInfo receives a state.
     */
    var otaDFUStateFlow: MutableStateFlow<OTADFUState?> = MutableStateFlow(null)
    /**
     * Reset to 0 by getDeviceInformation and raised once per successful read of color, firmware,
     * device ID and hardware revision, so it reaches 4 only when all four succeed.
     */
    var fetchedDeviceInfoCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Cleared and refilled in place rather than replaced, so any holder of this reference sees the
     * rebuilt and patched rows.
     */
    var deviceSettingsList: ArrayList<DeviceSettingModel>? = arrayListOf()

    /**
     * Built from the Application; getDeviceById passes straight through to it.
     */
    private val logiDeviceRepository = LogiDeviceRepository(application)
    /**
     * Serves the OTA update lookup in getDeviceOTAUpdateDetails.
     */
    private val headsetFwRepository = HeadsetFWRepository()

    /**
     * Must run before getUpdateFWData: it sets preferenceProvider, whose product type selects
     * every branch below, and the low-power flag that decides whether the power mode is read.
     */
    fun initData(preferenceProvider: PreferenceProvider) {
        this.preferenceProvider = preferenceProvider
        // carbonite takes the device from Utility and every other product type from BLEUtility;
        // when the chosen holder is null, any earlier activeDevice is kept.
        if (preferenceProvider.productType == "carbonite") {
            Utility.activeDevice?.let {
                activeDevice = it
            }
        } else {
            BLEUtility.activeDevice?.let {
                activeDevice = it
            }
        }
        // With no active device the stored low-power flag keeps its previous value.
        activeDevice?.let { device ->
            val lowPowerSupport: Boolean =
                device.isFeatureSupported(Features.EUPowerModeControl.id)

            Log.i(
                "LowPower",
                "Feature supported low power mode 0x0115 " + lowPowerSupport.toString()
            )
            // Persisted so populateDeviceSettingData can add the low-power row and getUpdateFWData
            // can read its state.
            preferenceProvider.isLowPowerModeAvailable = lowPowerSupport
        }

    }

    /**
     * Each read completes asynchronously and patches rows already in the list, so
     * setupDeviceSettingList should have built them; otherwise results land only in cached fields
     * and preferences.
     */
    fun getUpdateFWData() {
        // Compares with false, so a null value skips the block; the holder starts at false, so the
        // first call proceeds.
        if (initialAPICallDone.value == false) {
            // postValue applies the flag asynchronously rather than at once; the reads below start
            // in this same call.
            initialAPICallDone.postValue(true)
            getDeviceName()
            getAutoSleepTimer()
            getDeviceInformation()
            getHeadsetToneEnabledState()
            getHeadsetBrightnessState()
            // Only these four product types get the mic LED and sonification reads.
            if (preferenceProvider?.productType == "voss" ||
                preferenceProvider?.productType == "yellowstone" ||
                preferenceProvider?.productType == "luma" ||
                preferenceProvider?.productType == "quake3"
            ) {
                getMicMuteLedSupport()
                getSonificationInfo()
                getOnboardSonificationInfo()
                getSonificationSet()
            }
            // Noise reduction is read only for luma, and its result goes to preferences, not to a
            // row.
            if (preferenceProvider?.productType == "luma") {
                getNoiseReduction()
            }

            // Relies on initData having stored isLowPowerModeAvailable for the current device.
            if (preferenceProvider?.isLowPowerModeAvailable == true) {
                getHeadsetLowPowerModeControl()
            }
        }
    }


    /**
     * Rebuilds every row from the cached field values: toneValue, sleepTimerValue, brightnessValue
     * and deviceNameValue, or deviceName while no name has been read. Later device reads find rows by comparing their title with the localized
     * resource string and replace them in place. A title must therefore stay exactly that resource
     * text, or the row is never refreshed. mContext must be set first. Otherwise every title is
     * null, and each lookup compares null with null and matches every row.
     */
    private fun populateDeviceSettingData(preferenceProvider: PreferenceProvider) {
        deviceSettingsList?.clear()
        // Added first, so after the final reverse the name row is last.
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.name),
                deviceNameValue.ifEmpty { deviceName },
                AppConstants.DEVICE_SETTING_NAME,
                true
            )
        )

        //add noise reduction for luma, false is disabled
        if (preferenceProvider.productType == "luma") {
            // headsetAudioModeVal 1 gives an enabled row; any other value, including unset ones,
            // gives a disabled row.
            if (preferenceProvider.headsetAudioModeVal == 1) {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.noise_reduction),
                        "",
                        AppConstants.DEVICE_SETTING_NOISE_REDUCTION,
                        true
                    )
                )
            } else {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.noise_reduction),
                        "",
                        AppConstants.DEVICE_SETTING_NOISE_REDUCTION,
                        false
                    )
                )
            }
        }

        Timber.d(
            "AppConstants.isFWDownloading " + AppConstants.isFWDownloading + " " +
                    preferenceProvider.upgradeHeadsetFirmwareVersion + " " + preferenceProvider.currentHeadsetFirmwareVersion
        )
        // A stored upgrade version other than "0", compared case-insensitively, shows the
        // available label; "0" shows the up-to-date label with the current version.
        if (!preferenceProvider.upgradeHeadsetFirmwareVersion.equals("0", ignoreCase = true)) {
            // Fills the available template with the upgrade version; with no context the label is
            // null.
            val firmwareTitle = mContext?.resources?.getString(R.string.available)?.let {
                String.format(it, preferenceProvider.upgradeHeadsetFirmwareVersion)
            }

            // Only carbonite disables the row while a download runs; other products keep it
            // enabled.
            if (AppConstants.isFWDownloading && preferenceProvider.productType == "carbonite") {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.firmware_update),
                        firmwareTitle,
                        AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                    )
                )
            } else {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.firmware_update),
                        firmwareTitle,
                        AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                    )
                )
            }
        } else {
            // For carbonite the up-to-date row is disabled whether or not a download runs; every
            // other product gets it enabled.
            if (AppConstants.isFWDownloading && preferenceProvider.productType == "carbonite") {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.firmware_update),
                        mContext?.resources?.getString(
                            R.string.up_to_date,
                            preferenceProvider.currentHeadsetFirmwareVersion
                        ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                    )
                )
            } else {
                if (preferenceProvider.productType == "carbonite") {
                    Timber.d("FW Update Up to date 2")
                    deviceSettingsList?.add(
                        DeviceSettingModel(
                            mContext?.resources?.getString(R.string.firmware_update),
                            mContext?.resources?.getString(
                                R.string.up_to_date,
                                preferenceProvider.currentHeadsetFirmwareVersion
                            ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                        )
                    )
                } else {
                    Timber.d("FW Update Up to date 3")
                    deviceSettingsList?.add(
                        DeviceSettingModel(
                            mContext?.resources?.getString(R.string.firmware_update),
                            mContext?.resources?.getString(
                                R.string.up_to_date,
                                preferenceProvider.currentHeadsetFirmwareVersion
                            ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                        )
                    )
                }
            }
        }

        // Labelled from sleepTimerValue, so before the sleep read the listed products show never,
        // since -1 matches none of 15, 30 or 60.
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.sleep_mode),
                getHeadsetSleepModeTimerLabel(sleepTimerValue),
                AppConstants.DEVICE_SETTING_SLEEP_MODE, true
            )
        )

        //Luma volume limiter, false is disabled
        if (preferenceProvider.productType == "luma") {
            Timber.d("Audio mode ${preferenceProvider.headsetAudioModeVal}")
            if (preferenceProvider.headsetAudioModeVal == 1) {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.lbl_volume_limiter),
                        mContext?.resources?.getString(R.string.lbl_volume_limiter_desc),
                        AppConstants.DEVICE_SETTING_VOLUME_LIMITER, true
                    )
                )
            } else {
                deviceSettingsList?.add(
                    DeviceSettingModel(
                        mContext?.resources?.getString(R.string.lbl_volume_limiter),
                        mContext?.resources?.getString(R.string.lbl_volume_limiter_desc),
                        AppConstants.DEVICE_SETTING_VOLUME_LIMITER, false
                    )
                )
            }
        }

        // audio prompt entry for these products, tones entry for the others
        if (preferenceProvider.productType == "yellowstone" ||
            preferenceProvider.productType == "voss" || preferenceProvider.productType == "luma"
            || preferenceProvider.productType == "quake3"
        ) {
            // Audio prompt row has an empty label but reuses the tones type;
            // getHeadsetToneEnabledState finds it by its own title.
            deviceSettingsList?.add(
                DeviceSettingModel(
                    mContext?.resources?.getString(R.string.lbl_audio_prompt),
                    "",
                    AppConstants.DEVICE_SETTING_TONES, true
                )
            )
        } else if (preferenceProvider.productType == "carbonite" ||
            preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon"
        ) {
            // Labelled from toneValue; before the tone read, -1 gives an empty label.
            deviceSettingsList?.add(
                DeviceSettingModel(
                    mContext?.resources?.getString(R.string.tones),
                    getHeadsetToneLabel(toneValue),
                    AppConstants.DEVICE_SETTING_TONES, true
                )
            )
        }

        // Brightness row exists only for these two products, so getHeadsetBrightnessState patches
        // nothing for the others.
        if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon") {
            deviceSettingsList?.add(
                DeviceSettingModel(
                    mContext?.resources?.getString(R.string.lbl_basestation_brightness),
                    getHeadsetBrightness(brightnessValue),
                    AppConstants.DEVICE_SETTING_BASESTATION_BRIGHTNESS, true
                )
            )
        }
        // Needs both the product type and the stored support flag; the status comes from the last
        // stored lowPowerMode until getHeadsetLowPowerModeControl refreshes it.
        if ((preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon") && preferenceProvider.isLowPowerModeAvailable) {

            // toString on a null string yields the text null, so a missing context gives that text
            // instead of a null label.
            val status: String = if (preferenceProvider.lowPowerMode) {
                mContext?.resources?.getString(R.string.on)
                    .toString()
            } else {
                mContext?.resources?.getString(R.string.off)
                    .toString()
            }
            deviceSettingsList?.add(
                DeviceSettingModel(
                    mContext?.resources?.getString(R.string.low_power_mode),
                    status, AppConstants.DEVICE_SETTING_LOW_POWER_MODE, true
                )
            )
        }

        // Always shows the ON description, whatever the stored switch state.
        if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone") {
            deviceSettingsList?.add(
                DeviceSettingModel(
                    mContext?.resources?.getString(R.string.lbl_mic_led),
                    getMicLEDDescription(),
                    AppConstants.DEVICE_SETTING_MIC_LED, true
                )
            )
        }



        // The three action rows have empty labels and are added last, so after the reverse they
        // come first, with remove device at the top.
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.take_the_tour),
                "",
                AppConstants.DEVICE_SETTING_TAKE_THE_TOUR, true
            )
        )
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.factory_reset),
                "",
                AppConstants.DEVICE_SETTING_FACTORY_RESET, true
            )
        )
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.remove_device),
                "",
                AppConstants.DEVICE_SETTING_REMOVE_DEVICE, true
            )
        )

        // Reverses in place. Example: carbonite with no upgrade builds name, firmware, sleep,
        // tones, tour, reset, remove, which becomes remove, reset, tour, tones, sleep, firmware,
        // name.
        deviceSettingsList?.reverse()
    }

    /**
     * Offline layout: name and firmware rows are disabled and only remove device is enabled; after
     * the reverse the order is remove device, firmware, name.
     */
    private fun populateDeviceSettingDataOnNoConnection(preferenceProvider: PreferenceProvider) {
        deviceSettingsList?.clear()

        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.name),
                deviceName,
                AppConstants.DEVICE_SETTING_NAME,
                false
            )
        )

        // Titled with the plain firmware string; updateFWData finds firmware rows by checking
        // whether a title contains that string.
        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.firmware),
                preferenceProvider.currentHeadsetFirmwareVersion, AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE,
                false
            )
        )

        deviceSettingsList?.add(
            DeviceSettingModel(
                mContext?.resources?.getString(R.string.remove_device),
                "",
                AppConstants.DEVICE_SETTING_REMOVE_DEVICE, true
            )
        )

        deviceSettingsList?.reverse()
    }

    /**
     * carbonite, rogueone and brycecanyon read the name from the device asynchronously; other
     * products take it from preferences at once.
     */
    fun getDeviceName() {
        if (preferenceProvider?.productType == "carbonite" ||
            preferenceProvider?.productType == "rogueone" || preferenceProvider?.productType == "brycecanyon"
        ) {

            activeDevice?.let {
                // Every row whose title equals the name string is replaced and enabled; the loop
                // does not stop at the first match.
                it.getName().applyBackgroundTaskSchedulers()
                    .subscribe({ deviceName ->
                        for (i in 0 until deviceSettingsList!!.size) {
                            val title: String? = deviceSettingsList!![i].title
                            if (title == mContext?.resources?.getString(R.string.name)) {
                                deviceSettingsList!![i] =
                                    DeviceSettingModel(
                                        title,
                                        deviceName,
                                        AppConstants.DEVICE_SETTING_NAME,
                                        true
                                    )
                                deviceSettingsAdapter?.notifyDataSetChanged()
                            }
                        }
                        // Cached so a later rebuild keeps the read name, even when no row matched.
                        deviceNameValue = deviceName
                    }, { error ->
                        Timber.e(error)
                    })
            }
        } else {
            // toString on a null provider or name gives the text null, not an empty string, so the
            // ifEmpty fallback in populateDeviceSettingData does not apply.
            deviceNameValue = preferenceProvider?.prefHeadsetName.toString()

            for (i in 0 until deviceSettingsList!!.size) {
                val title: String? = deviceSettingsList!![i].title
                if (title == mContext?.resources?.getString(R.string.name)) {
                    deviceSettingsList!![i] = DeviceSettingModel(
                        title,
                        preferenceProvider?.prefHeadsetName,
                        AppConstants.DEVICE_SETTING_NAME,
                        true
                    )
                    deviceSettingsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Three read paths by product type; any other type reads nothing and sleepTimerValue keeps its
     * old value.
     */
    fun getAutoSleepTimer() {
        if (preferenceProvider?.productType == "carbonite") {
            activeDevice?.let {
                // For carbonite the timer arrives as a plain number that is used as it is.
                it.getAutoSleepTimer().applyBackgroundTaskSchedulers().subscribe({
                    Timber.d("Sleep Mode $it")
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title: String? = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.sleep_mode)) {
                            deviceSettingsList!![i] = DeviceSettingModel(
                                title,
                                getHeadsetSleepModeTimerLabel(it),
                                AppConstants.DEVICE_SETTING_SLEEP_MODE,
                                true
                            )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                    sleepTimerValue = it
                }, { error ->
                    Timber.e(error)
                })
            }
        } else if (preferenceProvider?.productType == "rogueone" || preferenceProvider?.productType == "brycecanyon"
        ) {
            activeDevice?.let {
                // The BLE variant takes the device itself; rogueone and brycecanyon use
                // shallowSleepTimerVal from its result.
                it.getAutoSleepTimerBLE(it).applyBackgroundTaskSchedulers().subscribe({
                    Timber.d("Sleep Mode $it")
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title: String? = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.sleep_mode)) {
                            deviceSettingsList!![i] = DeviceSettingModel(
                                title,
                                getHeadsetSleepModeTimerLabel(it.shallowSleepTimerVal),
                                AppConstants.DEVICE_SETTING_SLEEP_MODE,
                                true
                            )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Cached even when no sleep row matched, unlike the branch below.
                    sleepTimerValue = it.shallowSleepTimerVal
                }, { error ->
                    Timber.e(error)
                })
            }
        } else if (preferenceProvider?.productType == "voss" ||
            preferenceProvider?.productType == "yellowstone" ||
            preferenceProvider?.productType == "luma" ||
            preferenceProvider?.productType == "quake3"
        ) {
            activeDevice?.let {
                // These four products use shutdownTimerVal from the same read instead.
                it.getAutoSleepTimerBLE(it).applyBackgroundTaskSchedulers().subscribe({
                    Timber.d("Sleep Mode ${it.shutdownTimerVal}")
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title: String? = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.sleep_mode)) {
                            // a shutdown timer of 16 is shown as 15 minutes
                            var sleepTimerval = it.shutdownTimerVal
                            // Example: 16 becomes 15 and gets the 15-minute label; 30 and 60 pass
                            // through, and any other value is labelled never.
                            if(it.shutdownTimerVal==16){
                                sleepTimerval = 15
                            }

                            deviceSettingsList!![i] = DeviceSettingModel(
                                title,
                                getHeadsetSleepModeTimerLabel(sleepTimerval),
                                AppConstants.DEVICE_SETTING_SLEEP_MODE,
                                true
                            )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                            // Stored only when a sleep row matched, so without one the cached
                            // value stays as it was.
                            sleepTimerValue = sleepTimerval
                        }
                    }

                }, { error ->
                    Timber.e(error)
                })
            }
        }
    }

    /**
     * Starts four independent reads; their callbacks write preferences and raise the counter in
     * whatever order they complete.
     */
    fun getDeviceInformation() {
        // LiveData.value must be set on the main thread; resetting before the reads lets observers
        // count up from 0.
        fetchedDeviceInfoCount.value = 0
        // Fetch color
        activeDevice?.let { device ->
            device.getColor()
                .applyBackgroundTaskSchedulers()
                .subscribe({ color ->
                    preferenceProvider?.prefHeadsetColor = color
                    // A null current value counts as 0 before adding one.
                    fetchedDeviceInfoCount.value = (fetchedDeviceInfoCount.value ?: 0) + 1
                    Log.i("Device details color ", color.toString())
                }, { Timber.e(it) })
        }

        // Fetch firmware version
        activeDevice?.let { device ->
            device.getDeviceFirmwareVersion(device)
                .applyBackgroundTaskSchedulers()
                .subscribe({ fw ->
                    preferenceProvider?.currentHeadsetFirmwareVersion = fw
                    fetchedDeviceInfoCount.value = (fetchedDeviceInfoCount.value ?: 0) + 1
                    Log.i("Device details fw ", fw)
                    // Runs after the new current version is stored, so an up-to-date label shows
                    // the version just read.
                    updateFWData()
                }, { Timber.e(it) })
        }

        // Fetch device ID
        activeDevice?.let { device ->
            device.getDeviceID()
                .applyBackgroundTaskSchedulers()
                .subscribe({ deviceId ->
                    Log.i("Device details color ", deviceId)
                    preferenceProvider?.currentHeadsetDeviceModel = deviceId
                    fetchedDeviceInfoCount.value = (fetchedDeviceInfoCount.value ?: 0) + 1
                }, { Timber.e(it) })
        }

        activeDevice?.let { device ->
            device.getHardwareRevision()
                .applyBackgroundTaskSchedulers()
                .subscribe({ hweRevision ->
                    preferenceProvider?.currentHeadsetHardwareRevision = hweRevision
                    Log.i("Device details hardware revision ", hweRevision)
                    fetchedDeviceInfoCount.value = (fetchedDeviceInfoCount.value ?: 0) + 1
                }, { Timber.e(it) })
        }
    }

    /**
     * Rewrites every firmware row from isDeviceConnected, the stored versions and the download
     * flag; matching needs mContext, since a null title never matches.
     */
    fun updateFWData() {
        for (i in 0 until deviceSettingsList!!.size) {
            val title: String? = deviceSettingsList!![i].title
            // Containment rather than equality, so a title that includes the firmware string also
            // matches.
            if (title?.contains(mContext?.resources?.getString(R.string.firmware).toString()) == true) {
                if (isDeviceConnected == true) {
                    // An upgrade version other than "0" shows the available label; a null provider
                    // takes this branch too, because a null receiver never equals "0".
                    if (!preferenceProvider?.upgradeHeadsetFirmwareVersion.equals("0", ignoreCase = true)) {
                        val firmwareTitle = mContext?.resources?.getString(R.string.available)?.let {
                            String.format(it, preferenceProvider?.upgradeHeadsetFirmwareVersion)
                        }
                        // While a download runs carbonite gets a disabled row and other products
                        // an enabled one; without a download the available row is enabled for all.
                        if (AppConstants.isFWDownloading) {
                            if (preferenceProvider?.productType == "carbonite") {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    firmwareTitle, AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                                )
                            } else {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    firmwareTitle, AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                                )
                            }
                        } else {
                            deviceSettingsList!![i] = DeviceSettingModel(
                                mContext?.resources?.getString(R.string.firmware_update),
                                firmwareTitle, AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                            )
                        }
                    } else {
                        // Both up-to-date cases differ only by the enabled flag: carbonite is
                        // disabled with or without a download, other products enabled.
                        if (AppConstants.isFWDownloading) {
                            if (preferenceProvider?.productType == "carbonite") {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    mContext?.resources?.getString(
                                        R.string.up_to_date,
                                        preferenceProvider?.currentHeadsetFirmwareVersion
                                    ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                                )
                            } else {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    mContext?.resources?.getString(
                                        R.string.up_to_date,
                                        preferenceProvider?.currentHeadsetFirmwareVersion
                                    ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                                )
                            }

                        } else {
                            if (preferenceProvider?.productType == "carbonite") {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    mContext?.resources?.getString(
                                        R.string.up_to_date,
                                        preferenceProvider?.currentHeadsetFirmwareVersion
                                    ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, false
                                )
                            } else {
                                deviceSettingsList!![i] = DeviceSettingModel(
                                    mContext?.resources?.getString(R.string.firmware_update),
                                    mContext?.resources?.getString(
                                        R.string.up_to_date,
                                        preferenceProvider?.currentHeadsetFirmwareVersion
                                    ), AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE, true
                                )
                            }

                        }

                    }
                } else {
                    // When not connected the row is retitled with the plain firmware string, shows
                    // fwVersion and is disabled.
                    deviceSettingsList!![i] = DeviceSettingModel(
                        mContext?.resources?.getString(R.string.firmware),
                        fwVersion, AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE,
                        false
                    )
                }
                // Called once for each matched firmware row.
                deviceSettingsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Refreshes the tones row with the label from getHeadsetToneLabel, or the audio prompt row,
     * which keeps an empty label.
     */
    fun getHeadsetToneEnabledState() {
        activeDevice?.let {
            it.getHeadsetToneEnabledState().applyBackgroundTaskSchedulers()
                .subscribe({
                    deviceSettingsList?.let { deviceSettingsList ->
                        for (i in deviceSettingsList.indices) {
                            val title: String? = deviceSettingsList[i].title
                            val tone = mContext?.resources?.getString(R.string.tones)
                            val audio_prompt =
                                mContext?.resources?.getString(R.string.lbl_audio_prompt)
                            if (title == tone) {

                                deviceSettingsList[i] = DeviceSettingModel(
                                    title,
                                    getHeadsetToneLabel(it),
                                    AppConstants.DEVICE_SETTING_TONES, true
                                )
                            } else if (title == audio_prompt) {
                                deviceSettingsList[i] = DeviceSettingModel(
                                    title,
                                    "",
                                    AppConstants.DEVICE_SETTING_TONES, true
                                )
                            }
                            // Called for every row examined, not only for replaced ones.
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Cached even when the list is null, so a rebuild shows the read tone.
                    toneValue = it
                }, { error ->
                    Timber.e(error)
                })
        }
    }

    /**
     * Only 15, 30 and 60 have their own labels. Example: 45 gives never for the listed product
     * types and an empty string for any other.
     */
    private fun getHeadsetSleepModeTimerLabel(index: Int): String? {
        return if (index == 15) {
            mContext?.resources?.getString(R.string.sleep_15_minute)
        } else if (index == 30) {
            mContext?.resources?.getString(R.string.sleep_30_minute)
        } else if (index == 60) {
            mContext?.resources?.getString(R.string.sleep_60_minute)
        } else if (preferenceProvider?.productType == "carbonite" ||
            preferenceProvider?.productType == "rogueone" ||
            preferenceProvider?.productType == "brycecanyon" ||
            preferenceProvider?.productType == "voss" ||
            preferenceProvider?.productType == "yellowstone"
            || preferenceProvider?.productType == "luma"
            || preferenceProvider?.productType == "quake3"
        ) {
            mContext?.resources?.getString(R.string.never)
        } else {
            ""
        }
    }

    /**
     * 0, 1 and 2 map to none, all and minimal; the unread -1 and any other value give an empty
     * string.
     */
    private fun getHeadsetToneLabel(index: Int): String? {
        return when (index) {
            0 -> {
                mContext?.resources?.getString(R.string.none)
            }
            1 -> {
                mContext?.resources?.getString(R.string.all)
            }
            2 -> {
                mContext?.resources?.getString(R.string.minimal)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Builds the rows; like initData it replaces preferenceProvider, and isDeviceConnected must be
     * set beforehand to choose the layout.
     */
    fun setupDeviceSettingList(preferenceProvider: PreferenceProvider) {
        this.preferenceProvider = preferenceProvider
        if (isDeviceConnected == true) {
            populateDeviceSettingData(preferenceProvider)
        } else {
            populateDeviceSettingDataOnNoConnection(preferenceProvider)
        }
    }

    /**
     * Publishes the DFU state to otaDFUStateFlow; a failure leaves the previous value.
     */
    fun getDFUStateInfo() {
        activeDevice?.let {
            it.getDFUState().applyBackgroundTaskSchedulers()
                .subscribe({ otadfuState ->
                    Timber.d("Success $otadfuState")
                    // Assigning a state equal to the current one emits nothing new to collectors.
                    otaDFUStateFlow.value = otadfuState
                }, { Timber.e(it) })
        }
    }

    /**
     * Every parameter goes to the repository unchanged and in the order declared.
     */
    fun getDeviceOTAUpdateDetails(
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOS: String?,
        clientOSVersion: String?,
        clientLanguage: String?
    ) {
        headsetFwRepository.getDeviceOTAUpdateDetails(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                // Cast to OTAUpdateResponse; a response of any other type throws
                // ClassCastException.
                val otaUpdateResponse = response as OTAUpdateResponse
                // The outer this is needed because the local val shadows the field; setting value
                // requires this callback to arrive on the main thread.
                this@HeadsetDeviceSettingViewModel.otaUpdateResponse.value = otaUpdateResponse
            }

            // Failures are only logged; observers of otaUpdateResponse receive nothing.
            override fun onNetworkFailure(throwable: Throwable) {
                Timber.i("Network failure while fetching firmware update details")
            }
        }, deviceId, deviceModel, hwRevision, fwVersion, colorCode,
            appName, appVersion, clientOS, clientOSVersion, clientLanguage)
    }

    /**
     * Passes the address through; what the flow emits depends on the repository.
     */
    fun getDeviceById(macAddress: String): Flow<LogiDevice> {
        return logiDeviceRepository.getDeviceById(macAddress)
    }

    /**
     * Appends the percentage string to the number, so 70 becomes 70 followed by that string; with
     * no context the text null is appended.
     */
    private fun getHeadsetBrightness(value: Int): String {
        val percentage = mContext?.resources?.getString(R.string.percentage)
        return value.toString() + percentage
    }

    /**
     * Always the ON description; micLEDSwitchState is not consulted.
     */
    fun getMicLEDDescription(): String? {
        return mContext?.resources?.getString(R.string.lbl_voss_mic_led_ON)
    }

    /**
     * Runs for every product type from getUpdateFWData, but only rogueone and brycecanyon have a
     * brightness row to patch; the value is cached either way.
     */
    fun getHeadsetBrightnessState() {
        activeDevice?.let { device ->
            device.getMixAmpProBrightness().applyBackgroundTaskSchedulers()
                .subscribe({ brightness ->
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title: String? = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.lbl_basestation_brightness)) {
                            deviceSettingsList!![i] =
                                DeviceSettingModel(
                                    title,
                                    getHeadsetBrightness(brightness),
                                    AppConstants.DEVICE_SETTING_BASESTATION_BRIGHTNESS,
                                    true
                                )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                    brightnessValue = brightness
                }, { error ->
                    Timber.e(error)
                })
        }
    }

    fun getMicMuteLedSupport(){
        activeDevice?.let {
            // A result of 1 stores the switch as on and anything else as off, but only when a mic
            // LED row is present.
            it.geMicMUteLedSupport().applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.d("Mic Mute LED Support value $it")
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title: String? = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.lbl_mic_led)) {
                            preferenceProvider?.micLEDSwitchState = it == 1
                            deviceSettingsList!![i] =
                                DeviceSettingModel(
                                    title,
                                    preferenceProvider?.let {
                                        // The inner it shadows the read value; the label is null
                                        // only when preferenceProvider is null.
                                        getMicLEDDescription()
                                    },
                                    AppConstants.DEVICE_SETTING_MIC_LED,
                                    true
                                )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                }, { error ->
                    Timber.e(error)
                })
        }
    }

    /**
     * The stored switch state changes only after the device accepts the write, with 1 meaning on.
     */
    fun setMicMuteLedSupport(micLedValue: Int){
        Timber.d("Mic Mute LED Support value : %d", micLedValue)
        activeDevice?.let {
            it.seMicMUteLedSupport(micLedValue).applyBackgroundTaskSchedulers()
                .subscribe({
                    preferenceProvider?.micLEDSwitchState = micLedValue == 1
                    Timber.w("Mic Mute LED Support value updated successfully")
                }, { error ->
                    Timber.e(error)
                })
        }
    }

    /**
     * standByMode 0 maps to off and any other value to on, for both the row label and the stored
     * lowPowerMode that populateDeviceSettingData reads later.
     */
    private fun getHeadsetLowPowerModeControl() {
        activeDevice?.let { it ->
            it.getPowerModeControl().applyBackgroundTaskSchedulers()
                .subscribe({ powerModeControlSetting ->
                    for (i in 0 until deviceSettingsList!!.size) {
                        val title = deviceSettingsList!![i].title
                        if (title == mContext?.resources?.getString(R.string.low_power_mode)) {
                            val status: String = if (powerModeControlSetting.standByMode == 0) {
                                mContext?.resources?.getString(R.string.off).toString()
                            } else {
                                mContext?.resources?.getString(R.string.on).toString()
                            }
                            // Stored only when the low-power row exists, so without it the
                            // preference keeps its old value.
                            preferenceProvider?.lowPowerMode = (powerModeControlSetting.standByMode != 0)
                            Log.i("LowPower", "Getting low power mode " + preferenceProvider?.lowPowerMode.toString())
                            deviceSettingsList!![i] =
                                DeviceSettingModel(
                                    title,
                                    status,
                                    AppConstants.DEVICE_SETTING_LOW_POWER_MODE,
                                    true
                                )
                            deviceSettingsAdapter?.notifyDataSetChanged()
                        }
                    }
                }, { Timber.e(it) })
        }
    }

    /**
     * Writes the mode to the device; neither lowPowerMode nor the row is updated here.
     */
    fun setHeadsetLowPowerModeControl(standby: Int) {
        Log.i("LowPower", "Setting Low power Mode $standby")
        activeDevice?.let { it ->
            it.setPowerModeControl(standby).applyBackgroundTaskSchedulers().subscribe({
                Log.i("LowPower", "successfully set low power mode control")

            }, { Timber.e(it) })
        }
    }

    /**
     * The result is only logged.
     */
    fun getSonificationInfo() {
        activeDevice?.let { device ->
            device.getSonificationInfo().applyBackgroundTaskSchedulers()
                .subscribe({ info ->
                    Timber.d("Sonification info $info")
                }, { Timber.e(it) })
        }
    }

    /**
     * The result is only logged.
     */
    fun getOnboardSonificationInfo() {
        activeDevice?.let { device ->
            device.getOnboardSonificationInfo().applyBackgroundTaskSchedulers()
                .subscribe({ info ->
                    Timber.d("Onboard sonification info $info")
                }, { Timber.e(it) })
        }
    }

    /**
     * Caches soundValue; no row is built from it.
     */
    fun getSonificationSet() {
        activeDevice?.let { device ->
            device.getSonificationSet().applyBackgroundTaskSchedulers()
                .subscribe({ info ->
                    soundValue = info.soundValue
                    Timber.d("Success to get the getSonificationSet ${info.soundValue} ")

                }, { Timber.e(it) })
        }
    }


    /**
     * Sets noiseReductionEnabled, with 1 meaning enabled; the noise reduction row itself is built
     * from headsetAudioModeVal.
     */
    private fun getNoiseReduction(){
        activeDevice?.let {
            it.getNoiseReduction().applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.w("Noise Reduction $it")
                    preferenceProvider?.noiseReductionEnabled = it == 1
                }, { Timber.e(it) })
        }
    }

    /**
     * The stored flag changes only after the device accepts the write.
     */
    fun setNoiseReduction(value: Int){
        Timber.d("setNoiseReduction, value: $value")
        activeDevice?.let {
            it.setNoiseReduction(value).applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.d("setNoiseReduction Success.")
                    preferenceProvider?.noiseReductionEnabled = value == 1
                }, { Timber.e(it) })
        }
    }

    /**
     * No local state changes; success is only logged.
     */
    fun setNoiseExposure(value: Int){
        Timber.d("setNoiseExposure, value: $value")
        activeDevice?.let {
            it.setNoiseExposure(value).applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.d("setNoiseExposure Success.")
                }, { Timber.e(it) })
        }
    }
}
