/*
 * Reports a failed active-source read as a Timber warning that carries the throwable's stack
 * trace.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object GetActiveSourceErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to getActiveSource data")
    }
}
