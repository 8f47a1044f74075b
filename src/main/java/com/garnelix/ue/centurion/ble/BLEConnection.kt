/*
 * Keeps a BLE link to the device at one MAC address through RxAndroidBle, choosing a connection
 * routine by device model, and keeps it alive either with a periodic heartbeat read or, when
 * suspendable, by dropping the link after idle time and reconnecting on the next read or write.
 * Outgoing data is wrapped into chunks that are written one after another to a characteristic.
 * Incoming notifications pass through postCPLData, which reassembles fragments by the seven-bit
 * number in each header byte and hands the joined payload to the superclass. The establish
 * routines block on a CompletableSubject that the setup and failure handlers finish, and
 * protectionLock guards reassembly and the suspendable switch.
 */
package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothAdapter
import com.google.common.base.Preconditions
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.connection.CPLBLEWrapperConnection
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.utils.CenturionSchedulerProvider
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.bytesToInt
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toFancyHexString
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.Timeout
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

open class BLEConnection(val mac: MAC, val rxBleClient: RxBleClient) :
    CPLBLEWrapperConnection() {
    /**
     * The same string is passed to getBleDevice when connecting, so it must be in the form
     * RxAndroidBle accepts.
     */
    override val address: String
        get() = mac.toString()

    override val connectionType: ConnectionType
        get() = ConnectionType.BLE


    /**
     * Number of the next fragment postCPLData will accept; it starts at 0 and goes back to 0
     * whenever a message is delivered or dropped.
     */
    @Volatile
    private var expectedMessageNumber = mExpectedMessageNumber
    private var senderMessageNumber: Int = 0
    /**
     * Null until a connection handler sets it; readData, sendData, authorize and the ping
     * dereference it with !!, so calling them before a connection throws.
     */
    var bleConnection: RxBleConnection? = null
    private lateinit var dataToSend: Array<ByteArray>
    /**
     * Reading this before the first chunk of a sendData has been subscribed throws, since it is
     * lateinit.
     */
    internal lateinit var data: ByteArray
    var deviceModel:Int = 0

    override var model: Int
        get() = deviceModel
        set(value) {
            deviceModel = value
        }

    /**
     * Replaced by each establish routine and disposed by clearConnection; disposing it ends the
     * RxAndroidBle connection.
     */
    var connectionSubscription = CompositeDisposable()

    /**
     * Switches keep-alive strategy: suspendable links run the idle suspension timer, others run
     * the heartbeat ping.
     */
    override var isSuspendable: Boolean = false
        set(value) {
        protectionLock.withLock {
            // Timers change only on a real change, so assigning the current value leaves the
            // running timer alone.
            if (value != field) {
                if (value) {
                    updateSuspentionTimer()
                    stopPing()
                } else {
                    updatePingTimer()
                    stopSuspensionTimer()
                }
            }
            field = value
        }
    }

    /**
     * Attempts to establish a connection to a remote device.
     *
     * @return A [Completable] that completes once connected or signals the error that occurred.
     */
    override fun connect(activeModel: Int): Completable {
        Timber.d("BLEConnection connect")
        // Stored before branching so that tryReconnection and the resume path in readData and
        // sendData reuse the same model.
        deviceModel = activeModel
        // The state check runs at subscription, so calling connect from any state other than
        // DISCONNECTED or SUSPENDED yields an error, not an exception; the establish routine is
        // chosen and logged when connect is called, but does no work until subscribed.
        return Completable.fromCallable {
                if (connectionState != ConnectionState.DISCONNECTED && connectionState != ConnectionState.SUSPENDED) throw IllegalStateException(
                    "Connection is already connected"
                )
            }
            .andThen(
                if (activeModel == DeviceType.Voss.ordinal ||
                    activeModel == DeviceType.YellowStone.ordinal ||
                    deviceModel == DeviceType.Luma.ordinal ||
                    deviceModel == DeviceType.Quake.ordinal) {
                    Timber.d("BLEConnection connect Voss")
                    establishVossConnection()
                }
                else  {
                    Timber.d("BLEConnection connect BC RO")
                    establishLegacyConnection()
                }
            )
    }

    fun establishConnection(): Completable {
        Timber.d("BLEConnection establishConnection")
        return Completable.defer {
            // Wrapped in defer so the adapter is checked each time the Completable is subscribed,
            // not when it is built.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                Completable.complete()
            } else {
                Completable.error(IllegalStateException("Bluetooth disabled"))
            }
        }.andThen(Completable.fromCallable {
            Timber.d("BLEConnection Attempting connection. Address: $mac")
            // The subject is completed or failed by the subscribe handlers below and is the only
            // link between the async connection and this blocking call.
            val subject = CompletableSubject.create()
            // During a reconnection the state stays RECONNECTING and onActive restarts the
            // keep-alive timer instead.
            if (connectionState != ConnectionState.RECONNECTING) {
                connectionState = ConnectionState.CONNECTING
            } else {
                onActive()
            }
            val device = rxBleClient.getBleDevice(mac.toString())

            // The previous CompositeDisposable is overwritten here, not disposed; tryReconnection
            // and disconnect clear it first.
            connectionSubscription = CompositeDisposable().apply {
                add(
                    device.establishConnection(false, Timeout(ATTEMPT_TIMEOUT, TimeUnit.MILLISECONDS))
                        .retryWhen(EstablishConnectionRetry(this@BLEConnection))
                        .subscribeOn(CenturionSchedulerProvider.io)
                        .subscribe(
                            EstablishConnectionSetup(this@BLEConnection, device, subject),
                            EstablishConnectionFailure(this@BLEConnection, subject)
                        )
                )
            }

            // Blocks the subscribing thread until a handler finishes the subject; an error on the
            // subject is rethrown here and fails the returned Completable.
            subject.blockingAwait()
        })
    }
    /**
     * Same sequence as establishConnection, but with the legacy retry, setup and failure handlers.
     */
    fun establishLegacyConnection(): Completable {
        Timber.d("BLEConnection establishConnection")
        return Completable.defer {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                Completable.complete()
            } else {
                Completable.error(IllegalStateException("Bluetooth disabled"))
            }
        }.andThen(Completable.fromCallable {
            Timber.d("BLEConnection Attempting connection. Address: $mac")
            val subject = CompletableSubject.create()
            if (connectionState != ConnectionState.RECONNECTING) {
                connectionState = ConnectionState.CONNECTING
            } else {
                onActive()
            }
            val device = rxBleClient.getBleDevice(mac.toString())

            connectionSubscription = CompositeDisposable().apply {
                add(
                    device.establishConnection(false, Timeout(ATTEMPT_TIMEOUT, TimeUnit.MILLISECONDS))
                        .retryWhen(LegacyConnectionRetry(this@BLEConnection))
                        .subscribeOn(CenturionSchedulerProvider.io)
                        .subscribe(
                            LegacyConnectionSetup(this@BLEConnection, device, subject),
                            LegacyConnectionFailureHandler(this@BLEConnection, subject)
                        )
                )
            }

            subject.blockingAwait()
        })
    }

    /**
     * Same sequence again, with the Voss handlers; connect and tryReconnection pick it for Voss,
     * YellowStone, Luma and Quake models.
     */
    fun establishVossConnection(): Completable {
        Timber.d("BLEConnection establishConnection")
        return Completable.defer {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                Completable.complete()
            } else {
                Completable.error(IllegalStateException("Bluetooth disabled"))
            }
        }.andThen(Completable.fromCallable {
            Timber.d("BLEConnection Attempting connection. Address: $mac")
            val subject = CompletableSubject.create()
            if (connectionState != ConnectionState.RECONNECTING) {
                connectionState = ConnectionState.CONNECTING
            } else {
                onActive()
            }
            val device = rxBleClient.getBleDevice(mac.toString())

            connectionSubscription = CompositeDisposable().apply {
                add(
                        device.establishConnection(false, Timeout(ATTEMPT_TIMEOUT, TimeUnit.MILLISECONDS))
                                .retryWhen(VossConnectionRetry(this@BLEConnection))
                                .subscribeOn(CenturionSchedulerProvider.io)
                                .subscribe(
                                        VossConnectionEstablishedHandler(this@BLEConnection,subject, device),
                                        VossConnectionFailureHandler(this@BLEConnection, subject)
                                )
                )
            }

            subject.blockingAwait()
        })
    }

/**
 * Notifications from the write characteristic go straight into reassembly and to the raw relay.
 */
internal fun  onWriteCharacteristicNotification(value: ByteArray){
        Timber.d("BLEConnection onWriteCharacteristicNotification Write characteristic notified at address %s: with value : %s", address, value.toFancyHexString())


    onDataReceived(value)
}

    internal fun  onLongResponseCharacteristicNotification(value: ByteArray){
        Timber.d("BLEConnection onLongResponseCharacteristicNotification Long response characteristic notified at address %s: with value : %s with value 1: %s with value2 : %s", address, value.toFancyHexString(), value[0], value[1] )
        // The first two bytes hold the response size, little-endian
        val responseSize = bytesToInt(0x00, 0x00, value[1], value[0])
        // The notification carries only the size; the payload is fetched by a separate read.
        readLongResponseData(responseSize)
    }

    private fun readLongResponseData(responseSize: Int) {
        Timber.d("BLEConnection readLongResponseData Read long response at address %s: with responseSize : %d", address, responseSize)
        // Does nothing when bleConnection is null; copyOf truncates the read value to
        // responseSize, or pads it with zero bytes if the read returned fewer bytes.
        bleConnection?.readCharacteristic(CPPBLECharacteristics.LONG_RESPONSE_CHARACTERISTIC.uuid)
            ?.subscribeOn(CenturionSchedulerProvider.io)
            ?.observeOn(CenturionSchedulerProvider.io)
            ?.subscribe({
                onDataReceived(it.copyOf(responseSize))
            }, { throwable ->
                LongResponseReadErrorLogger(throwable)
            })

    }
    internal fun onAuthorizeCharactersticChanged(bytes: ByteArray) {
    }

    /**
     * Explicitly disconnect from the remote device.
     *
     * @return A [Completable] that completes once disconnected, or errors if the connection is not connected.
     */
    override fun disconnect(): Completable {
        // Deferred so the state is checked at subscription; a second disconnect after the first
        // completes errors because the state is then DISCONNECTED.
        return Completable.defer {
            if (connectionState == ConnectionState.DISCONNECTED) {
                Completable.error(IllegalStateException("Connection is not connected. Address $mac"))
            } else {
                // Subscriptions and timers are torn down before the state becomes DISCONNECTED.
                clearConnection()
                    .andThen(Completable.fromCallable {
                        Timber.d("Disconnected from device. Address $mac")
                        connectionState = ConnectionState.DISCONNECTED
                    })
            }
        }
    }
    /**
     * Called on every read, write and reconnection, so each access restarts the suspension
     * countdown or the ping interval.
     */
    internal fun onActive() {
        if (isSuspendable)
            updateSuspentionTimer()
        else
            updatePingTimer()
    }

    private fun suspendConnection(): Completable {
        return Completable.defer {
            // The state is set before clearing, so the next readData or sendData sees SUSPENDED
            // and reconnects through connect.
            connectionState = ConnectionState.SUSPENDED
            clearConnection()
        }
    }

    private var suspensionDisposable: Disposable? = null

    /**
     * Only one suspension timer exists at a time because the old one is disposed first; after
     * 10000 ms without activity a CONNECTED link is suspended, any other state is an error handed
     * to BLESuspensionRetry, and onErrorComplete swallows whatever error is left.
     */
    private fun updateSuspentionTimer() {
        if (isConnected) {
            stopSuspensionTimer()
            suspensionDisposable = Completable.timer(SUSPENSION_DELAY, TimeUnit.MILLISECONDS)
                .andThen(Completable.defer {
                    if (connectionState == ConnectionState.CONNECTED) {
                        suspendConnection()
                    } else {
                        Completable.error(IllegalStateException("Connection in wrong state"))
                    }
                })
                .retryWhen { errors -> errors.flatMap { BLESuspensionRetry(this)(it) } }
                .applyBackgroundTaskSchedulers()
                .onErrorComplete()
                .subscribe()
        }
    }

    private fun stopSuspensionTimer() {
        suspensionDisposable?.dispose()
    }

    /**
     * Authorize the connection by writing [data] to the authorize characteristic.
     */
    override fun authorize(data: ByteArray): Completable {
        Preconditions.checkNotNull(data)
        // Services are discovered on every call, and AuthorizeCharacteristicLookup picks the
        // characteristic to write from the result.
        return bleConnection!!.discoverServices()
            .flatMap { AuthorizeCharacteristicLookup(it) }
            .flatMap {
                Timber.e("Written to Authorize characteristic ${it.uuid}")
                bleConnection!!.writeCharacteristic(it, data)
            }
            .doOnError(AuthorizeWriteErrorLogger)
            .doOnSuccess(AuthorizeWriteSuccessLogger)
            .ignoreElement()

    }

    internal fun clearConnection(): Completable {
        // Runs only when subscribed; any exception during disposal is swallowed, so the returned
        // Completable always completes.
        return Completable.fromCallable {
            try {
                if (!connectionSubscription.isDisposed) {
                    connectionSubscription.dispose()
                }

                suspensionDisposable?.dispose()
                pingDisposable?.dispose()
            } catch (e: Exception) {
            }
        }
    }

    override fun readData(param: Map<String, String>): Single<ByteArray> {
        // A missing UUID key or a malformed value throws here, before any Single is returned.
        val charUUID=UUID.fromString(param[UUID_PARAM])
        return readData(charUUID)
    }
    fun readData(characteristic: UUID): Single<ByteArray> {
        // Order matters: check the connection, mark activity, resume a suspended link, and only
        // then read.
        return checkConnection()
            .andThen(Completable.defer {
                onActive()
                if (connectionState == ConnectionState.SUSPENDED) {
                    // connect accepts SUSPENDED as a start state, so this re-establishes the link
                    // with the stored model.
                    connect(deviceModel)
                } else {
                    Completable.complete()
                }
            })
            .andThen(Single.defer {
                // Deferred so bleConnection is read after any reconnection above has replaced it.
                bleConnection!!.readCharacteristic(characteristic)
                    .onErrorResumeNext { throwable -> ReadDataRetryHandler(this, characteristic)(throwable) }
                    .doOnSuccess { data -> ReadDataSuccessHandler(this, characteristic)(data) }
                    .doOnError { throwable -> ReadDataErrorHandler(this, characteristic)(throwable) }
            })
    }



    override fun sendData(data: ByteArray, param: Map<String, String>): Completable {
        val charUUID=UUID.fromString(param[UUID_PARAM])
        return sendData(data,charUUID)
    }
   fun sendData(dataByte: ByteArray, characteristic: UUID): Completable {
        // wrapCPLData returns framed chunks; they are written one after another, and data holds
        // the chunk being written.
        val wrappedData = wrapCPLData(dataByte)
        // Assigned when sendData is called, not when it is subscribed, so overlapping calls
        // overwrite each other's chunk array.
        dataToSend = wrappedData
        return checkConnection()
            .andThen(Completable.defer {
                onActive()
                if (connectionState == ConnectionState.SUSPENDED) {
                    connect(deviceModel)
                } else {
                    Completable.complete()
                }
            })
            .andThen(Completable.concat(wrappedData.map { chunk -> Completable.defer {
                // Set inside defer so data holds the chunk actually being written at that moment.
                data = chunk
                Timber.d("Started write Characteristic " + Arrays.toString(data))

                bleConnection!!.writeCharacteristic(characteristic, data)
                    .onErrorResumeNext { throwable -> BLEConnectionSendDataRetry(this, characteristic)(throwable)}
                    .doOnSuccess { data -> BLEConnectionSendDataSuccess(this, characteristic)(data) }
                    .doOnError { throwable -> BLEConnectionSendDataError(this, characteristic)(throwable) }
                    .ignoreElement()
            } }))
    }

    /**
     * Internal method to clear the current connection and establish it again after a short delay.
     */
    internal fun tryReconnection(): Completable {
        // Setting RECONNECTING first makes the establish routine call onActive instead of moving
        // to CONNECTING; then the link is cleared, 2000 ms pass, and the routine is chosen by
        // deviceModel exactly as in connect.
        return Completable.fromCallable {
            Timber.d("Attempt reconnection with delay. Address $mac")
            connectionState = ConnectionState.RECONNECTING
        }
            .andThen(clearConnection())
            .delay(RECONNECTION_DELAY, TimeUnit.MILLISECONDS)
            .andThen(if (deviceModel == DeviceType.Voss.ordinal ||
                deviceModel == DeviceType.YellowStone.ordinal ||
                deviceModel == DeviceType.Luma.ordinal ||
                deviceModel == DeviceType.Quake.ordinal) {
                Timber.d("BLEConnection connect Voss")
                establishVossConnection()
            }
            else  {
                Timber.d("BLEConnection connect BC RO")
                establishLegacyConnection()
            })
    }

    private var pingDisposable: Disposable? = null

    /**
     * Only starts while connected and disposes any earlier ping first; the first ping fires after
     * 20000 ms and then every 20000 ms, each rediscovering services and reading the ping
     * characteristic.
     */
    private fun updatePingTimer() {
        if (isConnected) {
            stopPing()
            pingDisposable = Observable.interval(
                PING_DELAY,
                PING_DELAY,
                TimeUnit.MILLISECONDS
            )
                .doOnNext { Timber.d("Sending heartbeat ping. Address: $mac") }
                .flatMap {
                    bleConnection!!.discoverServices()
                        .map { BLEPingCharacteristicFinder(it) }
                        .flatMap { BLEConnectionPingRead(this)(it) }.toObservable()
                }
                .doOnError { error -> Timber.d("Heartbeat ping failed. Address: $mac Exception:$error") }
                .onErrorResumeNext(Observable.empty())
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { response -> Timber.d("Heartbeat ping receive. Address: $mac Data ${response.toFancyHexString()}") },
                    { error -> BLEPingTimerErrorHandler(error) }
                )
        }
    }

    private fun stopPing() {
        pingDisposable?.dispose()
    }

    /**
     * Every raw fragment, header byte included, is published on cplMessageReceived before
     * reassembly.
     */
    override fun onDataReceived(data: ByteArray) {
        Timber.d("onDataReceived : " + data.toFancyHexString())
        cplMessageReceived.accept(data)
        postCPLData(data)
    }

    /**
     * Skips reassembly and hands the data directly to the superclass.
     */
    fun onCPLDataReceived(data: ByteArray) {
        super.onDataReceived(data)
    }

    internal val MTU_SIZE = 512
    /**
     * Fragments of the message in progress; read and changed only under protectionLock.
     */
    private val messageList = ArrayList<ByteArray>()
    val cplMessageReceived = PublishRelay.create<ByteArray>()

     fun postCPLData(data: ByteArray) {
        protectionLock.withLock {
            // Example: header 0x01 gives number 0 with bit 0 set, so it is stored and 1 becomes
            // expected; header 0x02 then gives number 1 with bit 0 clear, so the two fragments are
            // joined and delivered.
            val messageNumber = getMessageNumber(data)
            // A fragment numbered 0 restarts the message: the partial data is dropped and, since
            // expected is reset to 0, this fragment is accepted below as the first one.
            if (messageNumber == BEGINNING_MESSAGE_NUMBER && !messageList.isEmpty()) {
                Timber.d("Address: ${address} Message number is 0. Clear data")
                dropDataAndWaitForNextMessage()
            }

            if (messageNumber == expectedMessageNumber) {
                Timber.d("messageNumber: $messageNumber expectedMessageNumber is $expectedMessageNumber")
                expectedMessageNumber = messageNumber + 1
                messageList.add(data)
                if (isMessageEnded(data)) {
                    Timber.d("isMessageEnded: postMessageToSubscriber")

                    postMessageToSubscriber()
                }
            } else {
                // On a mismatch the received fragment is discarded too, so nothing is accepted
                // until a fragment numbered 0 arrives.
                Timber.d("Address: ${address} Wrong message number received. Received: ${messageNumber} Expected: $expectedMessageNumber. Clear data")
                dropDataAndWaitForNextMessage()
            }
        }
    }



    // Bit 0 of the header byte is set while more fragments follow
    private fun isMessageEnded(data: ByteArray): Boolean {
        return !(data[0].checkBit(0))
    }

    // The message number is stored in the upper seven bits of the header byte
    private fun getMessageNumber(data: ByteArray): Int {
        // toUByte keeps the byte unsigned, so the result is always in 0..127. For example, 0x85 is
        // 133, and shifted right that gives 66.
        return data[0].toUByte().toInt() shr 1
    }

    private fun dropDataAndWaitForNextMessage() {
        messageList.clear()
        expectedMessageNumber = BEGINNING_MESSAGE_NUMBER
    }

    // Joins the collected fragments, skipping each fragment's header byte
    private fun postMessageToSubscriber() {
        // Example: fragments of 20 and 8 bytes give 19 + 7 = 26 payload bytes in the joined array.
        var flatListCounter = 0
        var arraySize = 0
        for (element in messageList) {
            arraySize += element.size - 1
        }
        val resultArray = ByteArray(arraySize)
        for (element in messageList) {
            System.arraycopy(element, 1, resultArray, flatListCounter, element.size - 1)
            flatListCounter += element.size - 1
        }
        onCPLMessageReceived(resultArray)
        // Resetting after delivery makes the next message start again at number 0.
        dropDataAndWaitForNextMessage()
    }

    /**
     * Returns the relay itself, so subscribers get raw fragments with headers, not joined
     * messages.
     */
    fun observeCPLMessageReceived(): PublishRelay<ByteArray> {
        return cplMessageReceived
    }

    private fun incrementExpectedNumber() {
        expectedMessageNumber = (expectedMessageNumber + 1) % MAX_MESSAGE_NUMBER
    }

    private fun incrementSenderNumber() {
        senderMessageNumber = (senderMessageNumber + 1) % MAX_MESSAGE_NUMBER
    }

    /**
     * Calls the superclass method directly, bypassing this class's override so the joined message
     * is not fed back into reassembly.
     */
    private fun onCPLMessageReceived(data: ByteArray) {
        super.onDataReceived(data)
    }

    companion object {
        /**
         * Matches the seven-bit message number in the header byte, which ranges over 0 to 127.
         */
        private const val MAX_MESSAGE_NUMBER = 128
        private const val BEGINNING_MESSAGE_NUMBER = 0
        private val mExpectedMessageNumber = BEGINNING_MESSAGE_NUMBER


        private const val RECONNECTION_TRY_COUNT = 1
        /**
         * All delays and timeouts below are in milliseconds.
         */
        private const val ATTEMPT_TIMEOUT: Long = 20000
        private const val RECONNECTION_DELAY: Long = 2000

        private const val SUSPENSION_DELAY: Long = 10000

        private const val PING_DELAY: Long = 20 * 1000

        private const val CONNECTION_TIMEOUT: Long = 49 * 1000

        /**
         * Key under which readData and sendData expect the characteristic UUID in their param
         * maps.
         */
        const val UUID_PARAM="UUID"
    }
}
