/*
 * Carries the headset's active profile decoded from an event payload by ActiveHeadsetProfile. As a
 * data class, two notifications holding equal profiles compare equal and share a hash code.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.ActiveHeadsetProfile
import com.garnelix.ue.centurion.notificate.INotification

data class ActiveProfileChangeEventChangedNotification(val activeHeadsetProfile : ActiveHeadsetProfile) : INotification {
    companion object {

        fun buildFromPaydata(data : ByteArray) : ActiveProfileChangeEventChangedNotification {
            return ActiveProfileChangeEventChangedNotification(ActiveHeadsetProfile.buildFromPaydata(data, 0))
        }
    }
}
