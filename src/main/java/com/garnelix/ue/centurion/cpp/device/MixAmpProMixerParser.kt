/*
 * Turns the mixer set response payload into a nullable Int by handing it to ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal class MixAmpProMixerParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? = ByteResponseParcel.parcePayload(payload)
}
