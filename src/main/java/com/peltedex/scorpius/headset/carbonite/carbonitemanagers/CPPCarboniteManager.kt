/*
 * Wraps a headset's reactive device calls for EQ, microphone noise gate, sidetone, mix balance,
 * profile UUIDs, firmware-update steps and identity queries in plain callback methods. There are
 * two reporting styles. Methods that take a commandId report through onSuccess and onFail, which
 * dispatch on that id to the listener. Methods that take a CppResponseCallback hand the result or
 * failure straight to that callback and never touch the listener. Every method does nothing when
 * activeDevice is null, and currentModule, set by prepareHeadsetDFU, is attached to the later
 * verify, install and write callbacks.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The listener goes both to the parent and to this typed property, so the id dispatch below can
 * call headset-specific callbacks the parent type does not know.
 */
class CPPCarboniteManager(
        activeDevice: ICPPDevice?,
        val cppCarboniteManagerListener: CPPCarboniteManagerListener?
) : CPPAstroManager(activeDevice, cppCarboniteManagerListener) {
    /**
     * Shadows the constructor parameter as a mutable property. Each method reads it when called,
     * so swapping it redirects later calls, while chains already subscribed keep the device
     * captured by let. The Disposable returned by each subscribe is not kept, so nothing here can
     * cancel a running request.
     */
    var activeDevice: ICPPDevice? = activeDevice
    /**
     * Starts at 1, so DFU callbacks that arrive before any prepareHeadsetDFU call report module 1.
     */
    private var currentModule = 1

    init {
        Timber.d("CPPCarboniteManager initialized")
    }

    /**
     * The cast throws ClassCastException on the caller's thread if the device is not a Device. The
     * EQ result only reaches the listener when the caller's id is 1103 and the result is an
     * EQProfile.
     */
    fun getActiveEQProfile(commandId: Int) {
        activeDevice?.let { device ->
            (device as Device).getCustomEQ()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, it)
                    }, {
                        onFail(commandId)
                    })

        }
    }

    /**
     * Each slider value is multiplied by 10, so banks 3, -2, 0, 5, 1 are sent as 30, -20, 0, 50,
     * 10. Unlike setHeadsetEQBankDetails, it writes the requested mode directly with no flat reset
     * first.
     */
    fun setHomeHeadsetEQBankDetails(commandId: Int, mode: HeadsetEQSetting, bank1: Int, bank2: Int, bank3: Int, bank4: Int, bank5: Int) {
        activeDevice?.let { device ->
            device.setHeadsetEQ(HeadsetEQInfo(mode, HeadsetEQProfile(bank1 * 10, bank2 * 10, bank3 * 10, bank4 * 10, bank5 * 10)))
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        // Success passes the device rather than a device reply, so only id
                        // branches that ignore the result, such as 103, notify the listener.
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to perform EQ operation")
                    })
        }
    }

    /**
     * Traced: ASTRO_FOOTSTEP sends one write. ASTRO_IMMERSIVE also sends one write. Any other mode
     * sends the flat write, waits 100 ms after it completes, then sends the requested write.
     * andThen starts the second write only after the first completes, so a failed reset skips the
     * requested EQ and goes to onFail.
     */
    fun setHeadsetEQBankDetails(commandId: Int, mode: HeadsetEQSetting, bank1: Int, bank2: Int, bank3: Int, bank4: Int, bank5: Int) {
        activeDevice?.let { device ->
            // Modes other than immersive/footstep first reset the headset to a flat immersive EQ
            ((if (mode != HeadsetEQSetting.ASTRO_IMMERSIVE && mode != HeadsetEQSetting.ASTRO_FOOTSTEP) {
                // The 100 ms delay applies to the completion signal, which spaces the two writes
                // apart. An error from the reset write is passed on without that wait.
                device.setHeadsetEQ(HeadsetEQInfo(HeadsetEQSetting.ASTRO_IMMERSIVE, HeadsetEQProfile(0, 0, 0, 0, 0)))
                        .delay(100, TimeUnit.MILLISECONDS)
            } else {
                // An already-completed Completable lets andThen move straight to the requested
                // write.
                Completable.complete()
            })
                    .andThen(device.setHeadsetEQ(HeadsetEQInfo(mode, HeadsetEQProfile(bank1 * 10, bank2 * 10, bank3 * 10, bank4 * 10, bank5 * 10))))
                    .applyBackgroundTaskSchedulers())
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to perform EQ operation")
                    })
        }
    }

    /**
     * Like the other callback-style getters, it bypasses onSuccess, so the listener is not told
     * about the result.
     */
    fun getHeadsetEQBankDetails(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getHeadsetEQ()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    /**
     * Only records the module and makes no device call, so it works even with no active device.
     * The value is what the verify, install and write callbacks report until the next call.
     */
    fun prepareHeadsetDFU(commandId: Int, module: Int) {
        currentModule = module
    }

    /**
     * The Int result reaches the listener as onVerifyHeadsetDFU(currentModule, result) only when
     * the caller passes id 1306.
     */
    fun verifyHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.verifyHeadsetDFU()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, it)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "failed to verify headset dfu")
                    })
        }
    }

    /**
     * The Int result reaches the listener as onInstallHeadsetDFU(currentModule, result) only when
     * the caller passes id 1307.
     */
    fun installHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.installHeadsetDFU()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, it)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "failed to install headset dfu")
                    })
        }
    }

    /**
     * If the device returns null, the !! throws NullPointerException here on the caller's thread,
     * so neither onSuccess nor onFail runs.
     */
    fun confirmHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.confirmHeadsetDFU()!!
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "failed to confirm headset dfu")
                    })
        }
    }

    /**
     * Sends one chunk per call, and each call subscribes independently. Any order between chunks
     * has to come from the caller waiting for each success before sending the next.
     */
    fun justWriteHeadsetDFUFile(commandId: Int, chunkData: ByteArray) {
        activeDevice?.let { device ->
            device.justWriteHeadsetDFUFile(chunkData)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "failed to just write headset dfu")
                    })
        }
    }

    /**
     * The same !! rule applies: a null from the device throws to the caller instead of reaching
     * onFail.
     */
    fun abortHeadsetDFU(commandId: Int) {
        activeDevice?.let { device ->
            device.abortHeadsetDFU()!!
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "failed to abort headset dfu")
                    })
        }
    }

    /**
     * The percentage is forwarded unchanged, and no range check is made here.
     */
    fun setHeadsetMixBalance(commandId: Int, source1Percentage: Int) {
        activeDevice?.let { device ->
            device.setHeadsetMixBalance(source1Percentage)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset Audio Mix Value")
                    })
        }
    }

    fun getHeadsetMixBalance(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getHeadsetMixBalance()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    /**
     * decodeHex runs before the null check. A malformed uuid therefore throws to the caller even
     * with no device, and that throw never goes through onFail.
     */
    fun setHeadsetActiveProfileUUID(commandId: Int, uuid: String) {
        val payload = decodeHex(uuid)
        activeDevice?.let { device ->
            device.setHeadsetActiveProfileUUID(payload)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        // The payload is logged only after the device accepted it.
                        Timber.d("sending UUID in bytes %s", payload)
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set uuid on Active Headset Profile")
                    })
        }
    }

    /**
     * profileIndex is forwarded unchanged, and the HeadsetProfileUUID result goes only to
     * responseCallback.
     */
    fun getHeadsetProfileUUID(profileIndex: Int, responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getHeadsetProfileUUID(profileIndex)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun setPreemptOnboardSwitching(commandId: Int, mode: Int) {
        activeDevice?.let { device ->
            device.setPreemptOnboardSwitching(mode)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set preempt onboard switching")
                    })
        }
    }

    /**
     * The checksum is forwarded unchanged. As with the other setters, the listener hears of
     * success only through the id given here.
     */
    fun resetHeadsetActiveProfileSettings(commandId: Int, checksum: Int) {
        activeDevice?.let { device ->
            device.resetHeadsetActiveProfileSettings(checksum)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set preempt onboard switching")
                    })
        }
    }

    fun getMicConnectedStatus(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getMicConnectedStatus()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun setHeadsetToneEnabledState(commandId: Int, toneState: Int) {
        activeDevice?.let { device ->
            device.setHeadsetToneEnabledState(toneState)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set the headset tone state")
                    })
        }
    }

    fun getHeadsetNoiseGate(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getHeadsetNoiseGate()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    /**
     * microphoneProfile and noiseGateValue are passed through as given. Only id 1201 turns success
     * into a listener call.
     */
    fun setHeadsetNoiseGate(commandId: Int, microphoneProfile: Int, noiseGateValue: Int) {
        activeDevice?.let { device ->
            device.setHeadsetNoiseGate(microphoneProfile, noiseGateValue)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset noise gate")
                    })
        }
    }

    fun getSideToneLevel(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            device.getSideToneLevel(device)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    /**
     * Success passes the device, so only an id branch that ignores the result, such as 1104,
     * notifies the listener.
     */
    fun setSideToneLevel(commandId: Int, microphoneProfile: Int, sideToneLevel: Int) {
        activeDevice?.let { device ->
            device.setSideToneLevel(device, microphoneProfile, sideToneLevel)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        onSuccess(commandId, device)
                    }, {
                        onFail(commandId)
                        Timber.w(it, "Failed to set headset noise gate")
                    })
        }
    }

    /**
     * This and the following identity getters all cast to Device. A device of another ICPPDevice
     * type throws ClassCastException synchronously instead of calling onFail.
     */
    fun getConnectedDeviceColor(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getColor()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun getConnectedDeviceModel(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getDeviceID()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun getConnectedHardwareRevision(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getHardwareRevision()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun getConnectedDeviceType(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getDeviceType()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun getConnectedSerialNumber(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getSerialNumber()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    fun getDeviceName(responseCallback: CppResponseCallback) {
        activeDevice?.let { device ->
            (device as Device).getName()
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        responseCallback.onSuccess(it)
                    }, {
                        responseCallback.onFail()
                    })
        }
    }

    /**
     * Calls the parent first, then routes by id. An id with no branch gets only the parent's
     * handling. Read branches also check the result type, and a mismatch is dropped silently with
     * no onFail, so id and result type must match. Write branches ignore the result entirely.
     */
    override fun onSuccess(commandId: Int, result: Any?) {
        super.onSuccess(commandId, result)
        when (commandId) {
            150 -> {
                if (result is Int) {
                    cppCarboniteManagerListener?.onGetActiveMixLevel(result)
                }
            }
            143 -> {
                cppCarboniteManagerListener?.onSetActiveMixLevel()
            }
            210 -> {
                if (result is HeadsetProfileUUID) {
                    cppCarboniteManagerListener?.onGetHeadsetProfileUUID(result)
                }
            }
            209 -> {
                cppCarboniteManagerListener?.onSetActiveProfileUUID()
            }
            211 -> {
                cppCarboniteManagerListener?.onSetPreemptOnboardSwitching()
            }
            212 -> {
                cppCarboniteManagerListener?.resetHeadsetActiveProfileSettings()
            }
            1203 -> {
                // filterIsInstance keeps only HeadsetMicrophoneInfo entries. A list holding two
                // infos and one other object reaches the listener as two items, and an empty list
                // is still delivered.
                if (result is List<*>) {
                    cppCarboniteManagerListener?.onGetMicConnectedStatus(result.filterIsInstance<HeadsetMicrophoneInfo>())
                }
            }
            1009 -> {
                cppCarboniteManagerListener?.onSetHeadsetToneEnabledState()
            }
            1202 -> {
                if (result is List<*>) {
                    cppCarboniteManagerListener?.onGetHeadsetNoiseGate(result.filterIsInstance<HeadsetMicrophoneInfo>())
                }
            }
            1201 -> {
                cppCarboniteManagerListener?.onSetHeadsetNoiseGate()
            }
            1102 -> {
                if (result is List<*>) {
                    cppCarboniteManagerListener?.onGetSideToneValue(result.filterIsInstance<HeadsetMicrophoneInfo>())
                }
            }
            1104 -> {
                cppCarboniteManagerListener?.onSetSideToneLevel()
            }
            108 -> {
                if (result is HeadsetEQInfo) {
                    cppCarboniteManagerListener?.onGetHeadsetEQBankDetails(result)
                }
            }
            103 -> {
                cppCarboniteManagerListener?.onSetHeadsetEQBankDetails()
            }
            1103 -> {
                if (result is EQProfile) {
                    cppCarboniteManagerListener?.onGetEQProfile(result)
                }
            }
            // The DFU branches report the module last stored by prepareHeadsetDFU, not one carried
            // by the result. Interleaving updates for two modules would mislabel the earlier one.
            1306 -> {
                if (result is Int) {
                    cppCarboniteManagerListener?.onVerifyHeadsetDFU(currentModule, result)
                }
            }
            1307 -> {
                if (result is Int) {
                    cppCarboniteManagerListener?.onInstallHeadsetDFU(currentModule, result)
                }
            }
            1308 -> {
                cppCarboniteManagerListener?.onConfirmHeadsetDFU()
            }
            1309 -> {
                cppCarboniteManagerListener?.onJustWriteHeadsetDFUFile(currentModule)
            }
            1310 -> {
                cppCarboniteManagerListener?.onAbortHeadsetDFU()
            }
            1304 -> {
                if (result is HeadsetPrepareDFU) {
                    cppCarboniteManagerListener?.onPrepareHeadsetDFU(result)
                }
            }
        }
    }

    /**
     * Overrides without calling the parent, and forwards only the id. The Throwable is logged at
     * each call site before or after this runs.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :%s", commandId)
        cppCarboniteManagerListener?.onCommandFailed(commandId)
    }

    /***
     * @param hex a String literal to read out as hexadecimal.
     * @return An array of bytes
     * @throws IllegalStateException if the length of [hex] is not even.
     */
    private fun decodeHex(hex: String): ByteArray {
        // Throws IllegalStateException with this message for odd lengths. An empty string passes
        // and yields an empty array.
        check(hex.length % 2 == 0) { "The Hex must have an even length" }
        // Pairs of characters are read as base-16 values. For example "0aFF" splits into "0a" and
        // "FF", giving 10 and 255. toByte wraps 255 to -1, so the bytes are 10, -1. A chunk that
        // is not valid hex throws NumberFormatException.
        return hex
                .chunked(2)
                .map { it.toInt(16).toByte() }
                .toByteArray()
    }
}
