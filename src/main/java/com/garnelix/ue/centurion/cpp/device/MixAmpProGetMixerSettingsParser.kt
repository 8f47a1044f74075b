/*
 * Turns a mixer-settings reply payload into a MixAmpProGetMixerSettingsInfo by passing it whole to
 * MixAmpProGetMixerSettingParcel.buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProGetMixerSettingParcel
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo

object MixAmpProGetMixerSettingsParser : (ByteArray) -> MixAmpProGetMixerSettingsInfo {

    override fun invoke(it: ByteArray): MixAmpProGetMixerSettingsInfo {
        return MixAmpProGetMixerSettingParcel.buildFromPayData(it)
    }
}
