/*
 * Logs the exception message to logcat at info level under tag "Profile", then hands the whole
 * throwable to Timber as a warning.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log
import timber.log.Timber

object SetActivePresetErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Log.i("Profile", "failed to update eq preset ${e.message}")
        Timber.w(e, "Failed to set active Voss headphone profile")
    }
}
