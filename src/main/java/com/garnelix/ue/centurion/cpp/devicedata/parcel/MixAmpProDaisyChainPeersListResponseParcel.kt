/*
 * Decodes a list of daisy-chain peers that starts with a count; each entry is a member id followed
 * by a chain id, both 3-byte values. The count is an unsigned byte, so there can be at most 255
 * entries, and each entry takes 6 bytes. A count of 0 returns an empty list.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.nio.ByteBuffer

internal class MixAmpProDaisyChainPeersListResponseParcel : IResponseParcel<List<MixAmpProDaisyChainPeersInfo>> {
    companion object {
        fun parcePayload(bytes: ByteArray): List<MixAmpProDaisyChainPeersInfo> {
            val data = CPPDataUnpacker(bytes)
            val peers = data.getUnsignedByte().toInt()
            val peerInfo = mutableListOf<MixAmpProDaisyChainPeersInfo>()
            for (i in 0 until peers) {
                // Arguments are evaluated left to right, so memberId takes the first three bytes
                // of the entry and chainId the next three. Each triple gets a leading zero and is
                // read big-endian: 00 00 05 gives 5, and FF FF FF gives 16777215 rather than a
                // negative number.
                peerInfo.add(
                    MixAmpProDaisyChainPeersInfo(
                        memberId = ByteBuffer.wrap(
                            byteArrayOf(
                                0,
                                data.getUnsignedByte().toByte(),
                                data.getUnsignedByte().toByte(),
                                data.getUnsignedByte().toByte()
                            )
                        ).int,
                        chainId = ByteBuffer.wrap(
                            byteArrayOf(
                                0,
                                data.getUnsignedByte().toByte(),
                                data.getUnsignedByte().toByte(),
                                data.getUnsignedByte().toByte()
                            )
                        ).int
                    )
                )
            }

            return peerInfo
        }
    }

    override fun parcel(bytes: ByteArray): List<MixAmpProDaisyChainPeersInfo> {
        return parcePayload(bytes)
    }
}
