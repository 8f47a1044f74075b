/*
 * Decodes the high-pass filter parameter reply, which holds one cut-off frequency as two
 * big-endian bytes. parcel delegates to buildFromData; any bytes after the first two are ignored.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import android.util.Log
import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import java.nio.ByteBuffer

class HighPassFilterParametersResponseParcel : IResponseParcel<HighPassFilterParameters> {
    override fun parcel(bytes: ByteArray): HighPassFilterParameters {
        return buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): HighPassFilterParameters {
            Log.i("Profile", "\u00cbrror getting microphone data High pass " + bytes.contentToString())
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(bytes))
            val HighPassFilterFrequencyBytes =
                byteArrayOf(0, 0, unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte())

            // Padding with two zero bytes keeps the value unsigned: 00 50 gives 80 and FF FF gives
            // 65535.
            val HighPassFilterFrequencyInt = ByteBuffer.wrap(HighPassFilterFrequencyBytes).int

            return HighPassFilterParameters(
                cutOffFrequency = HighPassFilterFrequencyInt)
        }
    }
}
