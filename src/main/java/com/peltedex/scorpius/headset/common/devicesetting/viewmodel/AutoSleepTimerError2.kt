/*
 * Singleton error callback that logs a received Throwable as a Timber warning about the sleep mode
 * timer.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object AutoSleepTimerError2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the sleep mode timer")
    }
}
