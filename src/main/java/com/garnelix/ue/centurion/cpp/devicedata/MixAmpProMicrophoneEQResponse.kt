/*
 * Decodes an equalizer payload into five band gains, read as consecutive signed bytes from its
 * start with no header skipped.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProMicrophoneEQResponse(
    var eqBand: MixAmpProMicrophoneEQBand
) {
    companion object {

        fun buildFromPayData(data: ByteArray): MixAmpProMicrophoneEQResponse {
            val bytes = Preconditions.checkNotNull(data)
            // Kotlin evaluates arguments in written order, so the first payload byte becomes gain1
            // and the fifth becomes gain5; reordering these arguments changes which band each byte
            // lands in.
            val unpacker = CPPDataUnpacker(bytes)
            return MixAmpProMicrophoneEQResponse(
                MixAmpProMicrophoneEQBand(
                    gain1 = unpacker.getByte().toInt(),
                    gain2 = unpacker.getByte().toInt(),
                    gain3 = unpacker.getByte().toInt(),
                    gain4 = unpacker.getByte().toInt(),
                    gain5 = unpacker.getByte().toInt()
                )
            )
        }
    }
}
