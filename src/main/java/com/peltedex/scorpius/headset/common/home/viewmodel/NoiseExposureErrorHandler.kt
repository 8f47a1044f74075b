/*
 * Error callback that logs a failed noise exposure read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object NoiseExposureErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get noise exposure")
    }
}
