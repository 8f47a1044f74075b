/*
 * Decodes the audio mix count by passing the whole payload to IntegerResponseParcel.parcePayload,
 * which returns an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object NumberOfAudioMixesParser : (ByteArray) -> Int {
    override fun invoke(input: ByteArray): Int {
        return IntegerResponseParcel.parcePayload(input)
    }
}
