/*
 * Sends a brightness level to the active headset and, for some product types, also records it in
 * the active headset profile. initData stores the preference provider and takes the device from
 * Utility for "carbonite" or from BLEUtility otherwise. setHeadsetBrightness needs it to have run,
 * since with no device it returns without doing anything. On success the value is cached in
 * headsetBrightnessValue and, for "rogueone" or "brycecanyon", passed with the active profile id
 * to ROProfileRepository; failures are only logged.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.profile.repository.ROProfileRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import io.reactivex.functions.Action

import timber.log.Timber

class HeadsetDeviceSettingBaseStationBrightnessViewModel(application: Application) : AndroidViewModel(application) {
    var activeDevice: ICPPDevice? = null
    /**
     * Last brightness the device confirmed; it stays 0 until a set succeeds.
     */
    var headsetBrightnessValue: Int = 0
    var preferenceProvider: PreferenceProvider? = null


    fun initData(preferenceProvider: PreferenceProvider) {
        this.preferenceProvider = preferenceProvider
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

    fun setHeadsetBrightness(brightnessValue: Int) {
        Timber.d("setHeadsetVolume volume: %d", brightnessValue)
        activeDevice?.let {
            it.setMixAmpProBrightness(brightnessValue)?.applyBackgroundTaskSchedulers()?.subscribe(Action {
                this.headsetBrightnessValue = brightnessValue
                // Only these two product types keep brightness per profile. The !! requires an
                // active headset profile id in preferences, or this success callback throws.
                if (preferenceProvider?.productType == "rogueone"  ||preferenceProvider?.productType == "brycecanyon"  ) {
                    updateROHeadSetProfileBrightnessToDatabase(brightnessValue,
                        preferenceProvider?.activeHeadsetProfile!!
                    )
                }
                Timber.w("brightnesss updated successfully")

            }, { e ->
                Timber.w(e, "Failed to set brightness ")
            })
        }
    }


    /**
     * Takes a nullable brightness and skips the write when it is null; the Int passed from
     * setHeadsetBrightness is never null, so that call always writes.
     */
    private fun updateROHeadSetProfileBrightnessToDatabase(
        profileBrightness: Int?,
        headSetProfileId: Int
    ) {
        profileBrightness?.let {
            ROProfileRepository.updateROHeadSetProfileBrightness(
                it, headSetProfileId)
        }
    }
}
