/*
 * Logs a failure of the write notification subscription as three error lines: the message, the
 * throwable's string form and a fixed line.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal object LegacyWriteErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e("Subscription error for WRITE_CHARACTERISTIC MESSAGE${throwable.message}")
        Timber.e("Subscription error for WRITE_CHARACTERISTIC$throwable")
        Timber.e("Subscription error for WRITE_CHARACTERISTIC")
    }
}
