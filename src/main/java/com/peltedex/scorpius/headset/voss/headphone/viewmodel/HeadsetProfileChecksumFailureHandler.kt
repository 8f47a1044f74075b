/*
 * Error callback for reading headset profile info that only logs the Throwable as a Timber warning
 * and does nothing else.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import timber.log.Timber

object HeadsetProfileChecksumFailureHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error, "failed to get Headset Profiles Info")
    }
}
