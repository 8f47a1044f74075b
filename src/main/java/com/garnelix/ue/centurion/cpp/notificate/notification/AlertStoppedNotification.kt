/*
 * Wraps ALERT_STOPPED payloads: the decoded string becomes value, and the inherited toString
 * prints it after the class name.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

/**
 * AVSAlert ALERT_STOPPED: the id of the alert.
 */
class AlertStoppedNotification(value: String) : PropertyChangedEvent<String>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = AlertStoppedNotification(NameResponseParcel.parcePayload(paydata))
    }
}
