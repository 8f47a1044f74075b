/*
 * Turns a response payload into a list of blocked daisy-chain member records by passing the bytes
 * unchanged to MixAmpProDaisyChainBlockedMembersListResponseParcel.parcelPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersListResponseParcel

internal object BlockedMembersParser : (ByteArray) -> List<MixAmpProDaisyChainBlockedMembersInfo> {
    override fun invoke(it: ByteArray) =
        MixAmpProDaisyChainBlockedMembersListResponseParcel.parcelPayload(it)
}
