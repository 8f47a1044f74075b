/*
 * Reports a failed switch to the active RO custom setting as a Timber warning with the throwable.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetCustomActiveErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone Custom")
    }
}
