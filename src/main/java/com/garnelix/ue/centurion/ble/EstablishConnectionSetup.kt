/*
 * Runs when a connection attempt succeeds and receives the new RxBleConnection. Holding the
 * owner's protection lock, it stores the connection and registers an MTU request with the owner.
 * It also registers three notification streams (write, long response, read-only authorize) that
 * pass each payload to the owner, plus a watcher on the device's connection state. Only after all
 * of this does it mark the owner CONNECTED, call onActive and complete the connection subject.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import java.util.Arrays
import kotlin.concurrent.withLock
import timber.log.Timber

internal class EstablishConnectionSetup(
        private val owner: BLEConnection,
        private val device: RxBleDevice,
        private val connectionSubject: CompletableSubject
) : ((RxBleConnection) -> Unit) {

    override fun invoke(connection: RxBleConnection) {
        owner.protectionLock.withLock {
            Timber.d("BLE Connection $connection")
            // Stored first, so the owner already holds this connection when onActive and the
            // subject's waiters run.
            owner.bleConnection = connection
            // Every subscription joins the owner's connectionSubscription, so the clear() on
            // disconnect below stops them together. A failed MTU request is ignored and the link
            // stays up with the current MTU.
            owner.connectionSubscription.addAll(
                    connection.requestMtu(owner.MTU_SIZE)
                            .subscribe(
                                    { Timber.d("MTU changed to ${owner.MTU_SIZE}") },
                                    {   /*Do nothing*/  }
                            ),
                    connection
                            .setupNotification(CPPBLECharacteristics.WRITE_CHARACTERISTIC.uuid, NotificationSetupMode.COMPAT)
                            .flatMap { it }
                            .subscribe(
                                    { bytes ->
                                        Timber.d("Notification Received ${Arrays.toString(bytes)}")
                                        // The flatMap above unwraps the inner observable that
                                        // setupNotification emits once notifications are enabled,
                                        // so each payload reaches the owner as a plain byte array.
                                        owner.onWriteCharacteristicNotification(bytes)
                                    },
                                    { error ->
                                        Timber.e("Subscription error for WRITE_CHARACTERISTIC MESSAGE" + error.message)
                                        // An error ends this stream; it is only logged and not set
                                        // up again.
                                        Timber.e("Subscription error for WRITE_CHARACTERISTIC" + error)
                                        Timber.e("Subscription error for WRITE_CHARACTERISTIC")
                                    }
                            ),
                    connection
                            .setupNotification(CPPBLECharacteristics.LONG_RESPONSE_CHARACTERISTIC.uuid, NotificationSetupMode.COMPAT)
                            .flatMap { it }
                            .subscribe(
                                    { bytes ->
                                        Timber.d("Long Notification Received ${Arrays.toString(bytes)}")
                                        owner.onLongResponseCharacteristicNotification(bytes)
                                    },
                                    { error ->
                                        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC MESSAGE" + error.message)
                                        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC" + error)
                                        Timber.e("Subscription error for LONG_RESPONSE_CHARACTERISTIC")
                                    }
                            ),
                    connection
                            .setupNotification(CPPBLECharacteristics.RO_AUTHORIZE_CHARACTERISTIC.uuid, NotificationSetupMode.COMPAT)
                            .flatMap { it }
                            .subscribe(
                                    owner::onAuthorizeCharactersticChanged,
                                    { error -> Timber.e("Subscription error for AUTHORIZE_CHARACTERISTIC") }
                            ),
                    device
                            .observeConnectionStateChanges()
                            .subscribe { value: RxBleConnection.RxBleConnectionState ->
                                Timber.d(
                                        "connectivity state has changed to $value"
                                )
                                // Only DISCONNECTED triggers cleanup; other states are just
                                // logged.
                                if (value == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                                    try {
                                        // clear() then disposes every subscription added above,
                                        // this watcher included.
                                        owner.disconnect().subscribe()
                                        owner.connectionSubscription.clear()
                                    } catch (e: Exception) {
                                        e.toString()
                                    }
                                }
                            }

            )

            owner.connectionState = ConnectionState.CONNECTED

            owner.onActive()

            // Observers of the subject run synchronously here while the lock is still held.
            connectionSubject.onComplete()
            Timber.d("Connection Connected")
        }
    }
}
