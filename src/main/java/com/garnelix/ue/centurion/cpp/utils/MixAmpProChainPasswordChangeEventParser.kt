/*
 * Produces a MixAmpProChainPasswordChangeEvent by passing the raw payload bytes unchanged to its
 * buildFromPayData factory; the singleton acts as a ByteArray-to-event function.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainPasswordChangeEvent

internal object MixAmpProChainPasswordChangeEventParser : Function1<ByteArray, MixAmpProChainPasswordChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProChainPasswordChangeEvent {
        return MixAmpProChainPasswordChangeEvent.buildFromPayData(it)
    }
}
