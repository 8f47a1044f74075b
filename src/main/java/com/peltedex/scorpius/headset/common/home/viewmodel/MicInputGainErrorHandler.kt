/*
 * Error callback that logs a failed mic input gain read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object MicInputGainErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get Mic Input Gain")
    }
}
