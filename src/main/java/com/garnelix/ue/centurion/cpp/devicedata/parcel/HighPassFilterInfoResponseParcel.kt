/*
 * Decodes the high-pass filter range reply: two big-endian two-byte values, minimum cut-off first
 * and maximum second, each widened to an Int. parcel simply delegates to buildFromData.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterInfo
import java.nio.ByteBuffer
import timber.log.Timber

class HighPassFilterInfoResponseParcel : IResponseParcel<HighPassFilterInfo> {
    override fun parcel(bytes: ByteArray): HighPassFilterInfo {
        return buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): HighPassFilterInfo {
            Timber.d(" data from FW " + bytes.contentToString())
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(bytes))
            // Two leading zero bytes pad the pair to a 32-bit big-endian int, keeping the result
            // in 0 to 65535.
            val minCutOffFrequencyBytes =
                byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())

            val minCutOffFrequency = ByteBuffer.wrap(minCutOffFrequencyBytes).int

            val maxCutOffFrequencyBytes =
                byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())
            // Example: payload 00 14 4E 20 yields minimum 20 and maximum 20000.
            val maxCutOffFrequency = ByteBuffer.wrap(maxCutOffFrequencyBytes).int

            return HighPassFilterInfo(
                minCutOffFrequency = minCutOffFrequency,
                maxCutOffFrequency = maxCutOffFrequency)
        }
    }
}
