/*
 * Turns the headset mixer reply payload into HeadsetMixers, or null, by calling
 * HeadsetMixerQuickControlResponseParcel.buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMixerQuickControlResponseParcel
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers

internal object ActiveHeadsetMixerDataParser : (ByteArray) -> HeadsetMixers? {
    override fun invoke(payload: ByteArray): HeadsetMixers? =
        HeadsetMixerQuickControlResponseParcel.buildFromPayData(payload)
}
