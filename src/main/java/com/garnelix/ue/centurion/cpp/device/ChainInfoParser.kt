/*
 * Turns a payload into MixAmpProDaisyChainInfo by passing it to buildFromPayData, together with
 * the memberId fixed at construction.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainInfo

internal class ChainInfoParser(private val memberId: Int) : (ByteArray) -> MixAmpProDaisyChainInfo {
    override fun invoke(payload: ByteArray): MixAmpProDaisyChainInfo =
            MixAmpProDaisyChainInfo.buildFromPayData(payload, memberId)
}
