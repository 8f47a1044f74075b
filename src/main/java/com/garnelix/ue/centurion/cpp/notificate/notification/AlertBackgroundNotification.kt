/*
 * Turns an ALERT_BACKGROUND payload into a string-valued property event, handing the whole byte
 * array to NameResponseParcel for decoding.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

/**
 * AVSAlert ALERT_BACKGROUND: the id of the alert.
 */
class AlertBackgroundNotification(value: String) : PropertyChangedEvent<String>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = AlertBackgroundNotification(NameResponseParcel.parcePayload(paydata))
    }
}
