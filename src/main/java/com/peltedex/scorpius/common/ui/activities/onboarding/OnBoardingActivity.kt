/*
 * Hosts the onboarding navigation graph, chooses its start screen from the launching intent's
 * extras, and reacts to Bluetooth, location and device-connection callbacks by moving between
 * onboarding fragments or handing off to the home screen. The layout must be bound and the view
 * models created before renderUIComponent runs, because the start-screen choice reads the flow
 * flags that onCreate copies into OnBoardingViewModel. Both view models are scoped to this
 * activity, and OnBoardingViewModel receives the activity's deviceManager and preferenceProvider.
 * onBluetoothEnabled sets deviceConnectionListener to this activity, and the disabled and denied
 * paths clear it. Most connection callbacks end in goToConnectedScreen, which maps the current
 * destination label to the next screen.
 */
package com.peltedex.scorpius.common.ui.activities.onboarding

import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.DeviceFoundViewModel
import com.peltedex.scorpius.common.ui.viewmodel.OnBoardingViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.ActivityOnboardingBinding
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OnBoardingActivity : ToolBarBaseActivity(), DeviceConnectionListener {
    private val TAG: String = "OnBoardingActivity"
    /**
     * Assigned in renderUIComponent from the onboarding nav host container. The callbacks reach
     * the NavController through it with safe calls.
     */
    var navHostFragment: NavHostFragment? = null
    /**
     * Assigned by initViewModel, which must run before the extras are copied in onCreate and
     * before renderUIComponent reads the flow flags.
     */
    lateinit var onBoardingViewModel: OnBoardingViewModel
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Built from the graph that renderUIComponent sets, so the chosen start destination is the
     * top-level screen for onSupportNavigateUp.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * ViewModelProvider(this) scopes it to the activity, so a fragment that requests it from its
     * activity gets this same instance.
     */
    private lateinit var selectScannedDeviceViewModel: DeviceFoundViewModel
    /**
     * Inflated fresh in renderUIComponent so its start destination can be changed before it is
     * handed to the NavController.
     */
    var graph: NavGraph? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Must come before renderUIComponent, because the nav host fragment it looks up lives in
        // this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        Timber.tag(TAG).e("called")
        // With no extras, isFromHomeMenu becomes false and isFrom null, so renderUIComponent keeps
        // the graph's default start destination.
        val bundle = intent.extras
        initViewModel()
        onBoardingViewModel.isFromHomeMenu = bundle?.getBoolean("isFromHome", false) ?: false
        onBoardingViewModel.isFrom = bundle?.getString("fromSplashFlow")
        renderUIComponent()
        // A null code is left alone. A stored code that Utility.isLanguageExists rejects is
        // replaced, in both the locale and the preferences, by en/IN.
        val languageCode = preferenceProvider.getLanguageCode()
        if (languageCode != null &&
            !Utility.isLanguageExists(languageCode)
        ) {
            setAppLocale("en", "IN")
            preferenceProvider.setLanguageCode("en")
            preferenceProvider.setCountryCode("IN")

        }

        // repeatOnLifecycle(STARTED) cancels the collection on stop and restarts it on start. Only
        // below Android 12 (API 31), and only with permissions granted, does a Disabled state open
        // the location prompt. For example, on Android 11 with location off, each Disabled
        // emission while started calls enableLocation.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                locationState.collect {
                    if (it == LocationState.Disabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        if (permissionUtility.hasPermissions()) {
                            enableLocation()
                        }
                    }
                }
            }
        }
    }

    private fun renderUIComponent() {
        // For the rogueone and brycecanyon product types with no device stored in the DB, the
        // active device address is set to an empty string; any other product type keeps its
        // address.
        if (!preferenceProvider.isDeviceInDB() && preferenceProvider.getProductType() == "rogueone") {
            preferenceProvider.setActiveDeviceAddress("")
        } else if (!preferenceProvider.isDeviceInDB() && preferenceProvider.getProductType() == "brycecanyon") {
            preferenceProvider.setActiveDeviceAddress("")
        }

        // The layout must contain a NavHostFragment with this id, because the non-null cast throws
        // otherwise.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding_content_main) as NavHostFragment
        graph = navHostFragment?.navController?.navInflater?.inflate(R.navigation.nav_graph_on_board)
        // The first matching branch wins, so a flow string takes precedence over isFromHomeMenu
        // and leaves that flag set. For example, isFrom "pairingFlow" starts at ScanningFragment.
        // In the homeFlow case the home activity is opened, but the graph is still set below with
        // its default start.
        when {
            intent != null && onBoardingViewModel.isFrom == "homeFlow" -> {
                val intent = Intent()
                NavigationUtility.goToHomeActivity(
                    this,
                    preferenceProvider.getProductType(),
                    intent
                )
            }

            intent != null && onBoardingViewModel.isFrom == "pairingFlow" -> {
                graph?.setStartDestination(R.id.ScanningFragment)
            }
            intent != null && onBoardingViewModel.isFrom == "myDeviceFlow" -> {
                graph?.setStartDestination(R.id.MyDeviceFragment)
            }
            onBoardingViewModel.isFromHomeMenu -> {
                // The flag is consumed here, so a later goToConnectedScreen puts false into the
                // ScanningFragment bundle.
                onBoardingViewModel.isFromHomeMenu = false
                graph?.setStartDestination(R.id.MyDeviceFragment)
            }
        }

        // Assigning the graph makes the controller navigate to its start destination. It is done
        // before AppBarConfiguration reads navController.graph so that the chosen start counts as
        // top level.
        graph?.let { navHostFragment?.navController?.graph = it }
        navController = navHostFragment!!.navController
        appBarConfiguration = AppBarConfiguration(navController.graph)
    }

    private fun initViewModel() {
        onBoardingViewModel =
            ViewModelProvider(this)[OnBoardingViewModel::class.java]
        onBoardingViewModel.deviceManager = this.deviceManager
        onBoardingViewModel.preferenceProvider = this.preferenceProvider
        // Called only after both dependencies are assigned. Because the view model can outlive
        // this activity, the dependencies are reassigned on each creation.
        onBoardingViewModel.onCreate()
        selectScannedDeviceViewModel =
            ViewModelProvider(this)[DeviceFoundViewModel::class.java]
        // Runs on Dispatchers.Default for as long as lifecycleScope lives. Each non-null list
        // stores whether it is non-empty, and a null emission keeps the previous flag.
        // renderUIComponent reads the stored flag without waiting for this collection.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                onBoardingViewModel.getAllDeviceData(Utility.getDeviceModel(preferenceProvider))
                    .collect { deviceModelList ->
                        deviceModelList?.let {
                            preferenceProvider.setDeviceInDB(it.isNotEmpty())
                        }
                    }
            }
        }

        lifecycleScope.launch {
            // Collection stops on pause and restarts on resume. Waiting changes nothing; Connected
            // restores the connection and posts true, and an SPP device's Disconnected posts false
            // (a BLE headset dropping, e.g. the one left for a second headset, says nothing of the
            // classic discovery whose list false empties).
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                onBoardingViewModel.scanUiStates.collect { state ->
                    when (state) {
                        is OnBoardingViewModel.ScanUiStates.Waiting -> {
                        }
                        is OnBoardingViewModel.ScanUiStates.Connected -> {
                            restoreConnection(this@OnBoardingActivity)
                            AppConstants.sppDiscoverDeviceValue.postValue(true)
                        }

                        is OnBoardingViewModel.ScanUiStates.Disconnected -> {
                            if (state.event.device.connectionType == ConnectionType.SPP) AppConstants.sppDiscoverDeviceValue.postValue(false)
                        }
                    }
                }
            }
        }

        // LiveData delivers only while the activity is at least started. Requests with either ID
        // equal to "0", or with an empty current ID, are ignored. Otherwise control is granted
        // only on ConnectingDeviceFragment and denied everywhere else: currentHostID "5" with
        // requester "7" on ScanningFragment calls getMultiHostDenyRequest("5").
        onBoardingViewModel.requestedControlEventNotification.observe(this) {
            Timber.d(
                "MultiHost current screen ${navHostFragment?.navController?.currentDestination?.label}"
            )
            if (it.currentHostID != "0" && it.requesterHostId != "0" && it.currentHostID.isNotEmpty()) {
                // A null destination label turns into the string "null", which never matches, so
                // such a request goes to the deny branch.
                if (navHostFragment?.navController?.currentDestination?.label.toString() == "ConnectingDeviceFragment") {
                    onBoardingViewModel.setMultiHostControl(
                        it.currentHostID,
                        it.currentHostID
                    )
                } else {
                    onBoardingViewModel.getMultiHostDenyRequest(it.currentHostID)
                }
            }
        }

        // An ID of "0" is ignored, and only ConnectingDeviceFragment acts on this event. The UUID
        // is stored only when none is stored yet, so the first ID received is kept.
        onBoardingViewModel.controlChangeEventNotification.observe(this) {
            Timber.d(
                "MultiHost control change current screen ${navHostFragment?.navController?.currentDestination?.label} it $it"
            )
            if (it != "0") {
                if (navHostFragment?.navController?.currentDestination?.label.toString() == "ConnectingDeviceFragment") {
                    Timber.d(
                        "MultiHost control event id $it"
                    )
                    if (preferenceProvider.getCurrentMultiHostUUID() == null) {
                        preferenceProvider.setCurrentMultiHostUUID(it)
                    }

                    if (onBoardingViewModel.isFromMyDevice) {
                        val intent = Intent()
                        NavigationUtility.goToHomeActivity(
                            this@OnBoardingActivity,
                            preferenceProvider.getProductType(),
                            intent
                        )
                    } else {
                        onBoardingViewModel.fetchFwVersion()
                        // If deviceConnected is null, the safe call skips this assignment.
                        onBoardingViewModel.deviceConnected?.value = true
                    }
                }
            }
        }


    }

    override fun onBluetoothDisabled() {
        // Cleared before the recheck, so connection callbacks stop reaching this activity until
        // onBluetoothEnabled sets it again.
        deviceConnectionListener = null
        checkPermissionsAndBluetooth()
    }

    override fun onBluetoothDenied() {
        super.onBluetoothDenied()
        deviceConnectionListener = null
        // Navigating by destination id puts the permission screen on top of whatever screen is
        // current.
        navHostFragment?.navController?.navigate(R.id.bluetoothPermissionFragment)
    }

    override fun onBluetoothEnabled() {
        super.onBluetoothEnabled()
        deviceConnectionListener = this
        // Checks run in order: permissions first, then (below Android 12) location, and only then
        // the device connection.
        if (!permissionUtility.hasPermissions()) {
            showPermissionDialog()
        } else if (!isLocationEnable() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S && permissionUtility.hasPermissions()) {
            enableLocation()
            // This is the only place the GPS receiver is registered, and onDestroy unregisters it.
            registerReceiver(
                mGpsSwitchStateReceiver,
                IntentFilter("android.location.PROVIDERS_CHANGED")
            )
        } else {
            // When Utility lacks an active or connected device, the BLEUtility device is tried
            // next. If that is missing too, the connection is restored unless resetDeviceRo is
            // set. For example, a connected BLEUtility device on MyDeviceFragment calls
            // goToConnectedScreen("MyDeviceFragment", …, true), which does not navigate.
            if (Utility.initDeviceOnly.value == true) {
                restoreConnection(this)
            } else if (Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null) {
                if (BLEUtility.activeDevice == null || BLEUtility.getConnectedDevice(
                        deviceManager
                    ) == null
                ) {
                    if (!AppConstants.resetDeviceRo) {
                        restoreConnection(this)
                    }
                } else {
                    // If the device has no connection object, let skips and nothing happens.
                    BLEUtility.activeDevice?.connection?.let { connection ->
                        val connected = connection.isConnected
                        goToConnectedScreen(
                            navHostFragment?.navController?.currentDestination?.label.toString(),
                            preferenceProvider.isDeviceInDB(),
                            connected
                        )
                    }
                }
            } else {
                Utility.activeDevice?.connection?.let { connection ->
                    val connected = connection.isConnected
                    goToConnectedScreen(
                        navHostFragment?.navController?.currentDestination?.label.toString(),
                        preferenceProvider.isDeviceInDB(),
                        connected
                    )
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            // The Bluetooth state observer stays subscribed while BluetoothPermissionFragment is
            // the current screen.
            if (navHostFragment?.navController?.currentDestination?.label.toString() != "BluetoothPermissionFragment") {
                unSubscribeBluetoothStateObserver()
            }
        } catch (ex: Exception) {
            ex.toString()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, which happens whenever the location branch of onBluetoothEnabled did not
            // run.
            unregisterReceiver(mGpsSwitchStateReceiver)
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    internal fun enableLocation() {
        // The client is connected only so its callbacks log. The settings check below uses the
        // settings client separately.
        GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {

                override fun onConnected(bundle: Bundle?) {
                    Log.d("Location", "google api cliemt onconnected ")
                }

                override fun onConnectionSuspended(i: Int) {
                    Log.d("Location", "google api cliemt on connection suspended ")
                }

            })
            .addOnConnectionFailedListener { connectionResult ->
                Log.d(
                    "Location error",
                    "Location error " + connectionResult.errorCode
                )
            }.build().connect()
        // Requests high accuracy with a 10 000 ms interval and a 5 000 ms fastest interval, used
        // only to build the settings check.
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.interval = 10000.toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(this)
            .checkLocationSettings(builder.build())
        result.addOnSuccessListener {
            Log.d("Location", "location request success ")
        }

        // Only a ResolvableApiException opens the system resolution dialog, under request code 11.
        // Other failures are only logged.
        result.addOnFailureListener { e ->
            Log.d("Location", "location request failure")
            if (e is ResolvableApiException) {
                Log.d("Location", "resolvable api exception ")
                try {
                    e.startResolutionForResult(
                        this,
                        11
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.tag(TAG).e("onDeviceConnectionRestored called")
        // A pending initDeviceOnly flag is consumed here and nothing else happens. This pairs with
        // the restoreConnection call that onBluetoothEnabled makes when the flag is true.
        if (Utility.initDeviceOnly.value == true) {
            Utility.initDeviceOnly.value = false
        } else if (permissionUtility.hasPermissions()) {
            // A device that is connected and stored in the DB goes straight home. A non-null
            // device otherwise routes by its connection state: not in the DB and on
            // BluetoothPermissionFragment, it goes to ScanningFragment. A null device does
            // nothing.
            if (activeDevice != null
                && Utility.getConnectedDevice(deviceManager) != null
                && preferenceProvider.isDeviceInDB()
            ) {
                val intent = Intent()
                NavigationUtility.goToHomeActivity(
                    this,
                    preferenceProvider.getProductType(),
                    intent
                )
            } else if (activeDevice != null) {
                // A null connection skips the navigation.
                activeDevice.connection?.isConnected?.let {
                    this.goToConnectedScreen(
                        navHostFragment?.navController?.currentDestination?.label?.toString(),
                        preferenceProvider.isDeviceInDB(),
                        it
                    )
                }
            }
        } else {
            Timber.d("Device is connected but some permission not allowed")
        }
    }

    override fun onDeviceReconnectionFailed() {
        // Does nothing while Bluetooth is denied. Otherwise it consumes the initDeviceOnly flag or
        // shows NoDeviceFoundFragment.
        if (!isBluetoothDenied()) {
            Timber.tag(TAG).e("onDeviceReconnectionFailed called")
            if (Utility.initDeviceOnly.value == true) {
                Utility.initDeviceOnly.value = false
            } else {
                navHostFragment?.navController?.navigate(R.id.NoDeviceFoundFragment)
            }
        }
    }

    override fun onDeviceDisconnected() {
        if (!isBluetoothDenied()) {
            Timber.tag(TAG).e("onDeviceDisconnected called")
            // Passing false means MyDeviceFragment reopens itself, while BluetoothSettingFragment
            // and BluetoothPermissionFragment both go to ScanningFragment.
            this.goToConnectedScreen(
                navHostFragment?.navController?.currentDestination?.label?.toString(),
                preferenceProvider.isDeviceInDB(),
                false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d(" setDeviceConnectionListener 1")
        // Every resume reruns the permission and Bluetooth check, which leads to
        // onBluetoothEnabled, onBluetoothDisabled or onBluetoothDenied.
        this.checkPermissionsAndBluetooth()
    }

    override fun onSupportNavigateUp(): Boolean {
        Timber.tag(TAG).e("onSupportNavigateUp called")
        // The NavController handles Up first, and the base implementation runs only when it
        // cannot.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Both analytics helpers send segment_type "settings" and differ only in the event name and
     * the first key.
     */
    fun sendShopAstroAnalyticsData() {
        val bundle = Bundle()
        bundle.putString("shop_astro", "OnBoardingActivity")
        bundle.putString("segment_type", "settings")
        shareDataForAnalytics("settings_shop_astro", bundle)
    }

    fun sendSupportAnalyticsData() {
        val bundle = Bundle()
        bundle.putString("support", "OnBoardingActivity")
        bundle.putString("segment_type", "settings")
        shareDataForAnalytics("settings_support", bundle)
    }


    fun openSupport() {
        // Sets the flag before the view intent leaves the app.
        onBoardingViewModel.isMenuItemCLick = true
        sendSupportAnalyticsData()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.support_url))
        startActivity(intent)
    }

    /**
     * return to screen which is on connected state.
     */
    fun goToConnectedScreen(currentDestination: String?, isDeviceInDB: Boolean, isConnection: Boolean) {

        // Only these three labels navigate, and any other label, including null, leaves the screen
        // unchanged. The home-menu flag is passed once to ScanningFragment and then cleared, and
        // MyDeviceFragment reopens only when not connected.
        if (currentDestination == "BluetoothSettingFragment") {
            val bundle = Bundle()
            bundle.putString("scanMode", "MODE_SCAN_AGAIN")
            bundle.putBoolean("isFromHomeMenu", onBoardingViewModel.isFromHomeMenu)
            onBoardingViewModel.isFromHomeMenu = false
            navHostFragment?.navController?.navigate(R.id.ScanningFragment, bundle)
        } else if (currentDestination == "MyDeviceFragment" && !isConnection) {
            navHostFragment?.navController?.navigate(R.id.MyDeviceFragment)
        } else if (currentDestination == "BluetoothPermissionFragment") {
            navHostFragment?.navController?.navigate(R.id.ScanningFragment)
        }
    }
}
