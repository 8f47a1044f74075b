/*
 * Wraps an ICPPDevice's asynchronous configuration and information queries and relays each result
 * to listener callbacks by a caller-chosen command id. Every public request method makes one
 * device call, applies applyBackgroundTaskSchedulers and subscribes. On success it hands the
 * result to onSuccess with the commandId it was given; on error it calls onFail. onSuccess then
 * picks a branch by commandId alone, checks the result's runtime type, and forwards it to
 * cppConfigAstroManagerListener, or to checksumUpdateListener for id 201. The mapping depends on
 * callers passing the id that matches each request, and the constructor used decides which
 * listener is present.
 */
package com.peltedex.scorpius.centurionastromanagers

import com.peltedex.scorpius.views.callback.ChecksumUpdateListener
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * Subscriptions returned by subscribe are not kept, so nothing here cancels a pending call;
 * results arrive only through onSuccess and onFail.
 */
class CPPConfigAstroManager: CPPAstroBaseManager {

    private val TAG = "CPPConfigAstroManager"

    /**
     * Public and mutable; each request reads it once when called, so replacing it affects only
     * later requests. When it is null, requests do nothing and no callback fires.
     */
    var activeDevice: ICPPDevice?=null

    /**
     * Receives every dispatched success except id 201, and every failure; it is null when the
     * ChecksumUpdateListener constructor is used.
     */
    val cppConfigAstroManagerListener:CPPConfigAstroManagerListener?
    private lateinit var checksumUpdateListener: ChecksumUpdateListener

    /**
     * Runs before either constructor body; with the delegating constructor it runs once, inside
     * the delegated call.
     */
    init {
        Timber.d("CPPConfigAstroManager initialized")
    }

    /**
     * Leaves checksumUpdateListener uninitialized, so a success for id 201 would read the lateinit
     * property before it is set.
     */
    constructor(activeDevice: ICPPDevice?, cppConfigAstroManagerListener: CPPConfigAstroManagerListener?){
        this.activeDevice = activeDevice
        this.cppConfigAstroManagerListener = cppConfigAstroManagerListener
    }

    /**
     * Delegating with a null config listener means only success id 201 can be delivered without a
     * null listener. Other ids reach cppConfigAstroManagerListener through !!, and failures are
     * only logged.
     */
    constructor(activeDevice: ICPPDevice, checksumUpdateListener: ChecksumUpdateListener) : this(activeDevice, null) {
        this.activeDevice = activeDevice
        this.checksumUpdateListener = checksumUpdateListener
    }

    /**
     * Pass 201 so that onSuccess forwards a Long result to checksumUpdateListener; a result of any
     * other type is dropped.
     */
    fun getHeadsetProfilesInfo(commandId: Int){
        activeDevice?.getHeadsetProfilesInfo()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ data ->
                onSuccess(commandId, data)
            },{throwable ->
                onFail(commandId)
                Timber.w(throwable, "failed to get Headset Profiles Info")
            })

    }

    /**
     * The cast requires the device to also be a Device. On success the literal "success" is passed
     * as the result, which the 1001 branch ignores.
     */
    fun setDeviceName(commandId: Int, deviceName: String)  {
        // The local copy allows the null check to smart-cast, since activeDevice is a mutable
        // property that another caller could change.
        val device = activeDevice
        if (device != null) {
            (device as Device).setName(deviceName)
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    onSuccess(commandId, "success")
                }, { throwable ->
                    Timber.w("Failed to updating device name")
                    onFail(commandId)
                })
        }
    }


    /**
     * Expects id 1000; the result reaches onGetDeviceName only if it is a String.
     */
    fun getDeviceName(commandId: Int){
        val device = activeDevice
        if (null != device) {
            (device as Device).getName()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data -> onSuccess(commandId,data) }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch device name")
                })
        }
    }

    /**
     * Expects id 1002; only an Int colour result is forwarded.
     */
    fun getDeviceColor(commandId: Int){
        val device = activeDevice
        if (null != device) {
            (device as Device).getColor()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch device color")
                })
        }
    }

    /**
     * Expects id 1008; only an Int result is forwarded, to a listener method whose default body is
     * empty.
     */
    fun getHeadsetToneEnabledState(commandId: Int){
        activeDevice?.getHeadsetToneEnabledState()?.applyBackgroundTaskSchedulers()?.subscribe({ data ->
            onSuccess(commandId, data)
        },{error ->
            onFail(commandId)
            Timber.w(error,"Failed to get the headset tone state")


        })
    }

    /**
     * Expects id 171; only Int results reach onGetSleepTimer.
     */
    fun getAutoSleepTimer(commandId: Int){
        activeDevice?.getAutoSleepTimer()?.applyBackgroundTaskSchedulers()?.subscribe({ data ->
            onSuccess(commandId, data)
        },{ error ->
            onFail(commandId)
            Timber.w(error,"Failed to get the sleep mode timer")
        })
    }

    /**
     * Expects id 170. The device itself is passed as the result, and that branch ignores it and
     * just signals onSetSleepMode.
     */
    fun setAutoSleepTimer(commandId: Int, sleepTime: Int, idleTime: Int){
        val device = activeDevice
        if (null != device) {
            device.setAutoSleepTimer(sleepTime, idleTime)?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    onSuccess(commandId, device)
                }, {error ->
                    onFail(commandId)
                    Timber.w(error,"Failed to set the sleep mode setting")
                })
        }
    }


    /**
     * Expects id 1003; String results go to onGetFirmwareVersion.
     */
    fun getFWVersion(commandId: Int){
        val device = activeDevice
        if (null != device) {
            (device as Device).getFirmwareVersion()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { error ->
                    onFail(commandId)
                    Timber.w(error, "failed to fetch firmware version")
                })
        }
    }

    /**
     * Calls getDeviceID and expects id 1004, whose branch reports the value as the device model.
     */
    fun getDeviceModel(commandId: Int){
        val device = activeDevice
        if (null != device) {
            (device as Device).getDeviceID()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch model name")
                })
        }
    }

    /**
     * Expects id 1005; only String results are forwarded.
     */
    fun getHardwareRevision(commandId: Int) {
        val device = activeDevice
        if (null != device) {
            (device as Device).getHardwareRevision()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch hardware revision")
                })
        }
    }

    /**
     * Expects id 1006; the result must be a DeviceType to be forwarded.
     */
    fun getDeviceType(commandId: Int) {
        val device = activeDevice
        if (null != device) {
            (device as Device).getDeviceType()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch device Type")
                })
        }
    }

    /**
     * Expects id 1007. Unlike most getters here it calls ICPPDevice directly, so no Device cast is
     * needed.
     */
    fun getDefaultName(commandId: Int) {
        val device = activeDevice
        if (null != device) {
            device.getDefaultName()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "Failed to fetch device default name")
                })
        }
    }

    /**
     * Expects id 502; String results go to onGetSerialNumber.
     */
    fun getSerialNumber(commandId: Int){
        val device = activeDevice
        if (null != device) {
            (device as Device).getSerialNumber()
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe({ data ->
                    onSuccess(commandId, data)
                }, { throwable ->
                    onFail(commandId)
                    Timber.w(throwable, "failed to fetch serial number")
                })
        }
    }

    /**
     * Dispatch depends only on commandId, not on which request produced the result. An id with no
     * branch is ignored, and a result of the wrong type for its branch is dropped without calling
     * onFail. Example: getDeviceColor(1000) yields an Int, but the 1000 branch wants a String, so
     * no callback fires.
     */
    override fun onSuccess(commandId: Int, result: Any) {
        when(commandId){
            //get device name
            1000 -> {
                Timber.d("OnSuccess get device name")
                result.let {
                    // Throws if cppConfigAstroManagerListener is null, as does every !! branch
                    // below.
                    if (it is String)cppConfigAstroManagerListener!!.onGetDeviceName(it)
                }
            }
            //set device name
            1001 -> {
                Timber.d("OnSuccess set device name")
                cppConfigAstroManagerListener!!.onSetDeviceName()
            }
            //get device color
            1002 -> {
                Timber.d("OnSuccess get device color")
                result.let {
                    if (it is Int)cppConfigAstroManagerListener!!.onGetDeviceColor(it)
                }

            }
            //get Firmware Version
            1003 -> {
                Timber.d("OnSuccess get Firmware Version")
                result.let {
                    if(it is String)cppConfigAstroManagerListener!!.onGetFirmwareVersion(it)
                }
            }
            //get Device Id
            1004 -> {
                Timber.d("OnSuccess get Device Id")
                result.let {
                    if (it is String)cppConfigAstroManagerListener!!.onGetDeviceModel(it)
                }
            }
            //get Hardware Revision
            1005 -> {
                Timber.d("OnSuccess get Hardware Revision")
                result.let {
                    if (it is String)cppConfigAstroManagerListener!!.onGetHardwareRevision(it)
                }
            }
            //get Device Type
            1006 -> {
                Timber.d("OnSuccess get Device Type")
                result.let {
                    if(it is DeviceType)cppConfigAstroManagerListener!!.onGetDeviceType(it)
                }
            }
            //get default device name
            1007 -> {
                Timber.d("OnSuccess get default device name")
                result.let {
                    if (it is String)cppConfigAstroManagerListener!!.onGetDeviceDefaultName(it)
                }
            }
            //get headset tone state
            1008 -> {
                Timber.d("OnSuccess get headset tone state")
                result.let {
                    if (it is Int)cppConfigAstroManagerListener!!.onGetHeadsetToneEnabledState(it)
                }
            }
            //get sleep timer
            171 -> {
                Timber.d("OnSuccess get sleep mode timer")
                result.let {
                    if (it is Int)cppConfigAstroManagerListener!!.onGetSleepTimer(it)
                }
            }
            //get headset profiles info
            201 -> {
                result.let {
                    // This is the only branch that uses checksumUpdateListener, so it requires the
                    // second constructor; otherwise the lateinit read throws.
                    if (it is Long)checksumUpdateListener.onGetHeadsetProfilesInfo(it as Long)
                }
            }
            //set sleep mode
            170 -> {
                Timber.d("OnSuccess set sleep mode")
                cppConfigAstroManagerListener!!.onSetSleepMode()
            }
            //serial number
            502 -> {
                Timber.d("OnSuccess get serial number")
                result.let {
                    if(it is String)cppConfigAstroManagerListener!!.onGetSerialNumber(it)
                }

            }
        }
    }

    /**
     * The commandId is only logged, so the listener cannot tell which request failed. Without a
     * config listener nothing is notified.
     */
    override fun onFail(commandId: Int) {
        Timber.e("onFail command Id :$commandId")
        cppConfigAstroManagerListener?.onCommandFailed()
    }

    /**
     * Its methods map one-to-one to the onSuccess branches other than 201, plus a single failure
     * callback.
     */
    interface CPPConfigAstroManagerListener{
        fun onGetDeviceName(deviceName:String)
        fun onSetDeviceName()
        fun onGetDeviceColor(colorCode:Int)
        fun onGetFirmwareVersion(firmwareVersion:String)
        fun onGetDeviceModel(deviceModel:String)
        fun onGetHardwareRevision(hardwareRevision:String)
        fun onGetDeviceType(deviceType: DeviceType)
        fun onGetDeviceDefaultName(defaultName:String)

        /**
         * Has an empty default, so implementers may omit it; onSuccess never passes null here
         * because it checks for Int first.
         */
        fun onGetHeadsetToneEnabledState(result: Int?){}
        /**
         * Abstract, unlike the tone callback, so every implementer must handle it even though the
         * parameter is nullable.
         */
        fun onGetSleepTimer(result: Int?)
        fun onSetSleepMode()
        fun onGetSerialNumber(serialNumber: String)
        fun onCommandFailed()
    }
}
