package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.device.AlertType
import com.garnelix.ue.centurion.cpp.device.WifiConnectionStatus
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * Replies of the speaker features (AVS, Wi-Fi, files, alerts, broadcasting) that ICPPDevice names.
 */

/** AVS audio stream data: the stream token and the offset in it. */
data class TokenInfo(val token: String, val offset: Int)

/** The Wi-Fi network an Apollo broadcaster offers its receivers. */
data class BroadcasterInfo(val ssid: String, val securityKey: String)

/** The state of an Apollo broadcaster and how many receivers it has. */
data class BroadcasterStatus(val state: Int, val receiverCount: Int)

/** A Wi-Fi region by its index. */
data class WiFiRegionInfo(val index: Int, val region: Int)

/** The IP address of the device's Wi-Fi link. */
data class IPInfo(val address: String)

/** Bytes read from a device file. */
data class FileReadData(val fileNumber: Int, val data: ByteArray)

/** The size of a device file. */
data class FileSizeData(val fileNumber: Int, val size: Int)

/** The device's answer to an OTA file header: its status and the chunk size it takes. */
data class FileHeaderInfo(val status: Int, val chunkSize: Int)

/** An AVS alert stored on the device. */
data class AlertInfo(val alertId: String, val type: AlertType, val scheduledTime: Int)

/** The name of a MixAmp Pro channel. */
data class MixAmpProNameInfo(val name: String)

/** The Wi-Fi connection state of the device. */
data class ConnectionStatus(val status: WifiConnectionStatus) {
    companion object {
        fun buildFromPaydata(data: ByteArray): ConnectionStatus =
            ConnectionStatus(WifiConnectionStatus.fromCode(CPPDataUnpacker(data).unsignedByte))
    }
}
