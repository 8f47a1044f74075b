/*
 * Error callback for writing the EQ UUID. It logs a debug marker, then a warning with the
 * Throwable.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import timber.log.Timber

object SetEqUuidFailureHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(" fail setEQUUIDiAdvancePara")
        Timber.w(throwable, "Failed to set eq uuid headset ")
    }
}
