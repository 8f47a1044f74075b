/*
 * Function object that logs a given Throwable at warning level as a failed disconnect during
 * removeDevice.
 */
package com.peltedex.scorpius.common.ui.fragments

import timber.log.Timber

internal object DisconnectFailureLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "disconnect failed during removeDevice")
    }
}
