/*
 * Gives connections a shared base that publishes state changes, received data and sent data
 * through relays, so subscribers see the events that subclasses push through the on* hooks.
 * Setting connectionState emits through onConnectionStateChanged only when the value actually
 * changes. Two connections are equal when both their address and their connection type match.
 */
package com.garnelix.ue.centurion.connection

import android.bluetooth.BluetoothDevice
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.utils.toFancyHexString
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class AbstractConnection : IConnection {
    protected lateinit var bluetoothDevice: BluetoothDevice

    val protectionLock = ReentrantLock()

    override val connectionStateChangeObservable = PublishRelay.create<ConnectionState>()

    override val dataReceiveObservable = PublishRelay.create<ByteArray>()

    override val dataSentObservable = PublishRelay.create<ByteArray>()

    override var connectionState = ConnectionState.DISCONNECTED
        set(connectionState) {
            // The lock makes the compare and the set one step, so two threads setting the same
            // state produce a single change event; the relay is fed while the lock is still held.
            protectionLock.withLock {
                if (field != connectionState) {
                    field = connectionState
                    onConnectionStateChanged(connectionState)
                }
            }
        }

    fun checkConnection(): Completable {
        // defer reads isConnected at subscribe time rather than when the Completable is built, so
        // a stored check always reflects the current state.
        return Completable.defer {
            return@defer if (!isConnected) {
                Completable.error(ConnectionException.notConnectedException)
            } else {
                Completable.complete()
            }
        }
    }


    open fun onConnectionStateChanged(connectionState: ConnectionState) {
        connectionStateChangeObservable.accept(connectionState)
    }

    open fun onDataReceived(data: ByteArray) {
        dataReceiveObservable.accept(data)
    }

    open fun onDataSent(data: ByteArray) {
        Timber.d("onDataSent data :" + data.toFancyHexString())
        dataSentObservable.accept(data)
    }

    /**
     * SUSPENDED counts as connected here, matching ConnectionState.isConnectedState.
     */
    override val isConnected: Boolean
        get() = connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.SUSPENDED

    override fun equals(other: Any?): Boolean {
        return other is AbstractConnection
                && address == other.address
                && connectionType == other.connectionType
    }

    /**
     * Built from the same two fields as equals, so connections that are equal share a hash code.
     */
    override fun hashCode(): Int {
        return connectionType.hashCode() * 31 + address.hashCode()
    }
}
