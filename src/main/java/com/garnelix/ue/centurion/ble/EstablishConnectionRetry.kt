/*
 * Sets the retry policy for connection attempts, built on a base class given 1 and 2000L, and
 * retries only while the owner is still CONNECTING.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.utils.RetryWithDelayObservable
import timber.log.Timber

internal class EstablishConnectionRetry(private val owner: BLEConnection) :
        RetryWithDelayObservable(1, 2000L) {

    override fun onRetry(count: Int, throwable: Throwable): Boolean {
        var retry = false
        // In any other state false is returned at once, so the error passes on without asking the
        // base class.
        if (owner.connectionState == ConnectionState.CONNECTING) {
            Timber.d("Attempt failed. Retry with delay. Address: ${owner.mac} Error: ${throwable.message}")
            retry = super.onRetry(count, throwable)
        }
        return retry
    }

}
