/*
 * Decodes daisy-chain identifiers as integers. It reads either one value through the unpacker's
 * getInt, or a list of 3-byte identifiers that starts with a count.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.nio.ByteBuffer

internal class MixAmpProDaisyChainIdResponseParcel : IResponseParcel<Int> {
    override fun parcel(bytes: ByteArray): Int {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a one-argument overload that starts reading at offset 0.
         */
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): Int {
            return CPPDataUnpacker(bytes, offset).getInt()
        }

        fun parsePayload(bytes: ByteArray): List<Int> {
            val data = CPPDataUnpacker(bytes)
            val peers = data.getUnsignedByte().toInt()
            val peerInfo = mutableListOf<Int>()
            for (i in 0 until peers) {
                // Each id is three unsigned bytes read big-endian, the ByteBuffer default, after a
                // leading zero byte, so the result stays within 0..16777215. For example, bytes 01
                // 02 03 give 66051.
                peerInfo.add(
                    ByteBuffer.wrap(
                        byteArrayOf(
                            0,
                            data.getUnsignedByte().toByte(),
                            data.getUnsignedByte().toByte(),
                            data.getUnsignedByte().toByte()
                        )
                    ).int
                )
            }

            return peerInfo
        }
    }
}
