/*
 * Holds the headset that rename requests go to, sends it a new name and publishes that name
 * through LiveData once the device accepts it. initData must run first: it takes the active device
 * from Utility when the stored product type is "carbonite" and from BLEUtility otherwise. Until
 * then setDeviceName does nothing. updateDeviceName is independent of the device and only hands
 * the MAC id and name to the repository.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import timber.log.Timber

class HeadsetDeviceNameViewModel(
    app: Application
) : AndroidViewModel(app) {
    var activeDevice: ICPPDevice? = null
    val updatedDeviceName = MutableLiveData<String>()
    var mContext: Context? = app
    var logiDeviceRepository: LogiDeviceRepository? = LogiDeviceRepository(app)

    /**
     * If the chosen source has no active device, any device held from an earlier call is kept
     * rather than cleared.
     */
    fun initData(preferenceProvider: PreferenceProvider) {
        if (preferenceProvider.productType == "carbonite") {
            Utility.activeDevice?.let {
                activeDevice = it
            }

        } else {
            BLEUtility.activeDevice?.let {
                activeDevice = it
            }
        }
    }

    fun setDeviceName(deviceName: String) {
        // The device is cast to Device because setName is called on that type. The request runs on
        // background schedulers, and updatedDeviceName is set only in the success callback, so
        // this method never publishes a name the device rejected.
        activeDevice?.let { device ->
            (device as Device).setName(deviceName)?.applyBackgroundTaskSchedulers()
                ?.subscribe(Action {
                    Timber.d("Device Name" + deviceName)
                    updatedDeviceName.value = deviceName
                }, Consumer {
                    Timber.w("Failed to updating device name")
                })
        }
    }

    /**
     * Stores the name for this MAC id through the repository without contacting the headset;
     * nothing happens if the repository field has been set to null.
     */
    fun updateDeviceName(headsetMacId: String, headsetName: String) {
        logiDeviceRepository?.updateDeviceName(headsetMacId, headsetName)
    }


}
