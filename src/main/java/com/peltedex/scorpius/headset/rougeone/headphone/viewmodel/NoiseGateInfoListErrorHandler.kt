/*
 * Logs a failure to read the noise gate input list as a warning, with the exception attached.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object NoiseGateInfoListErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to get gate info level")
    }

}
