/*
 * Parses a blocked-members payload: an unsigned count byte followed by a 3-byte id per member.
 * Each id is turned into a MixAmpProDaisyChainBlockedMembersInfo, keeping payload order.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.nio.ByteBuffer

class MixAmpProDaisyChainBlockedMembersListResponseParcel :
    IResponseParcel<List<MixAmpProDaisyChainBlockedMembersInfo>> {

    override fun parcel(bytes: ByteArray): List<MixAmpProDaisyChainBlockedMembersInfo> {
        return parcelPayload(bytes)
    }

    companion object {
        fun parcelPayload(bytes: ByteArray): List<MixAmpProDaisyChainBlockedMembersInfo> {
            val unpacker = CPPDataUnpacker(bytes)
            // The count is unsigned, so 0 to 255 entries; a count of zero returns an empty list.
            val blockedCount = unpacker.unsignedByte.toInt()
            val blockedPeers = mutableListOf<MixAmpProDaisyChainBlockedMembersInfo>()
            for (i in 0 until blockedCount) {
                // Member id is sent as 3 big-endian bytes
                val ba = byteArrayOf(
                    0,
                    unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte(), unpacker.unsignedByte.toByte()
                )
                // ByteBuffer reads big-endian by default, and the leading zero pad keeps the
                // result between 0 and 0xFFFFFF, e.g. bytes 01 02 03 give 0x00010203 = 66051.
                val bb = ByteBuffer.wrap(ba)
                val memberId = bb.int
                blockedPeers.add(MixAmpProDaisyChainBlockedMembersInfo(memberId))
            }
            return blockedPeers
        }
    }
}
