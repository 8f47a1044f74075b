/*
 * Keeps a reference to the connected headset, sends tone and sonification values to it through
 * reactive calls, and builds the option lists shown for those two settings. Call
 * initManagersAndGetData before either setter, because both setters skip the device call while
 * activeDevice is null. Set mContext before building the lists, because the option labels and the
 * failure sticker need it. Each populate call clears its list and refills it in place.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingToneModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import timber.log.Timber

class HeadsetToneViewModel(application: Application) : AndroidViewModel(application) {
 /**
  * Stays null until initManagersAndGetData runs.
  */
 var activeDevice: ICPPDevice? = null
 var tonesList: ArrayList<SettingToneModel>? = ArrayList()
 var soundList: ArrayList<SettingToneModel>? = ArrayList()
 /**
  * When this is null, the list labels become null and a failed sound update shows no sticker.
  */
 var mContext: Context?= null
fun initManagersAndGetData(activeDeviceData: ICPPDevice) {
    activeDevice = activeDeviceData

}
fun setHeadsetToneEnabledState(toneState: Int) {
    activeDevice?.let {
            // The result is only logged, so a failed tone update gives the user no feedback.
            it.setHeadsetToneEnabledState(toneState)?.applyBackgroundTaskSchedulers()?.subscribe({ Timber.w("Success to set the headset tone state")
            }, {
                Timber.w(it, "Failed to set the headset tone state")

            })
    }
}
    fun setSonificationSet(soundValue: Int) {
        Timber.w("set the headset sound state "+soundValue)
        activeDevice?.let {
            it.setSonificationSet(soundValue)?.applyBackgroundTaskSchedulers()?.subscribe({ Timber.w("Success to set the headset sound state")
            }, {
                // A failed sound update shows the firmware_sync_failed sticker when a context is
                // set, then logs the error.
                mContext?.let { context ->
                    Utility.displayStockSticker(context, context.resources.getString(
                        R.string.firmware_sync_failed))
                }
                Timber.w(it, "Failed to set the headset sound state")

            })
        }
    }

    /**
     * Compares the incoming string with "1", "2" and "0" to decide which entry is selected. For
     * example, "2" selects only Minimal, and any other string leaves all three entries unselected.
     */
    fun populateTonesList(toneValue:String) {
        tonesList?.clear()
        Timber.d("Tones Langauge " +  mContext?.getString(R.string.all))
        var tonesModel  = SettingToneModel(mContext?.getString(R.string.all),
            toneValue == "1", 1)
        tonesList?.add(tonesModel)
        var tonesModel1  = SettingToneModel(mContext?.getString(R.string.minimal),
            toneValue == "2", 2)
        tonesList?.add(tonesModel1)
        var tonesModel2  = SettingToneModel(mContext?.getString(R.string.none),
            toneValue == "0", 0)
        tonesList?.add(tonesModel2)
    }

    /**
     * Voices carries value 1 and Tones carries value 0. For example, "0" marks Tones as selected.
     */
    fun populateSoundList(soundValue:String) {
        soundList?.clear()
        Timber.d("Sound Langauge " + soundValue)
        var voicesLabel:String?= mContext?.getString(R.string.lbl_voices)
        var voicesModel  = SettingToneModel(voicesLabel,
            soundValue == "1", 1)
        soundList?.add(voicesModel)
        var tonesLabel:String?= mContext?.getString(R.string.tones)
        var tonesModel  = SettingToneModel(tonesLabel,
            soundValue == "0", 0)
        soundList?.add(tonesModel)
        // Reversing the list puts Tones before Voices, so Tones is shown first.
        soundList?.reverse()
    }
}
