/*
 * Builds the string-valued event for ALERT_FOREGROUND by passing the entire payload, not a single
 * byte, to NameResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

/**
 * AVSAlert ALERT_FOREGROUND: the id of the alert.
 */
class AlertForegroundNotification(value: String) : PropertyChangedEvent<String>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = AlertForegroundNotification(NameResponseParcel.parcePayload(paydata))
    }
}
