package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveEQChangedEvent

/**
 * Same decoding as LogiVoiceActiveEQChangedEventParser; the two are separate objects.
 */
internal object ActiveEQChangedEventParser : Function1<ByteArray, ActiveEQChangedEvent> {
    override fun invoke(it: ByteArray): ActiveEQChangedEvent {
        return ActiveEQChangedEvent.buildFromPayData(it)
    }
}
