/*
 * Wraps a nullable ICPPDevice and turns its reactive device calls into callbacks. Each call is
 * scheduled with applyBackgroundTaskSchedulers and subscribed. Results go either to a
 * CppResponseCallback given by the caller, or through onSuccess and onFail with a numeric command
 * id, which onSuccess maps to one CPPAstroManagerListener method. When the device is null, no
 * request is made and no callback fires. A second part queues byte chunks per device serial and
 * sends them to the Elvoro cloud through a ChunkSender. initElvoro has to set the serial first,
 * and a companion object holds one ElvoroManager shared by every instance.
 */
package com.peltedex.scorpius.common.centurionastromanagers

import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import android.app.Application

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.security.SecretsManager
import com.peltedex.scorpius.headset.carbonite.old.elvoro.ElvoroManager
import com.peltedex.scorpius.headset.carbonite.old.elvoro.PersistentChunkQueue
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.volume.VolumeInfo
import com.elvoro.cloud.sdk.ChunkSender
import com.elvoro.cloud.sdk.ElvoroCloud
import com.elvoro.cloud.sdk.SendChunksCallback

import java.io.File

import timber.log.Timber

/**
 * Both constructor values are nullable. A null device makes every device call a no-op, and a null
 * listener makes the onSuccess and onFail dispatch drop its results.
 */
open class CPPAstroManager(val astroActiveDevice: ICPPDevice?,
                      val cppAstroListener: CPPAstroManagerListener?) : CPPAstroBaseManager() {

    /**
     * Uses the caller's callback rather than the command-id path. The raw emitted value goes to
     * onSuccess, and a failure calls onFail and then logs the throwable.
     */
    fun getHeadsetProfilesInfo(responseCallback: CppResponseCallback) {
        astroActiveDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()?.subscribe({
            responseCallback.onSuccess(it)
        }, {
            responseCallback.onFail()
            Timber.w(it, "failed to get Headset Profiles Info")
        })
    }

    /**
     * Success reports null because the setter emits nothing useful. Only the failure message is
     * logged, not the throwable.
     */
    fun setDeviceName(responseCallback: CppResponseCallback, deviceName: String){
        astroActiveDevice?.setName(deviceName)?.applyBackgroundTaskSchedulers()?.subscribe({
            responseCallback.onSuccess(null)
        },{
            Timber.w("Failed to updating device name")
            responseCallback.onFail()
        })
    }

       /**
        * The caller chooses commandId, and onSuccess uses it to pick the listener method. For
        * example, getDeviceName(1000) emitting "X" reaches onGetDeviceName("X"), while
        * getDeviceName(1003) with the same String would reach onGetFirmwareVersion instead.
        */
       fun getDeviceName(commandId: Int) {
           astroActiveDevice?.getName()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch device name")
           })
       }

       fun getDeviceColor(commandId: Int) {
           astroActiveDevice?.getColor()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch device color")
           })
       }

    /**
     * The result reaches onGetHeadsetToneEnabledState only when commandId is 1008 and the emitted
     * value is an Int.
     */
    fun getHeadsetToneEnabledState(commandId: Int) {
        astroActiveDevice?.getHeadsetToneEnabledState()?.applyBackgroundTaskSchedulers()?.subscribe({
            onSuccess(commandId, it)
        }, {
            onFail(commandId)
            Timber.w(it, "Failed to get the headset tone state")
        })
    }

    /**
     * Passes the device itself as the first argument and a fixed 0 as the last. On success the
     * device object is handed to onSuccess, and branch 170 ignores it.
     */
    fun setAutoSleepTimer(commandId: Int, sleepTime: Int, idleTime: Int){
        astroActiveDevice?.let { device ->
            device.setAutoSleepTimer(device,
                sleepTime,
                idleTime,
                0).
                applyBackgroundTaskSchedulers().
                subscribe({
                onSuccess(commandId, device)
            }, {
                onFail(commandId)
                Timber.w(it, "Failed to set the sleep mode setting")
            })
        }
    }

    fun getAutoSleepTimer(commandId: Int){
        //No implementations
    }


    /**
     * factoryReset is chained with ?., so a null return from it means nothing is subscribed and no
     * callback fires at all.
     */
    fun factoryDataReset(commandId: Int, serialNumber: String) {
        astroActiveDevice?.let { device ->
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
        * Branch 1003 forwards the version only when it is a String.
        */
       fun getFWVersion(commandId: Int) {
           astroActiveDevice?.getFirmwareVersion()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "failed to fetch firmware version")
           })
       }

       /**
        * Model comes from getDeviceID, and branch 1004 forwards it only as a String.
        */
       fun getDeviceModel(commandId: Int) {
           astroActiveDevice?.getDeviceID()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch model name")
           })
       }

       fun getHardwareRevision(commandId: Int) {
           astroActiveDevice?.getHardwareRevision()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch hardware revision")
           })
       }

       /**
        * Branch 1006 needs the value to be a DeviceType, or it is dropped silently.
        */
       fun getDeviceType(commandId: Int) {
           astroActiveDevice?.getDeviceType()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch device Type")
           })
       }

       fun getDefaultName(commandId: Int) {
           astroActiveDevice?.getDefaultName()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to fetch device default name")
           })
       }

       /**
        * Branch 502 forwards the serial to onGetSerialNumber only when it is a String.
        */
       fun getSerialNumber(commandId: Int) {
           astroActiveDevice?.getSerialNumber()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "failed to fetch serial number")
           })
       }

       /**
        * Goes through the callback, so onSuccess branch 404 is not reached by this method.
        */
       fun getTransmitterData(responseCallback: CppResponseCallback) {
           astroActiveDevice?.getQuickControlTransmitterData()?.applyBackgroundTaskSchedulers()?.subscribe({
               responseCallback.onSuccess(it)
           }, {
               responseCallback.onFail()
               Timber.w(it, "failed to get Transmitter data")
           })
       }

       /**
        * hostType is passed through unchanged. Success hands the device to onSuccess, and branch
        * 405 ignores it.
        */
       fun setTransmitterData(
           commandId: Int,
           hostType: Int
       ) {
           astroActiveDevice?.let { device ->
               device.setQuickControlTransmitterData(hostType).
                       applyBackgroundTaskSchedulers().
                       subscribe({
                   onSuccess(commandId, device)
               }, {
                   onFail(commandId)
                   Timber.w(it, "Failed to set quick control transmitter data")
               })
           }
       }

       /**
        * The emitted value goes to the callback as is. Branch 406 of onSuccess is the command-id
        * route for a VolumeInfo.
        */
       fun getHeadsetVolumeLevel(responseCallback: CppResponseCallback) {
           astroActiveDevice?.getVolume()?.applyBackgroundTaskSchedulers()?.subscribe({
               responseCallback.onSuccess(it)
           }, {
               responseCallback.onFail()
               Timber.w(it, "Failed to get volume level")
           })
       }

    /**
     * On success the callback receives the device object, not a volume value.
     */
    fun setHeadsetVolumeLevel(volumeLevel: Int, responseCallback: CppResponseCallback) {
        astroActiveDevice?.let { device ->
            device.setVolume(volumeLevel).applyBackgroundTaskSchedulers().subscribe({
                responseCallback.onSuccess(device)
            }, {
                responseCallback.onFail()
                Timber.w(it, "Failed to set volume level and mute status")
            })
        }
    }

    /**
     * Sets the headset mute status.
     */
       fun setHeadsetVolumeMuteStatus(
           commandId: Int,
           muteStatus: Int
       ) {
           // muteStatus is passed through unchanged. Branch 409 only signals completion.
           astroActiveDevice?.let { device ->
               device.setVolumeMuteStatus(muteStatus).applyBackgroundTaskSchedulers().subscribe({
                   onSuccess(commandId, device)
               }, {
                   onFail(commandId)
                   Timber.w(it, "Failed to set mute status")
               })
           }
       }

       /**
        * Battery data goes straight to the callback. Branch 1200 is the command-id route and
        * expects an Int.
        */
       fun getBatteryInformation(responseCallback: CppResponseCallback) {
           astroActiveDevice?.getBatteryInfo()?.applyBackgroundTaskSchedulers()?.subscribe({
               responseCallback.onSuccess(it)
           }, {
               responseCallback.onFail()
               Timber.w(it, "failed to fetch battery info")
           })
       }

       /*
     * MixAmp Specific
     */
       fun getMixAmpProBrightness(commandId: Int) {
           // Branch 1718 forwards the brightness only when it is an Int.
           astroActiveDevice?.getMixAmpProBrightness()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to get brightness from device")
           })
       }

       /**
        * Success passes the device, and branch 1719 ignores it.
        */
       fun setMixAmpProBrightness(
           commandId: Int,
           brightness: Int
       ) {
           astroActiveDevice?.let { device ->
               device.setMixAmpProBrightness(brightness).applyBackgroundTaskSchedulers().subscribe({
                   onSuccess(commandId, device)
               }, {
                   onFail(commandId)
                   Timber.w(it, "Failed to set brightness into device")
               })
           }
       }

       /**
        * Branch 1720 forwards the result only when it is a MixAmpProModeSwitchResponse.
        */
       fun getMixAmpProModeSwitch(commandId: Int) {
           astroActiveDevice?.getMixAmpProModeSwitch()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it)
           }, {
               onFail(commandId)
               Timber.w(it, "Failed to get Mode Switch")
           })
       }

       /**
        * Unwraps the emitted value to its chunk field before dispatch, so onSuccess sees the bytes
        * rather than the wrapper. Unlike the other paths here, it logs before it calls onFail.
        */
       fun getElvoroChunks(subModuleIndex: Int, commandId: Int) {
           astroActiveDevice?.getElvoroChunks(subModuleIndex)?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it.chunk)
           }, {
               Timber.w(it, "Failed to get Elvoro chunks")
               onFail(commandId)
           })
       }


       /**
        * Unwraps the emitted value to its list field, which branch 1721 treats as an ArrayList of
        * ElvoroSubmodule.
        */
       fun getElvoroModuleInfo(commandId: Int) {
           astroActiveDevice?.getSubmodulesInfo()?.applyBackgroundTaskSchedulers()?.subscribe({
               onSuccess(commandId, it.list)
           }, {
               Timber.w(it, "Failed to get Elvoro chunks")
               onFail(commandId)
           })
       }

       /**
        * Ids not listed here fall through silently. A listed id whose result fails the is check is
        * also dropped, and onCommandFailed is not called in either case.
        */
       override fun onSuccess(commandId: Int, result: Any?) {
           when (commandId) {
               170 -> {
                   cppAstroListener?.onSetSleepMode()
               }
               171 -> {
                   if (result is Int) {
                       cppAstroListener?.onGetSleepTimer(result)
                   }
               }
               201 -> {
                   if (result is Long) {
                       cppAstroListener?.onGetHeadsetProfilesInfo(result)
                   }
               }

               1000 -> {
                   if (result is String) {
                       cppAstroListener?.onGetDeviceName(result)
                   }
               }
               1001 -> {
                   cppAstroListener?.onSetDeviceName()
               }
               501 -> {
                    cppAstroListener?.onResetDeviceFinish()
               }
               1002 -> {
                   if (result is Int) {
                       cppAstroListener?.onGetDeviceColor(result)
                   }
               }
               1003 -> {
                   if (result is String) {
                       cppAstroListener?.onGetFirmwareVersion(result)
                   }
               }
               1004 -> {
                   if (result is String) {
                       cppAstroListener?.onGetDeviceModel(result)
                   }
               }
               1005 -> {
                   if (result is String) {
                       cppAstroListener?.onGetHardwareRevision(result)
                   }
               }
               1006 -> {
                   if (result is DeviceType) {
                       cppAstroListener?.onGetDeviceType(result)
                   }
               }
               1007 -> {
                   if (result is String) {
                       cppAstroListener?.onGetDeviceDefaultName(result)
                   }
               }
               502 -> {
                   if (result is String) {
                       cppAstroListener?.onGetSerialNumber(result)
                   }
               }

               //TRANSMITTER
               404 -> {
                   if (result is QuickControlTransmitterInfo) {
                       cppAstroListener?.onGetQuickControlTransmitterData(result)
                   }
               }
               405 -> {
                   cppAstroListener?.onSetQuickControlTransmitterData()
               }

               //VOLUME
               406 -> {
                   if (result is VolumeInfo) {
                       // The second argument is always false on this path.
                       cppAstroListener?.onGetHeadsetVolumeLevel(result, false)
                   }
               }
               407 -> {
                   cppAstroListener?.onSetHeadsetVolumeLevel()
               }
               409 -> {
                   cppAstroListener?.onSetHeadsetVolumeMuteStatus()
               }


               //BATTERY
               1200 -> {
                   if (result is Int) {
                       cppAstroListener?.onGetBatteryInfo(result)
                   }
               }


               // Branch ids are not grouped by number, so 1717, 1721 and 1008 appear further down.
               1718 -> {
                   if (result is Int) {
                       cppAstroListener?.onGetMixAmpProBrightness(result)
                   }
               }
               1719 -> {

                   cppAstroListener?.onSetMixAmpProBrightness()
               }
               1720 -> {
                   if (result is MixAmpProModeSwitchResponse) {
                       cppAstroListener?.onGetModeSwitch(result)
                   }
               }

               1717 -> {
                   // Unlike most branches, this one and 1721 cast without an is check, so a result
                   // of another type throws ClassCastException here.
                   cppAstroListener?.onGetElvoroChunks(result as ByteArray)
               }

               1721 -> {
                   cppAstroListener?.onGetElvoroSubmoduleInfo(result as ArrayList<ElvoroSubmodule>)
               }

               1008 ->{
                   if (result is Int) {
                       cppAstroListener?.onGetHeadsetToneEnabledState(result)
                   }
               }
           }
       }

       /**
        * Logs at error level, then passes the same id to the listener so that it can tell which
        * request failed.
        */
       override fun onFail(commandId: Int) {
           Timber.e("onFail command Id :$commandId")
           cppAstroListener?.onCommandFailed(commandId)
       }


    /**
     * Used as the map key, the queue file name and the reported serial in chunkSender. It needs to
     * be set through initElvoro before chunks are added or sent.
     */
    private var deviceSerialNum = ""

    /**
     * This state lives on the class, not on each instance, so every CPPAstroManager shares one
     * ElvoroManager.
     */
    companion object {
        /**
         * Stays null until initManager runs, and goes back to null after destroyInstance.
         */
        private var instance: ElvoroManager? = null

        /**
         * Always builds a new ElvoroManager and replaces any earlier one. The lock covers only
         * the assignment.
         */
        private fun initManager(application: Application) {
            synchronized(ElvoroManager::class) {
                instance = ElvoroManager(application)
            }
        }

        /**
         * Builds a manager only when none exists, so later calls return the same object until
         * destroyInstance or initElvoro replaces it.
         */
        fun getInstance(application: Application): ElvoroManager? {
            if (instance == null) {
                initManager(application)
            }
            return instance
        }

        /**
         * After this, the next getInstance call builds a fresh ElvoroManager.
         */
        fun destroyInstance() {
            instance = null
        }
    }

    /**Creates the Elvoro manager and remembers the serial number of the device.*/
    fun initElvoro(deviceSerialNumber: String) {
        // Calls initManager directly rather than getInstance, so each call replaces the shared
        // ElvoroManager.
        initManager(AstroApplication.getInstance())
        // Sets the SDK-wide log level again on each call.
        ElvoroCloud.setMinLogLevel(ElvoroCloud.LogLevel.VERBOSE)
        // Later chunkSender calls key on this value, so chunks added after a serial change go to a
        // different queue.
        deviceSerialNum = deviceSerialNumber
    }


    //======================Elvoro
    private val elvoroCloud = ElvoroCloud.Builder().setApiKey(SecretsManager.elvoroApiKey).build()

    /**Keep a ChunkSender instance per device.  */
    private val chunkSenderMap: MutableMap<String, ChunkSender> = LinkedHashMap()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so elvoroCloud and
     * chunkSenderMap already exist when this runs.
     */
    init {
        Timber.d("CPPAstroManager initialized")
    }

    /**
     * One sender is cached per serial number. Switching serials through initElvoro adds a new
     * entry, and earlier senders stay in the map. Each queue is backed by a file named after the
     * serial under filesDir, so the queues of different devices stay separate.
     */
    private fun chunkSender(): ChunkSender {
        // The builder lambda runs only on a cache miss, and it reads deviceSerialNum at that
        // moment. A sender built for one serial keeps it even after initElvoro changes the field.
        return chunkSenderMap.getOrPut(deviceSerialNum) {
            ChunkSender.Builder().setElvoroCloud(elvoroCloud)
                    .setChunkQueue(
                        PersistentChunkQueue(
                            File(
                                AstroApplication.getInstance().filesDir,
                                deviceSerialNum
                            )
                        )
                    )
                    .setDeviceSerialNumber(deviceSerialNum)
                    .build()
        }
    }

    /**Sends the queued chunks of the current device to the cloud.*/
    fun sendChunks() {
        // Sending always uses the sender for the current serial, so chunks queued under an earlier
        // serial are not sent by this call.
        Timber.d("sending chuck to cloud")

        // The callback only logs. Neither an empty queue nor a retry is reported to
        // cppAstroListener.
        chunkSender().send(object : SendChunksCallback {
            override fun onQueueEmpty(sent: Int) {
                Timber.v("Success sending chunk, queue empty:sent $sent")
            }

            // Only the delay and sent count are logged, and the exception argument is not
            // recorded.
            override fun onRetryAfterDelay(delay: Long, sent: Int, exception: Exception) {
                Timber.v("Retry: delay $delay sent $sent")
            }
        })
    }

    /**Adds a chunk to the queue of the current device.  */
    fun addChunks(chunk: ByteArray) {
        // Wraps the single chunk in a one-element list, since addChunks takes a list.
        chunkSender().addChunks(listOf(chunk))
        Timber.d("Added chuck success")
    }

    /**
     * Every cached sender shares the one elvoroCloud client, so this deinit affects all of them.
     */
    fun onCleared() {
        // Cached senders stay in chunkSenderMap after this, and they still hold the deinitialized
        // client.
        elvoroCloud.deinit()
    }
}
