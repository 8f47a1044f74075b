/*
 * Models a microphone record complete event with no data; buildFromPayData takes no payload and
 * just returns a new instance.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProMicrophoneRecordCompleteEventNotification : INotification {

    companion object {
        fun buildFromPayData() : MixAmpProMicrophoneRecordCompleteEventNotification {
            return MixAmpProMicrophoneRecordCompleteEventNotification()
        }
    }
}
