/*
 * Ties Bluetooth connection handling to lifecycle events: ON_START subscribes to device
 * connectivity and the Bluetooth adapter state, and ON_STOP only logs. Dependencies are injected
 * lazily through Koin, so each one is resolved on first use. While started, every connectivity
 * event stamps a shared timestamp, and turning the adapter off tears down the BLE connection of
 * each connected device. A separate path, entered through onPermissionsGranted, connects the
 * Bluetooth profile, then scans for SPP devices and connects to each one found. The foreground
 * subscriptions live in one CompositeDisposable, which is cleared before each re-subscribe.
 */
package com.peltedex.scorpius.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.peltedex.scorpius.AstroApplication
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.BluetoothState
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.applyConnectivityTaskSchedulers
import com.garnelix.ue.centurion.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

class BluetoothStateObserver : LifecycleEventObserver {

    companion object {
        /**
         * Epoch milliseconds of the latest connectivity event of any kind, not only
         * disconnections, and 0 until the first event after ON_START. Because it sits in the
         * companion, every instance shares it.
         */
        var sppDeviceDisconnectionTime: Long = 0
    }


    private val btManager: BTManager by inject(BTManager::class.java)
    private val sppDiscoverer: SPPDiscoverer by inject(SPPDiscoverer::class.java)
    val bleDiscoverer: BLEDiscoverer by inject(BLEDiscoverer::class.java)
    val deviceManager: DeviceManager by inject(DeviceManager::class.java)
    /**
     * Holds the subscriptions made in onAppComeToForeground so they can be disposed of as a group.
     */
    private val foregroundSubscriptions = CompositeDisposable()


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP are acted on; every other event falls through to the empty
        // branch.
        when (event) {
            Lifecycle.Event.ON_START -> {
                Timber.d("Global on start called " + btManager.state.name)
                onAppComeToForeground()
            }

            Lifecycle.Event.ON_STOP -> {
                Timber.d("Global onstop called")
                onAppGoToBackground()
            }

            else -> {}
        }
    }

     /**
      * Below Android 12 the profile connection starts without a permission check. From 12 on it
      * starts only if hasPermissions() is true; otherwise nothing happens, and
      * onPermissionsGranted starts the same chain later.
      */
     private fun onAppProcessStart() {
        val permissionUtility = AstroApplication.instance.permissionUtility
        if (permissionUtility.isDeviceBelowAndroid12) {
            btManager.connectToBTProfile()
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    searchAndConnectToSppDevice()
                }, { e: Throwable -> Timber.w("BT manager failed to connect to profile. Message: ${e.message}") })
        } else if (permissionUtility.hasPermissions()) {
            btManager.connectToBTProfile()
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    searchAndConnectToSppDevice()
                }, { e: Throwable -> Timber.w("BT manager failed to connect to profile. Message: ${e.message}") })
        }
    }

    private fun onAppGoToBackground() {
        Timber.d("onApp go to background")
    }

    private fun onAppComeToForeground() {
        // clear() disposes the subscriptions from a previous start, so a second ON_START does not
        // leave two subscribers handling each event.
        foregroundSubscriptions.clear()
        // Every connectivity event notification updates the stored timestamp
        val connectivitySubscription = deviceManager.observeDeviceConnectivity.observeOnMainThread()
            .doOnEach { sppDeviceDisconnectionTime = System.currentTimeMillis() }
            .subscribe({
                // Event types other than Connected and Disconnected are ignored. The empty error
                // handler means a failing stream ends without any log.
                when (it.eventType) {
                    ConnectivityEventType.Connected -> onDeviceConnected(it.device)
                    ConnectivityEventType.Disconnected -> onDeviceDisconnected(it.device)
                    else -> {}
                }
            }) {}

        // When Bluetooth is switched off, drop the connections of all connected devices
        val bluetoothStateSubscription = btManager.observeBluetoothState.subscribe {
            if (it.state == BluetoothState.Off) {
                // The cast throws for any connection that is not a BLEConnection, such as an SPP
                // one. The catch logs it and the loop moves on to the next device.
                deviceManager.connectedDevices.forEach {
                    try {
                        dropBLEConnection(it.connection as BLEConnection)
                    } catch (e: Exception) {
                        Timber.w("dropBLEConnection inside catch block")
                    }

                }
            }
        }
        foregroundSubscriptions.addAll(connectivitySubscription, bluetoothStateSubscription)
    }

    /**
     * The disconnect result is not kept and completion is ignored; only an error is logged.
     */
    fun dropBLEConnection(it: BLEConnection) {
        it.disconnect().applyConnectivityTaskSchedulers()
            .subscribe({
            }, {
                Timber.w(it, "dropBLEConnection inside onerror")
            })
    }


    /**
     * Only Found events pass the filter, and each one starts its own connection attempt using the
     * found device's address. Finding two devices therefore means two SPP connect calls.
     */
    private fun searchAndConnectToSppDevice() {
        sppDiscoverer.searchDevice()
            .filter { it.eventType == DiscoveryEventType.Found }
            .observeOnMainThread()
            .subscribe { connectToDevice(ConnectionType.SPP, it.info.address) }
    }

    /**
     * Both the success and the error of the connection attempt are discarded here.
     */
    private fun connectToDevice(connectionType: ConnectionType, address: String) {
        deviceManager.connectToDevice(connectionType, address)
            .applyBackgroundTaskSchedulers()
            .subscribe({
            }, {
            })
    }


    /**
     * The screens (ServiceActivity) keep the active device; the app-wide observer only records
     * the event, whose time is already stored in sppDeviceDisconnectionTime.
     */
    private fun onDeviceDisconnected(device: Device) {
        Timber.d("Device disconnected. Type: ${device.connectionType} Address: ${device.address}")
    }

    private fun onDeviceConnected(device: Device) {
        Timber.d("Device connected. Type: ${device.connectionType} Address: ${device.address}")
    }

    /**
     * Runs the same chain as onAppProcessStart but with no permission check of its own. A profile
     * failure is only logged, and no scan starts.
     */
    fun onPermissionsGranted() {
        btManager.connectToBTProfile()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                searchAndConnectToSppDevice()
            }, { e: Throwable -> Timber.w("BT manager failed to connect to profile. Message: ${e.message}") })
    }

}
