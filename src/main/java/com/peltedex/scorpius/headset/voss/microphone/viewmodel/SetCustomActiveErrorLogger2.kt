/*
 * Holds the same Timber warning as its sibling logger, as a separate (Throwable) -> Unit callback.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

internal object SetCustomActiveErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { Timber.w(e, "Failed to set active Voss headphone Custom") }
}
