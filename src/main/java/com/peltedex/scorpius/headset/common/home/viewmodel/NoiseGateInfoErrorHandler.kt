/*
 * Error callback that logs a failed gate info read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object NoiseGateInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get gate info level")
    }
}
