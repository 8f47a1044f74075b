/*
 * Wraps a headset prepare-complete event as an INotification, turning the raw payload bytes into a
 * HeadsetPrepareCompleteEventResponse through one static factory.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.notificate.INotification

class PrepareCompleteChangedEvent(val headsetPrepareCompleteEventResponse : HeadsetPrepareCompleteEventResponse) : INotification {

    companion object {
        /**
         * All parsing is left to HeadsetPrepareCompleteEventResponse; this factory adds no checks
         * of its own.
         */
        fun buildFromPayloadData(payLoadData: ByteArray): PrepareCompleteChangedEvent {
            return PrepareCompleteChangedEvent(
                    HeadsetPrepareCompleteEventResponse.buildFromPayloadData(payLoadData)
            )
        }
    }

}
