/*
 * Declares the contract for a device connection: its identity, model and state, event streams for
 * state changes and for data in and out, and Rx operations to connect, disconnect, read and send.
 */
package com.garnelix.ue.centurion.connection

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IConnection {
    // device address
    val address: String

    // connection type
    val connectionType: ConnectionType

    var model: Int

    val connectionState: ConnectionState

    val connectionStateChangeObservable: Observable<ConnectionState>

    val dataReceiveObservable: Observable<ByteArray>

    val dataSentObservable: Observable<ByteArray>

    // whether the connection is connected
    val isConnected: Boolean

    var isSuspendable: Boolean

    /**
     * Completes immediately by default, so implementations that need no authorization don't have
     * to override it.
     */
    fun authorize(uuid: ByteArray): Completable {
        return Completable.complete()
    }

    fun connect(model: Int): Completable
    fun disconnect(): Completable

    fun readData(param: Map<String, String> = emptyMap()): Single<ByteArray>

    fun sendData(data: ByteArray, param: Map<String, String> = emptyMap()): Completable
}
