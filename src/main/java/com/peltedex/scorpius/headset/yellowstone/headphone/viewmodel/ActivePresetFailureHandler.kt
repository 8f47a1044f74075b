/*
 * Error callback for updating the active preset: logs the failure message to Android Log at info
 * level, then warns through Timber with the throwable.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import android.util.Log
import timber.log.Timber

internal object ActivePresetFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        // A null message still prints, as the text null.
        Log.i("Profile", "failed to update eq preset " + thr.message.toString())
        Timber.w(thr, "Failed to set active Voss headphone profile")
    }
}
