/*
 * Connects an optional headset device to a screen listener, with each request tagged by a command
 * id that the caller chooses. Each public method starts one reactive device call on background
 * schedulers. It then passes the outcome, with the same id, to onSuccess or onFail, so the id
 * alone decides which listener callback fires. For reads, onSuccess checks the runtime type of the
 * result before forwarding it; for writes it only signals that they finished. If activeDevice is
 * null, every request method returns without calling either handler, so the listener is never
 * notified.
 */
package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.views.callback.CPPHeadsetHomeListener
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The device is fixed when the manager is built, and every request goes to it; the listener
 * receives the results of all commands.
 */
class CPPHeadsetHomeManager(private val activeDevice: ICPPDevice?, val cppHeadsetHomeListener: CPPHeadsetHomeListener) : CPPAstroBaseManager() {

    /**
     * The profile reaches the listener only if commandId matches the custom-EQ branch in
     * onSuccess; any other id drops the result silently.
     */
    fun getActiveEQProfile(commandId: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.getCustomEQ()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { eQProfile: EQProfile -> onSuccess(commandId, eQProfile) },  // onSuccess
                    { onFail(commandId) } // onError
                )
        }
    }

    /**
     * The device reports the side tone level as a List<Int>, and onSuccess forwards it only under
     * the id whose branch checks for a List.
     */
    fun getSideToneLevel(commandId: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.getSideToneLevel()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { data: List<Int> -> onSuccess(commandId, data) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "failed to get Side tone Level")
                    } // onError
                )
        }
    }

    fun getNoiseGateLevel(commandId: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.getHeadsetNoiseGate()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { data: List<Int> -> onSuccess(commandId, data) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "failed to get Noise gate Level")
                    } // onError
                )
        }
    }

    /**
     * The mix balance comes back as a single Int; onSuccess forwards it only if the id matches the
     * branch that checks for an Int.
     */
    fun getHeadsetMixBalance(commandId: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.getHeadsetMixBalance()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { data: Int -> onSuccess(commandId, data) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "Failed to get headset Audio Mix Value")
                    } // onError
                )
        }
    }

    fun getHeadsetEQBankDetails(commandId: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.getHeadsetEQ()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { headsetEQInfo: HeadsetEQInfo -> onSuccess(commandId, headsetEQInfo) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "failed to get EQ Profile")
                    } // onError
                )
        }
    }

    /**
     * Each bank argument is multiplied by 10 before it is sent, so bank1 = 3 is written as 30;
     * this method applies no range check.
     */
    fun setHeadsetEQBankDetails(
        commandId: Int,
        mode: HeadsetEQSetting,
        bank1: Int,
        bank2: Int,
        bank3: Int,
        bank4: Int,
        bank5: Int,
    ) {
        activeDevice?.let {
            // Banks other than immersive/footstep are written only after switching to a flat immersive bank
            val operationsCompletable: Completable = if (mode != HeadsetEQSetting.ASTRO_IMMERSIVE && mode != HeadsetEQSetting.ASTRO_FOOTSTEP) {
                // This preliminary write sets every bank of the immersive setting to 0. The delay
                // holds back the completion signal by 100 ms, so the requested write starts at
                // least that long after the first one finishes.
                activeDevice.setHeadsetEQ(
                    HeadsetEQInfo(
                        bankSetting = HeadsetEQSetting.ASTRO_IMMERSIVE,
                        eqSetting = HeadsetEQProfile(0,0,0,0,0)
                ))
                    .delay(100, TimeUnit.MILLISECONDS)
            } else {
                // For the immersive and footstep settings, an already-completed Completable makes
                // andThen go straight to the requested write, with no reset and no wait.
                Completable.complete()
            }.andThen(activeDevice.setHeadsetEQ(HeadsetEQInfo(bankSetting = mode,
                eqSetting = HeadsetEQProfile(bank1 * 10, bank2 * 10, bank3 * 10, bank4 * 10, bank5 * 10))))

            // Both writes share one subscription. If the first write fails, andThen never starts
            // the second, and onFail runs once for the whole operation.
            val disposable: Disposable = operationsCompletable.applyBackgroundTaskSchedulers()
                .subscribe(
                    { onSuccess(commandId, activeDevice) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "Failed to perform EQ operation")
                    } // onError
                )
        }
    }

    /**
     * The microphone profile and noise gate value are passed to the device unchanged; this method
     * does no validation.
     */
    fun setHeadsetNoiseGate(commandId: Int, microphoneProfile: Int, noiseGateValue: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.setHeadsetNoiseGate(microphoneProfile, noiseGateValue)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { onSuccess(commandId, activeDevice) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset noise gate")
                    } // onError
                )
        }
    }

    fun setHeadsetSideToneLevel(commandId: Int, microphoneProfile: Int, sideToneLevel: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.setSideToneLevel(microphoneProfile, sideToneLevel)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { onSuccess(commandId, activeDevice) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset noise gate")
                    } // onError
                )
        }
    }

    /**
     * The percentage for the first source is passed through without clamping.
     */
    fun setHeadsetMixBalance(commandId: Int, source1Percentage: Int) {
        activeDevice?.let {
            val disposable: Disposable = activeDevice.setHeadsetMixBalance(source1Percentage)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { onSuccess(commandId, activeDevice) },  // onSuccess
                    {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset Audio Mix Value")
                    } // onError
                )
        }
    }


    /**
     * Command ids with no branch here, or reads whose result has an unexpected type, produce no
     * callback at all. This includes no failure callback, so the listener may wait indefinitely.
     */
    override fun onSuccess(commandId: Int, result: Any) {
        when (commandId) {
            // get custom EQ profile
            1103 -> {
                // If the result is not an EQProfile, nothing is forwarded and no failure is
                // reported.
                if (result is EQProfile) {
                    cppHeadsetHomeListener.onGetEQProfile(result)
                }
            }

            // get side tone level
            1102 -> {
                Timber.d("OnSuccess get side tone")
                // Because of generic erasure, only List<*> can be checked, so the element type is
                // not verified before the list is handed on.
                if (result is List<*>) {
                    cppHeadsetHomeListener.onGetSideToneLevel(result)
                }
            }

            // set side tone level
            1104 -> cppHeadsetHomeListener.onSetHeadsetSideToneLevel()

            // get EQ bank details
            108 -> {
                Timber.d("OnSuccess  set active EQ profile")
                // A result of any other type falls through silently, just like the other read
                // branches.
                if (result is HeadsetEQInfo) {
                    cppHeadsetHomeListener.onGetHeadsetEQBankDetails(result)
                }
            }

            // set EQ bank details
            103 -> cppHeadsetHomeListener.onSetHeadsetEQBankDetails()

            // get noise gate
            1202 -> {
                Timber.d("OnSuccess get headset noise gate")
                if (result is List<*>) {
                    cppHeadsetHomeListener.onGetNoiseGateLevel(result)
                }
            }

            // set noise gate
            1201 -> cppHeadsetHomeListener.onSetHeadsetNoiseGate()
            // get mix balance
            150 -> {
                Timber.d("OnSuccess set Audio Mix data")
                if (result is Int) {
                    cppHeadsetHomeListener.onGetActiveMixLevel(result)
                }
            }

            // set mix balance
            143 -> cppHeadsetHomeListener.onSetHeadsetMixBalance()
        }
    }

    override fun onFail(commandId: Int) {
        // The failing id is logged and then passed to the listener, so it can tell which request
        // failed.
        Timber.e("onFail command Id :$commandId")
        cppHeadsetHomeListener.onCommandFailed(commandId)
    }
}
