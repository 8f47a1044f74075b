/*
 * Decodes the current noise reduction settings into NoiseReductionParameters from a fixed
 * sequence: sensitivity, a two-byte release time, bias and maximum attenuation.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import java.nio.ByteBuffer

class NoiseReductionParametersResponseParcel : IResponseParcel<NoiseReductionParameters> {
    override fun parcel(bytes: ByteArray): NoiseReductionParameters {
        return Companion.buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): NoiseReductionParameters {
            val unpacker = CPPDataUnpacker(bytes)
            val sensitivity = unpacker.unsignedByte.toInt()
            // Two bytes, big-endian, zero-extended to an int
            val release = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val bias = unpacker.unsignedByte.toInt()
            // maxAttenuation uses the byte read, unlike the other single-byte fields, which use
            // unsignedByte.
            val maxAttenuation = unpacker.byte
            return NoiseReductionParameters(sensitivity, release, bias, maxAttenuation)
        }
    }
}
