package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the "Signal Clean Up" tag when setting the noise reduction value
 * fails.
 */
internal object SetVossLogiVoiceNoiseReductionStateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the NoiseReduction value")
    }
}
