/*
 * Converts a raw response payload into a MixAmpProCustomEQInfoResponse, delegating all decoding to
 * its buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQInfoResponse

object MixAmpProCustomEQInfoParser : Function1<ByteArray, MixAmpProCustomEQInfoResponse> {
    override fun invoke(it: ByteArray):MixAmpProCustomEQInfoResponse =
        MixAmpProCustomEQInfoResponse.buildFromPaydata(it)
}
