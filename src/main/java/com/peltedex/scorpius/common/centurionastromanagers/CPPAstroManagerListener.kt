/*
 * Callback set through which device query and setting results reach a listener. Getters deliver a
 * decoded value. Setters only signal completion, with no payload. Any failure arrives as a bare
 * command id through onCommandFailed.
 */
package com.peltedex.scorpius.common.centurionastromanagers

import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.volume.VolumeInfo

import java.util.ArrayList

interface CPPAstroManagerListener {
    fun onGetDeviceName(deviceName: String)
    fun onGetDeviceColor(deviceColor: Int)
    fun onGetSerialNumber(serialNumber: String)
    fun onGetBatteryInfo(batteryPercentage: Int)
    /**
     * Receives only the numeric id of the failed command; no cause or partial result is passed.
     */
    fun onCommandFailed(commandId: Int)
    fun onGetDeviceModel(deviceModel: String)
    fun onGetHardwareRevision(hardwareRevision: String)
    fun onGetFirmwareVersion(firmwareVersion: String)
    fun onGetDeviceType(deviceType: DeviceType)
    fun onGetDeviceDefaultName(deviceDefaultName: String)
    fun onSetDeviceName()
    fun onGetElvoroSubmoduleInfo(elvoroSubmodule: ArrayList<ElvoroSubmodule>)
    fun onGetElvoroChunks(subModule: ByteArray)
    fun onResetDeviceFinish()
    /**
     * The timer value is nullable, so implementers must handle a missing value.
     */
    fun onGetSleepTimer(timerValue: Int?)
    fun onSetSleepMode()
    /**
     * The enabled state arrives as an Int, not a Boolean.
     */
    fun onGetHeadsetToneEnabledState(isEnabled: Int)
    /**
     * Profile info is delivered only as a Long checksum.
     */
    fun onGetHeadsetProfilesInfo(profileChecksum: Long)
    fun onGetModeSwitch(mixAmpProModeSwitchResponse: MixAmpProModeSwitchResponse)
    fun onGetMixAmpProBrightness(mixAmpProBrightness: Int)
    fun onSetHeadsetVolumeLevel()
    /**
     * Besides the volume data, a flag tells whether a notification made the request.
     */
    fun onGetHeadsetVolumeLevel(getHeadsetVolumeInfo: VolumeInfo, isRequestedFromNotification: Boolean)
    fun onSetHeadsetVolumeMuteStatus()
    fun onSetMixAmpProBrightness()
    fun onGetQuickControlTransmitterData(quickControlTransmitterInfo: QuickControlTransmitterInfo)
    fun onSetQuickControlTransmitterData()
}
