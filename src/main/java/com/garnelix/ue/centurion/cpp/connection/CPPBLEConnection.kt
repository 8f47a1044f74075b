/*
 * Presents another BLEConnection as itself. Connection state, address, type, suspendability,
 * connect, disconnect, reads and writes are all delegated to the wrapped instance. Every write
 * goes to the CPP write characteristic. If the wrapped connection is already connected at
 * construction, its state changes, sent data and received data are forwarded to this object's
 * handlers, and disconnect ends that forwarding.
 */
package com.garnelix.ue.centurion.cpp.connection

import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.ble.CPPBLECharacteristics
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.utils.toFancyHexString

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

open class CPPBLEConnection(val connection: BLEConnection) : BLEConnection(connection.mac, connection.rxBleClient) {
    /**
     * Holds the forwarding subscriptions created in init; it stays empty if the wrapped connection
     * was not connected at that time.
     */
    private var wrapperSubscriptions = CompositeDisposable()

    override val isConnected: Boolean
        get() = connection.isConnected

    override val address: String
        get() = connection.address

    override val connectionType: ConnectionType
        get() = connection.connectionType

    override var isSuspendable: Boolean
        get() = connection.isSuspendable
        set(value) {
            connection.isSuspendable = value
        }


    /**
     * Reads come from the wrapped connection, and assignments are discarded.
     */
    override var model: Int
        get() = connection.model
        set(value) {}


    init {
        //Start the subscription to receive messages/changes
        if (connection.isConnected) {
            // Subscriptions are made only when the wrapped connection is already connected, so a
            // wrapper created before connecting forwards nothing.
            wrapperSubscriptions = CompositeDisposable(
                    connection.connectionStateChangeObservable.subscribe { onConnectionStateChanged(it) },
                    connection.dataSentObservable.subscribe { onDataSent(it) },
                    connection.dataReceiveObservable.subscribe { super.onCPLDataReceived(it) }
            )
        }
    }

    override fun connect(deviceModal: Int): Completable {
        Timber.d("CPPBLEConnection connect")
        return connection.connect(deviceModal)
    }

    override fun disconnect(): Completable {
        // Forwarding stops only after the wrapped disconnect completes; if it fails, the
        // subscriptions stay.
        return connection.disconnect().doOnComplete { wrapperSubscriptions.clear() }
    }

    override fun sendData(data: ByteArray, param: Map<String, String>): Completable {
        // param is not used here; the data is written to the CPP write characteristic UUID.
        return connection.sendData(data, CPPBLECharacteristics.WRITE_CHARACTERISTIC.uuid)
                .doOnSubscribe { Timber.d("Sending data ${data.toFancyHexString()} to Address $address") }
    }

    override fun readData(param: Map<String, String>): Single<ByteArray> {
        return connection.readData(param = param)
    }

    override fun onDataReceived(data: ByteArray) {
        Timber.d("CPPBLEConnection onDataReceived : ${data.toFancyHexString()}")
        // Emits the data on the inherited relay, then passes it to postCPLData.
        cplMessageReceived.accept(data)
        postCPLData(data)
    }

}
