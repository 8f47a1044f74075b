/*
 * Decodes an audio mode response of two unsigned bytes: a mode code, mapped through the nested
 * Mode enum, and a channel position.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * AudioMode response
 */
class AudioMode(
        var audioMode: Mode,
        val channelPosition: Int
) {
    enum class Mode(val code: Int) {
        DOUBLE_UP(0x00),
        STEREO(0x01),
        REVERSE_STEREO(0x02),
        UNKNOWN(-1);

        companion object {
            /**
             * Checks each constant in turn; an unlisted code such as 0x05 returns UNKNOWN.
             */
            fun fromCode(code: Int): Mode {
                for (value in Mode.values()) {
                    if (value.code == code) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }

    override fun toString(): String {
        // Only the mode is printed; channelPosition is left out.
        return "[AudioMode=${audioMode}]"
    }

    companion object {
        fun buildFromPaydata(paydata: ByteArray): AudioMode {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            // The first byte selects the mode, e.g. 0x02 gives REVERSE_STEREO; the second byte is
            // the channel position.
            val mode = Mode.fromCode(unpacker.unsignedByte.toInt())
            val channelPosition = unpacker.unsignedByte.toInt()
            return AudioMode(
                    mode,
                    channelPosition
            )
        }
    }
}
