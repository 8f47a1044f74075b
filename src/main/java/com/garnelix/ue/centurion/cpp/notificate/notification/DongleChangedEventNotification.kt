/*
 * Turns a raw dongle event payload into a notification: QuickControlTransmitterInfo builds the
 * transmitter details from the bytes, and the factory wraps the result unchanged.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.notificate.INotification

class DongleChangedEventNotification(val transmitterInfo: QuickControlTransmitterInfo) : INotification {

    companion object {
        fun buildFromPayData(data: ByteArray):
                DongleChangedEventNotification {
            return DongleChangedEventNotification(QuickControlTransmitterInfo.buildFromPaydata(data))
        }
    }
}
