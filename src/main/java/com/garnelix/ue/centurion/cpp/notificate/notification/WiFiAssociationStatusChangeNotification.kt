/*
 * Maps the first payload byte, read unsigned, to a WifiAssociationStatus through fromCode, so a
 * byte of 0x80 yields code 128 rather than -128. Any later bytes are ignored.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.device.WifiAssociationStatus

/**
 * WiFiAssociate ASSOCIATE_STATUS: the association status.
 */
class WiFiAssociationStatusChangeNotification(value: WifiAssociationStatus) : PropertyChangedEvent<WifiAssociationStatus>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = WiFiAssociationStatusChangeNotification(WifiAssociationStatus.fromCode(paydata[0].toInt() and 0xFF))
    }
}
