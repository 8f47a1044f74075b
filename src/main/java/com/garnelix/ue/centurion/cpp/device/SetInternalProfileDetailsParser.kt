/*
 * Turns the reply to SetInternalProfileDetailsRequest into a nullable Int using
 * IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

object SetInternalProfileDetailsParser : (ByteArray) -> Int? {

    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
