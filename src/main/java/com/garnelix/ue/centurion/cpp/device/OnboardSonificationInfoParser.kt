/*
 * Passes the onboard sonification response bytes to
 * HeadsetSonificationInfoResponseParcel.parseHeadsetSonificationInfo and returns the
 * SonificationInfo it builds.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetSonificationInfoResponseParcel
import com.garnelix.ue.centurion.tones.SonificationInfo

internal object OnboardSonificationInfoParser : (ByteArray) -> SonificationInfo {
    override fun invoke(input: ByteArray): SonificationInfo {
        return HeadsetSonificationInfoResponseParcel.parseHeadsetSonificationInfo(input)
    }
}
