/*
 * Invoked with a Throwable, this singleton hands the error and a fixed message to Timber.w.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetCustomForActiveCustomEQErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone Custom")
    }
}
