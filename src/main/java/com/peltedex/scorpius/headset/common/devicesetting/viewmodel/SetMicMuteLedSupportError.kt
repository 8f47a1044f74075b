/*
 * Singleton error callback that logs the received Throwable to Timber at warning level with a
 * fixed message.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object SetMicMuteLedSupportError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to set brightness ")
    }
}
