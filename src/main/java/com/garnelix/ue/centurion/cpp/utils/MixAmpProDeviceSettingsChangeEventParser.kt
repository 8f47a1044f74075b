package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProDeviceSettingsChangeEvent

/**
 * The builder used here must return a MixAmpProDeviceSettingsChangeEvent, since that is the
 * declared result type.
 */
internal object MixAmpProDeviceSettingsChangeEventParser : Function1<ByteArray, MixAmpProDeviceSettingsChangeEvent> {
    override fun invoke(it: ByteArray): MixAmpProDeviceSettingsChangeEvent {
        return MixAmpProDeviceSettingsChangeEvent.buildFromPayData(it)
    }
}
