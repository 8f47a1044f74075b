/*
 * Error callback that logs the failure as a Timber warning, passing the throwable so its stack
 * trace is recorded.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object ActiveHeadsetMicrophoneErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get the headset microphone active")
    }
}
