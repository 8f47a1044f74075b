/*
 * Runs once an RxBleConnection is established, under the protection lock. It stores the connection
 * and registers subscriptions for the MTU request, for notifications on three characteristics, and
 * for device state changes. Then it marks the connection CONNECTED, calls onActive and completes
 * connectionSubject. Write and long-response payloads go to BLEConnection's handlers, while any
 * authorize notification starts a reconnection. A DISCONNECTED device state clears all of these
 * subscriptions at once.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.subjects.CompletableSubject
import kotlin.concurrent.withLock
import timber.log.Timber

internal class LegacyConnectionSetup(
    private val bleConnection: BLEConnection,
    private val device: RxBleDevice,
    private val connectionSubject: CompletableSubject
) : (RxBleConnection) -> Unit {
    override fun invoke(connection: RxBleConnection) {
        bleConnection.protectionLock.withLock {
            Timber.d("BLE Connection $connection")
            bleConnection.bleConnection = connection

            // All five disposables go into connectionSubscription, so one clear() tears them down
            // together. The MTU result is only logged, and its errors are dropped.
            bleConnection.connectionSubscription.addAll(
                connection.requestMtu(bleConnection.MTU_SIZE)
                    .subscribe(
                        LegacyMtuChangedLogger(bleConnection),
                        LegacyIgnoreError
                    ),

                connection.setupNotification(
                    CPPBLECharacteristics.WRITE_CHARACTERISTIC.uuid,
                    NotificationSetupMode.COMPAT
                )

                    .flatMap(LegacyWriteCharacteristicMapper)
                    .subscribe(
                        LegacyWriteNotificationHandler(bleConnection),
                        LegacyWriteErrorLogger
                    ),

                connection.setupNotification(
                    CPPBLECharacteristics.LONG_RESPONSE_CHARACTERISTIC.uuid,
                    NotificationSetupMode.COMPAT
                )

                    .flatMap(LegacyLongResponseMapper)
                    .subscribe(
                        LegacyLongResponseNotificationHandler(bleConnection),
                        LegacyLongResponseErrorLogger
                    ),

                connection.setupNotification(
                    CPPBLECharacteristics.RO_AUTHORIZE_CHARACTERISTIC.uuid,
                    NotificationSetupMode.COMPAT
                )

                    .flatMap(LegacyAuthorizeMapper)
                    .subscribe(
                        LegacyAuthorizeReconnect(bleConnection),
                        LegacyAuthorizeErrorLogger
                    ),

                device.observeConnectionStateChanges()
                    .subscribe(LegacyConnectionStateListener(bleConnection))
            )

            // These steps come after the subscriptions are registered, so callers waiting on
            // connectionSubject resume with notifications already requested.
            bleConnection.connectionState = ConnectionState.CONNECTED
            bleConnection.onActive()
            // Completing the subject here makes the failure handler skip onError later, because it
            // checks hasComplete first.
            connectionSubject.onComplete()
            Timber.d("Connection Connected")
        }
    }
}
