/*
 * Logs a failure to set the noise gate status as a warning, with its exception.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object SetNoiseGateErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to set noise gate status")
    }

}
