package com.garnelix.ue.centurion.ble

import timber.log.Timber

/**
 * Error callback for the disconnect that follows a failed read; it only logs.
 */
internal object ReadDataDisconnectErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w("Failed to disconnect after read failure. Error: ${error.message}")
    }
}
