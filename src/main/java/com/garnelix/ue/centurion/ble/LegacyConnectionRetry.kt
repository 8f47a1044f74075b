/*
 * For each failure, decides whether to retry the connection attempt. The attempt count and delay
 * go to RetryWithDelayObservable only while the state is CONNECTING.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.utils.RetryWithDelayObservable
import timber.log.Timber

// Retries once after 2000 ms, but only while the connection is still being established.
class LegacyConnectionRetry(
    private val bleConnection: BLEConnection
) : RetryWithDelayObservable(1, 2000L) {
    /**
     * For example, a failure after the state has moved to CONNECTED or DISCONNECTED returns false
     * and declines the retry.
     */
    override fun onRetry(retryCount: Int, throwable: Throwable): Boolean =
        if (bleConnection.connectionState == ConnectionState.CONNECTING) {
            Timber.d(
                "Attempt failed. Retry with delay. Address: ${bleConnection.mac} " +
                    "Error: ${throwable.message}"
            )
            super.onRetry(retryCount, throwable)
        } else {
            false
        }
}
