/*
 * Error callback that logs a failed noise gate read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object NoiseGateErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get noise gate level")
    }
}
