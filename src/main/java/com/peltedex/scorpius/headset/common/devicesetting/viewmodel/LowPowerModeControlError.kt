/*
 * Singleton error callback that logs the received Throwable as a Timber warning about low power
 * mode control.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object LowPowerModeControlError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get low power mode control")
    }
}
