/*
 * Decodes a firmware payload into a DepopperInfo of min/max bounds for each depopper setting,
 * using the same 18-read layout as the de-esser info. buildFromData consumes fields in sequence
 * from a single CPPDataUnpacker, and parcel delegates to it. One-byte bounds are unsigned, and the
 * frequency, attack and release bounds are two-byte big-endian values.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.DepopperInfo
import java.nio.ByteBuffer
import timber.log.Timber

class DepopperInfoResponseParcel : IResponseParcel<DepopperInfo> {
    companion object {
        /**
         * Each two-byte bound is formed as high * 256 + low. For example, 0x03 then 0xE8 give
         * 1000, and 0xFF then 0xFF give 65535, because the two leading zero bytes keep the int
         * positive.
         */
        fun buildFromData(bytes: ByteArray): DepopperInfo {
            Timber.d(" data from FW " + bytes.contentToString())

            // The named arguments run in written order, so their sequence fixes which payload
            // bytes land in which bound. Inserting or reordering one misaligns everything after
            // it.
            val data = CPPDataUnpacker(
                Preconditions.checkNotNull(bytes)
            )

            // Two-byte fields are read as big-endian unsigned 16-bit values
            return DepopperInfo(
                minThreshold = data.unsignedByte.toInt(),
                maxThreshold = data.unsignedByte.toInt(),
                minFrequency = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                maxFrequency = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                minWidthQ = data.unsignedByte.toInt(),
                maxWidthQ = data.unsignedByte.toInt(),
                minAttackTime = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                maxAttackTime = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                minReleaseTime = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                maxReleaseTime = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                minAttenuation = data.unsignedByte.toInt(),
                maxAttenuation = data.unsignedByte.toInt()
            )
        }
    }
    override fun parcel(bytes: ByteArray): DepopperInfo {
        return buildFromData(bytes)
    }
}
