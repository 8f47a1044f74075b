/*
 * Builds a MixAmpProModeSwitchChangeEvent from raw payload bytes by passing them unchanged to its
 * buildFromPayData factory, adding no checks here.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProModeSwitchChangeEvent

internal object MixAmpProModeSwitchChangeEventParser : Function1<ByteArray, MixAmpProModeSwitchChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProModeSwitchChangeEvent {
        return MixAmpProModeSwitchChangeEvent.buildFromPayData(it)
    }
}
