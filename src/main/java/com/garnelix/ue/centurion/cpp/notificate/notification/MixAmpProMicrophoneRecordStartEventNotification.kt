/*
 * Models a microphone record start event with no data; buildFromPayData ignores payloads entirely
 * and returns a new instance.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProMicrophoneRecordStartEventNotification : INotification {

    companion object{
        fun buildFromPayData() : MixAmpProMicrophoneRecordStartEventNotification {
            return MixAmpProMicrophoneRecordStartEventNotification()
        }
    }
}
