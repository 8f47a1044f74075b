/*
 * Connects this app's Bluetooth device each time an activity comes to the foreground. On resume it
 * checks the Bluetooth connect permission, where the Android version needs one. For the
 * "carbonite" product type it then connects the Bluetooth profile, searches for SPP devices and
 * connects to each one found. The one live search subscription is kept in searchDisposable, which
 * is disposed when a new search starts and in onStop. Subclasses can override onDeviceDetected to
 * change which found devices get connected.
 */
package com.peltedex.scorpius.common.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.PermissionUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryEvent
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.applyConnectivityTaskSchedulers
import com.garnelix.ue.centurion.utils.observeOnMainThread
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoin
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate assigns it, so it must not be read before super.onCreate has run.
     */
    var baseViewModel: DeviceBaseViewModel?=null

    /**
     * Resolved from Koin on first access and then reused for the life of the activity; the other
     * lazy dependencies below work the same way.
     */
    val deviceManager: DeviceManager by lazy {
        getKoin().get()
    }

    val btManager: BTManager by lazy<BTManager> {
        getKoin().get()
    }

    val sppDiscoverer: SPPDiscoverer by lazy<SPPDiscoverer> {
        getKoin().get()
    }

    val bleDiscoverer: BLEDiscoverer by lazy<BLEDiscoverer> {
        getKoin().get()
    }

    val permissionUtility : PermissionUtility by lazy { PermissionUtility(this) }


    private var searchDisposable: Disposable? = null

    /**
     * Read once, when the activity is constructed. JvmName renames the generated getter so it does
     * not clash with the explicit getPreferenceProvider below.
     */
    val preferenceProvider: PreferenceProvider = AstroApplication.instance.preferenceProvider
        @JvmName("readPreferenceProvider") get

    fun getPreferenceProvider(): PreferenceProvider = preferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel=ViewModelProvider(this).get(DeviceBaseViewModel::class.java)
    }

    private fun searchAndConnectToSppDevice() {
        // Disposing the previous search first keeps at most one search subscription alive, so
        // repeated resumes do not stack subscriptions on the discoverer.
        searchDisposable?.dispose()
        // Only Found events pass the filter, and they are delivered on the main thread.
        searchDisposable = sppDiscoverer.searchDevice()
            .filter { discoveryEvent ->
                discoveryEvent.eventType == DiscoveryEventType.Found
            }
            .observeOnMainThread()
            .subscribe { discoveryEvent: DiscoveryEvent ->
                onDeviceDetected(discoveryEvent)
            }
    }

    /**
     * Connects unless a device is active, a device is connected and the found address differs,
     * ignoring case. For example, with AA:BB active and connected, a find of aa:bb connects again,
     * but a find of CC:DD returns early.
     */
    protected open fun onDeviceDetected(event: DiscoveryEvent) {
        val activeDevice = Utility.activeDevice

        if (activeDevice != null) {
            val connectedDevice = Utility.getConnectedDevice(deviceManager)
            if (connectedDevice != null) {
                if (!activeDevice.address.contentEquals(event.info.address, true)) {
                    //Never connect to a new address while a device is connected
                    Timber.d("New Headset connected with address " + event.info.address)
                    return
                }
            }
        }
        // Also reached when there is no active device or nothing is connected.
        connectToDevice(ConnectionType.SPP, event.info.address)
    }

    private fun connectToDevice(
        connectionType: ConnectionType,
        address: String
    ) {
        // Both the result and any error are ignored, and the subscription is not stored, so onStop
        // does not dispose it.
        deviceManager.connectToDevice(connectionType, address)
            .applyBackgroundTaskSchedulers()
            .subscribe(
                {
                },{
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the search restarts each time the activity returns to the
        // foreground.
        checkAndroidVersionAndRegisterBluetoothDevice()
    }

    private fun checkAndroidVersionAndRegisterBluetoothDevice() {
        // Check if Manifest.permission.BLUETOOTH_CONNECT has been granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // From API 31 this permission is granted at runtime. If it is missing, nothing happens
            // here and no request is made.
            val permissionState = ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.BLUETOOTH_CONNECT
            )

            if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
                registerAndConnectBluetooth()
            }
        } else {
            registerAndConnectBluetooth()
        }

    }

    private fun registerAndConnectBluetooth() {
        // The comparison is case-sensitive. Other product types skip all Bluetooth setup.
        if (AstroApplication.instance.preferenceProvider.getProductType().equals("carbonite", false)) {
            btManager.connectToBTProfile()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        // The SPP search starts only after the profile connection completes
                        // successfully.
                        searchAndConnectToSppDevice()
                    },
                    {
                        Timber.w("BT manager failed to connect to profile. Message: ${it.message}")
                    }
                )
        }
    }

    private fun dropBLEConnection(
        bleConnection: BLEConnection
    ) {
        // Runs on the connectivity schedulers, and its result and any error are ignored.
        bleConnection.disconnect()
            .applyConnectivityTaskSchedulers()
            .subscribe(
                {
                },
                {
                }
            )
    }

    override fun onStop() {
        super.onStop()
        // Stops the SPP search when the activity leaves view. The next onResume starts a new one.
        searchDisposable?.dispose()
    }


}
