/*
 * Turns a raw microphone-state event payload into a notification: the factory gives the bytes to
 * MicStateChangedResponseParcel and keeps the MicTestGetCurrentState it returns as data.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.MicStateChangedResponseParcel
import com.garnelix.ue.centurion.cpp.devicedata.MicTestGetCurrentState
import com.garnelix.ue.centurion.notificate.INotification

class ActiveMicStateChangedEventNotification(val data : MicTestGetCurrentState) : INotification {

    companion object {
        fun buildFromPayData(data : ByteArray) : ActiveMicStateChangedEventNotification {
            return ActiveMicStateChangedEventNotification(MicStateChangedResponseParcel.parseActiveSourceChangeInfoPayload(data))
        }
    }
}
