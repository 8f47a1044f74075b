/*
 * Hosts the headset navigation graph and reacts to Bluetooth, connection and multi-host events
 * coming from the base activity and HeadsetHomeViewModel. onCreate first picks the graph's start
 * destination from intent extras. It then creates the view model, and only after that starts the
 * two flow collectors and the LiveData observers, which all depend on it. Most decisions read the
 * current destination's label and the stored productType. On firmware-update screens, events
 * become ResumeDFU or DFUCommandFailed(0) on the activity-scoped OTA view models; elsewhere they
 * reload device data or send the user to onboarding or device selection. The connection listener
 * is registered in onResume and cleared in onStop, and headsetHomeViewModel.onDeviceDisconnected,
 * armed by the resume check, allows one disconnect redirect before it is cleared.
 */
package com.peltedex.scorpius.headset.common.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.ActivityHomeRefactorBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeActivity : ToolBarBaseActivity(), DeviceConnectionListener {
    private val TAG = "HomeActivity"
    private lateinit var binding: ActivityHomeRefactorBinding
    /**
     * Stays null until renderUIComponent finds the host fragment, and is public so
     * ScanUiStateCollector can read the current destination. Where code uses `label.toString()`
     * without `?.`, a null label becomes the text "null", which matches no screen name and
     * contains no "HeadsetOTA", so a missing destination counts as an ordinary screen.
     */
    var navHostFragment: NavHostFragment? = null
    /**
     * Set in initViewModel; because it is lateinit, reading it earlier throws. It is public
     * because UiStateCollector asks it for the active device.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    //Connection changes
    var checkConnectionForSettings = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeRefactorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Builds the graph before the view model exists; this step reads only intent extras.
        renderUIComponent()
        // Must run before the collectors and observers below, since each of them reads
        // headsetHomeViewModel.
        initViewModel()

        //language update
        var languageCode: String? = preferenceProvider.languageCode
        // A stored code the app does not support is replaced by en/IN. The replacement is applied
        // now and saved, so later launches and onConfigurationChanged use it. A null code leaves
        // the locale untouched.
        if (languageCode != null) {
            if (!Utility.isLanguageExists(
                    languageCode
                )
            ) {
                setAppLocale(
                    "en",
                    "IN"
                )
                preferenceProvider.languageCode = "en"
                preferenceProvider.countryCode = "IN"
            }
        }
        // Each collection runs in lifecycleScope until the activity is destroyed. The collector
        // objects hold this activity so they can read navigation state and start activities.
        lifecycleScope.launch {
            headsetHomeViewModel.scanUiStates.collect(ScanUiStateCollector(this@HomeActivity))
        }
        lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect(UiStateCollector(this@HomeActivity))
        }
        // The flag is reset before the restore, so the stored true is not delivered again, for
        // example to the observer that a recreated activity registers.
        AppConstants.removeDeviceValue.observe(this) {
            if (it) {
                AppConstants.removeDeviceValue.postValue(false)
                restoreConnection(null)
            }
        }
        // Handles another host asking for control. Nothing happens if either host ID is "0".
        // Otherwise the deny request is sent only on HeadsetROUpdatingFragment, or on TourFragment
        // when the activity came from onboarding. On any other screen the event is only logged.
        headsetHomeViewModel.requestedControlEventNotification.observe(this) {
            Timber.d("MultiHost current screen " + navHostFragment?.navController?.currentDestination?.label)
            if (it.currentHostID != "0" && it.requesterHostId != "0") {
                if (navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetROUpdatingFragment") if (!(navHostFragment?.navController?.currentDestination?.label.toString() == "TourFragment" && intent.getBooleanExtra(
                        "isFromOnBoarding",
                        false
                    ))
                ) {
                    Timber.d("MultiHost current id " + it.currentHostID + " requested ID " + it.requesterHostId)
                    return@observe
                }
                headsetHomeViewModel.getMultiHostDenyRequest(preferenceProvider.currentMultiHostUUID!!)
            }
        }
        headsetHomeViewModel.controlChangeEventNotification.observe(
            this
        )
        {
            Timber.d("MultiHost control change current screen " + navHostFragment?.navController?.currentDestination?.label)
            if (it == "0") {
                return@observe
            }
        }
        // A true response restarts the pairing flow: OnBoardingActivity receives
        // fromSplashFlow=pairingFlow and this activity finishes, so back does not return here.
        headsetHomeViewModel.setControlResponse.observe(this) {
            Timber.d("MultiHost set Control Response " + it)
            if (it) {
                val intent = Intent(this, OnBoardingActivity::class.java)

                intent.putExtra("fromSplashFlow", "pairingFlow")
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
        // Takes the same exit as setControlResponse, but first clears
        // AppConstants.hasControlDeniedToDevice.
        headsetHomeViewModel.deniedMultiHostEventNotification.observe(this) {
            Timber.d("MultiHost Denied screen ")
            if (it) {
                AppConstants.hasControlDeniedToDevice = false
                val intent = Intent(this, OnBoardingActivity::class.java)

                intent.putExtra("fromSplashFlow", "pairingFlow")
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Chooses the start destination from the intent: isFromOnBoarding wins over isFromOnDevice,
     * and with neither the graph starts at HomeFragment. The start destination is changed on the
     * inflated graph before setGraph, because the controller uses the graph as it is at that
     * moment.
     */
    private fun renderUIComponent() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        val navGraph: NavGraph? =
            navHostFragment?.navController?.navInflater?.inflate(R.navigation.nav_graph_headset_home)

        //For app Launch
        if (intent != null && intent.getBooleanExtra(
                "isFromOnBoarding",
                false
            )
        ) {
            navGraph?.setStartDestination(R.id.tourFragment)
        } else if (intent != null && intent.getBooleanExtra(
                "isFromOnDevice",
                false
            )
        ) {
            navGraph?.setStartDestination(R.id.headsetDeviceSettingFragment)
        }
        else{
            navGraph?.setStartDestination(R.id.HomeFragment)
        }

        // Arguments follow the same extras. Example: isFromOnDevice=true with
        // isDeviceConnected=false starts at headsetDeviceSettingFragment, passes the device state,
        // name and address, and sets checkConnectionForSettings to false. showTransmitterPopup
        // passes only that flag, and any other intent passes no arguments. If inflation gave no
        // graph, no graph is set.
        if (navGraph != null) {
            if (intent != null && intent.getBooleanExtra(
                    "isFromOnDevice",
                    false
                )
            ) {
                checkConnectionForSettings = intent.getBooleanExtra(
                    "isDeviceConnected",
                    false
                );
                val bundle = Bundle()
                bundle.putBoolean("isFromMyDeviceFragment", true)
                bundle.putBoolean(
                    "isDeviceConnected",
                    intent.getBooleanExtra(
                        "isDeviceConnected",
                        false
                    )
                )
                bundle.putString(
                    "deviceName",
                    intent.getStringExtra("deviceName")
                )
                bundle.putString(
                    "deviceAddress",
                    intent.getStringExtra("deviceAddress")
                )
                navHostFragment?.navController?.setGraph(
                    navGraph,
                    bundle
                )
            } else if (intent != null && intent.getBooleanExtra(
                    "showTransmitterPopup",
                    false
                )
            ) {
                val bundle = Bundle()
                bundle.putBoolean("showTransmitterPopup", true)
                navHostFragment?.navController?.setGraph(
                    navGraph,
                    bundle
                )
            } else navHostFragment?.navController?.setGraph(
                navGraph, null
            )
        }
    }

    /**
     * Registers for connection callbacks every time the activity resumes; onStop clears them
     * again. The connection check is skipped when the activity was reached from onboarding.
     */
    override fun onResume() {
        super.onResume()
        setDeviceConnectionListener(this)
        checkDeviceConnection(intent != null && !intent.getBooleanExtra(
            "isFromOnBoarding",
            false
        ))
    }

    /**
     * Arms headsetHomeViewModel.onDeviceDisconnected before asking the base activity to check
     * permissions and Bluetooth. The disconnect handlers redirect only while the flag is true and
     * clear it when they do, so one check allows one redirect.
     */
    fun checkDeviceConnection(isCheck: Boolean) {
        if (isCheck) {
            headsetHomeViewModel.onDeviceDisconnected = true

            checkPermissionsAndBluetooth()
        }
    }

    /**
     * ViewModelProvider(this) returns the activity-scoped instance, so the collectors and handlers
     * here share it. deviceManager is handed over before the view model's onCreate runs. The
     * stored upgrade firmware version is reset to "0" on every creation.
     */
    private fun initViewModel() {
        headsetHomeViewModel = ViewModelProvider(this).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.deviceManager = deviceManager
        headsetHomeViewModel.onCreate()
        preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
    }

    /**
     * The order of checks matters. Missing permissions are handled first, then a device held by
     * Utility, then one held by BLEUtility. Only when neither holds a device is a restore started,
     * and not while AppConstants.resetDeviceRo is set.
     */
    override fun onBluetoothEnabled() {
        super.onBluetoothEnabled()
        if (!permissionUtility.hasPermissions()) {
            //Required to show some dialog for permission or redirect to setting permission
            Timber.d("Required to show some dialog for permission or redirect to setting permission")
            showPermissionDialog()
        } else if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null) {
            // On the OTA steps screen the update resumes instead of reloading data. Any other
            // HeadsetOTA screen is left alone.
            if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetOTAStepsFragment") {
                ViewModelProvider(this).get(HeadsetOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetOTALandingViewModel.DFUStateFlow.ResumeDFU
            } else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA")
            ) {
                lifecycleScope.launch {
                    headsetHomeViewModel.initManagersAndGetData(
                        Utility.activeDevice, preferenceProvider.isProfilesInitialLaunch
                    )
                }
            }
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null
        ) {
            // RO screens other than HeadsetROUpdatingFragment, such as
            // HeadsetROOTADownloadingFragment, do not contain "HeadsetOTA", so on those screens
            // this branch falls through to initManagersAndGetData.
            if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment") {
                ViewModelProvider(this).get(HeadsetROOTALandingViewModel::class.java)
                    ._dfuStateFlow.value = HeadsetROOTALandingViewModel.DFUStateFlow.ResumeDFU
            } else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA")
            ) {
                lifecycleScope.launch {
                    headsetHomeViewModel.initManagersAndGetData(
                        BLEUtility.activeDevice, preferenceProvider.isProfilesInitialLaunch
                    )
                }
            }
        } else if (!AppConstants.resetDeviceRo) {
            restoreConnection(this)
        }
    }

    /**
     * Drops the Bluetooth state subscription, then takes the same path as a lost device.
     */
    override fun onBluetoothDisabled() {
        unSubscribeBluetoothStateObserver()
        onDeviceDisconnected()

    }

    /**
     * Without permissions, only the dialog is shown. With permissions, the OTA steps screen and
     * the RO updating screen resume their update. Elsewhere, a connected BLEUtility device reloads
     * data when productType is rogueone, brycecanyon, voss, yellowstone, luma or quake3; other
     * product types get no action.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        if (permissionUtility.hasPermissions()) {
            Timber.d("Connection Restore")
            if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetOTAStepsFragment") {
                ViewModelProvider(this).get(HeadsetOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetOTALandingViewModel.DFUStateFlow.ResumeDFU
            } else if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment") {
                ViewModelProvider(this).get(HeadsetROOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.ResumeDFU
            } else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA") && preferenceProvider.productType == "carbonite" && Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null
            ) {
                // a connected carbonite headset is left as it is
            }
            //Rogue one
            else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA") && preferenceProvider.productType == "rogueone" && BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                    deviceManager
                ) != null
            ) {
                lifecycleScope.launch {
                    headsetHomeViewModel.initManagersAndGetData(
                        BLEUtility.activeDevice, preferenceProvider.isProfilesInitialLaunch
                    )
                }
            }

            //Bryce canyon
            else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA") && preferenceProvider.productType == "brycecanyon" && BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                    deviceManager
                ) != null
            ) {
                lifecycleScope.launch {
                    headsetHomeViewModel.initManagersAndGetData(
                        BLEUtility.activeDevice, preferenceProvider.isProfilesInitialLaunch
                    )
                }
            }
            else if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA") && (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") && BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                    deviceManager
                ) != null
            ) {
                lifecycleScope.launch {
                    headsetHomeViewModel.initManagersAndGetData(
                        BLEUtility.activeDevice, preferenceProvider.isProfilesInitialLaunch
                    )
                }
            }
        } else {
            showPermissionDialog()
            Timber.tag(TAG).d("Device is connected but some permission not allowed")
        }

    }

    /**
     * Outside the six OTA and RO update screens, a failed reconnect opens device selection, marked
     * with OnDeviceDisconnected. This happens only if a resume check armed onDeviceDisconnected,
     * Bluetooth is not denied, and the product's active device is gone. The flag is cleared first,
     * so the redirect happens once.
     */
    override fun onDeviceReconnectionFailed() {
        Timber.d("Connection ReConnection Failed")
        //When reconnection failed in between unpair
        if (navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetOTADownloadingFragment" && navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetOTAStepsFragment" && navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetROOTALandingFragment" && navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetROOTADownloadingFragment" && navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetRONewFirewareFragment"  && navHostFragment?.navController?.currentDestination?.label.toString() != "HeadsetROUpdatingFragment") {
            if (headsetHomeViewModel.onDeviceDisconnected && !isBluetoothDenied()) {
                if (!navHostFragment?.navController?.currentDestination?.label.toString()
                        .contains("HeadsetOTA")
                ) {
                    if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon" || preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3"
                    ) {
                        if (BLEUtility.activeDevice == null) {
                            headsetHomeViewModel.onDeviceDisconnected = false
                            val intent = Intent()
                            intent.putExtra("OnDeviceDisconnected", true)
                            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
                        }
                    } else if (preferenceProvider.productType == "carbonite" && Utility.activeDevice == null) {
                        headsetHomeViewModel.onDeviceDisconnected = false
                        val intent = Intent()
                        intent.putExtra("OnDeviceDisconnected", true)
                        NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
                    }
                }
            }
        } else {
            //for OTA errors
            Log.i(
                "ota",
                "Headset disconnects in OTA screen"
            )
            // On these update screens the failure is reported as DFUCommandFailed(0): to the OTA
            // view model for the downloading and steps screens, and to the RO view model for the
            // other four.
            if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetOTADownloadingFragment" || navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetOTAStepsFragment") {
                ViewModelProvider(this).get(HeadsetOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetOTALandingViewModel.DFUStateFlow.DFUCommandFailed(0)
            } else {
                ViewModelProvider(this).get(HeadsetROOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(0)
            }
        }
    }

    /**
     * For BLE products, a recorded disconnectedActiveDevice must share the active device's
     * address, so the disconnect of some other device leaves the active one in place. With none
     * recorded, the active device is cleared. Carbonite continues only when Utility.activeDevice
     * is already null. Nothing happens while Bluetooth is denied.
     */
    override fun onDeviceDisconnected() {
        Timber.d("OnDevice Disconnected")
        if (!isBluetoothDenied()) {
            Timber.d("OnDevice Disconnected1")
            //Rogue one
            if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon" || preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
                Timber.d("OnDevice Disconnected2  " + BLEUtility.activeDevice?.address + " preference " + preferenceProvider.activeDeviceAddress + " ")
                if (BLEUtility.disconnectedActiveDevice != null) {
                    if (BLEUtility.activeDevice?.address.equals(
                            BLEUtility.disconnectedActiveDevice?.address
                        )
                    ) {
                        BLEUtility.activeDevice = null
                        gotoDisconnectionFlow()
                    }
                } else {
                    BLEUtility.activeDevice = null
                    gotoDisconnectionFlow()
                }
            }
            else if (preferenceProvider.productType == "carbonite" && Utility.activeDevice == null) {
                gotoDisconnectionFlow()
            }
        }

    }

    /**
     * Routes a lost device according to the current screen. Here `label?.toString() != ...` is
     * true for a null label, so a missing destination passes the first check like an ordinary
     * screen.
     */
    private fun gotoDisconnectionFlow() {
        Timber.d(" Fragment " + navHostFragment?.navController?.currentDestination?.label)
        Timber.d(" Fragment true " + (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment"))

        if (navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetOTADownloadingFragment" && navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetOTAStepsFragment" && navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetROOTALandingFragment" && navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetROOTADownloadingFragment" && navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetRONewFirewareFragment"  && navHostFragment?.navController?.currentDestination?.label?.toString() != "HeadsetROUpdatingFragment") {
            if (!navHostFragment?.navController?.currentDestination?.label.toString()
                    .contains("HeadsetOTA")
            ) {
                //user disconnects the already paired device
                if (intent.getBooleanExtra(
                        "isFromOnBoarding",
                        false
                    ) && navHostFragment?.navController?.currentDestination?.label?.toString() == "TourFragment"
                ) {
                    val intent = Intent(this, OnBoardingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    finish()
                } else {//for home screen and rest all screens(on device screen ,settings screen ..etc)
                    // On the resetting screen, only carbonite moves on to the remove-device
                    // screen; other products stay where they are. The remove-device screen itself
                    // is left unchanged.
                    if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetResettingFragment") {
                        if (preferenceProvider.productType == "carbonite") {
                            navHostFragment?.navController?.navigate(R.id.headsetRemoveDeviceFragment)
                        }
                    } else if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetRemoveDeviceFragment") {
                        Log.i("Connection", "RemoveDevice")
                    } else {
                        // Requires both an armed resume check and checkConnectionForSettings. The
                        // flag is cleared, so later disconnects do not start onboarding again.
                        // Unlike the tour case, this activity is not finished.
                        if (headsetHomeViewModel.onDeviceDisconnected && checkConnectionForSettings) {
                            headsetHomeViewModel.onDeviceDisconnected = false //resetting the variable to false

                            Timber.tag(TAG).e("goToOnBoarding called")
                            startActivity(Intent(this, OnBoardingActivity::class.java))
                        }
                    }
                }
            } else {
                Log.i("ota", "Headset disconnects in landing, error or complete")
            }
        } else {
            //for OTA errors
            Log.i(
                "ota",
                "Headset disconnects in OTA screen"
            )
            // The four RO update screens report to the RO view model. The two remaining screens,
            // OTA downloading and steps, report to the OTA view model.
            if (navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROOTALandingFragment" || navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROOTADownloadingFragment" || navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetRONewFirewareFragment" || navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment"
            ) {
                ViewModelProvider(this).get(HeadsetROOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(0)
            } else {
                ViewModelProvider(this).get(HeadsetOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetOTALandingViewModel.DFUStateFlow.DFUCommandFailed(0)
            }
        }
    }


    /**
     * Callbacks stop while the activity is not visible, and onResume registers the listener again.
     * The USB error flag is reset here and again in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        setDeviceConnectionListener(null)
        unSubscribeBluetoothStateObserver()
        preferenceProvider.isUSBErrorMessageShow = false
    }

    override fun onDestroy() {
        super.onDestroy()
        preferenceProvider.isUSBErrorMessageShow = false
    }


    /**
     * Back is ignored on the tour screen, so leaving it needs some route other than the back key.
     */
    override fun onBackPressed() {
        if (navHostFragment?.navController?.currentDestination?.label?.toString() == "TourFragment") return else super.onBackPressed()
    }

    /**
     * Reapplies the saved language and country after every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setAppLocale(
            preferenceProvider.languageCode, preferenceProvider.countryCode
        )
    }
}
