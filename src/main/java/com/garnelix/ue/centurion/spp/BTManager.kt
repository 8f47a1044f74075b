/*
 * Wraps the Android Bluetooth adapter and its A2DP profile proxy, exposing adapter state changes
 * and A2DP connection changes as Rx streams and driving classic device discovery.
 * connectToBTProfile obtains the proxy, blocking until the service listener answers, then
 * registers a broadcast receiver on a dedicated handler thread. That receiver pushes
 * BluetoothStateEvent and A2DPDeviceStateChangedEvent values into two relays, requests the proxy
 * again when the adapter turns on and drops it when the adapter turns off. The device queries read
 * the cached proxy and return empty sets until it is set. Discovery registers a second receiver
 * that forwards named found devices and the finish event to the listener given to
 * startBluetoothDiscovery.
 */
package com.garnelix.ue.centurion.spp

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.discovery.DiscoveryListener
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.getTAG
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import timber.log.Timber

/**
 * bluetoothAdapter may be null; then state reads Off, the discovery calls return false and no
 * profile proxy is requested.
 */
class BTManager(val context: Context, val bluetoothAdapter: BluetoothAdapter?) {


    /**
     * Assigned only by startBluetoothDiscovery, before the discovery receiver that reads it is
     * registered.
     */
    private lateinit var discoveryListener: DiscoveryListener

    /**
     * Cached A2DP proxy, written by the service listener and cleared on adapter Off; null makes
     * connectToBTProfile connect and the device queries return empty sets.
     */
    private var bluetoothProfile: BluetoothProfile? = null

    /**
     * Started on first access, so the handler built over its looper has a running thread.
     */
    private val sppHandlerThread: HandlerThread by lazy {
        HandlerThread("SPP event handler").apply {
            start()
        }
    }

    /**
     * Makes broadcastReceiver callbacks registered through registerReceiver run on the SPP thread
     * instead of the main thread.
     */
    private val sppEventHandler: Handler by lazy {
        Handler(sppHandlerThread.looper)
    }
    /**
     * Used only by registerConnectivityForBLE, which builds a new Handler over this looper on each
     * call.
     */
    private val bleHandlerThread: HandlerThread by lazy {
        HandlerThread("BLE event handler").apply {
            start()
        }
    }

    /**
     * PublishRelay keeps no last value, so a late subscriber misses earlier adapter changes and
     * must read state for the current one.
     */
    private val bluetoothStateRelay = PublishRelay.create<BluetoothStateEvent>()
    private val connectivitySubject = PublishRelay.create<A2DPDeviceStateChangedEvent>()

    /**
     * Fair lock that makes the null check and the connect in connectToBTProfile one step, so two
     * concurrent calls do not both request the proxy.
     */
    private val protectionLock = ReentrantLock(true)

    /**
     * isOurDevices matches an address only when it starts with MAC_PREFIX and also ends with
     * MAC_SUFFIX.
     */
    val MAC_PREFIX = "41:42"
    val MAC_SUFFIX = "04:B6"

    /**
     * A null adapter, or a raw code that fromCode does not map, both read as Off.
     */
    val state: BluetoothState get() {
        bluetoothAdapter?.let {
            return BluetoothState.fromCode(bluetoothAdapter.state) ?: BluetoothState.Off
        }
        return BluetoothState.Off
    }

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit.
     */
    val observeBluetoothState: Observable<BluetoothStateEvent>
        get() = bluetoothStateRelay

    val observeDeviceConnectivity: Observable<A2DPDeviceStateChangedEvent>
        get() = connectivitySubject

    /**
     * Only devices the proxy reports as STATE_CONNECTED; empty while the proxy is null.
     */
    val pairedDevices: Set<BluetoothDevice> get() {
        bluetoothProfile?.let {
            return it.getDevicesMatchingConnectionStates(
                intArrayOf(BluetoothProfile.STATE_CONNECTED)
            ).toSet()
        }
        return emptySet()
    }

    /**
     * The same query over all four connection states, so it holds every device the proxy reports
     * in any of them.
     */
    val allPairedDevices: Set<BluetoothDevice> get() {
        bluetoothProfile?.let {
            return it.getDevicesMatchingConnectionStates(
                intArrayOf(
                    BluetoothProfile.STATE_CONNECTED,
                    BluetoothProfile.STATE_DISCONNECTED,
                    BluetoothProfile.STATE_CONNECTING,
                    BluetoothProfile.STATE_DISCONNECTING
                )
            ).toSet()
        }
        return emptySet()
    }

    /**
     * The receiver is registered before discovery starts so early ACTION_FOUND events reach the
     * listener; with a null adapter the receiver is still registered but false is returned.
     */
    fun startBluetoothDiscovery(iDiscoveryListener: DiscoveryListener): Boolean {
        this.discoveryListener = iDiscoveryListener
        registerDiscoveryReceiver()
        return bluetoothAdapter?.startDiscovery() ?: false
    }

    /**
     * Must follow startBluetoothDiscovery, since unregistering a receiver that is not registered
     * throws IllegalArgumentException; with a null adapter nothing is unregistered and false is
     * returned.
     */
    fun stopBluetoothDiscovery(): Boolean {
        bluetoothAdapter?.let {
            unregisterDiscoveryReceiver()
            return it.cancelDiscovery()
        }
        return false
    }

    /**
     * Connects to the A2DP profile and registers the state receiver, unless already connected.
     * @return [Completable] that triggers [BluetoothProfile] connection, when finished
     */
    fun connectToBTProfile(): Completable = Completable
        .fromCallable {
            // Runs on each subscription; registerReceiver is called only by the call that found
            // the proxy null.
            protectionLock.withLock {
                if (bluetoothProfile == null) {
                    connectToBluetoothProfile()
                    registerReceiver()
                }
            }
        }

    /**
     * Used by the receiver on adapter On: the blocking connect runs on the schedulers that
     * applyBackgroundTaskSchedulers sets, and onErrorComplete turns any error into plain
     * completion.
     */
    private fun connectToBluetoothProfileAsync() {
        Completable.fromCallable {
            connectToBluetoothProfile()
        }.applyBackgroundTaskSchedulers()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * This method should be called from background thread as it will block for a period of time if
     * there is no answer from
     * @see [BluetoothProfile.ServiceListener] about connect request.
     */
    @Synchronized
    private fun connectToBluetoothProfile() {
        Timber.d("Connect to BT profile")
        // Zero permits, so acquire blocks until a listener callback releases one; @Synchronized
        // also keeps this wait from overlapping a concurrent async reconnect on the same instance.
        val barrier = Semaphore(0)
        // A null adapter makes the comparison with true false, as does a refused request, so no
        // wait follows.
        val proxyRequested = bluetoothAdapter?.getProfileProxy(
            context,
            object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    Timber.tag(this@BTManager.getTAG()).d("A2DP Service Connected")
                    // The proxy is stored before the release, so the waiting caller sees it set
                    // once acquire returns.
                    bluetoothProfile = proxy
                    barrier.release()
                }

                override fun onServiceDisconnected(profile: Int) {
                    Timber.tag(this@BTManager.getTAG()).d("A2DP Service Disconnected")
                    // Releases without touching the proxy, so the waiting caller returns with
                    // bluetoothProfile unchanged.
                    barrier.release()
                }
            },
            BluetoothProfile.A2DP
        ) == true
        // When the request was accepted, waits with no timeout until onServiceConnected or
        // onServiceDisconnected releases a permit.
        if (proxyRequested) barrier.acquire()
    }

    private fun disconnectFromBluetoothProfile() {
        // Clearing the reference makes the next connectToBTProfile connect again and makes the
        // device queries return empty sets.
        bluetoothProfile = null
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // The null permission accepts these broadcasts from any sender, and sppEventHandler runs
        // onReceive on the SPP thread.
        context.registerReceiver(broadcastReceiver, filter, null, sppEventHandler)
    }

    /**
     * Registers the Bluetooth state receiver on the BLE handler thread, for BLE devices, which
     * need no A2DP profile.
     */
    fun registerConnectivityForBLE(): Completable = Completable.fromCallable {
        // The same receiver as registerReceiver but only for adapter state; its On branch still
        // requests the A2DP proxy.
        context.registerReceiver(
            broadcastReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), null,
            Handler(bleHandlerThread.looper)
        )
    }

    private fun registerDiscoveryReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        // Registered without a handler, so onReceive runs on the main thread.
        context.registerReceiver(discoveryBroadcastReceiver, filter)
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(broadcastReceiver)
    }

    private fun unregisterDiscoveryReceiver() {
        context.unregisterReceiver(discoveryBroadcastReceiver)
    }

    /**
     * Shared by registerReceiver and registerConnectivityForBLE; it emits each event into its
     * relay before acting on it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra falls back to Off's code; a code fromCode does not map gives
                    // null, which matches neither branch below.
                    val newState = BluetoothState.fromCode(
                        intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            BluetoothState.Off.code
                        )
                    )
                    val previousState = BluetoothState.fromCode(
                        intent.getIntExtra(
                            BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                            BluetoothState.Off.code
                        )
                    )
                    Timber.tag(this@BTManager.getTAG())
                        .d("Bluetooth state changed. State: $newState. Previous state:$previousState")
                    // Emitted before the checks below, so subscribers see every transition,
                    // including ones those checks reject.
                    bluetoothStateRelay.accept(
                        BluetoothStateEvent(
                            newState,
                            previousState
                        )
                    )
                    // The proxy is requested again only when the adapter also reports enabled, and
                    // dropped on Off only when it reports disabled; any other value changes
                    // nothing.
                    if (newState == BluetoothState.On) {
                        if (bluetoothAdapter?.isEnabled == true)
                        {
                            // Asynchronous because connectToBluetoothProfile blocks and this
                            // callback runs on a handler thread.
                            connectToBluetoothProfileAsync()
                        } else {
                            Timber.tag(this@BTManager.getTAG())
                                .wtf("Adapter is not ON on BT on event! WTF!")
                        }
                    } else if (newState == BluetoothState.Off) {
                        if (bluetoothAdapter?.isEnabled == true) {
                            Timber.tag(this@BTManager.getTAG())
                                .wtf("Adapter is not OFF on BT off event! WTF!")
                        } else {
                            disconnectFromBluetoothProfile()
                        }
                    }
                }
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                    Timber.tag(this@BTManager.getTAG()).d("BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED received")
                    // An event without a device is logged and dropped by the return from
                    // onReceive, so nothing is emitted.
                    val device =
                        intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        ) ?: run {
                            Timber.tag(this@BTManager.getTAG())
                                .w("Weird state change event without device instance")
                            return
                        }
                    // Used only in the log line below.
                    val device_addr = MAC(device.address)
                    // A missing extra falls back to UNKNOWN's code before mapping.
                    val newState =
                        ConnectionState.fromCode(
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_STATE,
                                ConnectionState.UNKNOWN.code
                            )
                        )
                    val previousState =
                        ConnectionState.fromCode(
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_PREVIOUS_STATE,
                                ConnectionState.UNKNOWN.code
                            )
                        )
                    Timber.tag(this@BTManager.getTAG())
                        .d("Bluetooth A2DP state changed. Address: $device_addr. State: $newState. Previous State:$previousState")

                    // The event carries the BluetoothDevice itself, not the MAC wrapper.
                    connectivitySubject.accept(
                        A2DPDeviceStateChangedEvent(
                            newState,
                            previousState,
                            device
                        )
                    )
                }
            }
        }
    }

    private fun isOurDevices(address: String): Boolean {
        return address.startsWith(MAC_PREFIX) && address.endsWith(MAC_SUFFIX)
    }

    private val discoveryBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val isDeviceFoundEvent = BluetoothDevice.ACTION_FOUND == intent.action

            if (isDeviceFoundEvent) {
                val foundDevice =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Only devices with a non-empty name reach the listener; a missing or nameless
                // device is skipped.
                if (foundDevice?.name?.isNotEmpty() == true) {
                    discoveryListener.onDeviceFound(foundDevice)
                }
            } else {
                // Any other action is ignored, and the receiver stays registered after the finish
                // event until stopBluetoothDiscovery.
                val deviceDiscoveryFinished =
                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED == intent.action
                if (deviceDiscoveryFinished) {
                    discoveryListener.onDeviceDiscoveryFinished()
                }
            }
        }
    }
}
