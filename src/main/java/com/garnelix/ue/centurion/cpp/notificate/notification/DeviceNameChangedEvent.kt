/*
 * Wraps the name string decoded from the payload, and passes that one string to both name and the
 * inherited value.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel

/**
 * DeviceName DeviceNameChangedEvent: the device's new name.
 */
class DeviceNameChangedEvent(val name: String) : PropertyChangedEvent<String>(name) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = DeviceNameChangedEvent(NameResponseParcel.parcePayload(paydata))
    }
}
