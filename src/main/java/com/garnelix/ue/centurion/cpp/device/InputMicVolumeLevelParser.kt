/*
 * Decodes an input mic volume reply into a nullable Int via IntegerResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

object InputMicVolumeLevelParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(it)
    }
}
