/*
 * Decodes one voice compressor parameter record. It reads a byte, two two-byte values and three
 * unsigned bytes, in that order, from a single unpacker starting at byte 0.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import java.nio.ByteBuffer

internal class VoiceCompressorParametersResponseParcel : IResponseParcel<VoiceCompressorParameters> {

    override fun parcel(bytes: ByteArray): VoiceCompressorParameters {
        return buildFromData(bytes)
    }

    companion object {
        /**
         * Build @VoiceCompressorParameters object from the parameters given.
         * @param bytes -  bytes containing voice compressor parameters
         * @return - model class loaded with parameters from parameter byte data
         */
        fun buildFromData(bytes: ByteArray): VoiceCompressorParameters {
            val unpacker = CPPDataUnpacker(bytes)
            // The two middle fields are padded with two leading zero bytes and read big-endian by
            // ByteBuffer, so they stay unsigned. For example, 0x00 then 0x64 gives 100, and 0x80
            // then 0x00 gives 32768. Argument order is the wire order.
            return VoiceCompressorParameters(
                unpacker.byte,
                ByteBuffer.wrap(byteArrayOf(0x0,
                    0x0,
                    unpacker.unsignedByte.toByte(),
                    unpacker.unsignedByte.toByte())).int,
                ByteBuffer.wrap(byteArrayOf(0x0,
                    0x0,
                    unpacker.unsignedByte.toByte(),
                    unpacker.unsignedByte.toByte())).int,
                unpacker.unsignedByte.toInt(),
                unpacker.unsignedByte.toInt(),
                unpacker.unsignedByte.toInt())
        }
    }
}
