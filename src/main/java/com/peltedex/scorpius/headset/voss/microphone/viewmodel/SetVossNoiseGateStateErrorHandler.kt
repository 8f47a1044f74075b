/*
 * Writes one fixed info line to logcat under tag "Signal Clean Up"; the throwable's message and
 * trace are not included.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log

object SetVossNoiseGateStateErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the NoiseGate value")
    }
}
