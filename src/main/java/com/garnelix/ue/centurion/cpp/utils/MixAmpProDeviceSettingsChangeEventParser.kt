package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainPasswordChangeEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProDeviceSettingsChangeEvent

/**
 * The builder used here must return a MixAmpProChainPasswordChangeEvent, since that is the
 * declared result type.
 */
internal object MixAmpProDeviceSettingsChangeEventParser : Function1<ByteArray, MixAmpProChainPasswordChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProChainPasswordChangeEvent {
        return MixAmpProDeviceSettingsChangeEvent.buildFromPayData(it)
    }
}
