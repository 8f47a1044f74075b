/*
 * Error callback that logs the throwable as a Timber warning when the friendly name lookup fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object LogiVoiceEQFriendlyNameErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to getLogiVoiceEQFriendlyName")
    }
}
