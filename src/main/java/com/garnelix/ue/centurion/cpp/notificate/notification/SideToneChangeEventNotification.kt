/*
 * Carries a side-tone value from the headset as an INotification; the factory reads the payload
 * with IntegerResponseParcel and stores the resulting Int unchanged.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel
import com.garnelix.ue.centurion.notificate.INotification

class SideToneChangeEventNotification(val sideTone: Int) : INotification {

    companion object {
        fun buildFromPayData(data: ByteArray) : SideToneChangeEventNotification{
            return SideToneChangeEventNotification(
               IntegerResponseParcel.parcePayload(data)
            )
        }
    }
}
