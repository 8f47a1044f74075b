/*
 * Logs a failure to set the active headphone preset as a warning, with the exception attached.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import timber.log.Timber

object SetActivePresetErrorHandler : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        Timber.w(e,"Failed to set active RO headphone profile")
    }

}
