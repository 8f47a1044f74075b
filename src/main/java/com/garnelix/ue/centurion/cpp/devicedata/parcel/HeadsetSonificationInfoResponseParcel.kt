/*
 * Decodes a headset sonification reply into a SonificationInfo. The reply is a count byte, then a
 * two-byte time and a two-byte repetition value for each sound. Both values go into one flat list
 * in the order read, so consumers must take them in pairs.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.tones.SonificationInfo
import java.nio.ByteBuffer
import timber.log.Timber

class HeadsetSonificationInfoResponseParcel {
    companion object {

        fun parseHeadsetSonificationInfo(bytes: ByteArray): SonificationInfo {

            Timber.d("Data in SonificationInfo  " + bytes.contentToString())
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(bytes))
            val soundCount = unpacker.unsignedByte.toByte()

            val soundList = mutableListOf<Int>()
            // Runs once per sound, counting down, so a zero count leaves the list empty; each pass
            // consumes four bytes.
            for (i in soundCount downTo 1) {
                // Two bytes, padded to a big-endian 32-bit value
                val timeBytes =
                    byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())
                // ByteBuffer reads big-endian, so bytes 0x01 0x2C give 300; values stay within 0
                // to 65535.
                val timeInt = ByteBuffer.wrap(timeBytes).int
                soundList.add(timeInt)

                val repetition =
                    byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())
                val repetitionInt = ByteBuffer.wrap(repetition).int
                soundList.add(repetitionInt)
            }

            return SonificationInfo(soundCount.toInt(), soundList)
        }
    }
}
