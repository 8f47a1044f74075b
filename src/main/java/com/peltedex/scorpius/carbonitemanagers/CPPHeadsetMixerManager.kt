/*
 * Handles only the headset mix balance, reading and writing it through a listener interface that
 * is nested in the class. Requests run on background schedulers and report back through onSuccess
 * or onFail with the caller's command id, and a null device makes both requests do nothing.
 * onSuccess matches ids against CommandConstants, so callers must pass exactly those constants to
 * get a callback.
 */
package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CPPHeadsetMixerManager(private val activeDevice: ICPPDevice?, val cppMixManagerListener: CPPMixManagerListener) : CPPAstroBaseManager() {
    /**
     * The interface is implemented by the caller. onGetActiveMixLevel accepts Int?, but onSuccess
     * calls it only with a non-null Int.
     */
    interface CPPMixManagerListener {
        fun onSetActiveMixLevel()
        fun onGetActiveMixLevel(status: Int?)
        fun onCommandFailed()
    }

    init {
        Timber.d("CPPMixingSourcesManager initialized")
    }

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

    /**
     * The result is typed Any? here. Any id other than the two constants is ignored without a
     * callback.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        when (commandId) {
            // get mix balance
            CommandConstants.COMMAND_GET_ACTIVE_MIX_VALUE -> {
                Timber.d("OnSuccess set Audio Mix data")
                // A non-Int result is dropped without notifying the listener.
                if (result is Int) {
                    cppMixManagerListener.onGetActiveMixLevel(result)
                }
            }

            // set mix balance
            CommandConstants.COMMAND_SET_ACTIVE_MIX_VALUE -> {
                Timber.d("OnSuccess set active Audio Mix Value")
                cppMixManagerListener.onSetActiveMixLevel()
            }
        }
    }

    /**
     * The command id is logged but not passed on, so the listener cannot tell whether a read or a
     * write failed.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :$commandId")
        cppMixManagerListener.onCommandFailed()
    }
}
