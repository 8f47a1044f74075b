package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProDaisyChainPeersListResponseParcel

/**
 * Parser for the discovered peers response from the mixamp device
 */
internal object DiscoveredPeersParser : (ByteArray) -> List<MixAmpProDaisyChainPeersInfo> {
    override fun invoke(it: ByteArray): List<MixAmpProDaisyChainPeersInfo> {
        // Hands the whole payload to the peers list parcel; each list element is one
        // MixAmpProDaisyChainPeersInfo.
        return MixAmpProDaisyChainPeersListResponseParcel.parcePayload(it)
    }

}
