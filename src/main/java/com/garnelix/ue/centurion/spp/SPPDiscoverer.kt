/*
 * Turns Bluetooth classic (SPP) state reported by btManager into discovery events. Paired devices
 * become the found list, and connect or disconnect changes from btManager's connectivity stream
 * become Found or Lost events. Each event goes to one shared relay and to every relay of an active
 * search. searchDevice waits for the Bluetooth profile, then merges a per-subscriber relay with a
 * snapshot of paired devices. The first subscriber sets the searching flag and the last dispose
 * clears it, all under one fair lock that also guards the connection list.
 */
package com.garnelix.ue.centurion.spp

import android.bluetooth.BluetoothDevice

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryEvent
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.discovery.DiscoveryInfo
import com.garnelix.ue.centurion.discovery.IDiscoverer
import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.applyConnectivityTaskSchedulers
import com.garnelix.ue.centurion.utils.observeOnBackgroundScheduler

import io.reactivex.Observable

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import timber.log.Timber

class SPPDiscoverer(private val btManager: BTManager) : IDiscoverer {

    // ====== IDiscoverer ======

    override val isSearching: Boolean
        get() = searching

    /**
     * Rebuilt on every read from btManager.pairedDevices; only type, address and name come from
     * the device, the other fields are the same fixed values used for every info built here.
     */
    override val foundDevices: List<DiscoveryInfo>
        get() = btManager.pairedDevices.map {
            GenericDiscoveryInfo(ConnectionType.SPP, it.address, 0L, 0, 0, it.name, 0, "0", "0")
        }

    /**
     * Same mapping as foundDevices but over allPairedDevices, and each entry keeps the device's
     * bondState.
     */
    override val bondedDevices: List<GenericDiscoveryInfo>
        get() = btManager.allPairedDevices.map {
            GenericDiscoveryInfo(ConnectionType.SPP, it.address, 0L, 0, 0, it.name, 0, "0", "0", it.bondState)
        }

    override val bondedBLEDevices: List<CPPGenericDiscoveryInfo>
        get() = TODO("Not yet implemented")

    override fun connectedDevices(): List<GenericDiscoveryInfo> {
        // LinkedHashSet keeps the order of allPairedDevices and ignores a device seen twice.
        val connected = LinkedHashSet<BluetoothDevice>()
        for (device in btManager.allPairedDevices) {
            // BluetoothDevice.isConnected is not public API, so it is looked up by reflection.
            val method = device.javaClass.getMethod("isConnected")
            // invoke returns a boxed value, so only an actual true counts; false or null leaves
            // the device out.
            if (method.invoke(device) == true) {
                connected.add(device)
            }
        }

        return connected.map {
            GenericDiscoveryInfo(ConnectionType.SPP, it.address, 0L, 0, 0, it.name, 0, "0", "0", it.bondState)
        }
    }

    override val observeDiscovery: Observable<DiscoveryEvent>
        get() = discoverySubject

    /**
     * Only connect events are checked against these; disconnects are reported for every device.
     */
    val filters: ArrayList<(device: BluetoothDevice) -> Boolean> = ArrayList()

    // ====== internals ======

    private var searching: Boolean = false
    /**
     * Filled through registerConnection; entries here are disconnected when Bluetooth turns off or
     * their device disconnects.
     */
    private val connections = mutableListOf<SPPConnection>()

    /**
     * A PublishRelay keeps nothing, so a subscriber to observeDiscovery only sees events emitted
     * after it subscribes.
     */
    private val discoverySubject: PublishRelay<DiscoveryEvent> = PublishRelay.create()
    /**
     * One relay per live searchDevice subscription; going from zero to one entry starts the search
     * flag and back to zero clears it.
     */
    private val searchSubjects = mutableListOf<Relay<DiscoveryEvent>>()

    /**
     * Reentrant, so beginDeviceSearch and stopDeviceSearch can take it again while searchDevice
     * already holds it.
     */
    private val protectionLock = ReentrantLock(true /* Ensure fair thread order. */)


    init {
        btManager.observeBluetoothState.subscribe {
            val state: BluetoothState = it.state
            val previousState: BluetoothState = it.previousState

            Timber.d("Bluetooth state changed. New state: $state Previous state: $previousState")

            // On Off, every registered connection is dropped, then a Lost event with an empty name
            // is sent for each currently paired device.
            if (it.state == BluetoothState.Off) {
                connections.forEach { dropSPPConnection(it) }

                foundDevices.forEach { processA2DPDeviceDisconnection(it.address, "") }
            }
        }

        btManager.observeDeviceConnectivity
                .observeOnBackgroundScheduler()
                .subscribe {
                    // A Found event needs both a passing filter and a non-null device name; a
                    // nameless device is logged but not reported.
                    if (it.newState == ConnectionState.CONNECTED && isDeviceValid(it.device)) {
                        Timber.d("Bluetooth device: ${it.device.address}. Connected")
                        it.device.name?.let { name -> processA2DPDeviceConnection(MAC(it.device.address), name) }
                    } else if (it.newState == ConnectionState.DISCONNECTED) {
                        Timber.d("Bluetooth device: ${it.device.address}. Disconnected")
                        // Addresses are compared ignoring case, so "aa:bb" matches "AA:BB".
                        connections.filter { connection -> connection.address.compareTo(it.device.address, true) == 0 }.forEach { dropSPPConnection(it) }
                        it.device.name?.let { name -> processA2DPDeviceDisconnection(it.device.address, name) }
                    }
                }

    }

    fun registerConnection(connection: SPPConnection) {
        protectionLock.withLock {
            connections.add(connection)
        }
    }

    fun unregisterConnection(connection: SPPConnection) {
        protectionLock.withLock {
            connections -= connection
        }
    }

    // ====== a2dp event processing =====

    private fun processA2DPDeviceConnection(mac: MAC, name: String) {
        Timber.d("Device found. Name: $name Mac: $mac")

        protectionLock.withLock {
            // Emitting inside the lock keeps events from different threads in one order across all
            // relays and stops searchSubjects from changing during the loop.
            val event = DiscoveryEvent(DiscoveryEventType.Found, GenericDiscoveryInfo(ConnectionType.SPP, mac.address, 0L, 0, 0, name, 0, "0", "0", 0))
            discoverySubject.accept(event)
            searchSubjects.forEach { it.accept(event) }
        }
    }

    private fun processA2DPDeviceDisconnection(mac: String, name: String) {
        Timber.d("Device lost. Name: $name Mac: $mac")

        protectionLock.withLock {
            val event = DiscoveryEvent(DiscoveryEventType.Lost, GenericDiscoveryInfo(ConnectionType.SPP, mac, 0L, 0, 0, name, 0, "0", "0", 0))
            discoverySubject.accept(event)
            searchSubjects.forEach { it.accept(event) }
        }
    }

    /**
     * An empty list accepts every device; otherwise one predicate returning true is enough.
     */
    private fun isDeviceValid(device: BluetoothDevice): Boolean {
        if (filters.isEmpty()) return true

        return filters.any { it(device) }
    }

    // ====== device search ======

    override fun searchDevice(): Observable<DiscoveryEvent> {
        // Nothing below is subscribed until this completes; if it fails, the returned stream ends
        // with that error.
        val searchStart = btManager.connectToBTProfile()

        // defer gives each subscriber its own relay and registers it at subscription time, not
        // when searchDevice is called.
        val newDevices = Observable.defer<DiscoveryEvent> {
            // Create individual search subject for the consumer
            val mySearchSubject = PublishRelay.create<DiscoveryEvent>()

            // Protect the pending subjects list from concurrent access.
            protectionLock.withLock {
                searchSubjects += mySearchSubject

                // For the first subscriber begin search.
                if (searchSubjects.isNotEmpty() && !isSearching) {
                    beginDeviceSearch()
                }
            }

            // Let the user do stuff with the new devices.
            mySearchSubject
                    .doOnDispose({
                        // Protect the pending subjects list from concurrent access.
                        protectionLock.withLock {
                            searchSubjects -= mySearchSubject

                            // For the last subscriber abolish search.
                            if (searchSubjects.isEmpty() && isSearching) {
                                stopDeviceSearch()
                            }
                        }
                    })
        }

        // Emit old devices.
        val oldDevices = Observable
                .fromIterable(foundDevices)
                .map { DiscoveryEvent(DiscoveryEventType.Found, it) }

        // mergeWith subscribes to both sides, so the snapshot of paired devices is emitted
        // together with later live events.
        return searchStart
                .andThen(
                        newDevices.mergeWith(oldDevices)
                )
    }

    private fun beginDeviceSearch() {
        protectionLock.withLock {
            if (isSearching) {
                Timber.w("Can't start search because is already searching")
                return
            }

            Timber.d("Begin SPP search")
            // Only the flag changes; no scan is started here.
            searching = true
        }
    }

    private fun stopDeviceSearch() {
        protectionLock.withLock {
            if (!isSearching) {
                Timber.w("Can't stop search because it is not searching")
                return
            }

            searching = false
        }
    }

    // ====== spp utils ======

    private fun dropSPPConnection(connection: SPPConnection) {
        // Success is ignored and errors are only logged; the subscription is not kept.
        connection.disconnect().applyConnectivityTaskSchedulers().subscribe({}, { error ->
            Timber.e(error, "Error while dropping spp connection.")
        })
    }
}
