/*
 * Parses a response into a list of blocked daisy-chain members. The payload starts with a count
 * byte, and each entry after it is two unsigned-byte reads. The instance method parcel only
 * forwards to the companion parser, so both ways of calling give the same list.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class MixAmpProDaisyChainBlockedMembersListResponseParcel: IResponseParcel<List<MixAmpProDaisyChainBlockedMembersInfo>> {
    companion object {
        fun parcePayload(bytes:ByteArray): List<MixAmpProDaisyChainBlockedMembersInfo>{
            val packer= CPPDataUnpacker(bytes)

            val listSize = packer.unsignedByte.toInt()

            val listItems: MutableList<MixAmpProDaisyChainBlockedMembersInfo> = mutableListOf()
            // With a count of zero, the loop is skipped and an empty list comes back. A count of 2
            // reads five bytes in total: the count byte and two pairs.
            if(listSize > 0){
                repeat(listSize){
                    val item = MixAmpProDaisyChainBlockedMembersInfo(
                        packer.unsignedByte.toInt(),
                        packer.unsignedByte.toInt()
                    )
                    listItems.add(item)
                }
            }
            return listItems
        }
    }

    override fun parcel(bytes: ByteArray): List<MixAmpProDaisyChainBlockedMembersInfo> {
       return parcePayload(bytes)
    }
}
