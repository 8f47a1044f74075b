package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object MixAmpProMixerVolumeParser : (ByteArray) -> Int? {
    /**
     * Reads the reply through ByteResponseParcel; a null result passes straight through.
     */
    override fun invoke(rawData: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(rawData)
    }
}
