/*
 * Drives the steps of a headset firmware update on an optional CPP device: prepare, write chunks,
 * verify, install, confirm and abort. Every method subscribes to one device call and sends its
 * result to onSuccess, keyed by whatever command id the caller passed. onSuccess then selects the
 * listener callback from the fixed numbers in its when. currentModule is set by prepareHeadsetDFU
 * and reported back by the verify, install and write callbacks.
 */
package com.peltedex.scorpius.carbonitemanagers

import com.peltedex.scorpius.centurionastromanagers.CPPAstroBaseManager
import com.peltedex.scorpius.views.callback.CPPHeadsetFirmwareManagerListener
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

class CPPHeadsetFirmwareManager(
    val activeDevice: ICPPDevice?,
    val cppHeadsetFirmwareManagerListener: CPPHeadsetFirmwareManagerListener
) : CPPAstroBaseManager() {

    /**
     * Holds the module from the most recent prepare call, starting at 1. Later callbacks report
     * this value, not a module tied to their own request.
     */
    private var currentModule = 1

    fun prepareHeadsetDFU(commandId: Int, module: Int) {
        // Assigned before the device call, so it changes even when activeDevice is null or the
        // prepare call fails.
        currentModule = module

        // The safe calls skip the whole chain when activeDevice is null, so no callback of either
        // kind reaches the listener.
        activeDevice?.prepareHeadsetDFU(module)?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "failed to prepare headset dfu for %d", module)
        })
    }

    fun verifyHeadsetDFU(commandId: Int) {
        activeDevice?.verifyHeadsetDFU()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "failed to verify headset dfu")
        })
    }

    fun installHeadsetDFU(commandId: Int) {
        activeDevice?.installHeadsetDFU()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "failed to install headset dfu")
        })
    }

    fun confirmHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.confirmHeadsetDFU().applyBackgroundTaskSchedulers().subscribe({
                // Confirm yields no value, so the device itself is passed as the result. The 1308
                // branch ignores it.
                onSuccess(commandId, device)
            }, {
                onFail(commandId)
                Timber.w(it, "failed to confirm headset dfu")
            })
        }
    }

    fun justWriteHeadsetDFUFile(commandId: Int, chunkData: ByteArray) {
        activeDevice?.let { device ->
            device.justWriteHeadsetDFUFile(chunkData).applyBackgroundTaskSchedulers().subscribe({
                onSuccess(commandId, device)
            }, {
                onFail(commandId)
                Timber.w(it, "failed to just write headset dfu")
            })
        }
    }

    fun abortHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.abortHeadsetDFU().applyBackgroundTaskSchedulers().subscribe({
                onSuccess(commandId, device)
            }, {
                onFail(commandId)
                Timber.w(it, "failed to abort headset dfu")
            })
        }
    }

    /**
     * Routing depends only on commandId, not on which method ran. For example, verifyHeadsetDFU
     * called with 1304 produces an Int, which fails the HeadsetPrepareDFU check, so nothing is
     * reported. Ids outside 1304 and 1306 to 1310 are dropped silently.
     */
    override fun onSuccess(commandId: Int, result: Any) {

        when (commandId) {
            // prepare headset DFU
            1304 -> {
                if (result is HeadsetPrepareDFU) {

                    cppHeadsetFirmwareManagerListener.onPrepareHeadsetDFU(result)

                }
            }
            // verify headset DFU
            1306 -> {
                if (result is Int) {
                    cppHeadsetFirmwareManagerListener.onVerifyHeadsetDFU(currentModule, result)

                }
            }
            // install headset DFU
            1307 -> {
                if (result is Int) {
                    cppHeadsetFirmwareManagerListener.onInstallHeadsetDFU(currentModule, result)

                }
            }
            // confirm headset DFU
            1308 -> {

                cppHeadsetFirmwareManagerListener.onConfirmHeadsetDFU()

            }
            // just write headset DFU file
            1309 -> {

                cppHeadsetFirmwareManagerListener.onJustWriteHeadsetDFUFile(currentModule)

            }
            // abort headset DFU
            1310 -> {

                cppHeadsetFirmwareManagerListener.onAbortHeadsetDFU()

            }

        }

    }


    override fun onFail(commandId: Int) {

        Timber.e("onFail command Id :$commandId")

        // Unlike the EQ listener, this one receives the failing command id, so it can tell which
        // step failed.
        cppHeadsetFirmwareManagerListener.onCommandFailed(commandId)
    }


}
