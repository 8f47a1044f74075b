/*
 * Turns a response payload into a list of Int chain ids using the parser on
 * MixAmpProDaisyChainIdResponseParcel's companion.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProDaisyChainIdResponseParcel

internal object DiscoveredChainsParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray) =
        MixAmpProDaisyChainIdResponseParcel.Companion.parsePayload(it)
}
