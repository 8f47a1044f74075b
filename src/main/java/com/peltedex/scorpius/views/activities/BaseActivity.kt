/*
 * On every resume, sets up Bluetooth according to the stored product type. For "carbonite" it
 * connects the BT profile and then searches for SPP devices, connecting to each one found. For
 * "boontaeve" it watches Bluetooth state for disconnection and registers for BLE connectivity. The
 * SPP search subscription is kept in one field, which is replaced on each new search and released
 * in onStop. Subclasses can override onDeviceDetected to change what happens when a device is
 * found.
 */
package com.peltedex.scorpius.views.activities

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.utils.PermissionUtility
import com.peltedex.scorpius.utils.Utility
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryEvent
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.observeOnMainThread
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    /**
     * Only one SPP search runs at a time. A new search disposes the old one, and onStop releases
     * it.
     */
    private var searchDisposable: Disposable? = null
    val deviceManager: DeviceManager by inject()
    val btManager: BTManager by inject()
    val sppDiscoverer: SPPDiscoverer by inject()
    val bleDiscoverer: BLEDiscoverer by inject()

    val filters = ArrayList<(BluetoothDevice) -> Boolean>()

    private val TAG = BaseActivity::class.java.simpleName

    val permissionUtility by lazy { PermissionUtility(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun searchAndConnectToSppDevice() {
        // Because a search starts on every resume, disposing the previous search first stops
        // subscriptions from piling up and connecting more than once.
        searchDisposable?.dispose()
        searchDisposable = sppDiscoverer.searchDevice()
            .filter { it.eventType == DiscoveryEventType.Found }
            .observeOnMainThread()
            .subscribe { event ->
                Log.d(TAG, "connection type :" + event.info.connectionType)
                Log.d(TAG, "Address : " + event.info.address)
                onDeviceDetected(event)
            }
    }

    /**
     * Connects over SPP unless an active device exists, is currently connected, and has a
     * different address. Addresses are compared ignoring case. For example, with AA:BB active and
     * connected, finding aa:bb connects, while finding CC:DD only logs. With no active device, it
     * always connects.
     */
    protected open fun onDeviceDetected(event: DiscoveryEvent) {
        if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null
            && !Utility.activeDevice!!.address.contentEquals(event.info.address, ignoreCase = true)
        ) {
            Timber.d("New Headset connected with address ${event.info.address}")
        } else {
            connectToDevice(ConnectionType.SPP, event.info.address)
        }
    }

    private fun connectToDevice(connectionType: ConnectionType, address: String){

        // The connection is made on background schedulers, and its result is not acted on here.
        deviceManager.connectToDevice(connectionType, address).

        applyBackgroundTaskSchedulers()
            .subscribe({

            }, {

            })
    }

    override fun onResume() {
        super.onResume()
        checkAndroidVersionAndRegisterBluetoothDevice()
    }

    /**
     * On Android 12 and higher the Bluetooth connect permission must be granted before registering.
     */
    private fun checkAndroidVersionAndRegisterBluetoothDevice() {
        // If the permission is missing on API 31 and above, nothing is registered. No permission
        // request is made from this method.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                registerAndConnectBluetooth()
            }
        } else {
            registerAndConnectBluetooth()
        }
    }

    private fun registerAndConnectBluetooth() {
        // The product type check is exact and case-sensitive. Any other value sets up no Bluetooth
        // at all.
        if (AstroApplication.get(this).preferenceProvider.productType.equals("carbonite")) {
            btManager.connectToBTProfile()
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    // The SPP search starts only after the profile connects. If it fails, a
                    // warning is logged and no search begins.
                    searchAndConnectToSppDevice()
                }, {
                    Timber.w("BT manager failed to connect to profile. Message: ${it.message}")
                })
        } else if (AstroApplication.get(this).preferenceProvider.productType.equals("boontaeve")) {
            // For this product no device search runs here, and detection comes only through the
            // BLE registration.
            bleDiscoverer.observeBluetoothStateForDisconnection(btManager, deviceManager)
            btManager.registerConnectivityForBLE()
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    Timber.w("successfully register for ble")
                }, {
                    Timber.w("Failed to register ble connectivity event with error" + it.message)
                })
        }
    }

    override fun onStop() {
        super.onStop()
        // The search stops once the activity is no longer visible. onResume starts it again.
        searchDisposable?.dispose()
    }


}
