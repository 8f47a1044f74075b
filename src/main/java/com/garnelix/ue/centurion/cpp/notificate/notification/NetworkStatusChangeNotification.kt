/*
 * Reads only the first payload byte, as an unsigned code from 0 to 255, and maps it through
 * WifiConnectionStatus.fromCode; an empty payload throws ArrayIndexOutOfBoundsException.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.device.WifiConnectionStatus

/**
 * WiFiConnectionStatus STATUS_CHANGE: the Wi-Fi connection status.
 */
class NetworkStatusChangeNotification(value: WifiConnectionStatus) : PropertyChangedEvent<WifiConnectionStatus>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = NetworkStatusChangeNotification(WifiConnectionStatus.fromCode(paydata[0].toInt() and 0xFF))
    }
}
