/*
 * Decodes headset microphone data from three unsigned bytes read in order: microphone, value and
 * steps, each in 0..255.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class HeadsetMicrophoneInfo(
    val microphone: Int,
    val value: Int,
    val steps: Int
) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): HeadsetMicrophoneInfo {
            val dataUnpacker = CPPDataUnpacker(paydata)

            val microphone = dataUnpacker.unsignedByte.toInt()

            val value = dataUnpacker.unsignedByte.toInt()

            val steps = dataUnpacker.unsignedByte.toInt()

            // Only the first three bytes are consumed, and any further payload bytes are left
            // unread.
            return HeadsetMicrophoneInfo(
                microphone,
                value,
                steps
            )
        }
    }
}
