/*
 * Decodes a payload into DaisyChainMemberInfo by handing it to DaisyChainMemberInfo.parsePayload,
 * along with the chain id given at construction.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DaisyChainMemberInfo

internal class ChainMemberInfoParser(private val daisyChainId: Int) : (ByteArray) -> DaisyChainMemberInfo {
    override fun invoke(payload: ByteArray): DaisyChainMemberInfo =
            DaisyChainMemberInfo.parsePayload(payload, daisyChainId)
}
