/*
 * Builds HighPassFilterParameters from a raw reply by giving the whole byte array to
 * HighPassFilterParametersResponseParcel.buildFromData, yielding null when that call does.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HighPassFilterParametersResponseParcel
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters

object HighPassFilterParametersParser : (ByteArray) -> HighPassFilterParameters? {
    override fun invoke(it: ByteArray): HighPassFilterParameters? {
        return HighPassFilterParametersResponseParcel.buildFromData(it)
    }
}
