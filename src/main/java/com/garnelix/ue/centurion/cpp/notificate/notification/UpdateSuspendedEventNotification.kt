/*
 * Wraps an update-suspended event as an INotification holding the OTAPrerequistics parsed from its
 * payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetOTAPreRequisticsResponseParcel
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.ota.OTAPrerequistics

class UpdateSuspendedEventNotification(val otaPrerequistics: OTAPrerequistics) : INotification {

    companion object {
        /**
         * This reuses the OTA prerequisites response parser, so the event payload is read in that
         * response's layout.
         */
        fun buildFromPayloadData(payLoadData: ByteArray): UpdateSuspendedEventNotification {
            return UpdateSuspendedEventNotification(
                    HeadsetOTAPreRequisticsResponseParcel.parseOTARequisticsInfoPayload(payLoadData)
            )
        }
    }

}
