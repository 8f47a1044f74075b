package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * Parses the list of microphone inputs from the response payload.
 */
internal object MicrophoneInputListParser : (ByteArray) -> List<Int> {
    /**
     * Uses parsePayload, which returns a list, unlike parcePayload, which returns a single Int.
     */
    override fun invoke(data: ByteArray): List<Int> = IntegerResponseParcel.parsePayload(data)
}
