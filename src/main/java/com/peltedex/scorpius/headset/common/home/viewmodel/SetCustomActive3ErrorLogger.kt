/*
 * Stateless function object that logs any Throwable passed to it as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object SetCustomActive3ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to set active RO headphone Custom")
    }
}
