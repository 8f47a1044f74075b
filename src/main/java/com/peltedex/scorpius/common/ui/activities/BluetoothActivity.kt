/*
 * Gates Bluetooth-dependent screens on runtime permissions, the Bluetooth adapter being on, and
 * GPS location being enabled, for subclasses to extend. checkPermissionsAndBluetooth is the entry
 * point: it requests permissions on the first attempt or shows a settings dialog afterwards, and
 * once permissions are held it either proceeds straight to onBluetoothEnabled or launches the
 * system enable prompt, whose answer arrives in onActivityResult. onBluetoothEnabled starts an Rx
 * subscription to btManager's state stream, whose On and Off events call back into
 * onBluetoothEnabled and onBluetoothDisabled while the mute flag is false. GPS provider changes
 * seen by mGpsSwitchStateReceiver are published through locationState.
 */
package com.peltedex.scorpius.common.ui.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.BluetoothStateListener
import com.peltedex.scorpius.common.utils.Utility
import com.garnelix.ue.centurion.spp.BluetoothState
import com.garnelix.ue.centurion.spp.BluetoothStateEvent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

abstract class BluetoothActivity : BaseActivity(), BluetoothStateListener {
    /**
     * Set when the user declines the enable prompt and cleared by the next On event; while true,
     * checkAndEnableBluetooth skips the prompt.
     */
    var isBluetoothDenied = false
        /**
         * The property getter would compile to the same JVM signature as the explicit
         * isBluetoothDenied() function, so the getter is renamed to avoid the clash.
         */
        @JvmName("readBluetoothDenied") get

    fun isBluetoothDenied(): Boolean = isBluetoothDenied
    /**
     * When true, onNext drops events but the subscription stays open; observeBluetoothState resets
     * it to false.
     */
    private var isBluetoothStateObserverUnsubscribed = false
    /**
     * Kept so a later observeBluetoothState call and onDestroy can dispose the current
     * subscription.
     */
    private var bluetoothStateDisposable: Disposable? = null

    /**
     * Collectors see Enabled until the first provider-change broadcast reports otherwise.
     */
    private val _locationState = MutableStateFlow<LocationState>(LocationState.Enabled)
    val locationState = _locationState.asStateFlow()

    sealed interface LocationState {
        object Enabled : LocationState
        object Disabled : LocationState
    }

    val mGpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Ignores the intent's extras and re-reads the GPS provider state, so any provider
            // change yields a fresh Enabled or Disabled value.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                if (isLocationEnable()) {
                    _locationState.value = LocationState.Enabled
                } else {
                    _locationState.value = LocationState.Disabled
                }
            }
        }
    }

    /**
     * Only the enable-prompt result is handled here; cancelling it marks Bluetooth as denied, and
     * every other request code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                onBluetoothEnabled()
            } else {
                isBluetoothDenied = true
                onBluetoothDenied()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun unSubscribeBluetoothStateObserver() {
        isBluetoothStateObserverUnsubscribed = true
    }

    private fun observeBluetoothState() {
        isBluetoothStateObserverUnsubscribed = false
        // Runs on every enable, so the previous subscription is disposed first to keep a single
        // observer.
        bluetoothStateDisposable?.dispose()
        btManager.observeBluetoothState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<BluetoothStateEvent> {
                    override fun onSubscribe(d: Disposable) {
                        bluetoothStateDisposable = d
                        Timber.tag(TAG).d("getObserveBluetoothState onSubscribe")
                    }

                    override fun onNext(bluetoothStateEvent: BluetoothStateEvent) {
                        if (!isBluetoothStateObserverUnsubscribed) {
                            // States other than On and Off are ignored; On re-enters
                            // onBluetoothEnabled, which re-subscribes via observeBluetoothState.
                            when (bluetoothStateEvent.state) {
                                BluetoothState.On -> {
                                    isBluetoothDenied = false
                                    onBluetoothEnabled()
                                }

                                BluetoothState.Off -> onBluetoothDisabled()
                                else -> {}
                            }
                        }
                    }

                    // The error ends the stream; no new subscription exists until
                    // onBluetoothEnabled runs again.
                    override fun onError(e: Throwable) {
                        Timber.tag(TAG).d("getObserveBluetoothState onError")
                    }

                    override fun onComplete() {}
                }
            )
    }

    private val isBluetoothDisabled: Boolean
        get() = !btManager.bluetoothAdapter?.isEnabled!!

    override fun onBluetoothEnabled() {
        observeBluetoothState()
    }

    /**
     * Empty by default; subclasses override it to react when Bluetooth turns off.
     */
    override fun onBluetoothDisabled() {
    }

    override fun onDestroy() {
        // Disposed before super so no main-thread callback reaches a destroyed activity.
        bluetoothStateDisposable?.dispose()
        bluetoothStateDisposable = null
        super.onDestroy()
    }

    /**
     * Please call this function for checking Bluetooth permission
     */
    fun checkPermissionsAndBluetooth() {
        if (!permissionUtility.hasPermissions()) {
            // The first call fires the system request and stores the flag as false, so later calls
            // without permissions show the settings dialog instead.
            if (preferenceProvider.isRequestingFirstTime) {
                requestPermissions()
                preferenceProvider.isRequestingFirstTime = false
            } else {
                showPermissionDialog()
            }
        } else {
            checkAndEnableBluetooth()
        }
    }

    /**
     * requesting for system permissions
     */
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this,
            permissionUtility.permissions.toTypedArray(),
            REQUEST_CODE_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is parallel to permissions, so both Bluetooth entries are looked up by
        // index; e.g. [CONNECT, SCAN] with [GRANTED, DENIED] notifies nothing, and an array
        // lacking either entry is ignored.
        if (requestCode == REQUEST_CODE_PERMISSION && permissions.isNotEmpty()) {
            val indexOfBluetoothConnect = permissions.indexOf(Manifest.permission.BLUETOOTH_CONNECT)
            val indexOfBluetoothScan = permissions.indexOf(Manifest.permission.BLUETOOTH_SCAN)
            if (indexOfBluetoothConnect != -1 && indexOfBluetoothScan != -1) {
                if (grantResults[indexOfBluetoothConnect] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[indexOfBluetoothScan] == PackageManager.PERMISSION_GRANTED
                ) {
                    AstroApplication.instance.bluetoothStateObserver.onPermissionsGranted()
                }
            }
        }
    }

    /**
     * Method to check bluetooth and enabling it
     */
    private fun checkAndEnableBluetooth() {
        // An adapter that is already on, or an earlier refusal, leads directly to observing
        // instead of prompting again.
        if (!isBluetoothDisabled || isBluetoothDenied) {
            onBluetoothEnabled()
        } else {
            // Events are muted while the system prompt is open; the result path re-subscribes
            // through onBluetoothEnabled.
            unSubscribeBluetoothStateObserver()
            // From Android 12 the enable request needs BLUETOOTH_CONNECT, so without it the method
            // returns and no prompt or callback follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            // A SecurityException from the launch is caught and no callback follows.
            try {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT
                )
            } catch (e: SecurityException) {
            }
        }
    }

    /*
* dialog box to ask user to enable Manually
*/
    fun showPermissionDialog() {
        // The dialog cannot be dismissed by tapping outside; the positive button opens the app's
        // settings page, and Cancel just closes it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.DialogAppTheme)
        builder.setMessage(R.string.permission_denied_text)
        builder.setTitle(R.string.permission_needed)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.yes_grant_permission
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            Utility.openApplicationSetting(this)
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { _, _ ->
            // do nothing
        }
        val dialog = builder.create()
        dialog.show()
    }

    /*
     * dialog box to ask user to enable location manually
     */
    fun showEnableLocationDialog() {
        // Offers only the location settings screen; leaving GPS off there is picked up later by
        // the provider-change receiver.
        val builder = AlertDialog.Builder(this, R.style.DialogAppTheme)
        builder.setMessage(R.string.location_allow_text)
        builder.setTitle(R.string.location_title)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.open_location_setting,
        ) { dialog, _ ->
            dialog.dismiss()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        // A null label sets no negative button.
        builder.setNegativeButton(null, null)
        val dialog = builder.create()
        dialog.show()
    }

    fun isLocationEnable(): Boolean {
        // Only the GPS provider counts; any exception from the query is logged and reported as
        // disabled.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Timber.d("Failed to check GPS Location %s", ex.localizedMessage)
            false
        }
    }

    companion object {
        private const val TAG = "BluetoothActivity"
        /**
         * Request codes that route activity and permission results back to the handlers above.
         */
        private const val REQUEST_ENABLE_BT = 100
        private const val REQUEST_CODE_PERMISSION = 100
    }
}
