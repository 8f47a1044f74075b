package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * Routes each device call's result to the listener by commandId. When activeDevice is null, the
 * calls do nothing and no callback fires.
 */
class CPPHeadsetProfileManager(
        val activeDevice: ICPPDevice?,
        val cppProfileManagerListener: CPPHeadsetProfileManagerListener
) : CPPAstroBaseManager() {

    /**
     * To get the Profile details
     *
     * @param commandId command to be complete
     */
    fun getHeadsetProfilesInfo(commandId: Int) {
        activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "failed to get Headset Profiles Info")
        })
    }

    /**
     * set uuid on headset Active Profile
     *
     * @param commandId command to be complete
     * @param uuid hex string of the profile uuid
     */
    fun setHeadsetActiveProfileUUID(commandId: Int, uuid: String) {
        // Decoding runs before any device call, so a malformed uuid throws here and onFail is
        // never reached.
        val byteArrayOfInts = uuid.decodeHex()
        activeDevice?.setHeadsetActiveProfileUUID(byteArrayOfInts)?.applyBackgroundTaskSchedulers()?.subscribe({
            Timber.d("sending UUID in bytes %s", byteArrayOfInts)
            // The set call returns no data, so activeDevice fills the non-null result slot. Case
            // 209 ignores it.
            onSuccess(commandId, activeDevice)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to set uuid on Active Headset Profile")
        })
    }


    /**
     * get headset Profile UUID
     *
     * @param commandId command to be complete
     * @param profileIndex index of the profile
     */
    fun getHeadsetProfileUUID(commandId: Int, profileIndex: Int) {
        activeDevice?.getHeadsetProfileUUID(profileIndex)?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to get uuid of headset Profile")
        })
    }


    /**
     * To set the preemptOnboardSwitching
     *
     * @param commandId command to be complete
     * @param mode
     */
    fun setPreemptOnboardSwitching(commandId: Int, mode: Int) {
        activeDevice?.setPreemptOnboardSwitching(mode)?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, activeDevice)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to set preempt onboard switching")
        })
    }


    /**
     * To get the mic connected status
     *
     * @param commandId command to be complete
     */
    fun getMicConnectedStatus(commandId: Int) {
        activeDevice?.getMicConnectedStatus()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "failed to get headset Mic connected status")
        })
    }

    /**
     * @param commandId command to be complete
     * @param result data
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        // Dispatch goes by commandId alone, not by which method ran. Unknown ids are dropped
        // silently.
        when (commandId) {
            CommandConstants.COMMAND_GET_AVAILABLE_PROFILES -> {
                // If the result is not a Long, neither the success nor the failure callback fires.
                if (result is Long) {
                    cppProfileManagerListener.onGetHeadsetProfilesInfo(result)
                }

            }

            CommandConstants.COMMAND_SET_ACTIVE_PROFILE_UUID -> {
                cppProfileManagerListener.onSetActiveProfileUUID()
            }

            CommandConstants.COMMAND_GET_PROFILE_UUID -> {
                if (result is HeadsetProfileUUID){
                    cppProfileManagerListener.onGetHeadsetProfileUUID(result)
                }

            }

            CommandConstants.COMMAND_SET_PREEMPT_ONBOARD_SWITCHING -> {
                cppProfileManagerListener.onSetPreemptOnboardSwitching()
            }

            // Mic status is forwarded only as a List. Element types are not checked here.
            CommandConstants.COMMAND_GET_MIC_CONNECTED_STATUS -> {

                Timber.d("OnSuccess get mic connected status")
                if (result is List<*>){
                    cppProfileManagerListener.onGetMicConnectedStatus(result as List<HeadsetMicrophoneInfo>)
                }

            }
        }
    }

    /**
     * @param commandId command to be complete
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :$commandId")
        // Every failure reaches the listener with its commandId, whatever the id.
        cppProfileManagerListener.onCommandFailed(commandId)
    }

    /**
     * Converts a hex string into bytes, two characters per byte.
     */
    fun String.decodeHex(): ByteArray {
        // An odd length throws IllegalStateException. A non-hex character instead throws
        // NumberFormatException from toInt(16).
        check(length % 2 == 0) { "The Hex must have an even length" }
        // toByte keeps the low 8 bits, so "0aff" becomes [10, -1].
        return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
