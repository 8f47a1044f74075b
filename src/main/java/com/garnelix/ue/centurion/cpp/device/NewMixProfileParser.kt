/*
 * Parses the reply to a new mix profile request by handing the raw bytes to
 * IntegerResponseParcel.parcePayload; the result may be null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object NewMixProfileParser : (ByteArray) -> Int? {
    override fun invoke(rawData: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(rawData)
    }
}
