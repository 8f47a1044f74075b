/*
 * Builds a request denied notification whose HostID comes from
 * RequesterIDResponseParcel.parseRequesterID. The payload is therefore read as a requester ID
 * rather than through HostIDResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.RequesterIDResponseParcel
import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.notificate.INotification

class MultiHostRequestDeniedEventNotification(val data: HostID) :INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : MultiHostRequestDeniedEventNotification
        {
            return MultiHostRequestDeniedEventNotification(RequesterIDResponseParcel.parseRequesterID(data))
        }
    }


}
