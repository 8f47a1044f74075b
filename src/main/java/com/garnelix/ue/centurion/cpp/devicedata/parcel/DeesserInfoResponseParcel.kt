/*
 * Decodes a fixed-layout firmware payload into a DeesserInfo holding the lower and upper bound of
 * each de-esser setting. The companion's buildFromData pulls every field in turn from one
 * CPPDataUnpacker, and parcel only forwards to it, so the decoder works both through
 * IResponseParcel and without an instance. Threshold, widthQ and attenuation bounds come from
 * single unsigned-byte reads, while frequency, attack and release bounds take two reads each, 18
 * reads in all.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.DeesserInfo
import java.nio.ByteBuffer
import timber.log.Timber

class DeesserInfoResponseParcel : IResponseParcel<DeesserInfo> {
    companion object {
        /**
         * A two-byte field puts its high and low byte after two zeros and reads a big-endian int,
         * so 0x01 then 0xF4 give 0x000001F4 = 500, and results stay within 0..65535.
         */
        fun buildFromData(bytes: ByteArray): DeesserInfo {
            Timber.d(" data from FW " + bytes.contentToString())

            // Kotlin evaluates the named arguments below in the order written, so that order is
            // the payload layout, and moving one argument shifts every later field.
            val data = CPPDataUnpacker(
                Preconditions.checkNotNull(bytes)
            )

            // Two-byte fields are read as big-endian unsigned 16-bit values
            return DeesserInfo(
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
    override fun parcel(bytes: ByteArray): DeesserInfo {
        return buildFromData(bytes)
    }
}
