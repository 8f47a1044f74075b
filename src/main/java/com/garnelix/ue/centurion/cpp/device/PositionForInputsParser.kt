/*
 * Reads the reply to a position-for-inputs request as an Int by passing the whole payload to
 * IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object PositionForInputsParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
