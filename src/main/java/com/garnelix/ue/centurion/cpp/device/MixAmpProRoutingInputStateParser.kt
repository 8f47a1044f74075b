/*
 * Decodes a reply into MixAmpProRoutingInputStateResponse through its own buildFromPayData, always
 * passing the fixed second argument 4 alongside the payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInputStateResponse

object MixAmpProRoutingInputStateParser : (ByteArray) -> MixAmpProRoutingInputStateResponse {
    override fun invoke(payload: ByteArray): MixAmpProRoutingInputStateResponse {
        return MixAmpProRoutingInputStateResponse.buildFromPayData(payload, 4)
    }
}
