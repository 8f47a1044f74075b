/*
 * Hands raw payload bytes unchanged to CustomEQChangedEvent.buildFromPayData and returns that
 * event, performing no validation or copying here.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.CustomEQChangedEvent

internal object LogiVoiceCustomEQChangedEventParser : Function1<ByteArray, CustomEQChangedEvent> {
    override fun invoke(it: ByteArray): CustomEQChangedEvent {
        return CustomEQChangedEvent.buildFromPayData(it)
    }
}
