/*
 * Error callback that writes the throwable and a fixed noise gate message to Timber at warning
 * level, nothing more.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import timber.log.Timber

internal object MicTestStopRecordingFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(thr: Throwable) {
        Timber.w(thr, "Failed to set noise gate status")
    }
}
