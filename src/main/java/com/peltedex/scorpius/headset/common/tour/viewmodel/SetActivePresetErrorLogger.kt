/*
 * Reports a failed switch of the active RO headphone profile as a Timber warning with the
 * throwable.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetActivePresetErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone profile")
    }
}
