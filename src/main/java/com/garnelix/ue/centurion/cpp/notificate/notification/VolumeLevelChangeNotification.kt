/*
 * Wraps a volume-level change as an INotification carrying a VolumeStatus built from the payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.VolumeStatus
import com.garnelix.ue.centurion.notificate.INotification

class VolumeLevelChangeNotification(val volumeStatus: VolumeStatus) : INotification {

    companion object {
        fun buildFromPaydata(data: ByteArray): VolumeLevelChangeNotification {
            // Offset 0 makes VolumeStatus start reading at the first payload byte.
            return VolumeLevelChangeNotification(VolumeStatus.buildFromPaydata(data, 0) )
        }
    }

}
