/*
 * Logs each failure twice: once to the Android Log at info level under tag Profile with only the
 * message text, then as a Timber warning with the Throwable.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import android.util.Log
import timber.log.Timber

internal object SetVossMicrophoneActivePresetErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.i("Profile","failed to update eq preset "+error.message)
        Timber.w(error, "Failed to set active Voss headphone profile")
    }
}
