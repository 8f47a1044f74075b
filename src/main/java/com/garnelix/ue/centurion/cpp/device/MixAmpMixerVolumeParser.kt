package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * Parses the MixAmp mixer volume from the response payload.
 */
internal object MixAmpMixerVolumeParser : (ByteArray) -> Int {
    /**
     * Reads the volume as one Int through ByteResponseParcel.parcePayload, where the decoding
     * rules live.
     */
    override fun invoke(data: ByteArray): Int = ByteResponseParcel.parcePayload(data)
}
