package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the "Signal Clean Up" tag when setting the deesser value fails.
 */
internal object SetVossLogiVoiceDeesserStateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the Deesser value")
    }
}
