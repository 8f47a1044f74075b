/*
 * Decodes the mic mute LED support reply payload into a nullable Int through ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object MicMuteLedSupportParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? = ByteResponseParcel.parcePayload(payload)
}
