/*
 * Reports a failed lightsync data write to firmware as a Timber warning with the throwable
 * attached.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object SetLightSyncDataToFirmwareErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss lightsync")
    }
}
