/*
 * Reports a failed EQ info read as a Timber warning that carries the throwable.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object GetRoGraphEqInfoErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        Timber.w(e, "Failed to get EQ Info for Voss")
    }
}
