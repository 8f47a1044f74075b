package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.CustomEQChangedEvent

/**
 * Same decoding as LogiVoiceCustomEQChangedEventParser; editing one does not change the other.
 */
internal object CustomEQChangedEventParser : Function1<ByteArray, CustomEQChangedEvent> {
    override fun invoke(it: ByteArray): CustomEQChangedEvent {
        return CustomEQChangedEvent.buildFromPayData(it)
    }
}
