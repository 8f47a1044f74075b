package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the shared "Signal Clean Up" tag when setting compressor
 * parameters fails.
 */
internal object SetVossLogiVoiceCompressorParametersErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the Compressor Parameter")
    }
}
