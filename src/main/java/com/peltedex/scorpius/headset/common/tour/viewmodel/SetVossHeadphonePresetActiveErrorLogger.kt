/*
 * When setting the active Voss custom fails, writes a Timber debug line without the throwable,
 * then a warning with it.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetVossHeadphonePresetActiveErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d("Astro Tour screen fail setAdvancedParaCustomEQ")
        Timber.w(error, "Failed to set active Voss headphone Custom")
    }
}
