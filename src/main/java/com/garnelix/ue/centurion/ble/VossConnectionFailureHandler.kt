/*
 * Error callback for a connection attempt or an established connection. Under the owner's lock it
 * logs disconnects and timeouts, then clears the connection synchronously. It reports the error to
 * waiting subscribers unless a reconnection is in progress, and finally sets the state to
 * DISCONNECTED.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException

import io.reactivex.subjects.CompletableSubject

import java.util.concurrent.TimeoutException

import kotlin.concurrent.withLock

import timber.log.Timber

internal class VossConnectionFailureHandler(
    private val owner: BLEConnection,
    private val connectionSubject: CompletableSubject
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        owner.protectionLock.withLock {
            if (error is BleDisconnectedException) {
                Timber.d("Connection lost. Address: ${owner.mac}")
            } else if (error is TimeoutException) {
                Timber.d("Connection failed. Address: ${owner.mac} Message: $error")
            }
            // Clean up
            owner.clearConnection().blockingAwait()
            // During RECONNECTING the subject is left untouched. Otherwise the error is signalled
            // only if the subject has not already completed.
            if (owner.connectionState != ConnectionState.RECONNECTING) {
                Timber.d("Connection lost. Address: $connectionSubject.hasComplete()")
                if (!connectionSubject.hasComplete()) {
                    connectionSubject.onError(error)
                }
            }
            owner.connectionState = ConnectionState.DISCONNECTED
        }
    }
}
