/*
 * Reports a change in source status as an INotification, carrying the list of
 * GetSourceInfoResponse entries parsed from the event payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetSwitchModeGetSourceInfoResponseParcel
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse

import java.util.ArrayList

class SourceStatusChangedEventNotification(val data: ArrayList<GetSourceInfoResponse>) : INotification {

    companion object {
        /**
         * This uses the same parser as the get-source-info response, so the event payload is read
         * in the layout that parser expects.
         */
        fun buildFromPayData(data: ByteArray) : SourceStatusChangedEventNotification{
            return SourceStatusChangedEventNotification(
                    HeadsetSwitchModeGetSourceInfoResponseParcel.parseGetSourceInfoPayload(data))
        }
    }

}
