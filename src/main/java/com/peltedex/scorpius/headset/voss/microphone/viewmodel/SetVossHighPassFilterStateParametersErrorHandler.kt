/*
 * Writes one fixed info line to logcat under tag "Signal Clean Up" for the filter parameter case;
 * the throwable's message and trace are not included.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log

object SetVossHighPassFilterStateParametersErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Log.i("Signal Clean Up", "Failed to set the HighPassFilter Parameter")
    }
}
