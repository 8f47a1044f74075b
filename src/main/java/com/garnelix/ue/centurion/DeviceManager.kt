package com.garnelix.ue.centurion

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.discovery.DiscoveryInfo
import com.garnelix.ue.centurion.discovery.IDiscoveryInfo
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.utils.CenturionSchedulerProvider
import com.garnelix.ue.centurion.utils.getUUID
import com.garnelix.ue.centurion.utils.observeOnConnectivityThread
import com.garnelix.ue.centurion.utils.toFancyHexString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Main entry point to the library, this class allows a client application to connect to compatible devices and
 * manage their connection state. By calling [connectToDevice] the device is connected and its functions are made
 * available by [Device] objects.
 *
 * When a device instance is created the library registers for connectivity change notifications for that device
 * connection. This allows applications to be aware of the device connectivity changes and reconnect to devices
 * which were disconnected
 *
 * @param deviceFactory A implementation of the device factory which constructs new Device instances from connection instances
 * @param connectionFactory A factory which is responsible to create specific connections depending of connection type
 * @param context Context of the Android application
 */
public class DeviceManager(
        val deviceFactory: IDeviceFactory,
        val connectionFactory: ConnectionFactory,
        val context: Context
) {

    /**
     * Model for the next connection attempt. Only the address-based connectToDevice sets it; the
     * other overloads reuse whatever value was last stored.
     */
    var activeModel = 0

    /**
     * Returns list of connected devices
     *
     * @return a list of connected devices
     */
    public fun getConnectedDevices(): List<Device> {
        // Returns a copy of the keys, so callers cannot change the tracked set through it.
        return connectedDevicesMap.keys.toList()
    }

    /**
     * The same list as [getConnectedDevices], for callers that read it as a property.
     */
    @get:JvmName("connectedDevicesList")
    public val connectedDevices: List<Device>
        get() = getConnectedDevices()

    /**
     * Observable that provides events about connected device lifecycle
     *
     * @return an observable to listen to device connection state changes
     */
    public val observeDeviceConnectivity: Observable<ConnectivityEvent>
        get() = connectivitySubject

    /**
     * Connects to device
     *
     * @param discoveryInfo Discovery info instance
     * @return a observable that emits a [Device] instance as reference of the connected device
     */
    public fun connectToDevice(discoveryInfo: IDiscoveryInfo): Single<Device> {
        return connectToDevice(connectionFactory.getConnection(discoveryInfo))
    }

    public fun connectToDevice(type: ConnectionType, address: String, model: Int = 0): Single<Device> {
        Timber.d("Active Modal $model")
        activeModel = model
        return connectToDevice(connectionFactory.getConnection(DiscoveryInfo(type, address, 0L, null, "0", "0")), model)
    }

    /**
     * Connects to device
     *
     * @param conn Connection instance
     * @return a observable that emits a [Device] instance as reference of the connected device
     */
    public fun connectToDevice(conn: IConnection): Single<Device> {
        return connectToDevice(conn, activeModel)
    }

    private fun connectToDevice(conn: IConnection, model: Int): Single<Device> {
        Timber.d("connectToDevice")
        return Single.just(conn).flatMap { connection ->
            protectionLock.withLock {
                // The already-connected check and the queue lookup run under the lock, so two
                // concurrent calls for one connection cannot both queue a job.
                val device = getConnectedDevices().firstOrNull { it.connection == connection }
                if (device != null) {
                    Single.error { IllegalStateException("Device is already connected") }
                } else {
                    // Reuse a pending connection job for the same connection if there is one
                    connectionJobExecutor.protectionLock.withLock {
                        // A second caller for a queued connection receives the same result Single
                        // rather than starting another attempt.
                        val queueItem = connectionJobExecutor.queue.firstOrNull { it.data == connection }
                        if (queueItem != null) {
                            queueItem.result
                        } else {
                            // Queued per connection on the connection scheduler;
                            // connectToDeviceAction runs the job.
                            pendingModels[connection] = model
                            connectionJobExecutor.post(connection, connectToDeviceAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * Disconnect from given device
     *
     * @param device The device that will be disconnected
     */
    public fun disconnectDevice(device: Device): Completable {
        return processDeviceDisconnection(device.connection)
    }

    private fun establishDeviceConnection(connection: IConnection): Single<Device> {
        return protectionLock.withLock {

            // The subject is subscribed right away, so connecting starts immediately. The result
            // is kept and replayed to every subscriber, which is why a queued result can be
            // shared.
            val subject: SingleSubject<Device> = SingleSubject.create()
            processDeviceConnection(connection).subscribe(subject)
            subject
        }
    }

    private fun processDeviceDisconnection(connection: IConnection): Completable {
        Timber.d("processDeviceDisconnection called")
        // Bookkeeping runs only after disconnect() completes. If it errors, the device stays in
        // the connected map.
        return observeOnConnectivityThread(Single.just(connection))
                .flatMapCompletable { conn -> conn.disconnect() }
                .doOnComplete {
                    protectionLock.withLock {
                        val device = getConnectedDevices().firstOrNull { it.connection == connection }
                        if (device != null) {
                            // Disposing the state subscription stops the DISCONNECTED handler from
                            // emitting a second Disconnected event. If that handler ran first, the
                            // device is already gone and nothing is emitted here.
                            connectedDevicesMap[device]?.dispose()
                            connectedDevicesMap.remove(device)
                            connectivitySubject.accept(ConnectivityEvent(ConnectivityEventType.Disconnected, device))
                        }
                    }
                }
    }

    /**
     * Fire-and-forget: failures are only logged.
     */
    private fun performDeviceDisconnection(connection: IConnection) {
        processDeviceDisconnection(connection).subscribe({}, {
            Timber.e("Failed to perform device disconnection. Message: ${it.message}")
        })
    }

    /**
     * Layout is [model length byte][model bytes][16-byte id]. For example, a 7-character model
     * gives 1 + 7 + 16 = 24 bytes.
     */
    private fun getBLEAuthPayload(): ByteArray {
        val model = android.os.Build.MODEL
        val androidId = getUUID(context)
        // Two longs of the UUID, 8 bytes each.
        val androidIdSize = 16
        val androidIdBuf = ByteBuffer.allocate(androidIdSize)
                .putLong(androidId.getMostSignificantBits())
                .putLong(androidId.getLeastSignificantBits()).array()
        val payloadBuf = ByteBuffer.allocate(1 + model.length + androidIdSize)
                .put(model.length.toByte())
                .put(model.toByteArray())
                .put(androidIdBuf)
        Timber.e("Authorize payload is ${payloadBuf.array().toFancyHexString()}")
        return payloadBuf.array()
    }

    internal fun processDeviceConnection(connection: IConnection): Single<Device> {
        val model = pendingModels.remove(connection) ?: activeModel
        return Single.just(connection)
                .flatMap { conn ->
                    conn.connect(model).andThen(Single.just(conn))
                }.flatMap<Device> {
                    Timber.e("Auth success. Build device")
                    // The model captured for this connection is used at build time. These
                    // four models are built as extension type devices.
                    if (model == DeviceType.Voss.ordinal
                            || model == DeviceType.YellowStone.ordinal
                            || model == DeviceType.Luma.ordinal
                            || model == DeviceType.Quake.ordinal) {
                        Timber.e("Auth success. Voss Build device")
                        connection.model = model
                        deviceFactory.buildExtensionTypeDevice(it)
                    } else {
                        Timber.e("Auth success. RO BC Build device")
                        connection.model = model
                        deviceFactory.buildDevice(it)
                    }
                }
                .doOnSuccess { device ->
                    Timber.d("Device successfully connected. Type: ${device.javaClass.simpleName} Address: ${device.address}")

                    protectionLock.withLock {
                        // The Disposable becomes the map value, and it is disposed when the device
                        // is removed.
                        device.connection.connectionStateChangeObservable.subscribe({
                            Timber.d("Connection ${device.connection.address}(${device.connection.connectionType}) connection state change ${it.name}($it)")
                            if (it == ConnectionState.DISCONNECTED) {

                                // ReentrantLock, so this is fine if the callback runs on a thread
                                // already holding the lock.
                                protectionLock.withLock {
                                    connectedDevicesMap[device]?.dispose()
                                    connectedDevicesMap.remove(device)
                                    connectivitySubject.accept(ConnectivityEvent(ConnectivityEventType.Disconnected, device))
                                }
                            }
                        }, {
                            Timber.e(it)
                        }).also { connectedDevicesMap[device] = it }
                        // Emitted after the map entry is stored, so listeners see the device in
                        // getConnectedDevices().
                        connectivitySubject.accept(ConnectivityEvent(ConnectivityEventType.Connected, device))
                    }
                }
                .doOnError { e ->
                    if (connection.isConnected) {
                        // Tears down a connection that opened but failed later, for example in
                        // device building. The error still reaches subscribers.
                        performDeviceDisconnection(connection)
                    }
                    Timber.w("Device failed to connect. Message: ${e.message}")
                }
    }

    private val connectToDeviceAction: (IConnection) -> Single<Device> = { connection ->
        establishDeviceConnection(connection)
    }

    /**
     * PublishRelay keeps no history and never terminates, so late subscribers miss earlier events.
     */
    private val connectivitySubject = PublishRelay.create<ConnectivityEvent>()
    private val connectedDevicesMap = Collections.synchronizedMap(mutableMapOf<Device, Disposable>())
    private val pendingModels = Collections.synchronizedMap(mutableMapOf<IConnection, Int>())
    /**
     * Also used for nested acquisitions within this class, hence reentrant.
     */
    internal val protectionLock = ReentrantLock()

    private val connectionJobExecutor = QueueExecutor<IConnection, Device>(CenturionSchedulerProvider.connection)
}
