package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.connection.AbstractConnection
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Test link under the library's connections: records what is written, and the test feeds what
 * is read through onDataReceived. Starts connected.
 */
class RawLink : AbstractConnection() {
    val written = mutableListOf<ByteArray>()
    override val address = "00:11:22:33:44:55"
    override val connectionType = ConnectionType.SPP
    override var model = 0
    override var isSuspendable = false
    override fun connect(model: Int) = Completable.complete()
    override fun disconnect() = Completable.complete()
    override fun readData(param: Map<String, String>) = Single.never<ByteArray>()
    override fun sendData(data: ByteArray, param: Map<String, String>) =
        Completable.fromAction { synchronized(written) { written += data } }

    init {
        connectionState = ConnectionState.CONNECTED
    }
}
