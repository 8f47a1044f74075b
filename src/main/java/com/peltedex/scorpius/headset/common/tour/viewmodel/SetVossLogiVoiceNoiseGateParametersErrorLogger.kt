package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the "Signal Clean Up" tag when setting noise gate parameters
 * fails.
 */
internal object SetVossLogiVoiceNoiseGateParametersErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the NoiseGateParameter")
    }
}
