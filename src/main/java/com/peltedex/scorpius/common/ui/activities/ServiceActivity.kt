/*
 * Keeps the app's record of the active device in step with the device manager and tells a
 * registered DeviceConnectionListener about connects, disconnects and reconnect results. On
 * create, the activity subscribes to the manager's connectivity events. Connected and Disconnected
 * events update Utility.activeDevice for SPP or BLEUtility.activeDevice for BLE, the saved active
 * address in preferenceProvider and the device field. restoreConnection picks an SPP or BLE path
 * from the product type; each path either adopts a device that is already connected or calls
 * connectToDevice, whose result comes back on the main thread. The listener must be set before
 * events or results arrive, or they are not reported.
 */
package com.peltedex.scorpius.common.ui.activities

import android.os.Bundle

import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.discovery.DiscoveryInfo
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class ServiceActivity : BluetoothActivity() {
    /**
     * Last device reported by a Connected event, whether SPP or BLE; it is not cleared on
     * disconnect, so disconnectDevice still reads it after the link drops.
     */
    var device: Device? = null
    /**
     * The setter is renamed on the JVM because the explicit setDeviceConnectionListener method
     * below has the same JVM signature as the default property setter and would otherwise clash.
     */
    @set:JvmName("assignDeviceConnectionListener")
    var deviceConnectionListener: DeviceConnectionListener? = null
    protected var deviceCycleSubscriptions = CompositeDisposable()
    /**
     * Set in the connectivity observer's onSubscribe and disposed in onDestroy; it stays null if
     * the subscription never started, hence the safe call.
     */
    private var connectivityDisposable: Disposable? = null

    companion object {
        private const val TAG = "ServiceActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes once per activity instance, after the superclass has finished its own
        // creation.
        init()
    }

    private fun init() {
        observeDeviceConnectivity()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no further connectivity events reach this activity or
        // its listener.
        connectivityDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Only the "carbonite" product uses this path. Example: paired [A, B], connected [A over SPP],
     * so A becomes Utility.activeDevice and connectToDevice is started for B.
     */
    private fun restoreSPPConnection(deviceConnectionListener: DeviceConnectionListener?) {
        if (preferenceProvider.productType == "carbonite") {
            val pairedDevicesList: List<DiscoveryInfo> = sppDiscoverer.foundDevices
            val connectedDevicesList: List<Device> = deviceManager.connectedDevices
            Timber.tag(ServiceActivity.TAG)
                .e(
                    "restoreSPPConnection pairedDevicesList " + pairedDevicesList.size
                            + " connectedDevicesList " + connectedDevicesList.size
                )
            var activeDevice: Device? = null
            // With a null listener and no paired devices, control goes to the else branch, whose
            // loop runs zero times, so nothing happens.
            if (deviceConnectionListener != null && pairedDevicesList.isEmpty()) {
                Timber.tag(ServiceActivity.TAG).e("restoreSPPConnection pairedDevicesList is empty")
                Utility.activeDevice = null
                deviceConnectionListener.onDeviceDisconnected()
            } else {
                Timber.tag(ServiceActivity.TAG)
                    .e("restoreSPPConnection pairedDevicesList is not empty")
                for (device in pairedDevicesList) {
                    // Reset for each paired device so a match found for an earlier one does not
                    // stop this one from being connected.
                    activeDevice = null
                    for (connectedDevice in connectedDevicesList) {
                        Timber.tag(ServiceActivity.TAG).e(
                            "restoreSPPConnection pairedDevicesList is not empty " + connectedDevice.address + " "
                                    + device.address
                        )
                        // The address match ignores case and also requires an SPP link; if several
                        // connected devices match, the last one wins.
                        if (connectedDevice.address.equals(
                                device.address,
                                ignoreCase = true
                            ) && connectedDevice.connectionType === ConnectionType.SPP
                        ) {
                            activeDevice = connectedDevice
                        }
                    }
                    if (activeDevice == null) {
                        connectToDevice(ConnectionType.SPP, device.address, deviceConnectionListener)
                        Timber.tag(ServiceActivity.TAG)
                            .e("restoreSPPConnection activeDevice == null")
                    } else {
                        Timber.tag(ServiceActivity.TAG)
                            .e("restoreSPPConnection Utility.activeDevice " + Utility.activeDevice)
                        // A later paired device that also matches, or a connectToDevice success,
                        // overwrites this saved address and Utility.activeDevice.
                        preferenceProvider!!.setActiveDeviceAddress(activeDevice.address)
                        Utility.activeDevice = activeDevice as ICPPDevice?
                    }
                }
            }
        }
    }

    /**
     * The match uses the saved active address with case-sensitive equals, unlike the SPP path.
     * With a null listener and no connected devices, control goes to the else branch and tries to
     * reconnect to the saved address instead of reporting a disconnect.
     */
    private fun restoreBLEConnection(deviceConnectionListener: DeviceConnectionListener?) {
        val connectedDevicesList: List<Device> = deviceManager.connectedDevices
        var activeDevice: Device? = null
        if (deviceConnectionListener != null && connectedDevicesList.isEmpty()) {
            BLEUtility.activeDevice = null
            deviceConnectionListener.onDeviceDisconnected()
        } else {
            // A null or empty saved address, as left by a failed connect, skips restoring
            // entirely.
            if (preferenceProvider.activeDeviceAddress != null && preferenceProvider.activeDeviceAddress!!.length > 0) {
                for (device in connectedDevicesList) {
                    if (device.connectionType === ConnectionType.BLE && device.address.equals(
                            preferenceProvider.activeDeviceAddress
                        )
                    ) {
                        activeDevice = device
                    }
                }
                if (activeDevice == null) {
                    connectToDevice(
                        ConnectionType.BLE, preferenceProvider.activeDeviceAddress,
                        deviceConnectionListener
                    )
                } else {
                    Timber.d("Active Device Setting")
                    preferenceProvider.activeDeviceAddress = activeDevice.address
                    var isconnected = false
                    // Reads deviceManager.connectedDevices again to confirm the matched device is
                    // still connected before it is published as active.
                    for (i in deviceManager.connectedDevices.indices) {
                        if (deviceManager.connectedDevices[i].address.equals(activeDevice.address)) isconnected =
                            true
                    }
                    if (isconnected) {
                        BLEUtility.activeDevice = activeDevice as ICPPDevice
                        preferenceProvider.activeDeviceAddress =
                            (activeDevice as ICPPDevice).address
                    }
                }
            }
        }
    }

    fun setDeviceConnectionListener(deviceConnectionListener: DeviceConnectionListener?) {
        this.deviceConnectionListener = deviceConnectionListener
    }

    /**
     * "carbonite" takes the SPP path; "voss", or AppConstants.resetDeviceRo being true, restores
     * nothing; every other product takes the BLE path.
     */
    fun restoreConnection(deviceConnectionListener: DeviceConnectionListener?) {
        Timber.tag(ServiceActivity.TAG).e("restoreConnection " + preferenceProvider.productType)
        if (preferenceProvider.productType == "carbonite") {
            restoreSPPConnection(deviceConnectionListener)
        } else if (preferenceProvider.productType != "voss" && !AppConstants.resetDeviceRo) {
            restoreBLEConnection(deviceConnectionListener)
        }
    }

    override fun onBluetoothEnabled() {
        super.onBluetoothEnabled()
        // A null listener means no callbacks fire, and the BLE path tries to reconnect to the
        // saved address rather than reporting a disconnect.
        restoreConnection(null)
    }

    /**
     * Intentionally does nothing when Bluetooth is denied.
     */
    override fun onBluetoothDenied() {}

    /**
     * Intentionally does nothing when Bluetooth is disabled.
     */
    override fun onBluetoothDisabled() {}

    /**
     * macAddress must be non-null: the !! below throws otherwise. The BLE caller checks this
     * first; the SPP caller passes discovered addresses.
     */
    private fun connectToDevice(
        connectionType: ConnectionType, macAddress: String?,
        deviceConnectionListener: DeviceConnectionListener?
    ) {
        // Connects on a new thread and delivers the result on the main thread, so the static
        // holders and listener are updated on the UI thread. The returned subscription is not
        // stored, so onDestroy does not cancel it.
        deviceManager.connectToDevice(connectionType, macAddress!!)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Device> {
                override fun onSubscribe(d: Disposable) {
                    Timber.tag(ServiceActivity.TAG).e("connecting onSubscribe")
                }

                override fun onSuccess(device: Device) {
                    Timber.tag(ServiceActivity.TAG)
                        .e("device connection success MAC address %s", device.address)
                    // The address is saved so a later restoreBLEConnection can find this device
                    // among the connected ones.
                    preferenceProvider.activeDeviceAddress = device.address
                    // Any non-BLE connection type is stored in Utility rather than BLEUtility.
                    if (connectionType == ConnectionType.BLE) {
                        BLEUtility.activeDevice = device as ICPPDevice
                    } else {
                        Utility.activeDevice = device as ICPPDevice
                    }
                    if (deviceConnectionListener != null) deviceConnectionListener.onDeviceConnectionRestored(
                        device as ICPPDevice
                    )
                }

                override fun onError(e: Throwable) {
                    Timber.tag(ServiceActivity.TAG).e("Error connecting to device : %s", e.message)
                    // Clearing the address makes the next BLE restore skip through the length
                    // check instead of retrying the same device.
                    preferenceProvider.activeDeviceAddress = ""
                    if (deviceConnectionListener != null) deviceConnectionListener.onDeviceReconnectionFailed()
                }
            })
    }

    private fun observeDeviceConnectivity() {
        deviceManager.observeDeviceConnectivity
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ConnectivityEvent> {
                override fun onSubscribe(d: Disposable) {
                    Timber.tag(ServiceActivity.TAG).d("getObserveDeviceConnectivity onSubscribe")
                    connectivityDisposable = d
                }

                override fun onNext(connectivityEvent: ConnectivityEvent) {
                    when (connectivityEvent.eventType) {
                        ConnectivityEventType.Connected -> {
                            // Comparing ordinals gives the same result as comparing the enum
                            // constants directly.
                            if (connectivityEvent.device.connectionType.ordinal == ConnectionType.SPP.ordinal) {
                                Utility.activeDevice = connectivityEvent.device as ICPPDevice
                                preferenceProvider!!.setActiveDeviceAddress(
                                    Utility.activeDevice!!.address
                                )
                                // Only SPP connects notify the listener; BLE connects update state
                                // silently.
                                if (deviceConnectionListener != null) {
                                    deviceConnectionListener!!.onDeviceConnectionRestored(
                                        connectivityEvent.device as ICPPDevice?
                                    )
                                }
                            } else if (connectivityEvent.device.connectionType.ordinal == ConnectionType.BLE.ordinal) {
                                BLEUtility.activeDevice = connectivityEvent.device as ICPPDevice
                                preferenceProvider.activeDeviceAddress =
                                    BLEUtility.activeDevice!!.address
                            }
                            // Set for both SPP and BLE.
                            device = connectivityEvent.device
                            Timber.tag(ServiceActivity.TAG)
                                .i("getObserveDeviceConnectivity Connected")
                        }

                        ConnectivityEventType.Disconnected -> {
                            Timber.d("Device data Service " + connectivityEvent.device)
                            if (connectivityEvent.device.connectionType.ordinal == ConnectionType.SPP.ordinal) {
                                Utility.activeDevice = null
                            } else if (connectivityEvent.device.connectionType.ordinal == ConnectionType.BLE.ordinal) {
                                if (preferenceProvider.productType == "rogueone" ||
                                    preferenceProvider.productType == "brycecanyon"
                                ) {
                                    // For these two products, the event's device is recorded here,
                                    // but disconnectDevice may overwrite it with the device field.
                                    BLEUtility.disconnectedActiveDevice = connectivityEvent.device as ICPPDevice
                                }
                                Timber.d("Device data Service " + connectivityEvent.device)
                            }
                            // Runs for every Disconnected event, whatever its connection type.
                            disconnectDevice()
                        }

                        else -> {}
                    }
                }

                // After an error the stream ends and is not resubscribed, so later connectivity
                // changes go unobserved for this activity.
                override fun onError(e: Throwable) {
                    Timber.tag(ServiceActivity.TAG)
                        .e("getObserveDeviceConnectivity onError")
                }

                override fun onComplete() {
                    Timber.tag(ServiceActivity.TAG)
                        .e("getObserveDeviceConnectivity onComplete")
                }
            })
    }

    /**
     * The saved address is cleared only for "carbonite", ignoring case. For the listed products,
     * the last connected device is recorded as the disconnected active device, even if it differs
     * from the event's device.
     */
    private fun disconnectDevice() {
        if (preferenceProvider.productType.equals("carbonite", ignoreCase = true)) {
            preferenceProvider.activeDeviceAddress = ""
        }
        Timber.tag(ServiceActivity.TAG).i("getObserveDeviceConnectivity Disconnected")
        Timber.d("Device data Service " + device?.address)
        if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon"
            || preferenceProvider.productType == "voss"
            || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma"
        ) {
            if (device != null) {
                BLEUtility.disconnectedActiveDevice = device as ICPPDevice
            }
        }
        // The listener is notified for every disconnect, after the state above is updated.
        if (deviceConnectionListener != null) deviceConnectionListener!!.onDeviceDisconnected()
    }
}
