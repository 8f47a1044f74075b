/*
 * Reports a failed read of a headset profile's UUID as a Timber warning with the throwable
 * attached.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object GetHeadsetProfileUUIDFromFirmwareErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to get uuid of headset Profile")
    }
}
