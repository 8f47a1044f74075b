/*
 * Logs a failure to read the noise gate level as a warning, keeping the exception for its stack
 * trace.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object NoiseGateErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to get noise gate level")
    }

}
