/*
 * Decodes a firmware payload into the current DeesserParameters. buildFromData reads the fields in
 * sequence from a CPPDataUnpacker, and parcel forwards to it. Frequency, attack and release are
 * two-byte big-endian values, while threshold and widthQ come from data.byte reads.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import java.nio.ByteBuffer
import java.util.Locale
import timber.log.Timber

class DeesserParametersResponseParcel : IResponseParcel<DeesserParameters> {
    companion object {
        fun buildFromData(bytes: ByteArray): DeesserParameters {
            Timber.d(" data from FW " + bytes.contentToString())

            val data = CPPDataUnpacker(
                Preconditions.checkNotNull(bytes)
            )

            // Two-byte fields are read as big-endian unsigned 16-bit values;
            // the threshold is a signed byte in eighths, rounded to two decimals
            return DeesserParameters(
                threshold = data.byte,
                frequency = ByteBuffer.wrap(byteArrayOf(0, 0, data.unsignedByte.toByte(), data.unsignedByte.toByte())).int,
                widthQ = String.format(Locale.ROOT, "%.2f", data.byte.toDouble() / 8).toDouble(),
                attack = ByteBuffer.wrap(byteArrayOf(0, 0, data.unsignedByte.toByte(), data.unsignedByte.toByte())).int,
                release = ByteBuffer.wrap(byteArrayOf(0, 0, data.unsignedByte.toByte(), data.unsignedByte.toByte())).int,
                maxAttenuation = data.unsignedByte.toByte().toInt()
            )
        }

    }

    override fun parcel(bytes: ByteArray): DeesserParameters {
        return buildFromData(bytes)
    }
}
