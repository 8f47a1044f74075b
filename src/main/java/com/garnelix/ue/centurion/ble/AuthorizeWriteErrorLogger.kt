/*
 * Logs any failure from writing the Authorize characteristic, at error level.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal object AuthorizeWriteErrorLogger : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.e("Error writing to Authorize characteristic $e")
    }
}
