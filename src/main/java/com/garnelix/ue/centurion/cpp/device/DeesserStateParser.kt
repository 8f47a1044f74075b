/*
 * Reads the deesser state as an Int from a response payload through ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object DeesserStateParser : (ByteArray) -> Int {
    override fun invoke(it: ByteArray) = ByteResponseParcel.parcePayload(it)
}
