/*
 * Produces a MixAmpProChainNameChangeEvent from raw payload bytes by handing them unchanged to its
 * buildFromPayData factory, with no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainNameChangeEvent

internal object MixAmpProChainNameChangeEventParser : Function1<ByteArray, MixAmpProChainNameChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProChainNameChangeEvent {
        return MixAmpProChainNameChangeEvent.buildFromPayData(it)
    }
}
