package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicrophoneResponseParcel
import com.garnelix.ue.centurion.microphone.Microphone

/**
 * Parses the microphone input details from the response payload.
 */
internal object MicrophoneInputDetailsParser : (ByteArray) -> Microphone {
    /**
     * MicrophoneResponseParcel.buildFromPayData does all the payload decoding; this object only
     * adapts it.
     */
    override fun invoke(data: ByteArray): Microphone =
        MicrophoneResponseParcel.buildFromPayData(data)
}
