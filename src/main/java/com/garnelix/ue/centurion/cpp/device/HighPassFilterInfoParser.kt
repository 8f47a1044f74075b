/*
 * Builds a HighPassFilterInfo from a raw reply by passing the bytes to
 * HighPassFilterInfoResponseParcel.buildFromData, so the result may be null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HighPassFilterInfoResponseParcel
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterInfo

object HighPassFilterInfoParser : (ByteArray) -> HighPassFilterInfo? {
    override fun invoke(it: ByteArray): HighPassFilterInfo? {
        return HighPassFilterInfoResponseParcel.buildFromData(it)
    }
}
