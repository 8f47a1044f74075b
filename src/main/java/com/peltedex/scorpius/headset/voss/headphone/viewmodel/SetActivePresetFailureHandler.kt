package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import android.util.Log
import timber.log.Timber

/**
 * Error callback for setting the active preset. It logs the failure twice: once through android
 * Log.i under the tag "Profile" without a stack trace, then as a Timber warning with it.
 */
object SetActivePresetFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.i("Profile", "failed to update eq preset " + throwable.message)
        Timber.w(throwable, "Failed to set active Voss headphone profile")
    }
}
