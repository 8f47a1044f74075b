/*
 * Converts raw payload bytes into a MixAmpProChainLimitChangeEvent via its buildFromPayData
 * factory, passing the array unchanged and adding no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainLimitChangeEvent

internal object MixAmpProChainLimitChangeEventParser : Function1<ByteArray, MixAmpProChainLimitChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProChainLimitChangeEvent {
        return MixAmpProChainLimitChangeEvent.buildFromPayData(it)
    }
}
