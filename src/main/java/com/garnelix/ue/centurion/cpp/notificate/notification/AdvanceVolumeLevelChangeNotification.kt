/*
 * Delivers advance volume levels as a list of AdvanceGetVolume entries. The factory hands the
 * whole payload to HeadsetGetAdvanceVolumeResponseParcel, so the list's size and order come
 * entirely from that parser.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetAdvanceVolumeResponseParcel
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.volume.AdvanceGetVolume

class AdvanceVolumeLevelChangeNotification(val volumeStatus: List<AdvanceGetVolume>) : INotification {

    companion object {
        public fun buildFromPaydata(data: ByteArray): AdvanceVolumeLevelChangeNotification {
            return AdvanceVolumeLevelChangeNotification(HeadsetGetAdvanceVolumeResponseParcel.parseHeadsetGetAdvanceVolume(data))
        }
    }
}
