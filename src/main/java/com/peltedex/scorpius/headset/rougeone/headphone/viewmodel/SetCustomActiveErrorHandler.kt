/*
 * Logs a failure to set the custom preset active as a warning, with the exception attached.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object SetCustomActiveErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to set active RO headphone Custom")
    }

}
