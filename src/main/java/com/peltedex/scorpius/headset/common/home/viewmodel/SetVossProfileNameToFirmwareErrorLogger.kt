/*
 * Function object that reports a received Throwable, stack trace included, as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetVossProfileNameToFirmwareErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to get uuid of headset Profile")
    }
}
