/*
 * Decodes one voice compressor info record from a fixed run of unsigned bytes. parcel delegates to
 * buildFromData, which reads every field in a single pass from one unpacker and passes them to the
 * model constructor in the order they appear in the payload. The fields are two single-byte
 * values, then four two-byte values, then six single-byte values, for sixteen unsigned-byte reads
 * in all.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorInfo
import java.nio.ByteBuffer

internal class VoiceCompressorInfoResponseParcel : IResponseParcel<VoiceCompressorInfo> {

    override fun parcel(bytes: ByteArray): VoiceCompressorInfo {
        return buildFromData(bytes)
    }

    companion object{
        /**
         * Build @VoiceCompressorInfo object from the parameters given.
         * @param bytes -  bytes containing voice compressor information
         * @return - model class loaded with information from parameter byte data
         */
        fun buildFromData(bytes: ByteArray): VoiceCompressorInfo {
            // Starts reading at byte 0. All twelve fields come from this single unpacker in
            // sequence.
            val unpacker = CPPDataUnpacker(bytes)
            // Kotlin evaluates these arguments left to right, so their order is the byte order in
            // the payload. Each two-byte field is built by padding its bytes to four with two
            // leading zeros. ByteBuffer reads big-endian by default, so the first byte is the high
            // one and the value is zero-extended into the range 0 to 65535. For example, 0x01 then
            // 0x2C gives 0x0000012C, which is 300. 0xFF then 0xFF gives 65535, not -1.
            val compressorInfo = VoiceCompressorInfo(unpacker.unsignedByte.toInt(),
                                                     unpacker.unsignedByte.toInt(),
                                                     ByteBuffer.wrap(byteArrayOf(0x0,
                                                                                 0x0,
                                                                                 unpacker.unsignedByte.toByte(),
                                                                                 unpacker.unsignedByte.toByte())).int,
                                                     ByteBuffer.wrap(byteArrayOf(0x0,
                                                                                 0x0,
                                                                                 unpacker.unsignedByte.toByte(),
                                                                                 unpacker.unsignedByte.toByte())).int,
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
                                                     unpacker.unsignedByte.toInt(),
                                                     unpacker.unsignedByte.toInt(),
                                                     unpacker.unsignedByte.toInt(),
                                                     unpacker.unsignedByte.toInt())
            // The result carries every field in the order it was read.
            return compressorInfo;
        }
    }
}
