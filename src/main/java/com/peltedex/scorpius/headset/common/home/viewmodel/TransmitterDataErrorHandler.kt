/*
 * Error callback that logs the throwable as a Timber warning when transmitter data cannot be read.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object TransmitterDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "failed to get Transmitter data")
    }
}
