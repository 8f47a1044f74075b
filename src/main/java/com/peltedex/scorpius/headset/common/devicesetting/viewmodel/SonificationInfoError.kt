/*
 * Singleton error callback, typed as (Throwable) -> Unit, that logs the received Throwable with
 * its stack trace as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object SonificationInfoError : (Throwable) -> Unit {
    override fun invoke(getSonificationInfoError: Throwable) {
        Timber.w(getSonificationInfoError, "Failed to get the GetSonificationInfo")
    }
}
