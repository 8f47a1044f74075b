package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.AlertInfo
import com.garnelix.ue.centurion.cpp.devicedata.AssociationInfo
import com.garnelix.ue.centurion.cpp.devicedata.AudioMode
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.ConnectedDeviceInfo
import com.garnelix.ue.centurion.cpp.devicedata.FileReadData
import com.garnelix.ue.centurion.cpp.devicedata.FileSizeData
import com.garnelix.ue.centurion.cpp.devicedata.WIFIAssociateCount
import com.garnelix.ue.centurion.cpp.devicedata.WiFiRegionInfo
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.utils.MAC
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Every request method follows one pattern. It logs the intent, then hands the caller's
 * RequestParams block and a lambda that builds the command to execute. The return type
 * (Completable or Single<T>) is what the caller gets back, so each command's result type has to
 * match the method's declared type.
 */
open class CPPDevice : ICPPDevice {

    override fun setAVSLocale(localeId: AVSLocale, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set AVS Locale $localeId")
        return execute(block) {
            SetAVSLocale(localeId)
        }
    }

    override fun eraseClientId(block: RequestParams.() -> Unit): Completable {
        Timber.d("Erasing clientID ")
        return execute(block) {
            EraseClientId
        }
    }

    /** Triggers an AVS voice command. */
    override fun triggerVoiceCommand(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Trigger AVS voice command")
        return execute(block) {
            TriggerVoiceCommand
        }
    }

    override fun setVoiceCommandListen(enableMuteFlag: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set voice command listen. Enable mute: $enableMuteFlag")
        return execute(block) {
            SetVoiceCommandListen
        }
    }

    override fun logoutAVS(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Logout AVS")
        return execute(block) {
            LogoutAVS
        }
    }

    override fun setTriggerWordLanguage(language: WakeWordLanguage, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set AVS Trigger Word Language: $language")
        return execute(block) {
            SetTriggerWordLanguage(language)
        }
    }

    override fun setFarFieldState(state: FarFiledStateFlags, block: RequestParams.() -> Unit): Completable {
        // %08d zero-pads the numeric flag code to eight digits, so a code of 5 is logged as
        // "00000005".
        Timber.d("Create request. Set far field state to %08d", state.code)
        return execute(block) {
            SetFarFieldState(state)
        }
    }

    override fun setDeviceDiscoverable(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Start device discoverable")
        return execute(block) {
            SetDeviceDiscoverable
        }
    }

    override fun startWiFiScanning(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start WiFi scanning")
        return execute(block) {
            StartWiFiScanning
        }
    }

    override fun getWiFiRegion(index: Int, block: RequestParams.() -> Unit): Single<WiFiRegionInfo> {
        Timber.d("Create request. Get WiFi Region")
        return execute(block) {
            GetWiFiRegion
        }
    }

    override fun setWiFiRegion(region: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set WiFi Region")
        return execute(block) {
            SetWiFiRegion(region)
        }
    }

    override fun getAssociatedInfo(index: Int, block: RequestParams.() -> Unit): Single<AssociationInfo> {
        Timber.d("Create request. Get WiFi associated info")
        return execute(block) {
            GetAssociatedInfo(index)
        }
    }

    override fun setAuthentication(authenticationItem: WifiAuthenticationItem,
                                   value: String, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Authentication")
        return execute(block) {
            SetAuthentication(authenticationItem, value)
        }
    }

    /**
     * The argument checks run before execute is called. Bad input therefore throws synchronously
     * at the call site rather than surfacing as an error on the returned Completable.
     */
    override fun associateWiFi(securityType: WifiSecurityType, SSID: String, block: RequestParams.() -> Unit): Completable {
        // Guava's checkNotNull throws NullPointerException on a null SSID, which can still arrive
        // from Java callers. The 32 limit counts Kotlin chars, not encoded bytes.
        require(Preconditions.checkNotNull(SSID).length <= 32) { "SSID can't contain more then 32 characters" }
        Timber.d("Create request. Associate WiFi")
        return execute(block) {
            AssociateWiFiWithSsid(securityType, SSID)
        }
    }

    /**
     * Same SSID rule as the SSID-only overload, plus a fixed-length BSSID. Both checks run before
     * logging, so a rejected call leaves no "Associate WiFi" log line.
     */
    override fun associateWiFi(securityType: WifiSecurityType, SSID: String, channel: Int, BSSID: ByteArray, block: RequestParams.() -> Unit): Completable {
        require(Preconditions.checkNotNull(SSID).length <= 32) { "SSID can't contain more then 32 characters" }
        // A BSSID is a 48-bit MAC address, so exactly 6 bytes are accepted. 5 or 7 bytes throws
        // IllegalArgumentException.
        require(Preconditions.checkNotNull(BSSID).size == 6) { "BSSID must be 6 byte array" }
        Timber.d("Create request. Associate WiFi")
        return execute(block) {
            AssociateWiFiWithBssid(securityType, SSID, channel, BSSID)
        }
    }

    override fun forgetWifi(index: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Forget WiFi")
        return execute(block) {
            ForgetWifi(index)
        }
    }

    /**
     * This overload selects the network by index instead of by SSID or BSSID, so no SSID or BSSID
     * checks apply.
     */
    override fun associateWiFi(index: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Associate WiFi by index $index")
        return execute(block) {
            AssociateWiFiByIndex(index)
        }
    }

    /**
     * This goes straight to the connection and does not pass through execute, so it takes no
     * RequestParams block.
     */
    override fun disconnect(): Completable = connection.disconnect()

    override fun getAssociatedCount(block: RequestParams.() -> Unit): Single<WIFIAssociateCount> {
        return execute(block) {
            GetAssociatedCount
        }
    }

    override fun initiateOTACheck(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. InitiateOTACheck")
        return execute(block) {
            InitiateOTACheck
        }
    }

    override fun setOTAInstallMode(mode: OTAInstallMode, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set OTA install mode ${mode.name}")
        return execute(block) {
            SetOTAInstallMode(mode)
        }
    }

    override fun installOTA(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Start OTA installation")
        return execute(block) {
            InstallOTA
        }
    }

    override fun setOTAServerHostname(host: String, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set OTA server host to $host")
        return execute(block) {
            SetOTAServerHostname(host)
        }
    }

    override fun disableOTA(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Disable OTA")
        return execute(block) {
            DisableOTA
        }
    }

    override fun setAlert(currentTime: Int,
                          type:AlertType,
                          alertID:String,
                          scheduledTime:Date,
                          block: RequestParams.() -> Unit):
            Completable
     = execute(block) {
        SetAlert(currentTime, type, alertID, scheduledTime)
    }

    override fun deleteAlert(alertID: String, block: RequestParams.() -> Unit): Completable
            = execute(block) {
                DeleteAlert(alertID)
            }

    override fun getAlertInfo(index: Int, block: RequestParams.() -> Unit): Single<AlertInfo> {
        Timber.d("Create request. Get alert info. Index: $index")
        return execute(block) {
            GetAlertInfo(index)
        }
    }

    override fun getLanguageCapability(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Get language capability")
        return execute(block) {
            GetLanguageCapability
        }
    }

    override fun setAutoSleepTimer(device: ICPPDevice, sleepTime: Int, idleTime: Int, deepSleepTime: Int,
                                   block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Sleep Timer to $sleepTime")
        return execute(block) {
            SetAutoSleepTimer(device, sleepTime, idleTime, deepSleepTime)
        }
    }

    override fun stopWifiScan(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. stop the WifiScan ")
        return execute(block) {
            StopWifiScan
        }
    }

    /**
     * The file calls share fileNumber as the handle that ties open, read, write, close, erase and
     * size to the same file.
     */
    override fun fileOpen(fileNumber: Int, fileAccess: FileAccess, block: RequestParams.() -> Unit): Completable = execute(block) {
        FileOpen(fileNumber, fileAccess)
    }

    override fun fileRead(fileNumber: Int, bytesToRead: Int, block: RequestParams.() -> Unit): Single<FileReadData> = execute(block) {
        FileRead(fileNumber, bytesToRead)
    }

    /**
     * bytesToWrite is passed alongside fileData rather than derived from fileData.size, so the
     * caller decides how many bytes of the array are meant.
     */
    override fun fileWrite(fileNumber: Int, bytesToWrite: Int, fileData: ByteArray, block: RequestParams.() -> Unit): Completable = execute(block) {
        FileWrite(fileNumber, bytesToWrite, fileData)
    }

    override fun fileClose(fileNumber: Int, block: RequestParams.() -> Unit): Completable = execute(block) {
        FileClose(fileNumber)
    }

    override fun fileErase(fileNumber: Int, block: RequestParams.() -> Unit): Completable {
        // Locale.US keeps the number in ASCII digits whatever the device's default locale is.
        Timber.d(String.format(Locale.US,"Create request. Erase file: %d", fileNumber))
        return execute(block) {
            FileErase(fileNumber)
        }
    }

    override fun fileSize(fileNumber: Int, block: RequestParams.() -> Unit): Single<FileSizeData> {
        Timber.d(String.format(Locale.US,"Create request. Sile of file: %d", fileNumber))
        return execute(block) {
            FileSize(fileNumber)
        }
    }

    override fun startBroadcast(channelPos: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request startBroadcast, channelPos is $channelPos")
        return execute(block) {
            StartBroadcast(channelPos)
        }
    }

    override fun stopBroadcast(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request stop Broadcast")
        return execute(block) {
            StopBroadcast
        }
    }

    override fun setAudioMode(audioMode: AudioMode.Mode, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Audio mode: $audioMode")
        return execute(block) {
            SetAudioMode(audioMode)
        }
    }

    override fun setStereoBalance(weight: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request setStereoBalance, weight is $weight")
        return execute(block) {
            SetStereoBalance(weight)
        }
    }

    override fun resetVolume(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request reset volume ")
        return execute(block) {
            ResetVolume
        }
    }

    /**
     * The SSID and security key are encoded to UTF-8 here, and the byte arrays are passed to the
     * command next to info.
     */
    override fun startReceiver(info: BroadcasterInfo, channelPosition: Int, block: RequestParams.() -> Unit): Completable {
        // The length is in bytes, not characters, so "café" becomes 5 bytes.
        val ssid: ByteArray = info.ssid.toByteArray(Charsets.UTF_8)
        val securityKey: ByteArray = info.securityKey.toByteArray(Charsets.UTF_8)
        // Only the byte lengths are logged. The SSID and key text are never written to the log.
        Timber.d(" create Request start Receiver, channelPos is $channelPosition" +
                " ssid length: ${ssid.size} securitykey length: ${securityKey.size}")
        return execute(block) {
            StartReceiver(channelPosition, info, ssid, securityKey)
        }
    }

    override fun stopReceiver(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request stop receiver")
        return execute(block) {
            StopReceiver
        }
    }

    override fun getANCStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block) {
        GetANCStatus
    }

    override fun setANCStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set ANC to $on")
        return execute(block) {
            SetANCStatus(on)
        }
    }

    override fun getLog(block: RequestParams.() -> Unit): Single<ByteArray> = execute(block) {
        GetLog
    }

    override fun getMicMuteStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block) {
        GetMicMuteStatus
    }

    override fun setMicMuteStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set mic mute to $on")
        return execute(block) {
            SetMicMuteStatus(on)
        }
    }

    override fun getVoiceNotificationStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block) {
        GetVoiceNotificationStatus
    }

    override fun setVoiceNotificationStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set voice notification status to $on")
        return execute(block) {
            SetVoiceNotificationStatus(on)
        }
    }

    override fun getDoNotDisturbMode(block: RequestParams.() -> Unit): Single<Boolean> = execute(block) {
        GetDoNotDisturbMode
    }

    override fun setDoNotDisturbMode(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set don't disturb mode to $on")
        return execute(block) {
            SetDoNotDisturbMode(on)
        }
    }

    override fun getConnectedDeviceNum(block: RequestParams.() -> Unit): Single<Int> = execute(block) {
        GetConnectedDeviceNum
    }

    override fun getConnectedDeviceInfo(index: Int, block: RequestParams.() -> Unit): Single<ConnectedDeviceInfo> = execute(block) {
        GetConnectedDeviceInfo(index)
    }

    override fun getConnectedDeviceName(mac: MAC, block: RequestParams.() -> Unit): Single<String> = execute(block) {
        GetConnectedDeviceName(mac)
    }

    override fun getDeviceConnectStatus(mac: MAC, block: RequestParams.() -> Unit): Single<Boolean> = execute(block) {
        GetDeviceConnectStatus(mac)
    }

    override fun getAudioActiveDevice(block: RequestParams.() -> Unit): Single<MAC> = execute(block) {
        GetAudioActiveDevice
    }
}
