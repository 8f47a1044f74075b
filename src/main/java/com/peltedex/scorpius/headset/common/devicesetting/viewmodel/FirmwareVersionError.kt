/*
 * Singleton error callback that logs the received Throwable as a Timber warning about firmware
 * version.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object FirmwareVersionError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to fetch firmware version")
    }
}
