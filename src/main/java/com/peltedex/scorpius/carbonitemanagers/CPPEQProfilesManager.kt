/*
 * Reads and writes the headset equalizer through an optional CPP device and reports the outcome to
 * a listener. Each public method builds an Rx chain, runs it with applyBackgroundTaskSchedulers
 * and routes the result through onSuccess or onFail using the caller's command id. onSuccess maps
 * those ids to listener callbacks. When activeDevice is null, no call is made and the listener
 * hears nothing.
 */
package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CPPEQProfilesManager(
    private val activeDevice: ICPPDevice?,
    val cppEqualizerManagerListener: CPPEqualizerManagerListener) : CPPAstroBaseManager() {


    private val TAG = "CPPEqualizerManager"
    private val eqProfile = EQProfile()

    init {
        Timber.d("CPPEqualizerManager initialized")
    }

    /**
     * Each bank value is scaled by ten before the write, so bank1 = 3 is sent as 30. For modes
     * other than immersive and footstep, the request takes two device writes instead of one.
     */
    fun setHeadsetEQBankDetails(
        commandId: Int,
        mode: HeadsetEQSetting,
        bank1: Int,
        bank2: Int,
        bank3: Int,
        bank4: Int,
        bank5: Int


    ) {

        activeDevice?.let {

            // Settings other than immersive/footstep first reset the headset to a flat immersive profile
            val setOfflineCompletable =
                if (mode == HeadsetEQSetting.ASTRO_IMMERSIVE || mode == HeadsetEQSetting.ASTRO_FOOTSTEP){
                    Completable.complete()
                }else {
                    // The 100 ms delay runs after the flat profile write completes. This gives the
                    // headset a gap before the requested profile is written.
                    it.setHeadsetEQ(
                        HeadsetEQInfo(
                            HeadsetEQSetting.ASTRO_IMMERSIVE,
                            HeadsetEQProfile(0, 0, 0, 0, 0)
                        )
                    )
                        .delay(100L, TimeUnit.MILLISECONDS)

                }

            val completable: Completable


                    // andThen subscribes to the second write only after the reset completes. If
                    // the reset fails, the requested profile is never written and the error
                    // handler runs.
                    completable = setOfflineCompletable.andThen(
                        it.setHeadsetEQ(
                            HeadsetEQInfo(
                                mode,
                                HeadsetEQProfile(
                                    bank1 * 10,
                                    bank2 * 10,
                                    bank3 * 10,
                                    bank4 * 10,
                                    bank5 * 10
                                )
                            )
                        )

                    )


            completable
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    // A Completable's completion callback takes no argument, so this it is the
                    // device from let. The SET branch of onSuccess ignores the result anyway.
                    onSuccess(commandId, it)

                }, {
                    onFail(commandId)

                    Timber.w(it, "Failed to perform EQ operation")
                })
        }
    }

    fun getHeadsetEQBankDetails(commandId: Int) {

        activeDevice?.let {
            // Whatever value the device returns is handed to onSuccess unchanged. The GET branch
            // forwards it only if it is a HeadsetEQInfo.
            it.getHeadsetEQ()
                .applyBackgroundTaskSchedulers()
                .subscribe({

                    onSuccess(commandId, it)

                }) {
                    onFail(commandId)

                    Timber.w(it, "failed to get EQ Profile")
                }

        }
    }



    /**
     * Command ids other than the two EQ constants are ignored. A GET result of any other type is
     * dropped, and the listener gets no callback at all.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        when (commandId) {
            // get active EQ profile
            CommandConstants.COMMAND_GET_CUSTOM_EQ_PROFILE_DETAIL -> {
                Timber.d("OnSuccess  set active EQ profile")

                if (result is  HeadsetEQInfo){

                    cppEqualizerManagerListener.getHeadsetEQBankDetails(result)
                }
            }

            // set active EQ profile
            CommandConstants.COMMAND_SET_CUSTOM_EQ_PROFILE_DETAIL -> {
                Timber.d("OnSuccess  set active EQ profile details")

                cppEqualizerManagerListener.setHeadsetEQBankDetails()
            }
        }
    }


    /**
     * The listener is not told which command failed. A failed set and a failed get look identical
     * to it.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :$commandId")


        cppEqualizerManagerListener.onCommandFailed()


    }


    interface CPPEqualizerManagerListener {
        fun setHeadsetEQBankDetails()
        fun getHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo)

        fun onCommandFailed()
    }
}
