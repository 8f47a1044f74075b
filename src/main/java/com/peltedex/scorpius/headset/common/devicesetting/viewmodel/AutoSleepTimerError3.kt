/*
 * Singleton error callback that passes the Throwable to Timber at warning level with a sleep mode
 * timer message.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object AutoSleepTimerError3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the sleep mode timer")
    }
}
