/*
 * Decodes a set-input-volume reply into an Int through IntegerResponseParcel, which may return
 * null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

object SetInputVolumeLevelParser : (ByteArray) -> Int? {

    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
