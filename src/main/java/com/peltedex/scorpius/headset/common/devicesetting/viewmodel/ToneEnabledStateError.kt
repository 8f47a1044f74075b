/*
 * Singleton error callback that logs the received Throwable, with its stack trace, as a Timber
 * warning about tone state.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import timber.log.Timber

internal object ToneEnabledStateError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the headset tone state")
    }
}
