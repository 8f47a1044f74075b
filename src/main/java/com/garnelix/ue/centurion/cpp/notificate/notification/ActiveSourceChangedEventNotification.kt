/*
 * Turns a raw active-source event payload into a notification: ActiveSourceChangeResponseParcel
 * decodes the bytes and the resulting ActiveSourceChangeResponse is kept unchanged as data for
 * listeners.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ActiveSourceChangeResponseParcel
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.sourceselect.ActiveSourceChangeResponse

class ActiveSourceChangedEventNotification(val data : ActiveSourceChangeResponse) : INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : ActiveSourceChangedEventNotification {
            return ActiveSourceChangedEventNotification(ActiveSourceChangeResponseParcel.parseActiveSourceChangeInfoPayload(data))
        }
    }
}
