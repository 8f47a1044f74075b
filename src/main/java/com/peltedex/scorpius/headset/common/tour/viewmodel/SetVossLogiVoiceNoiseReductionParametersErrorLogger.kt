package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes an info line under the "Signal Clean Up" tag when setting noise reduction parameters
 * fails.
 */
internal object SetVossLogiVoiceNoiseReductionParametersErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The template inserts the throwable's toString(), its class name plus any message, not
        // its stack trace.
        Log.i("Signal Clean Up", "Failed to set the NoiseReduction Parameter $error")
    }
}
