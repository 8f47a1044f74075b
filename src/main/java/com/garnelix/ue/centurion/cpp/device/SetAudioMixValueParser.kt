/*
 * Turns an audio mix value reply into a nullable Int through ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object SetAudioMixValueParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? = ByteResponseParcel.parcePayload(it)
}
