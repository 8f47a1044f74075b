/*
 * Parses the GET_MIXAMP_PRO_MIXER_VOLUME reply into an Int by handing the payload to
 * ByteResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * @suppress
 */
internal object MixAmpProMixerVolumeParser : (ByteArray) -> Int {
    override fun invoke(bytes: ByteArray): Int {
        return ByteResponseParcel.parcePayload(bytes)
    }
}
