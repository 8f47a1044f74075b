/*
 * Callable object that writes each received error and its stack trace to Timber as a warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetNoiseGateDataErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set noise gate status")
    }
}
