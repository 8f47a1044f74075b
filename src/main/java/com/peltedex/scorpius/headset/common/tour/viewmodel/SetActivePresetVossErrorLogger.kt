/*
 * Reports a failed Voss preset switch twice: first to Android's log at info level, then as a
 * Timber warning.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log
import timber.log.Timber

internal object SetActivePresetVossErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only the message text reaches this line; a throwable without a message prints as null
        // here.
        Log.i("Profile", "failed to update eq preset ${error.message}")
        Timber.w(error, "Failed to set active Voss headphone profile")
    }
}
