/*
 * Error callback for stopping mic test playback that only logs a Timber warning with the
 * Throwable.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import timber.log.Timber

object StopMicRecordPlaybackFailureHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to stop mic test playback")
    }
}
