/*
 * Stateless error handler whose invocation logs the given Throwable at warning level through
 * Timber.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetLightSyncDataErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active Voss lightsync")
    }
}
