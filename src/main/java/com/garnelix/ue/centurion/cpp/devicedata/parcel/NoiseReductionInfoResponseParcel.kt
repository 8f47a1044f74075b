package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo
import java.nio.ByteBuffer

class NoiseReductionInfoResponseParcel : IResponseParcel<NoiseReductionInfo> {
    override fun parcel(bytes: ByteArray): NoiseReductionInfo {
        return Companion.buildFromData(bytes)
    }

    companion object {
        /**
         * Ten bytes in order: two unsigned bytes, two two-byte values, then four unsigned bytes.
         */
        fun buildFromData(bytes: ByteArray): NoiseReductionInfo {
            val unpacker = CPPDataUnpacker(bytes)
            val minLevel = unpacker.unsignedByte.toInt()
            val maxLevel = unpacker.unsignedByte.toInt()
            // Two bytes, big-endian, zero-extended to an int
            val ambientLevel = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            // Packed the same way as ambientLevel, so 0x00, 0xFF gives 255, never a negative
            // value.
            val signalLevel = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val soundStage = unpacker.unsignedByte.toInt()
            val spaceLevel = unpacker.unsignedByte.toInt()
            val dryLevel = unpacker.unsignedByte.toInt()
            val wetLevel = unpacker.unsignedByte.toInt()
            return NoiseReductionInfo(minLevel, maxLevel, ambientLevel, signalLevel, soundStage, spaceLevel, dryLevel, wetLevel)
        }
    }
}
