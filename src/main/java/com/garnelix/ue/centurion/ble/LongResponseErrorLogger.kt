/*
 * Error callback for the long-response notification stream that logs each failure three times: the
 * message, the full throwable, then a bare marker line.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal object LongResponseErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC MESSAGE${error.message}")
        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC$error")
        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC")
    }
}
