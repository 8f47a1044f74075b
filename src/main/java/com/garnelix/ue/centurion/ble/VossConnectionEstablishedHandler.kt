/*
 * Runs once the BLE library hands over an established connection. It stores the connection on the
 * owner, starts MTU negotiation, and subscribes to notifications from the write and long-response
 * characteristics and to device state changes. It then marks the owner connected and completes the
 * subject that callers waiting on the connection observe. All four subscriptions go into the
 * owner's connectionSubscription, so clearing that container ends them together.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

import io.reactivex.subjects.CompletableSubject

import kotlin.concurrent.withLock

import timber.log.Timber

@Suppress("RedundantLambdaOrAnonymousObject", "RedundantSamConstructor")
internal class VossConnectionEstablishedHandler(
    private val owner: BLEConnection,
    private val connectionSubject: CompletableSubject,
    private val bleDevice: RxBleDevice
) : (RxBleConnection) -> Unit {
    override fun invoke(connection: RxBleConnection) {
        // The connection is assigned and the subscriptions are registered under protectionLock.
        // The state change and callbacks below run after the lock is released.
        owner.protectionLock.withLock {
            Timber.d("BLE Connection $connection")
            owner.bleConnection = connection
            owner.connectionSubscription.addAll(
                connection
                    .requestMtu(owner.MTU_SIZE)
                    .subscribe(
                        { VossMtuChangedLogger(owner).invoke(it) },
                        IgnoreThrowable
                    ),
                connection
                    .setupNotification(
                        CPPBLECharacteristics.WRITE_CHARACTERISTIC.uuid,
                        NotificationSetupMode.DEFAULT
                    )
                    .flatMap(ToObservableSource)
                    .subscribe(
                        WriteNotificationHandler(owner),
                        WriteCharacteristicErrorLogger
                    ),
                connection
                    .setupNotification(
                        CPPBLECharacteristics.LONG_RESPONSE_CHARACTERISTIC.uuid,
                        NotificationSetupMode.DEFAULT
                    )
                    .flatMap(LongResponseToObservableSource)
                    .subscribe(
                        LongResponseNotificationHandler(owner),
                        LongResponseErrorLogger
                    ),
                bleDevice
                    .observeConnectionStateChanges()
                    .subscribe(
                        ConnectionStateHandler(owner)
                    )
            )
        }
        owner.connectionState = ConnectionState.CONNECTED
        // BLE Connection ready
        owner.onActive()
        // The subject is completed last, so waiters resume only after the state is CONNECTED and
        // onActive has run.
        connectionSubject.onComplete()
        Timber.d("Connection Connected")
    }
}
