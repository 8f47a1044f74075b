/*
 * Carries the user EQ settings reported by the headset as an INotification; the factory hands all
 * payload parsing to HeadsetEQInfo.buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.notificate.INotification

class UserEQChangedEventNotification(val headerInfo: HeadsetEQInfo) : INotification {

    companion object {
        fun buildFromPayData(data: ByteArray): UserEQChangedEventNotification {
            return UserEQChangedEventNotification(HeadsetEQInfo.buildFromPaydata(data)
            )
        }
    }
}
