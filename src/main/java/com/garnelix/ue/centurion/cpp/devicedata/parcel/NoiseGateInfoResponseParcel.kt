/*
 * Decodes a noise gate capability payload into NoiseGateInfo. Four single-byte bounds for
 * threshold and attenuation come first, followed by six two-byte bounds for attack, hold and
 * release times. The raw bytes are logged, then read strictly in sequence, so the order of these
 * reads must match the device layout.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.NoiseGateInfo
import java.nio.ByteBuffer
import timber.log.Timber

class NoiseGateInfoResponseParcel : IResponseParcel<NoiseGateInfo> {
    override fun parcel(bytes: ByteArray): NoiseGateInfo {
        return Companion.buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): NoiseGateInfo {
            Timber.d(" data from FW " + bytes.contentToString())
            // checkNotNull returns its argument, so the unpacker receives the same array.
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(bytes))
            // Each unsigned byte read gives a value from 0 to 255.
            val minThreshold = unpacker.unsignedByte.toInt()
            val maxThreshold = unpacker.unsignedByte.toInt()
            val minAttenuation = unpacker.unsignedByte.toInt()
            val maxAttenuation = unpacker.unsignedByte.toInt()
            // Each of the following values is two bytes, big-endian, zero-extended to an int
            val minAttackTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            // The high byte is read first. For example, bytes 0x01 and 0x2C become the array 0, 0,
            // 1, 44, which ByteBuffer's default big-endian order reads as 300. The two leading
            // zeros keep every result between 0 and 65535.
            val maxAttackTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val minHoldTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val maxHoldTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val minReleaseTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            val maxReleaseTime = ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())).int
            // The arguments follow the read order: the threshold and attenuation bounds come
            // before the six timing values.
            return NoiseGateInfo(
                    minThreshold, maxThreshold, minAttenuation, maxAttenuation,
                    minAttackTime, maxAttackTime, minHoldTime,
                    maxHoldTime, minReleaseTime, maxReleaseTime
            )
        }
    }
}
