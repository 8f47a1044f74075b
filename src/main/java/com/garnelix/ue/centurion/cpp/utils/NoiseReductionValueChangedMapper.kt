/*
 * Singleton function object that turns a raw payload byte array into a
 * NoiseReductionValueChangedNotification, leaving all parsing to buildFromPaydata on that class.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.NoiseReductionValueChangedNotification

internal object NoiseReductionValueChangedMapper : (ByteArray) -> NoiseReductionValueChangedNotification {
    override fun invoke(it: ByteArray): NoiseReductionValueChangedNotification {
        return NoiseReductionValueChangedNotification.buildFromPaydata(it)
    }
}
