/*
 * Error callback that logs the throwable as a Timber warning when noise reduction cannot be read.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object NoiseReductionErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get noise reduction")
    }
}
