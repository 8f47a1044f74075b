/*
 * Throwable handler that logs a failure to set the active Voss Custom preset as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object VossPresetErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e, "Failed to set active Voss headphone Custom")
    }
}
