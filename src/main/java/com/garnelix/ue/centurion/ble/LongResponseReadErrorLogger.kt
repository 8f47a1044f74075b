/*
 * Error callback for a failed long-response read that logs only the error message, as a warning.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal object LongResponseReadErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w("Failed to read long response characteristic. Error: ${error.message}")
    }
}
