/*
 * Singleton error callback that logs the received Throwable as a Timber warning about device name.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object DeviceNameError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to fetch device name")
    }
}
