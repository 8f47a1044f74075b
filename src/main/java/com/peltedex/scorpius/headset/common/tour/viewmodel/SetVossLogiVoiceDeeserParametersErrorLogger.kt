package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log

/**
 * Writes a fixed info line under the "Signal Clean Up" tag when setting deeser parameters fails.
 */
internal object SetVossLogiVoiceDeeserParametersErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the Deeser Parameter")
    }
}
