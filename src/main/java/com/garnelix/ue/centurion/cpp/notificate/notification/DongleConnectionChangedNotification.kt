/*
 * Turns a raw dongle-connection event payload into a notification:
 * DongleConnectionChangedResponseParcel decodes the bytes into a ConnectedDongleID, which is
 * stored unchanged for listeners.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DongleConnectionChangedResponseParcel
import com.garnelix.ue.centurion.dongle.ConnectedDongleID
import com.garnelix.ue.centurion.notificate.INotification

class DongleConnectionChangedNotification(val dongleSelectResponse: ConnectedDongleID) : INotification {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): DongleConnectionChangedNotification {
            return DongleConnectionChangedNotification(DongleConnectionChangedResponseParcel.parcePayload(paydata))
        }
    }
}
