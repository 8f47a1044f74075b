/*
 * Keeps a serial-port link to one Bluetooth device over an insecure RFCOMM socket. A reader thread
 * hands each chunk it reads to onDataReceived. connect only goes ahead from DISCONNECTED, passes
 * through CONNECTING to CONNECTED, registers with the optional discoverer, and drops back to
 * DISCONNECTED once its retries run out. Writes take the object's monitor, and a failed write can
 * trigger one reconnect that swaps in a new socket and reader thread. Teardown, reached from
 * disconnect and from the reader thread when a read fails, goes through clearIfNecessary under
 * protectionLock and runs once per connection.
 */
package com.garnelix.ue.centurion.spp

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log

import com.garnelix.ue.centurion.connection.AbstractConnection
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.retryWithDelay
import com.garnelix.ue.centurion.utils.toFancyHexString

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.UUID
import kotlin.concurrent.withLock

import timber.log.Timber

/**
 * With no discoverer the connection is never registered, and a failed write never reconnects,
 * because the device lookup yields null.
 */
class SPPConnection(val mac: MAC, private val discoverer: SPPDiscoverer? = null) : AbstractConnection() {

    val TAG = "SPPConnection"

    companion object {
        /**
         * Each read returns at most this many bytes, so larger incoming messages arrive split
         * across several onDataReceived calls.
         */
        private const val BUFFER_SIZE = 1536
        //Serial Port Profile UUID
        val LOGITECH_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        /**
         * Given to retryWithDelay in connect only; the write-path reconnect does not retry.
         */
        const val RECONNECTION_TIMEOUT = 1000L
        const val RECONNECTION_RETRY_ATTEMPT = 2
    }

    /**
     * The getter ignores the backing field, so the property reads false even after a set.
     */
    override var isSuspendable = false
        get() = false

    override val address: String = mac.toString()
    private var btStateDisposable: Disposable? = null

    /**
     * Always reads 0; any assignment is discarded.
     */
    override var model: Int
        get() = 0
        set(value) {}

    override val connectionType = ConnectionType.SPP

    /**
     * Both are assigned only once connect gets that far; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var sessionThread: SessionThread
    protected lateinit var socket: BluetoothSocket
    /**
     * Fetched from the current socket on each access, so after reconnect replaces the socket the
     * reader and writer use the new streams.
     */
    protected val inStream
        get() = socket.inputStream
    protected val outStream
        get() = socket.outputStream

    /**
     * The state guard runs inside fromCallable, so it is checked at subscription and not when
     * connect is called; it fails with IllegalStateException.
     */
    override fun connect(model:Int): Completable {
        Log.d(TAG,"connect()")
        return Completable.fromCallable {
                    if (connectionState != ConnectionState.DISCONNECTED) {
                        error("Connection is already connected")
                    }
                }
                .andThen(
                        Completable
                                .defer {
                                    Timber.d("Address: $address Attempting connection")
                                    Log.d(TAG,"Address: $address Attempting connection")
                                    // Set inside defer, so every retry enters CONNECTING again
                                    // before its socket attempt.
                                    connectionState = ConnectionState.CONNECTING
                                    try {
                                        openSocket()
                                    } catch (e: IOException) {
                                        Log.e(TAG,"IOException for open socket" +e)
                                        // Only IOException is turned into socketFailedException;
                                        // other throwables from openSocket propagate unchanged.
                                        return@defer Completable.error(ConnectionException.socketFailedException)
                                    }
                                    // The reader starts only after the socket is connected,
                                    // because it reads from the socket's stream at once.
                                    startReadSessionThread()
                                    discoverer?.registerConnection(this)
                                    connectionState = ConnectionState.CONNECTED
                                    return@defer Completable.complete()
                                }
                                .doOnError {
                                    // Runs for each failed attempt, before retryWithDelay decides
                                    // whether to subscribe again.
                                    Log.e(TAG,"Address: $address. Connection failed. Message: ${it.message}")
                                    Timber.tag(TAG).e("Address: $address. Connection failed. Message: ${it.message}")
                                }
                                .retryWithDelay(RECONNECTION_RETRY_ATTEMPT, RECONNECTION_TIMEOUT)
                                .doOnComplete {
                                    Log.e(TAG,"Address: $address Connection successful")
                                    Timber.tag(TAG).d("Address: $address Connection successful")
                                }
                                .doOnError {
                                    // Reached only after the retries are used up, so a later
                                    // connect call passes the DISCONNECTED guard.
                                    Log.e(TAG,"Connection DISCONNECTED ${ConnectionState.DISCONNECTED}")
                                    connectionState = ConnectionState.DISCONNECTED
                                }
                )
    }

    /**
     * Unlike connect it makes one attempt and does not call registerConnection again.
     */
    private fun reconnect(): Completable {
        return Completable.fromCallable {
            Timber.d("Address: $address Attempting reconnection")
            Log.d(TAG,"Address: $address Attempting reconnection")
            // Set before the old socket closes, so the old reader's IOException path finds
            // RECONNECTING and skips teardown.
            connectionState = ConnectionState.RECONNECTING
            sessionThread.interrupt()
            closeSocket()

            try {
                openSocket()
            } catch (e: Throwable) {
                Timber.d(" Address: $address Reconnection failed. Message: ${e.message}")
                Log.e(TAG," Address: $address Reconnection failed. Message: ${e.message}")
                // Any throwable, not only IOException, leaves the connection DISCONNECTED and
                // surfaces as socketFailedException.
                connectionState = ConnectionState.DISCONNECTED
                throw ConnectionException.socketFailedException
            }

            startReadSessionThread()

            connectionState = ConnectionState.CONNECTED
            Timber.d("Address: $address Reconnection successful")
            Log.d(TAG,"Address: $address Reconnection successful")
        }
    }

    /**
     * Close failures are only logged, so reconnect can still open a new socket.
     */
    private fun closeSocket() {
        try {
            socket.close()
        } catch (e: Throwable) {
            Timber.w("Address: $address Failed to close socket. Message:" + e.message)
            Log.e(TAG,"Address: $address Failed to close socket. Message:" + e.message)
        }
    }

    @Throws(IOException::class)
    private fun openSocket() {
        // The device is looked up afresh on each attempt and kept in bluetoothDevice for
        // getCurrentBluetoothDevice.
        bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.toString())
        socket = bluetoothDevice!!.createInsecureRfcommSocketToServiceRecord(LOGITECH_UUID)
        // Blocks until the link is up or throws IOException.
        socket.connect()
    }

    private fun startReadSessionThread() {
        // A Thread cannot be started twice, so each connect or reconnect creates a new reader.
        sessionThread = SessionThread().apply {
            priority = Thread.MAX_PRIORITY
            start()
        }
    }

    /**
     * Fails with IllegalStateException when not connected; otherwise it goes through
     * clearIfNecessary and cannot double-clear against the reader thread.
     */
    override fun disconnect(): Completable {
        return Completable.fromCallable {
            if (!isConnected)
                error("Connection is not connected")
        }.andThen(Completable.fromCallable { clearIfNecessary() })
    }

    /**
     * The check and clearConnection run under one lock. When disconnect and the reader thread both
     * arrive, the second caller sees DISCONNECTED and does nothing.
     */
    private fun clearIfNecessary() =
            protectionLock.withLock {
                if (connectionState != ConnectionState.RECONNECTING
                        && connectionState != ConnectionState.DISCONNECTED) {
                    clearConnection()
                }
            }

    private fun clearConnection() {
        protectionLock.withLock {
            try {
                socket.close()
            } catch (e: Throwable) {
                Timber.w("Address: $address Failed to close socket. Message:${e.message}")
            }

            // Closing the socket first makes a blocked read throw; the interrupt then stops the
            // reader's loop.
            sessionThread.interrupt()
            discoverer?.unregisterConnection(this)
            btStateDisposable?.dispose()
            connectionState = ConnectionState.DISCONNECTED
        }
    }

    /**
     * param is ignored; every write goes through the private sendData.
     */
    override fun sendData(data: ByteArray, param: Map<String, String>) = sendData(data)

    private fun sendData(data: ByteArray) =
            checkConnection().andThen(
                    Completable
                            .fromCallable {
                                try {
                                    sendDataToSPP(data)
                                } catch (e: IOException) {
                                    Timber.w("Address: $address Error while sending spp data. Message{${e.message}}")
                                    throw ConnectionException.streamWriteException
                                }
                            }
                            .retry({ count, it ->
                                var reconnectionSucceed = false
                                // Only the first ConnectionException (count == 1) can reconnect,
                                // and only if the discoverer lists this address; reconnect runs
                                // blocking on the writing thread. Example: write fails, count 1,
                                // device found, reconnect succeeds, so the write runs once more;
                                // if it fails again, count is 2 and the error is emitted.
                                if ((it is ConnectionException) && (count == 1)) {
                                    val device = discoverer?.foundDevices?.find { it.address == this.address }
                                    if (device != null) {
                                        // blockingGet returns the error, or null when reconnection completed
                                        reconnectionSucceed = reconnect().blockingGet() == null
                                    }
                                }
                                // True resubscribes only the inner fromCallable, so the write is
                                // repeated on the new socket without rechecking the connection.
                                reconnectionSucceed
                            })
            )

    /**
     * Holding the monitor keeps concurrent writes from interleaving their bytes; onDataSent fires
     * only after write returns.
     */
    @Synchronized
    @Throws(IOException::class)
    protected fun sendDataToSPP(data: ByteArray) {
        outStream.write(data)
        onDataSent(data)
    }

    /**
     * Incoming data is pushed through onDataReceived by the reader thread instead of being pulled
     * here.
     */
    override fun readData(param: Map<String, String>): Single<ByteArray> =
            Single.error(UnsupportedOperationException("Unsupported operation"))

    /**
     * Invoked on the reader thread.
     */
    override fun onDataReceived(data: ByteArray) {
        Timber.d("Address: $mac Received: ${data.toFancyHexString()}")
        super.onDataReceived(data)
    }

    override fun onDataSent(data: ByteArray) {
        Timber.d("Address: $mac Sent: ${data.toFancyHexString()}")
        super.onDataSent(data)
    }

    /**
     * Loops until interrupted or until a read throws IOException, which happens once the socket is
     * closed from either end.
     */
    inner class SessionThread : Thread() {
        override fun run() {
            Timber.tag(TAG).d("Address: $address Begin session thread")
            Log.d(TAG,"Address: $address Begin session thread")
            val buffer = ByteArray(BUFFER_SIZE)

            while (!isInterrupted) {
                try {
                    buffer.fill(0)
                    val bytes = inStream.read(buffer)
                    // Only the bytes just read are copied out, e.g. a read of 20 into the
                    // 1536-byte buffer yields a 20-byte array.
                    onDataReceived(buffer.copyOfRange(0, bytes))
                } catch (e: IOException) {
                    Timber.tag(TAG).d("Address: $address Socket closed")
                    Log.d(TAG,"Address: $address Socket closed")
                    // Skipped during reconnect because the state is RECONNECTING; otherwise this
                    // closes the socket, unregisters and marks DISCONNECTED.
                    clearIfNecessary()
                    break
                }
            }
        }
    }

    /**
     * Returns the device stored by the most recent openSocket call.
     */
    fun getCurrentBluetoothDevice(): BluetoothDevice?{
        return bluetoothDevice
    }
}
