package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetActiveEQSlotsResponse

/**
 * Parses the active MixAmp Pro EQ slots from the response payload.
 */
internal object MixAmpProActiveEQSlotParser : (ByteArray) -> MixAmpProGetActiveEQSlotsResponse {
    /**
     * MixAmpProGetActiveEQSlotsResponse.buildFromPayData owns the payload layout; this object only
     * delegates to it.
     */
    override fun invoke(data: ByteArray): MixAmpProGetActiveEQSlotsResponse =
        MixAmpProGetActiveEQSlotsResponse.buildFromPayData(data)
}
