/*
 * Reports a failed input gain write as a Timber warning that carries the throwable.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object SetMicInputGainErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Timber.w(e, "Failed to set Mic Input Gain")
    }
}
