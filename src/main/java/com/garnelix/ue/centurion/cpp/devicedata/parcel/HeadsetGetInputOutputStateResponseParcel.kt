/*
 * Turns an input/output state reply into GetInputOutputState. The IResponseParcel entry point
 * delegates to the companion function, which reads one four-byte value.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.GetInputOutputState
import timber.log.Timber
import java.nio.ByteBuffer

class HeadsetGetInputOutputStateResponseParcel : IResponseParcel<GetInputOutputState> {
    companion object {
        fun parseInputTypePayload(bytes: ByteArray): GetInputOutputState {
            val data = CPPDataUnpacker(bytes)
            Timber.d("Data $data")

            // The four bytes are joined big-endian, the ByteBuffer default, so 0,0,0,5 gives 5 and
            // logs as binary 101. A first byte of 0x80 or more makes the value negative.
            val caps: Int = ByteBuffer.wrap(
                byteArrayOf(data.unsignedByte.toByte(),
                    data.unsignedByte.toByte(),
                    data.unsignedByte.toByte(),
                    data.unsignedByte.toByte())).int

            Timber.d("Input State Data ${Integer.toBinaryString(caps)}")
            return GetInputOutputState(caps)
        }
    }

    override fun parcel(bytes: ByteArray): GetInputOutputState {
        return parseInputTypePayload(bytes)
    }
}
