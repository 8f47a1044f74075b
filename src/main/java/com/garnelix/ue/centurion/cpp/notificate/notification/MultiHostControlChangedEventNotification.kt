/*
 * Builds a control changed notification that holds the HostID read from the full payload by
 * HostIDResponseParcel.parseHostID. This class does no parsing of its own.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HostIDResponseParcel
import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.notificate.INotification

class MultiHostControlChangedEventNotification(val data:HostID):INotification {

        companion object {
            fun buildFromPayData(data : ByteArray) : MultiHostControlChangedEventNotification {
                return MultiHostControlChangedEventNotification(HostIDResponseParcel.parseHostID(data))
            }
        }
}
