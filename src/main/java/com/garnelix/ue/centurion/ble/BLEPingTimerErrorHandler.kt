/*
 * Error handler for the ping timer that ignores every error passed to it.
 */
package com.garnelix.ue.centurion.ble

internal object BLEPingTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
