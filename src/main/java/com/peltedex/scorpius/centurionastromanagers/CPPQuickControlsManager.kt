/*
 * Bridges quick-control screen requests to the active headset device and reports the outcomes back
 * through a QuickControlListener. Each public request method calls one device operation, passes it
 * through applyBackgroundTaskSchedulers and subscribes. The success branch feeds onSuccess with
 * the command id the caller supplied, and the error branch feeds onFail with the same id.
 * onSuccess picks the listener callback from that id alone, so callers must pass the
 * CommandConstants value that matches the method they call. When activeDevice is null, every
 * request returns without calling the listener at all.
 */
package com.peltedex.scorpius.centurionastromanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.peltedex.scorpius.views.callback.QuickControlListener
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber

/**
 * activeDevice is nullable and fixed at construction, and the listener receives every result and
 * failure this manager produces.
 */
class CPPQuickControlsManager(private val activeDevice: ICPPDevice?, private val quickControlListener: QuickControlListener) :
    CPPAstroBaseManager() {

    /**
     * Routes a finished request by commandId. Get commands forward the result only after a type
     * check, so a result of another type, or null, produces no callback. Set commands ignore the
     * result entirely, which is why the setters can pass the device object here. An id not listed
     * here is dropped without any callback.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        when (commandId) {
            CommandConstants.COMMAND_GET_QUICK_CONTROL_TRANSMITTER_DATA ->
                if (result is QuickControlTransmitterInfo) {
                    quickControlListener.onGetQuickControlTransmitterData(result)
                }
            CommandConstants.COMMAND_SET_QUICK_CONTROL_TRANSMITTER_DATA ->
                quickControlListener.onSetQuickControlTransmitterData()
            CommandConstants.COMMAND_GET_HEADSET_VOLUME ->
                if (result is VolumeInfo) {
                    // On this path the second argument is always false.
                    quickControlListener.onGetHeadsetVolumeLevel(result, false)
                }
            CommandConstants.COMMAND_SET_HEADSET_VOLUME ->
                quickControlListener.onSetHeadsetVolumeLevel()
            CommandConstants.COMMAND_SET_MUTE_STATUS ->
                quickControlListener.onSetHeadsetVolumeMuteStatus()
            CommandConstants.COMMAND_GET_CURRENT_BATTERY_LEVEL ->
                if(result is Int){
                    quickControlListener.onGetBatteryInfo(result)
                }
        }
    }

    /**
     * Every failure is logged at error level and forwarded with its id, so the listener can tell
     * which request failed.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :" + commandId)
        quickControlListener.onCommandFailed(commandId)
    }

    /**
     * commandId should be COMMAND_GET_QUICK_CONTROL_TRANSMITTER_DATA; with any other id, the
     * result never reaches onGetQuickControlTransmitterData.
     */
    fun getTransmitterData(commandId: Int) {
        activeDevice?.let { device ->
            device
                .getQuickControlTransmitterData()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { result -> onSuccess(commandId, result) },
                    { throwable ->
                        onFail(commandId)
                        // The throwable is only logged here; onFail receives just the id.
                        Timber.w(throwable, "failed to get Transmitter data")
                    }
                )
        }
    }

    /**
     * hostType is passed to the device unchanged, with no range check here.
     */
    fun setTransmitterData(commandId: Int, hostType: Int) {
        activeDevice?.let { device ->
            device
                .setQuickControlTransmitterData(hostType)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        // Passing the device is harmless because onSuccess ignores the result for
                        // set commands.
                        onSuccess(commandId, device)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "Failed to set quick control transmitter data")
                    }
                )
        }
    }

    /**
     * Expects COMMAND_GET_HEADSET_VOLUME, so that the VolumeInfo result reaches
     * onGetHeadsetVolumeLevel.
     */
    fun getHeadsetVolumeLevel(commandId: Int) {
        activeDevice?.let { device ->
            device
                .getVolume()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { result ->
                        onSuccess(commandId, result)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "Failed to get volume level")
                    }
                )
        }
    }

    /**
     * volumeLevel goes to setVolume unchanged. On completion, the listener gets
     * onSetHeadsetVolumeLevel only if commandId is COMMAND_SET_HEADSET_VOLUME.
     */
    fun setHeadsetVolumeLevel(commandId: Int, volumeLevel: Int) {
        activeDevice?.let { device ->
            device
                .setVolume(volumeLevel)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        onSuccess(commandId, device)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "Failed to set volume level and mute status")
                    }
                )
        }
    }

    /**
     * muteStatus is an Int forwarded as it is, and the matching id is COMMAND_SET_MUTE_STATUS.
     */
    fun setHeadsetVolumeMuteStatus(commandId: Int, muteStatus: Int) {
        activeDevice?.let { device ->
            device
                .setVolumeMuteStatus(muteStatus)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        onSuccess(commandId, device)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "Failed to set mute status")
                    }
                )
        }
    }

    /**
     * Only the battery field of the result is forwarded, so onSuccess sees that value rather than
     * the whole battery info object.
     */
    fun getBatteryInformation(commandId: Int) {
        activeDevice?.let { device ->
            device
                .getBatteryInfo()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        result -> onSuccess(commandId, result.battery)
                    },
                    {
                        // The lambda body spans both lines, so the throwable is still in scope for
                        // the log call below.
                        throwable -> onFail(commandId)
                        Timber.w(throwable, "failed to fetch battery info")
                    }
                )
        }
    }

}
