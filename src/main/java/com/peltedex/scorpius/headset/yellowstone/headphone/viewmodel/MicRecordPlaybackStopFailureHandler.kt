/*
 * Error callback that logs a failed stop of mic test playback as a Timber warning with the
 * throwable.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object MicRecordPlaybackStopFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to stop mic test playback")
    }
}
