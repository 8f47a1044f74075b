/*
 * Decodes a reply into a nullable Int via ByteResponseParcel.parcePayload, as the high-pass state
 * parser does.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

object LogiVoiceActiveEQParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? =
        ByteResponseParcel.parcePayload(it)

}
