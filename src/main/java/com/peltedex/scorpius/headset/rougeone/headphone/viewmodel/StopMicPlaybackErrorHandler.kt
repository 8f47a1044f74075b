/*
 * Logs a failure to stop the mic test playback as a warning, with the exception attached.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object StopMicPlaybackErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to stop mic test playback")
    }

}
