/*
 * Logs a failed stop-recording request as a warning, with the exception attached.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object StopRecordingErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to set noise gate status")
    }

}
