/*
 * Decodes noise reduction capability ranges into NoiseReductionInfo. Sensitivity, release time,
 * bias and attenuation are read as min/max pairs in that order.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo
import java.nio.ByteBuffer

class NoiseReductionInfoResponseParcel : IResponseParcel<NoiseReductionInfo> {
    override fun parcel(bytes: ByteArray): NoiseReductionInfo {
        return Companion.buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): NoiseReductionInfo {
            val unpacker = CPPDataUnpacker(bytes)
            // The sensitivity, bias and attenuation bounds are single unsigned bytes from 0 to
            // 255, while each release time takes two bytes.
            val minSensitivity = unpacker.unsignedByte.toInt()
            val maxSensitivity = unpacker.unsignedByte.toInt()
            // Two bytes, big-endian, zero-extended to an int
            val minReleaseTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            // Packed the same way as minReleaseTime, so 0x00, 0xFF gives 255, never a negative
            // value.
            val maxReleaseTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val minBias = unpacker.unsignedByte.toInt()
            val maxBias = unpacker.unsignedByte.toInt()
            val minAttenuation = unpacker.unsignedByte.toInt()
            val maxAttenuation = unpacker.unsignedByte.toInt()
            // The arguments keep the read order, so the release pair sits between sensitivity and
            // bias both in the payload and in this call.
            return NoiseReductionInfo(minSensitivity, maxSensitivity, minReleaseTime, maxReleaseTime, minBias, maxBias, minAttenuation, maxAttenuation)
        }
    }
}
