/*
 * Error callback for a failed deesser info request, which logs the throwable as a Timber warning.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import timber.log.Timber

internal object DeesserInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Failed to get the deesser info")
    }
}
