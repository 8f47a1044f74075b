/*
 * Turns a raw dongle-name event payload into a notification: DongleNameResponseParcel decodes the
 * bytes into a DongleSelectResponse, which is stored unchanged for listeners.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DongleNameResponseParcel
import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse
import com.garnelix.ue.centurion.notificate.INotification

class DongleNameChangedNotification(val dongleSelectResponse: DongleSelectResponse) : INotification {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): DongleNameChangedNotification {
            return DongleNameChangedNotification(DongleNameResponseParcel.parcePayload(paydata))
        }
    }
}
