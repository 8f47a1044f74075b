/*
 * Converts payload bytes into a MixAmpProModeSwitchResponse by passing them straight to that
 * type's buildFromPayData factory.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse

/**
 * @suppress
 */
internal object MixAmpProModeSwitchParser : (ByteArray) -> MixAmpProModeSwitchResponse {
    override fun invoke(bytes: ByteArray): MixAmpProModeSwitchResponse {
        return MixAmpProModeSwitchResponse.buildFromPayData(bytes)
    }
}
