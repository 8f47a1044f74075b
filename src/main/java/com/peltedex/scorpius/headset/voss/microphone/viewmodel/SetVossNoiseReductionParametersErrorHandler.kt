/*
 * Appends the throwable's toString, its class name and message, to an info line under tag "Signal
 * Clean Up", with no stack trace.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log

object SetVossNoiseReductionParametersErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the NoiseReduction Parameter $e")
    }
}
