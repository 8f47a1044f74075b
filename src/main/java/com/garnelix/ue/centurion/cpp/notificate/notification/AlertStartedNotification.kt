/*
 * Builds a string-valued event for ALERT_STARTED from raw payload bytes decoded by
 * NameResponseParcel, as the other alert events do.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

/**
 * AVSAlert ALERT_STARTED: the id of the alert.
 */
class AlertStartedNotification(value: String) : PropertyChangedEvent<String>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = AlertStartedNotification(NameResponseParcel.parcePayload(paydata))
    }
}
