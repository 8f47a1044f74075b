/*
 * Runs the headset factory reset and the serial-number read against the active device, and reports
 * each outcome to a CPPResetDeviceListener. Both request methods subscribe to a device call and
 * feed onSuccess or onFail with the caller's command id. onSuccess then chooses the listener
 * callback from that id.
 */
package com.peltedex.scorpius.centurionastromanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.common.utils.constants.CommandConstants
import com.peltedex.scorpius.views.callback.CPPResetDeviceListener
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

class CPPResetDeviceManager(
    private val activeDevice: ICPPDevice?,
    private val cppHeadsetResetDeviceListener: CPPResetDeviceListener,
) :
    CPPAstroBaseManager() {


    /**
     * A reset success carries no data, so the result is ignored for it. The serial number is
     * forwarded only when the result is a String; otherwise nothing is reported.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        when (commandId) {
            CommandConstants.COMMAND_FACTORY_RESET_DEVICE -> {
                Timber.d("OnSuccess factory reset")
                cppHeadsetResetDeviceListener.onResetDeviceFinish()
            }
            CommandConstants.COMMAND_GET_SERIAL_NUMBER -> {
                Timber.d("OnSuccess get serial number")
                if (result is String) {
                    cppHeadsetResetDeviceListener.onGetSerialNumber(result)
                }
            }

        }
    }

    /**
     * The listener callback takes no id, so it cannot tell a failed reset from a failed serial
     * read; only the log line records which one failed.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :" + commandId)
        cppHeadsetResetDeviceListener.onCommandFailed()
    }

    /**
     * factoryReset may return null, and the safe calls then skip subscribing, so neither callback
     * fires. The same happens when activeDevice is null.
     */
    fun factoryDataReset(commandId: Int, serialNumber: String) {
        activeDevice?.let { device ->
            device
                .factoryReset(serialNumber)
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        onSuccess(commandId, device)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "Failed to do factory reset")
                    }
                )
        }
    }

    /**
     * Expects COMMAND_GET_SERIAL_NUMBER, so the fetched String reaches onGetSerialNumber.
     */
    fun getSerialNumber(commandId: Int) {
        activeDevice?.let { device ->
            device
                .getSerialNumber()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { result ->
                        onSuccess(commandId, result)
                    },
                    { throwable ->
                        onFail(commandId)
                        Timber.w(throwable, "failed to fetch serial number")
                    }
                )
        }
    }
}
