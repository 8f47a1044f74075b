package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.peltedex.scorpius.views.callback.CPPHeadsetTonesListener
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * Routes tone results to the listener by commandId. When activeDevice is null, nothing runs and no
 * callback fires.
 */
class CPPHeadsetTonesManager(val activeDevice: ICPPDevice?,
                             val cppHeadsetToneListener: CPPHeadsetTonesListener) : CPPAstroBaseManager() {
    /**
     * To get whether the tone is on or off
     *
     * @param commandId command to be complete
     */
    fun getHeadsetToneEnabledState(commandId: Int) {
        activeDevice?.getHeadsetToneEnabledState()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to get the headset tone state")
        })
    }

    /**
     * To write whether to enable or disable the tone
     *
     * @param commandId command to be complete
     * @param toneState
     */
    fun setHeadsetToneEnabledState(commandId: Int, toneState: Int) {
        activeDevice?.setHeadsetToneEnabledState(toneState)?.applyBackgroundTaskSchedulers()?.subscribe({
            // The set call returns no data, so activeDevice fills the non-null result slot.
            onSuccess(commandId, activeDevice)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to set the headset tone state")
        })
    }


    /**
     * @param commandId command to be complete
     * @param result data
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        // Unknown ids are ignored. For 1008, a non-Int result fires no callback at all.
        when (commandId) {
            CommandConstants.COMMAND_GET_HEADSET_TONE_ENABLED_STATE -> {
                Timber.d("OnSuccess get headset tone state")
                if (result is Int){

                    cppHeadsetToneListener.onGetHeadsetToneEnabledState(result)
                }

            }

            CommandConstants.COMMAND_SET_HEADSET_TONE_ENABLED_STATE -> {
                Timber.d("OnSuccess set headset tone state")
                cppHeadsetToneListener.onSetHeadsetToneEnabledState()
            }
        }
    }

    /**
     * @param commandId command to be complete
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :$commandId")
        // Failures are forwarded for any commandId.
        cppHeadsetToneListener.onCommandFailed(commandId)
    }
}
