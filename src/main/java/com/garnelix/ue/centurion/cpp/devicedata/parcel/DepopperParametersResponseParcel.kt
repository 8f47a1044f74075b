/*
 * Decodes a firmware payload into the current DepopperParameters through buildFromData, which
 * parcel forwards to. Fields are read in argument order from a CPPDataUnpacker. Frequency, attack
 * and release are two-byte big-endian ints.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import java.nio.ByteBuffer
import timber.log.Timber

class DepopperParametersResponseParcel : IResponseParcel<DepopperParameters> {
    companion object {
        /**
         * Here widthQ is the data.byte value turned straight into a Float, without the
         * divide-by-eight scaling that DeesserParameters applies. maxAttenuation reinterprets an
         * unsigned byte as signed, so 200 becomes -56.
         */
        fun buildFromData(bytes: ByteArray): DepopperParameters {
            Timber.d(" data from FW " + bytes.contentToString())

            val data = CPPDataUnpacker(
                Preconditions.checkNotNull(bytes)
            )
            // Two-byte fields are read as big-endian unsigned 16-bit values
            return DepopperParameters(
                threshold = data.byte,
                frequency = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                widthQ = (data.byte).toFloat(),
                attack = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                release = ByteBuffer.wrap(byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int,
                maxAttenuation = data.unsignedByte.toByte().toInt()
            )
        }
    }

    override fun parcel(bytes: ByteArray): DepopperParameters {
        return buildFromData(bytes)
    }
}
