/*
 * Decodes a sonification info reply from the headset tones feature by passing the whole payload to
 * HeadsetSonificationInfoResponseParcel, which builds the SonificationInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetSonificationInfoResponseParcel
import com.garnelix.ue.centurion.tones.SonificationInfo

object SonificationInfoParser : (ByteArray) -> SonificationInfo {
    override fun invoke(payload: ByteArray): SonificationInfo =
        HeadsetSonificationInfoResponseParcel.parseHeadsetSonificationInfo(payload)
}
