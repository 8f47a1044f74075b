/*
 * Builds a MicGainInfo from the first two reply bytes, minimum gain then maximum.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.microphone.MicGainInfo

class MicGainInfoResponseParcel : IResponseParcel<MicGainInfo> {
    override fun parcel(bytes: ByteArray): MicGainInfo {
        return buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): MicGainInfo {
            // Bytes are taken as signed, so 0xF6 becomes -10; fewer than two bytes throws.
            return MicGainInfo(minMicrophoneGain = bytes[0].toInt(), maxMicrophoneGain = bytes[1].toInt())
        }
    }
}
