/*
 * Error callback that logs the throwable as a Timber warning when the side tone settings call
 * fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SidetoneLevelSettingsErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get volume level")
    }
}
