/*
 * Runs microphone commands on an optional headset device and reports each outcome to a single
 * listener. Every public command method starts an asynchronous device call and routes its success
 * or failure through onSuccess or onFail. Those two methods then pick the listener callback. The
 * caller's commandId alone decides which success callback fires, since no method checks it against
 * the call it made.
 */
package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * When activeDevice is null, every command method returns without calling the device or the
 * listener, so the caller gets no callback at all.
 */
class CPPMicrophoneManager(private val activeDevice: ICPPDevice?,
                           val cppMicrophoneManagerListener: CPPMicrophoneManagerListener)
    : CPPAstroBaseManager() {

    // Callbacks for microphone command results
    interface CPPMicrophoneManagerListener {
        abstract fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>)
        abstract fun onSetHeadsetNoiseGate()
        abstract fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>)
        abstract fun onSetSideToneLevel()
        abstract fun onGetMicConnectedStatus(statusList : List<HeadsetMicrophoneInfo>)
        /**
         * Takes no command id, so this one callback stands for a failure of any of the five
         * commands.
         */
        abstract fun onCommandFailed()
    }

    init {
        Timber.d("CPPMicrophoneManager initialized")
    }

    /**
     * The commandId is passed through unchanged to onSuccess. For example, calling this with
     * COMMAND_GET_SIDETONE_MICROPHONE would deliver the status list to onGetSideToneValue.
     */
    fun getMicConnectedStatus(commandId: Int){
        activeDevice?.let {
            applyBackgroundTaskSchedulers(it.getMicConnectedStatus())
                    .subscribe(
                            { status ->
                                onSuccess(commandId, status)
                            },
                            { error ->
                                onFail(commandId)
                                Timber.w(error, "failed to get headset Mic connected status") })
        }
    }

    fun getHeadsetNoiseGate(commandId: Int){
        activeDevice?.let {
            applyBackgroundTaskSchedulers(it.getHeadsetNoiseGate())
                    .subscribe(
                            { gate ->
                                onSuccess(commandId, gate)
                            },
                            { error ->
                                onFail(commandId)
                                Timber.w(error, "failed to get headset noise gate") })
        }
    }

    /**
     * The value the device emits on success reaches onSuccess, but the set branches there ignore
     * it and call a callback that takes no arguments.
     */
    fun setHeadsetNoiseGate(commandId: Int, microphoneProfile: Int, noiseGateValue: Int) {
        activeDevice?.let {
            applyBackgroundTaskSchedulers(it.setHeadsetNoiseGate(microphoneProfile, noiseGateValue))
                    .subscribe(
                            {
                                onSuccess(commandId, it)
                            },
                            { error ->
                                onFail(commandId)
                                Timber.w(error, "Failed to set headset noise gate") })
        }
    }

    /**
     * The device is passed both as the receiver and as the argument of getSideToneLevel.
     */
    fun getSideToneLevel(commandId: Int) {
        activeDevice?.let {
            applyBackgroundTaskSchedulers(it.getSideToneLevel(it))
                    .subscribe(
                            { sideTone ->
                                onSuccess(commandId, sideTone)
                            },
                            { error ->
                                onFail(commandId)
                                Timber.w(error, "failed to get Side tone Level") })
        }
    }

    fun setSideToneLevel(commandId: Int, microphoneProfile: Int, sideToneLevel: Int) {
        activeDevice?.let {
            applyBackgroundTaskSchedulers(it.setSideToneLevel(it, microphoneProfile, sideToneLevel))
                    .subscribe(
                            {
                                onSuccess(commandId, it)
                            },
                            { error ->
                                onFail(commandId)
                                Timber.w(error, "Failed to set side tone level") })
        }
    }

    /**
     * For the three get commands, the listener is called only when result is a List. A non-list
     * result, or a commandId that matches none of the five constants, ends here with no callback.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        when (commandId){
            CommandConstants.COMMAND_GET_HEADSET_NOISEGATE_MICROPHONE -> {
                Timber.d("OnSuccess get headset noise gate")
                if(result is List<*>){
                    // Generic types are erased at runtime, so the is List<*> check cannot confirm
                    // the element type. The device must emit HeadsetMicrophoneInfo items for the
                    // listener to receive them as such.
                    cppMicrophoneManagerListener.onGetHeadsetNoiseGate(result as List<HeadsetMicrophoneInfo>)
                }
            }

            CommandConstants.COMMAND_GET_SIDETONE_MICROPHONE -> {
                Timber.d("OnSuccess get side tone")
                if(result is List<*>){
                    cppMicrophoneManagerListener.onGetSideToneValue(result as List<HeadsetMicrophoneInfo>)
                }
            }

            CommandConstants.COMMAND_GET_MIC_CONNECTED_STATUS -> {
                Timber.d("OnSuccess get mic connected status")
                if(result is List<*>){
                    cppMicrophoneManagerListener.onGetMicConnectedStatus(result as List<HeadsetMicrophoneInfo>)
                }
            }

            CommandConstants.COMMAND_SET_HEADSET_NOISEGATE_MICROPHONE -> {
                Timber.d("OnSuccess set noise gate")
                cppMicrophoneManagerListener.onSetHeadsetNoiseGate()
            }

            CommandConstants.COMMAND_SET_SIDETONE_MICROPHONE -> {
                Timber.d("OnSuccess set side tone")
                cppMicrophoneManagerListener.onSetSideToneLevel()
            }

        }
    }

    /**
     * Logs the commandId and then notifies the listener, with the same call for every command.
     */
    override fun onFail(commandId: Int){
        Timber.e("onFail command Id :" + commandId)
        cppMicrophoneManagerListener.onCommandFailed()
    }
}
