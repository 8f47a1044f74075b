/*
 * Singleton error callback that logs the received Throwable as a Timber warning about noise
 * reduction.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object NoiseReductionError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get noise reduction")
    }
}
