/*
 * Handles a failed or lost connection while holding the protection lock. It logs disconnects and
 * timeouts, then clears the connection synchronously. It reports the error to connectionSubject
 * unless a reconnection is under way or the subject has already completed. Finally it sets the
 * state to DISCONNECTED.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeoutException
import kotlin.concurrent.withLock
import timber.log.Timber

internal class LegacyConnectionFailureHandler(
    private val bleConnection: BLEConnection,
    private val connectionSubject: CompletableSubject
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        bleConnection.protectionLock.withLock {
            when (throwable) {
                is BleDisconnectedException -> {
                    Timber.d("Connection lost. Address: ${bleConnection.mac}")
                }
                is TimeoutException -> {
                    Timber.d("Connection failed. Address: ${bleConnection.mac} Message: $throwable")
                }
            }

            // blockingAwait keeps the lock until clearing finishes, so nothing observes the new
            // state before the connection is gone.
            bleConnection.clearConnection().blockingAwait()
            if (bleConnection.connectionState != ConnectionState.RECONNECTING) {
                Timber.d("Connection lost. Address: ${connectionSubject}.hasComplete()")
                // A completed subject means the connection setup already succeeded, and a
                // completed subject cannot also take an error.
                if (!connectionSubject.hasComplete()) {
                    connectionSubject.onError(throwable)
                }
            }
            // Set in every case, including RECONNECTING, so any failure ends here as DISCONNECTED.
            bleConnection.connectionState = ConnectionState.DISCONNECTED
        }
    }
}
