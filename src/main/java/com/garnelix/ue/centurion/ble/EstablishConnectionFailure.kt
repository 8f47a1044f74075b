/*
 * Handles the error that ends a connection attempt or an open link. Holding the owner's protection
 * lock, it logs disconnects and timeouts and clears the owner's connection. It fails the pending
 * connection subject unless the owner is RECONNECTING or the subject already completed. In every
 * case it ends by setting the owner to DISCONNECTED.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeoutException
import kotlin.concurrent.withLock
import timber.log.Timber

internal class EstablishConnectionFailure(
        private val owner: BLEConnection,
        private val connectionSubject: CompletableSubject
) : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        owner.protectionLock.withLock {
            if (error is BleDisconnectedException) {
                Timber.d("Connection lost. Address: ${owner.mac}")
            } else if (error is TimeoutException) {
                Timber.d("Connection failed. Address: ${owner.mac} Message: $error")
            }
            // Waits on the calling thread for clearing to finish while the lock is still held, so
            // the owner is torn down before its state changes.
            owner.clearConnection().blockingAwait()
            if (owner.connectionState != ConnectionState.RECONNECTING) {
                Timber.d("Connection lost. Address: $connectionSubject.hasComplete()")
                // A CompletableSubject takes only one terminal event, so an already completed
                // subject is left alone.
                if (!connectionSubject.hasComplete()) {
                    connectionSubject.onError(error)
                }
            }
            owner.connectionState = ConnectionState.DISCONNECTED
        }
    }

}
