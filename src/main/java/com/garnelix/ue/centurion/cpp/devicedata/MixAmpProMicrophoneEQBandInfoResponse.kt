/*
 * Decodes a band-info payload into five band frequencies, a gain range and a step count. A single
 * unpacker reads every field in strict payload order.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProMicrophoneEQBandInfoResponse(
    val frequency: MixAmpProMicrophoneEQFrequency,
    val minimumGain: Int,
    val maximumGain: Int,
    val steps: Int
) {
    companion object {

        fun buildFromPayData(data: ByteArray): MixAmpProMicrophoneEQBandInfoResponse {
            val bytes = Preconditions.checkNotNull(data)
            // The first byte is read and discarded, so every later field starts one byte in;
            // removing this call would shift all values.
            val unpacker = CPPDataUnpacker(bytes).apply { getUnsignedByte() } // skip leading byte
            return MixAmpProMicrophoneEQBandInfoResponse(
                frequency = MixAmpProMicrophoneEQFrequency(
                    frequency1 = unpacker.getShort().toInt(),
                    frequency2 = unpacker.getShort().toInt(),
                    frequency3 = unpacker.getShort().toInt(),
                    frequency4 = unpacker.getShort().toInt(),
                    frequency5 = unpacker.getShort().toInt()
                ),
                minimumGain = unpacker.getByte().toInt(),
                maximumGain = unpacker.getUnsignedByte().toInt(),
                steps = unpacker.getUnsignedByte().toInt()
            )
        }
    }
}
