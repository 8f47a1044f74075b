/*
 * Error callback that logs the throwable as a Timber warning when setting the light sync fails.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object VossLightSyncErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to set active Voss lightsync")
    }
}
