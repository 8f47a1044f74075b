/*
 * Error callback for writing the EQ name to firmware. It logs a debug marker, then a warning with
 * the Throwable.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import timber.log.Timber

object SetEqNameFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(" fail setEQNameToFirmware")
        Timber.w(throwable, "Failed to set eq friendly name headset ")
    }
}
