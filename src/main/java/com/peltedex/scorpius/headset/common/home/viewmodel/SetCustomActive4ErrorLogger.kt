/*
 * Singleton callable that writes a received Throwable to Timber at warning level.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetCustomActive4ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone Custom")
    }
}
