package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse

/**
 * Stateless singleton; all decoding of the payload is left to buildFromPayData.
 */
object MixAmpProModeSwitchParser : (ByteArray) -> MixAmpProModeSwitchResponse {
    override fun invoke(payload: ByteArray): MixAmpProModeSwitchResponse {
        return MixAmpProModeSwitchResponse.buildFromPayData(payload)
    }
}
