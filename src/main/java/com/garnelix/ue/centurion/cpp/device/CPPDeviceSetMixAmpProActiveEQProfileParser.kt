/*
 * Decodes the reply to the active EQ profile request into a nullable Int through
 * IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object CPPDeviceSetMixAmpProActiveEQProfileParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
