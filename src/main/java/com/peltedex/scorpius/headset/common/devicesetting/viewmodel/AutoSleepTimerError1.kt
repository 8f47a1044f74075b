/*
 * Singleton error callback that logs the Throwable it receives, with its stack trace, as a Timber
 * warning about the sleep mode timer.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object AutoSleepTimerError1 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the sleep mode timer")
    }
}
