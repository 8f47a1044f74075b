/*
 * Throwable handler that logs the dual eq_profile failure to set the Voss Custom preset as a
 * Timber warning.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object YsHeadphonePresetErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e, "dual eq_profile Failed to set active Voss headphone Custom")
    }
}
