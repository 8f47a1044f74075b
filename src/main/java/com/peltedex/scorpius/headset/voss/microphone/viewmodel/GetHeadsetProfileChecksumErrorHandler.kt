/*
 * Reports a failed profile info read as a Timber warning with the throwable attached, then returns
 * without rethrowing.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object GetHeadsetProfileChecksumErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Timber.w(e, "failed to get Headset Profiles Info")
    }
}
