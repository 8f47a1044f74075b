/*
 * Reports a failed input gain read as a Timber warning that carries the throwable.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object GetMicInputGainErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Timber.w(e, "Failed to get Mic Input Gain")
    }
}
