/*
 * Backs a headset sleep-timer settings screen: it holds the active device and preference provider,
 * builds a selectable list of timer choices, reads the device's current sleep timers and writes
 * new ones. initManagersAndGetData should run first, because the other calls reach the device and
 * product type through the fields it sets. populateSleepModeList also needs mContext set
 * beforehand for its labels. Device calls return streams that are run through
 * applyBackgroundTaskSchedulers and subscribed here; their results are only logged or copied into
 * the timer fields.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.devicesetting.model.SleepModeModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

class HeadsetSleepModeViewModel(application: Application) : AndroidViewModel(application) {

    var activeDevice: ICPPDevice? = null
    /**
     * Rebuilt in place by populateSleepModeList, so anything holding this reference sees the new
     * entries.
     */
    var sleepModeList: ArrayList<SleepModeModel>? = ArrayList<SleepModeModel>()
    /**
     * Filled by the device read in getAutoSleepTimer, and only for the product types listed there;
     * it stays 0 until that read succeeds.
     */
    var shallowSleepTimerVal: Int = 0
    var deepSleepTimerVal: Int = 0

    var preferenceProvider: PreferenceProvider? = null

    var mContext: Context? = null
    /**
     * Clears the list, then adds four fixed choices (never, 15, 30 and 60 minutes). The selected
     * choice is the one whose minute string equals sleepTimerValue exactly: "30" selects only the
     * 30-minute entry, while "45" selects none. Any other product type, or a null provider, leaves
     * the list empty.
     */
    fun populateSleepModeList(sleepTimerValue: String) {
        sleepModeList?.clear()

        // Only these products offer the sleep timer options
        when (preferenceProvider?.productType) {

            "carbonite", "rogueone","brycecanyon","voss","yellowstone","luma", "quake3" -> {

                sleepModeList?.add(
                    SleepModeModel(
                        mContext?.resources?.getString(R.string.never).toString(),
                        sleepTimerValue.equals("0"), 0
                    )
                )
                sleepModeList?.add(
                    SleepModeModel(
                        mContext?.resources?.getString(R.string.sleep_15_minute).toString(),
                        sleepTimerValue.equals("15"),
                        15
                    )
                )
                sleepModeList?.add(
                    SleepModeModel(
                        mContext?.resources?.getString(R.string.sleep_30_minute).toString(),
                        sleepTimerValue.equals("30"),
                        30
                    )
                )
                sleepModeList?.add(
                    SleepModeModel(
                        mContext?.resources?.getString(R.string.sleep_60_minute).toString(),
                        sleepTimerValue.equals("60"),
                        60
                    )
                )

            }

        }
    }

    fun setAutoSleepTimer(sleepTime: Int, idleTime: Int, deepSleepTime: Int) {
        Timber.v(" set the sleep mode setting $sleepTime idle Time $idleTime")

        // When activeDevice is null, nothing is sent and neither callback runs. The device is
        // passed to its own method as the target.
        activeDevice?.let { it.setAutoSleepTimer(it, sleepTime, idleTime, deepSleepTime) }
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Timber.v("Success to set the sleep mode setting")
                },
                { error ->
                    Timber.w(error, "Failed to set the sleep mode setting")
                }
            )

    }

    /**
     * Both fields are stored before the read starts, because getAutoSleepTimer reads each of them.
     */
    fun initManagersAndGetData(activeDeviceData: ICPPDevice, preferenceProvider: PreferenceProvider) {

        activeDevice = activeDeviceData
        this.preferenceProvider = preferenceProvider

        getAutoSleepTimer()
    }


    private fun getAutoSleepTimer() {
        activeDevice?.let { it.getAutoSleepTimerBLE(it) }?.applyBackgroundTaskSchedulers()
            ?.subscribe(

                {
                    Timber.d("Sleep Mode $it")
                    // The product type is checked only after the first read succeeds. Only these
                    // four types go on to update the timer fields.
                    when (preferenceProvider?.productType) {
                        "voss", "yellowstone","luma", "quake3" -> {
                            activeDevice?.let { it.getAutoSleepTimerBLE(it) }?.applyBackgroundTaskSchedulers()
                                ?.subscribe(
                                    { bleAutoSleepTime ->
                                        Timber.d("Sleep Mode  " + bleAutoSleepTime.deepSleepTimerValue + " shut val " + bleAutoSleepTime.shutdownTimerVal + " shallowSleepTimerVal " + bleAutoSleepTime.shallowSleepTimerVal)
                                        bleAutoSleepTime.shutdownTimerVal
                                        deepSleepTimerVal = bleAutoSleepTime.deepSleepTimerValue
                                        shallowSleepTimerVal = bleAutoSleepTime.shallowSleepTimerVal
                                         }
                                ) { error -> Timber.w(error, "Failed to get the sleep mode timer") }


                        }

                    }

                },
                { error -> Timber.w(error, "Failed to get auto sleep timer") }

            )

    }

}
