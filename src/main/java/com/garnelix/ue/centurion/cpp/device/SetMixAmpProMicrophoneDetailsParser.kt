/*
 * Reads the microphone details response as a nullable Int through IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal class SetMixAmpProMicrophoneDetailsParser : (ByteArray) -> Int? {

    override fun invoke(payload: ByteArray): Int? = IntegerResponseParcel.parcePayload(payload)
}
