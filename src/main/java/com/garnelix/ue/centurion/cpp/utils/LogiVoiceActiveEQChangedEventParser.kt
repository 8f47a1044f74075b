/*
 * Passes raw payload bytes straight to ActiveEQChangedEvent.buildFromPayData and returns the event
 * it builds, with no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveEQChangedEvent

internal object LogiVoiceActiveEQChangedEventParser : Function1<ByteArray, ActiveEQChangedEvent> {
    override fun invoke(it: ByteArray): ActiveEQChangedEvent {
        return ActiveEQChangedEvent.buildFromPayData(it)
    }
}
