/*
 * Holds the Int that NoiseReductionResponseParcel.parsePayload returns for the whole payload. Its
 * factory is named buildFromPaydata, with a lowercase d, unlike the other notifications.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseReductionResponseParcel
import com.garnelix.ue.centurion.notificate.INotification

class NoiseReductionValueChangedNotification(val noiseReductionValue: Int): INotification{

    companion object {
        fun buildFromPaydata(paydata: ByteArray): NoiseReductionValueChangedNotification
        {
            return NoiseReductionValueChangedNotification(NoiseReductionResponseParcel.parsePayload(paydata))
        }
    }
}
