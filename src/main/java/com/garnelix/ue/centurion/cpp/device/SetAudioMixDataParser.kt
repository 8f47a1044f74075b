/*
 * Turns an audio mix data reply into a nullable Int through ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object SetAudioMixDataParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? = ByteResponseParcel.parcePayload(it)
}
