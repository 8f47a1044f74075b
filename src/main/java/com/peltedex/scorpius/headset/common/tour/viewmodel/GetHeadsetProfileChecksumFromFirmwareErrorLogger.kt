/*
 * Reports a failed read of headset profile checksums from firmware as a Timber warning with the
 * throwable.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import timber.log.Timber

internal object GetHeadsetProfileChecksumFromFirmwareErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to get Headset Profiles Info")
    }
}
