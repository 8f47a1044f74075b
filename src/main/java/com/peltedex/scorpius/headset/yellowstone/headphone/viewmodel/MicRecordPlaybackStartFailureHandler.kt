/*
 * Error callback that logs a failed start of the mic test playback loop as a Timber warning.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object MicRecordPlaybackStartFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to set mic test playback loop")
    }
}
