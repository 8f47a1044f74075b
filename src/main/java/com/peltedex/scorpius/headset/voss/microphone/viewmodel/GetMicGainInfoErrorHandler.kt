/*
 * Logs each failure twice: the exception message to logcat at info level under tag "Profile", then
 * the throwable as a Timber warning.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log
import timber.log.Timber

object GetMicGainInfoErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Log.i("Profile", "failed to update eq preset ${e.message}")
        Timber.w(e, "Failed to set active Voss headphone profile")
    }
}
