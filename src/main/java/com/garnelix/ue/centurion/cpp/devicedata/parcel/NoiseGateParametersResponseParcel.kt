/*
 * Decodes the current noise gate settings into NoiseGateParameters. Threshold and attenuation each
 * come from a single read, and attack, hold and release are two-byte values. The raw bytes are
 * logged first.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import java.nio.ByteBuffer
import timber.log.Timber

class NoiseGateParametersResponseParcel : IResponseParcel<NoiseGateParameters> {
    override fun parcel(bytes: ByteArray): NoiseGateParameters {
        return Companion.buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): NoiseGateParameters {
            Timber.d(" data from FW " + bytes.contentToString())
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(bytes))
            // Threshold and attenuation use the unpacker's byte read rather than unsignedByte,
            // unlike the thresholds in the info parcel, so they are passed on exactly as that read
            // returns them.
            val threshold = unpacker.byte
            val attenuation = unpacker.byte
            // Each of the following values is two bytes, big-endian, zero-extended to an int
            val attack = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            // This value is packed the same way as attack; for example, bytes 0x00 and 0xC8 give
            // 200.
            val holdTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val release = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            return NoiseGateParameters(threshold, attenuation, attack, holdTime, release)
        }
    }
}
