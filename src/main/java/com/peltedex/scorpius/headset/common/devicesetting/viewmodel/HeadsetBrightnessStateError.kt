/*
 * Singleton error callback that writes the received Throwable and a fixed message to Timber at
 * warning level.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object HeadsetBrightnessStateError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the headset tone state")
    }
}
