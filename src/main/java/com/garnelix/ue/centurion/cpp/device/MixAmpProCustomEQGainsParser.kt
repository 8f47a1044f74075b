/*
 * Converts a raw response payload into a MixAmpProCustomEQGainInfo by delegating all decoding to
 * its buildFromPayData factory.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQGainInfo

object MixAmpProCustomEQGainsParser :
    Function1<ByteArray, MixAmpProCustomEQGainInfo> {
    override fun invoke(it: ByteArray): MixAmpProCustomEQGainInfo =
        MixAmpProCustomEQGainInfo.buildFromPayData(it)
}
