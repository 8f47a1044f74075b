package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.NoiseGainSetting

/**
 * The [NoiseGainSettingParser] is a parser function for the response of the NoiseGainSettingRequest
 *
 */
object NoiseGainSettingParser : (ByteArray) -> NoiseGainSetting {

    /**
     * NoiseGainSetting builds itself from the payload, so no separate parcel class is used here.
     */
    override fun invoke(payload: ByteArray): NoiseGainSetting {
        return NoiseGainSetting.buildFromPaydata(payload)
    }
}
