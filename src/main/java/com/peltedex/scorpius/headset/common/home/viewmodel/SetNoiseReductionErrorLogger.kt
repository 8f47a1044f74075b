/*
 * Error callback object: each invocation emits one Timber warning carrying the given Throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetNoiseReductionErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to setNoiseReduction.")
    }
}
