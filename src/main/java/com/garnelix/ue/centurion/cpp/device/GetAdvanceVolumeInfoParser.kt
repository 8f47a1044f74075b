/*
 * Decodes the AdvanceVolumeSet GET_INFO reply into a list of AdvanceVolumeInfo by passing the raw
 * bytes straight to HeadsetGetAdvanceVolumeInfoResponseParcel; no checks happen here.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetAdvanceVolumeInfoResponseParcel
import com.garnelix.ue.centurion.volume.AdvanceVolumeInfo

internal object GetAdvanceVolumeInfoParser : (ByteArray) -> List<AdvanceVolumeInfo> {
    override fun invoke(it: ByteArray): List<AdvanceVolumeInfo> {
        return HeadsetGetAdvanceVolumeInfoResponseParcel.parseHeadsetGetAdvanceVolumeInfo(it)
    }
}
