/*
 * Builds a control requested notification from the MultiHostID that
 * MultiHostIDResponseParcel.parseHostID reads from the whole payload. Unlike the changed event, it
 * holds a MultiHostID, not a HostID.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MultiHostIDResponseParcel
import com.garnelix.ue.centurion.multihost.MultiHostID
import com.garnelix.ue.centurion.notificate.INotification

class MultiHostControlRequestedEventNotification(val data:MultiHostID):INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : MultiHostControlRequestedEventNotification
        {
             return MultiHostControlRequestedEventNotification(MultiHostIDResponseParcel.parseHostID(data))
        }
    }

}
