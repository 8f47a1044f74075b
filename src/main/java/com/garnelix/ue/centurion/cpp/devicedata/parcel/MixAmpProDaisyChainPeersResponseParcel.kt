/*
 * Decodes one daisy-chain peer from the first six bytes of a payload, with no count, into a member
 * id and a chain id.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.nio.ByteBuffer

internal class MixAmpProDaisyChainPeersResponseParcel : IResponseParcel<MixAmpProDaisyChainPeersInfo> {
    companion object {
        fun parcePayload(bytes: ByteArray): MixAmpProDaisyChainPeersInfo {
            val data = CPPDataUnpacker(bytes)
            // memberId is built first and chainId second. Each is three unsigned bytes behind a
            // zero byte, read big-endian, so 00 01 00 yields 256 and the value is never negative.
            return MixAmpProDaisyChainPeersInfo(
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
        }
    }

    override fun parcel(bytes: ByteArray): MixAmpProDaisyChainPeersInfo {
        return parcePayload(bytes)
    }
}
