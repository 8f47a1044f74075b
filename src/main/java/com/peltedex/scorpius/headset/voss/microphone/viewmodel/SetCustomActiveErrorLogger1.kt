/*
 * Logs a Timber warning, keeping the throwable, when making the Custom preset active fails.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

internal object SetCustomActiveErrorLogger1 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { Timber.w(e, "Failed to set active Voss headphone Custom") }
}
