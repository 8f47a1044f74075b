/*
 * Decodes the noise gate reply into a list of HeadsetMicrophoneInfo by passing the payload and -1
 * to HeadsetMicrophoneListResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMicrophoneListResponseParcel

internal object NoiseGateParser : (ByteArray) -> List<HeadsetMicrophoneInfo> {
    override fun invoke(it: ByteArray): List<HeadsetMicrophoneInfo> {
        return HeadsetMicrophoneListResponseParcel.parcePayload(it, -1)
    }
}
