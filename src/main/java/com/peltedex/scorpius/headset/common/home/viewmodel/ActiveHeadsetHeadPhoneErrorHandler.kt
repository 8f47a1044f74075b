/*
 * Function object that logs any received throwable as a Timber warning, keeping its stack trace.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object ActiveHeadsetHeadPhoneErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.w(t, "Failed to get the headset headphone active")
    }
}
