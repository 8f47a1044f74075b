/*
 * Decodes the AdvanceVolumeSet GET_VOLUME reply into a list of AdvanceGetVolume by passing the
 * bytes unchanged to HeadsetGetAdvanceVolumeResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetAdvanceVolumeResponseParcel
import com.garnelix.ue.centurion.volume.AdvanceGetVolume

internal object GetAdvanceVolumeParser : (ByteArray) -> List<AdvanceGetVolume> {
    override fun invoke(it: ByteArray): List<AdvanceGetVolume> {
        return HeadsetGetAdvanceVolumeResponseParcel.parseHeadsetGetAdvanceVolume(it)
    }
}
