/*
 * Builds a MixAmpProChainColorChangeEvent from raw payload bytes by delegating to its
 * buildFromPayData factory, exposed as a ByteArray-to-event function object.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainColorChangeEvent

internal object MixAmpProChainColorChangeEventParser : Function1<ByteArray, MixAmpProChainColorChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProChainColorChangeEvent {
        return MixAmpProChainColorChangeEvent.buildFromPayData(it)
    }
}
