/*
 * Singleton error callback that logs the received Throwable as a Timber warning about model name.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object ModelNameError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to fetch model name")
    }
}
