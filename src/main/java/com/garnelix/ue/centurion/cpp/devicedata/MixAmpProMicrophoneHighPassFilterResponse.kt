/*
 * Decodes a high-pass filter payload into its allowed frequency range and current setting, read as
 * three consecutive shorts from its start.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProMicrophoneHighPassFilterResponse(
    val minimumFrequency: Int,
    val maximumFrequency: Int,
    val currentFrequency: Int
) {
    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProMicrophoneHighPassFilterResponse {
            val bytes = Preconditions.checkNotNull(data)
            val unpacker = CPPDataUnpacker(bytes)
            // Arguments are evaluated in written order, so this listing of minimum, maximum and
            // current is also the payload order.
            return MixAmpProMicrophoneHighPassFilterResponse(
                minimumFrequency = unpacker.getShort().toInt(),
                maximumFrequency = unpacker.getShort().toInt(),
                currentFrequency = unpacker.getShort().toInt()
            )
        }
    }
}
