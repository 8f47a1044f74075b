/*
 * Singleton error callback that logs the received Throwable as a Timber warning about setting
 * noise reduction.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object SetNoiseReductionError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "failed to setNoiseReduction.")
    }
}
