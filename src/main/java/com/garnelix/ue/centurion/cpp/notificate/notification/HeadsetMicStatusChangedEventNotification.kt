/*
 * Reports the headset's microphone list from an event payload. The factory hands the bytes,
 * together with a fixed second argument of -1, to HeadsetMicrophoneListResponseParcel and stores
 * the HeadsetMicrophoneInfo list it returns.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMicrophoneListResponseParcel
import com.garnelix.ue.centurion.notificate.INotification

class HeadsetMicStatusChangedEventNotification(val microphoneInfo: List<HeadsetMicrophoneInfo>) : INotification {

    companion object {
        fun buildFromPayData(data: ByteArray): HeadsetMicStatusChangedEventNotification {
            return HeadsetMicStatusChangedEventNotification(
                    HeadsetMicrophoneListResponseParcel.parcePayload(
                            data,
                            -1,
                    )
            )
        }
    }
}
