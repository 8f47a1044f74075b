/*
 * Picks the connected device from one of two holders based on the stored product type, then fires
 * independent requests for its color, firmware, ID, hardware revision, type, serial number and,
 * for some product types, name. Each result goes into its own state flow, and each failure is only
 * logged. initData must run before informationFromCPPDevice, because that method reads the
 * lateinit activeDevice and the stored preferenceProvider. Basic-info requests and device-info
 * uploads are handed to the AssetsRepository built in init.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.AssetsRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class DeviceConnectedViewModel(app: Application) :
    DeviceBaseViewModel(app) {
    /**
     * Stays unset if the chosen holder has no device; reading it then throws.
     */
    lateinit var activeDevice: ICPPDevice
    var preferenceProvider: PreferenceProvider? = null
    var deviceColor = MutableStateFlow<Int?>(null)
    var deviceFWVersion = MutableStateFlow<String?>(null)
    /**
     * The flow itself is nullable; if it is set to null, device ID results are silently dropped.
     */
    var deviceModel: MutableStateFlow<String?>? = MutableStateFlow(null)
    var deviceName = MutableStateFlow<String?>(null)
    var deviceHardwareRevision = MutableStateFlow<String?>(null)
    var connectedDeviceType = MutableStateFlow<DeviceType?>(null)
    var deviceSerialNumber = MutableStateFlow<String?>(null)

    private val assetsRepository: AssetsRepository

    init {
        assetsRepository = AssetsRepository(app)
    }


    fun initData(
        preferenceProvider: PreferenceProvider
    ) {
        this.preferenceProvider = preferenceProvider
        // "carbonite" reads the device from Utility, and any other product type reads it from
        // BLEUtility.
        if (preferenceProvider.productType.equals("carbonite")) {
            // A null holder leaves any device assigned by an earlier initData call in place.
            Utility.activeDevice?.let { activeDevice = it }
        } else {
            BLEUtility.activeDevice?.let { activeDevice = it }
        }

        // This guard avoids the exception a first call would throw when neither holder had a
        // device.
        if (this::activeDevice.isInitialized) {
            informationFromCPPDevice()
        }
    }

    /**
     * Each request is subscribed separately, so they finish in no set order and one failure leaves
     * the other flows untouched; calling this before activeDevice is set throws.
     */
    fun informationFromCPPDevice() {

        activeDevice.getColor().applyBackgroundTaskSchedulers()
            .subscribe({
                this.deviceColor.value = it
            }, {
                Timber.w(it, "Failed to fetch device color")
            })

        activeDevice.getDeviceFirmwareVersion(activeDevice)
            .applyBackgroundTaskSchedulers()
            .subscribe({
                this.deviceFWVersion.value = it
            }, {
                Timber.w(it, "failed to fetch firmware version")
            })

        // The device ID result is stored as the model name in deviceModel.
        activeDevice.getDeviceID()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                Timber.d("Device Color1 $it")
                this.deviceModel?.let { takeData ->
                    takeData.value = it
                }
            }, {
                Timber.w(it, "Failed to fetch model name")
            })

        activeDevice.getHardwareRevision()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                this.deviceHardwareRevision.value = it
            }, {
                Timber.w(it, "Failed to fetch hardware revision")
            })

        activeDevice.getDeviceType()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                this.connectedDeviceType.value = it
            }, {
                Timber.w(it, "Failed to fetch device Type")
            })

        activeDevice.getSerialNumber()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                this.deviceSerialNumber.value = it
            }, {
                Timber.w(it, "failed to fetch serial number")
            })

        // The device name is only read for these product types
        if (preferenceProvider?.productType.equals("rogueone") ||
            preferenceProvider?.productType.equals("brycecanyon") ||
            preferenceProvider?.productType.equals("carbonite")) {
            // With no preferenceProvider every check above is false, so deviceName stays null.
            activeDevice.getName()
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.d("Device name $it")
                    this.deviceName.value = it
                }, {
                    Timber.w(it, "Failed to fetch device name")
                })
        }
    }

    fun getBasicInfo(
        deviceId: String?,
        deviceType: String?,
        fileFormat: String?,
        typeName: String?,
        deviceDensity: String?,
        preferenceProvider: PreferenceProvider
    ) {

        // Uses the provider passed in here, not the one stored by initData.
        assetsRepository.getBasicInfo(
            deviceId, deviceType, fileFormat,
            typeName, deviceDensity, preferenceProvider
        )

    }

    fun sendDeviceInfoToServer(deviceInfoModel: DeviceInfoModel?) {
        // Until initData has stored a provider, the device info is not sent.
        preferenceProvider?.let { preferenceProvider ->
            assetsRepository.sendDeviceDataToServerInfo(deviceInfoModel, preferenceProvider)
        }
    }
}
