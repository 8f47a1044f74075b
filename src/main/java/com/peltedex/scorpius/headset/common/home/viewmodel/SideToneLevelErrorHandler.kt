/*
 * Error callback that logs a failed side tone level read as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SideToneLevelErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "failed to get Side tone Level")
    }
}
