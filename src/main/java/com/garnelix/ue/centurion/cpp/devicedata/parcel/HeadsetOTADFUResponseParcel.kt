/*
 * Decodes an OTA DFU state reply into OTADFUState. It reads a one-byte state, a four-byte health
 * value, a two-byte chunk size and a 32-byte tag in that order from one unpacker, so the payload
 * must hold at least 39 bytes.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.ota.OTADFUState
import timber.log.Timber
import java.nio.ByteBuffer

class HeadsetOTADFUResponseParcel : IResponseParcel<OTADFUState> {
        override fun parcel(bytes: ByteArray): OTADFUState {
            return parseOTADFUInfoPayload(bytes)
        }

        companion object {
                fun parseOTADFUInfoPayload(bytes: ByteArray): OTADFUState {
                        val data = CPPDataUnpacker(bytes)

                        Timber.d("Data $data")

                        val dfuState : Int = data.unsignedByte.toInt()
                        // Four bytes are joined big-endian, so a first byte of 0x80 or more gives
                        // a negative health.
                        val health : Int = ByteBuffer.wrap(
                            byteArrayOf(data.unsignedByte.toByte(),
                                data.unsignedByte.toByte(),
                                data.unsignedByte.toByte(),
                                data.unsignedByte.toByte())).int
                        // Zero padding keeps the chunk size in 0 to 65535; for example, 0x02 then
                        // 0x00 gives 512.
                        val chunkSize : Int = ByteBuffer.wrap(
                            byteArrayOf(0,0,
                                data.unsignedByte.toByte(),
                                data.unsignedByte.toByte())).int

                        // The tag length is fixed at 32 and is not read from the payload; a byte
                        // 0xFF is kept as -1.
                        val tag = mutableListOf<Int>()
                        for (i in 0 until 32) {
                                // Stored as the signed byte value
                                tag.add(data.unsignedByte.toByte().toInt())
                        }
                        return OTADFUState(dfuState, health, chunkSize, tag)
                }
        }
}
