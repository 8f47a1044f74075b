/*
 * Decodes the custom EQ capability reply: a band-count byte, five 16-bit band frequencies, then
 * the minimum gain, maximum gain and step count.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProCustomEQInfoResponse(
    val frequency: MixAmpProCustomEQFrequency,
    val minimumGain: Int,
    val maximumGain: Int,
    val steps: Int
) {
    companion object {
        fun buildFromPaydata(data: ByteArray): MixAmpProCustomEQInfoResponse {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(data))
            // Read to advance past the frequency count; the value itself is not used
            val numberOfFrequency = unpacker.unsignedByte.toInt()

            // Exactly five shorts are read in this fixed order whatever the count byte says, so
            // the payload must carry all five before the gain bytes.
            val b100 = unpacker.short
            val b200 = unpacker.short
            val b500 = unpacker.short
            val b1K = unpacker.short
            val b2K = unpacker.short
            val frequency = MixAmpProCustomEQFrequency(b100.toInt(), b200.toInt(), b500.toInt(), b1K.toInt(), b2K.toInt())
            // The minimum gain uses getByte while the maximum and step count use unsignedByte, so
            // only the minimum keeps a sign.
            val minimumGain = unpacker.getByte()
            val maximumGain = unpacker.unsignedByte
            val steps = unpacker.unsignedByte
            return MixAmpProCustomEQInfoResponse(frequency, minimumGain.toInt(), maximumGain.toInt(), steps.toInt())
        }
    }
}
