/*
 * Reports a failed EQ name write as a Timber warning that carries the throwable.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import timber.log.Timber

object SetEqNameErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to set eq friendly name headset ")
    }
}
