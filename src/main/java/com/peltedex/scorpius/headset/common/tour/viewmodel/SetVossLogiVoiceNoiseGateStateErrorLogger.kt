package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the "Signal Clean Up" tag when setting the noise gate value
 * fails.
 */
internal object SetVossLogiVoiceNoiseGateStateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the NoiseGate value")
    }
}
