/*
 * Runs the device-discovery screen. It starts a loading animation and, each time the view resumes
 * with permissions granted, either reuses devices stored in the database or runs a five-second BLE
 * scan. BLE results reach the view model through the bleDiscoverer subscription, and classic
 * Bluetooth results through the AppConstants.sppDiscoverDeviceValue observer. Each path sets its
 * own completion flag on the view model. sendAllDeviceListAhead waits for both flags, drops
 * devices whose MAC address is already stored, then navigates to the found or no-device screen.
 * Most navigation first checks that the current destination label still equals SCANNING_FRAGMENT,
 * so a late result cannot navigate from another screen.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.ui.activities.BluetoothActivity
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.ScanningViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentScanningBinding
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements DeviceConnectionListener so the host activity can report a restored connection, a
 * failed reconnection or a disconnect; onPause sets the activity's listener back to null.
 */
class ScanningFragment : BaseFragment(), DeviceConnectionListener {
    private lateinit var binding: FragmentScanningBinding

    private lateinit var scanningViewModel: ScanningViewModel

    /**
     * Taken from the navigation arguments; the value "MODE_SCAN_AGAIN" skips the database lookup
     * in checkConnectionAvailability and always starts a fresh BLE scan.
     */
    private lateinit var scanMode: String

    private val TAG = "ScanningFragment"

    /**
     * Also from the arguments: it shows the cancel button and stops the automatic jump to the home
     * activity when exactly one stored device is connected.
     */
    internal var isFromHomeMenu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and bound to this fragment's lifecycle, so a back
        // press while the fragment is active is consumed and only logged; leaving works through
        // the cancel button or navigation.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.tag(TAG).e("Called")
        binding = FragmentScanningBinding.inflate(inflater, container, false)
        // Must run after the binding is inflated, because it sets the cancel button's visibility
        // and animates binding.progressBar.
        initFragment()

        binding.cancelButton.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }

    private fun initFragment() {
        val args: ScanningFragmentArgs by navArgs()
        scanMode = args.scanMode
        isFromHomeMenu = args.isFromHomeMenu

        if (isFromHomeMenu) binding.cancelButton.visibility = View.VISIBLE else binding.cancelButton.visibility = View.INVISIBLE

        // Writes the stored language and country codes back unchanged and reapplies them to the
        // host activity's locale.
        setUpdatedLanguageName(preferenceProvider.languageCode, preferenceProvider.countryCode)

        // The view model must exist before onCreate(deviceManager) and the observers below touch
        // the lateinit field.
        initViewModel()
        initViews()
        scanningViewModel.onCreate(deviceManager)

        lifecycleScope.launch {
            // The block restarts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the database check and scan run again after every return to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkConnectionAvailability()
            }
        }

        // true means classic Bluetooth discovery produced results to collect; false means classic
        // discovery is finished with nothing, so the list is emptied and the flag set so that only
        // BLE results are forwarded.
        AppConstants.sppDiscoverDeviceValue.observe(viewLifecycleOwner) {
            if (it) {
                getPairedDevices()
                scanningViewModel.collateClassicBTDeviceList()
                sendAllDeviceListAhead()
            } else {
                scanningViewModel.btDeviceList.clear()
                scanningViewModel.isClassicBTDone = true
                sendAllDeviceListAhead()
            }
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the lists and completion flags last across configuration
        // changes but not past the fragment.
        scanningViewModel =
            ViewModelProvider(this).get(ScanningViewModel::class.java).also {
                it.setApplicationInstallationDate(preferenceProvider)
            }
    }

    private fun initViews() {
        startLoadingAnimation(binding.progressBar)
    }

    /**
     * Does nothing without permissions. A null database emission is ignored by the ?.run, an empty
     * one starts a scan, and a non-empty one stops any scan and builds the lists from the stored
     * headsets.
     */
    private suspend fun checkConnectionAvailability() {
        if (permissionUtility.hasPermissions()) {
            if (scanMode != "MODE_SCAN_AGAIN") {
                scanningViewModel.getAllDeviceData().collect { headsetDataBaseList ->
                    headsetDataBaseList?.run {
                        if (isEmpty()) {
                            initScanBLEDevices()
                        } else {
                            Timber.d("Stop from scanning checkconnection ")
                            stopScan()
                            scanningViewModel.headsetDatabaseDeviceList.addAll(headsetDataBaseList)
                            scanningViewModel.getDiscoveryInfoItemListByHeadsetDBList(
                                headsetDataBaseList,
                            )

                            // When the view model's deviceList has entries, they are merged into
                            // btDeviceList, filtered, and the BLE list is cleared, so stored
                            // devices go to the my-device screen instead of the found-device
                            // screen.
                            if (scanningViewModel.deviceList.isNotEmpty()) {
                                scanningViewModel.btDeviceList.addAll(scanningViewModel.deviceList)
                                scanningViewModel.btDeviceList =
                                    Utility.getFilteredDevices(
                                        requireActivity(),
                                        scanningViewModel.btDeviceList,
                                    )
                                scanningViewModel.bleDiscoveredDeviceList.clear()

                                lifecycleScope.launch(Dispatchers.Main) {
                                    scanningViewModel.dbDevicesLists(deviceManager)
                                    // Skips the device list and opens the home activity only when
                                    // there is exactly one device, connectedDeviceIndex is 0 or
                                    // higher, and the screen was not opened from the home menu.
                                    if ((scanningViewModel.bluetoothDeviceList.size == 1) &&
                                        (scanningViewModel.connectedDeviceIndex >= 0) &&
                                        !isFromHomeMenu
                                    ) {
                                        NavigationUtility.goToHomeActivity(
                                            requireContext(),
                                            preferenceProvider.productType,
                                            null,
                                        )
                                    } else {
                                        if (findNavController().currentDestination?.label.toString() == SCANNING_FRAGMENT) {
                                            val action =
                                                ScanningFragmentDirections.actionScanningFragmentToMyDeviceFragment(
                                                    scanningViewModel.bluetoothDeviceList.toTypedArray(),
                                                )
                                            findNavController().navigate(action)
                                        }
                                    }
                                }
                            } else {
                                // Nothing matched, so the loading screen stays for 5000 ms;
                                // onFinish navigates to the no-device screen only if the fragment
                                // is still added and still the current destination.
                                object : CountDownTimer(5000L, 1000L) {
                                        override fun onTick(millisUntilFinished: Long) {
                                        }

                                        override fun onFinish() {
                                            if (isAdded && findNavController().currentDestination?.label.toString() == SCANNING_FRAGMENT) {
                                                val action =
                                                    ScanningFragmentDirections.actionScanningFragmentToNoDeviceFoundFragment()
                                                findNavController().navigate(action)
                                            }
                                        }
                                    }.start()
                            }
                        }
                    }
                }
            } else {
                initScanBLEDevices()
            }
        }
    }

    /**
     * Clears earlier results, starts the scan on the IO dispatcher, then waits 5000 ms on the main
     * thread before reading scannedDevices. That list fills through the subscription in
     * startBLEScan.
     */
    private fun initScanBLEDevices() {
        scanningViewModel.clearScannedList()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                startBLEScan()
            }
            delay(5000)
            // An empty scan still sets isBLEScanDone, so sendAllDeviceListAhead can proceed once
            // classic discovery is done too, for example to the no-device screen.
            if (scanningViewModel.scannedDevices.isEmpty()) {
                Timber.d("Stop from scanning init ble")
                stopScan()

                scanningViewModel.isBLEScanDone = true
                Timber.d("initScanBLEDevices")
                sendAllDeviceListAhead()
            } else {
                gotoSelectDeviceScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("On Resume Scanning")
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.tag(TAG).e("onDeviceConnectionRestored called")

        // The cast assumes the host is a BluetoothActivity; without permissions the user is asked
        // again instead of being moved to the connected screen.
        if (permissionUtility.hasPermissions()) {
            goToConnectedScreen()
        } else {
            (activity as BluetoothActivity).showPermissionDialog()
            Timber.tag(TAG).d("Device is connected but some permission not allowed")
        }
    }

    override fun onDeviceReconnectionFailed() {
        Timber.tag(TAG).e("Failed to restore SPP Connection")
        goToConnectionFailedActivity()
    }

    /**
     * On disconnect with permissions granted, the whole onboarding flow activity is started again.
     */
    override fun onDeviceDisconnected() {
        if (permissionUtility.hasPermissions()) {
            NavigationUtility.goToOnBoardingFlowActivity(requireActivity(), preferenceProvider.productType)
        } else {
            (activity as BluetoothActivity).showPermissionDialog()
        }
    }

    private fun goToConnectedScreen() {
        // Not guarded by the destination-label check used elsewhere; it passes an empty first
        // argument and the saved headset colour.
        findNavController().navigate(
            ScanningFragmentDirections.actionScanningFragmentToDeviceConnectedFragment(
                "",
                preferenceProvider.prefHeadsetColor,
            ),
        )
    }

    private fun goToConnectionFailedActivity() {
        findNavController().navigate(
            R.id.action_ScanningFragment_to_ConnectionFailedFragment,
        )
    }

    override fun onPause() {
        // Clears the connection listener so connection callbacks are not delivered while this
        // fragment is paused.
        super.onPause()
        (activity as ToolBarBaseActivity).setDeviceConnectionListener(null)
    }

    private fun setUpdatedLanguageName(
        currentLocalLanguage: String,
        countryCode: String,
    ) {
        preferenceProvider.languageCode = currentLocalLanguage
        preferenceProvider.countryCode = countryCode
        (activity as ToolBarBaseActivity).setAppLocale(
            currentLocalLanguage,
            countryCode,
        )
    }

    /**
     * Stops both advertisement listening and the device search; it is called from several paths,
     * including inside the scan subscription.
     */
    fun stopScan() {
        Timber.d("Stop from scanning ")
        bleDiscoverer.stopAdvertisementListening()
        bleDiscoverer.stopDeviceSearch()
    }

    private fun startBLEScan() {
        Timber.tag(TAG).e("startBLEScan called")
        // Events are observed on the main thread, so the view model is updated on the UI thread
        // even though startBLEScan itself is called from the IO dispatcher.
        val observable =
            bleDiscoverer.searchDevice().observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(
            { discoveryEvent ->
                Timber.d("discoveryEvent.eventType " + discoveryEvent.eventType)
                if (discoveryEvent != null) {
                    when (discoveryEvent.eventType) {
                        // Every Found event starts advertisement listening. If the info is a
                        // CPPBLEGenericDiscoveryInfo, the scan stops at once and that device goes
                        // to the view model, so the first generic device found ends the search.
                        DiscoveryEventType.Found -> {
                            Timber.d("begin Advertisement Listening")
                            bleDiscoverer.beginAdvertisementListening()
                            Timber.tag(TAG).e("Connection Accept")
                            Timber.tag(TAG).e("Info " + discoveryEvent.info.address)
                            if (discoveryEvent.info is CPPBLEGenericDiscoveryInfo) {
                                Timber.tag(TAG).e("Connection Info")
                                Timber.d("Stop from scanning device found")
                                stopScan()
                                scanningViewModel.deviceFound(discoveryEvent.info as CPPBLEGenericDiscoveryInfo)
                            }
                        }
                        DiscoveryEventType.Lost -> {
                            Timber.tag(TAG).e("Connection Lost")
                        }

                        else -> {}
                    }
                }
            },
            {
                // A scan error is only logged; the five-second wait in initScanBLEDevices still
                // decides what happens next from whatever was collected.
                Timber.tag(TAG).e("error scanning ble devices")
            },
        )
    }

    /**
     * Replaces previousPairedDeviceList with the current connected devices: old entries are
     * cleared first, so a result of three devices leaves exactly those three.
     */
    private fun getPairedDevices() {
        val pairedDeviceList = sppDiscoverer.connectedDevices()
        if (scanningViewModel.previousPairedDeviceList.isNotEmpty()) {
            scanningViewModel.previousPairedDeviceList.clear()
        }
        if (pairedDeviceList.isNotEmpty()) {
            for (i in pairedDeviceList) {
                scanningViewModel.previousPairedDeviceList.add(i)
            }
        }
    }

    /**
     * Turns each scanned device into a DiscoveryInfoItem for the BLE list and marks the BLE side
     * done before trying to forward the lists.
     */
    private fun gotoSelectDeviceScreen() {
        for (discoveredDevice in scanningViewModel.scannedDevices) {
            val cppbleDiscoveryInfoItem = BLEUtility.getCPPBLEDiscoveryInfoItem(discoveredDevice)
            scanningViewModel.bleDiscoveredDeviceList.add(cppbleDiscoveryInfoItem)
        }
        scanningViewModel.isBLEScanDone = true
        Timber.d("gotoSelectDeviceScreen")
        sendAllDeviceListAhead()
    }

    /**
     * Acts only when both isClassicBTDone and isBLEScanDone are true and this fragment is still
     * the current destination. The first of the two paths to finish returns here without effect,
     * and the second one forwards the lists.
     */
    private fun sendAllDeviceListAhead() {
        try {
            if (scanningViewModel.isClassicBTDone) {
                if (scanningViewModel.isBLEScanDone) {
                    if (findNavController().currentDestination?.label.toString() == SCANNING_FRAGMENT) {
                        // When both the BLE and classic lists are empty, navigates to the
                        // no-device screen directly without querying the database.
                        if (scanningViewModel.bleDiscoveredDeviceList.size == 0) {
                            if (scanningViewModel.btDeviceList.size == 0) {
                                Timber.d("Android 11 issue fixed")
                                val action =
                                    ScanningFragmentDirections.actionScanningFragmentToNoDeviceFoundFragment()
                                findNavController().navigate(action)
                                return
                            }
                        }

                        val distinctBTDeviceListNew = ArrayList<DiscoveryInfoItem>()
                        val distinctBLEDiscoveredDeviceListNew = ArrayList<DiscoveryInfoItem>()

                        // distinct drops equal entries; the classic list is also passed through
                        // Utility.getFilteredDevices before comparison.
                        val tempBLEDiscoveredDeviceList = scanningViewModel.bleDiscoveredDeviceList.distinct()
                        val tempBTDeviceList = Utility.getFilteredDevices(requireActivity(), scanningViewModel.btDeviceList.distinct())

                        Timber.d("DB Class" + Utility.getDeviceModel(preferenceProvider))

                        // Stops here if the view is already gone, because viewLifecycleOwner is
                        // used next.
                        view ?: return

                        viewLifecycleOwner.lifecycleScope.launch {
                            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                scanningViewModel.getAllDeviceData().collect { it ->
                                    if (findNavController().currentDestination?.label.toString() == SCANNING_FRAGMENT) {
                                        // Stored devices are removed by MAC address: with a stored
                                        // device A and a classic list [A, B], only B is passed on;
                                        // the BLE list is treated the same way.
                                        if (!it.isNullOrEmpty()) {
                                            distinctBTDeviceListNew.addAll(tempBTDeviceList)
                                            for (j in it.indices) {
                                                for (k in tempBTDeviceList.indices) {
                                                    if (it[j].macAddress == tempBTDeviceList[k].address) {
                                                        distinctBTDeviceListNew.remove(tempBTDeviceList[k])
                                                    }
                                                }
                                            }

                                            distinctBLEDiscoveredDeviceListNew.addAll(tempBLEDiscoveredDeviceList)
                                            for (j in it.indices) {
                                                for (k in tempBLEDiscoveredDeviceList.indices) {
                                                    if (it[j].macAddress == tempBLEDiscoveredDeviceList[k].address) {
                                                        distinctBLEDiscoveredDeviceListNew.remove(tempBLEDiscoveredDeviceList[k])
                                                    }
                                                }
                                            }

                                            // If nothing is left after removal, goes to the
                                            // no-device screen; otherwise asks the host activity
                                            // to check permissions and Bluetooth, then passes both
                                            // lists as arrays to the device-found screen.
                                            val action =
                                                if (distinctBLEDiscoveredDeviceListNew.size == 0 && distinctBTDeviceListNew.isEmpty()) {
                                                    ScanningFragmentDirections.actionScanningFragmentToNoDeviceFoundFragment()
                                                } else {
                                                    (requireActivity() as ToolBarBaseActivity).checkPermissionsAndBluetooth()
                                                    ScanningFragmentDirections.actionScanningFragmentToDeviceFoundFragment(
                                                        distinctBTDeviceListNew.toTypedArray(),
                                                        distinctBLEDiscoveredDeviceListNew.toTypedArray(),
                                                    )
                                                }
                                            // The scanned list is cleared before navigating, so a
                                            // later scan starts empty.
                                            scanningViewModel.clearScannedList()
                                            findNavController().navigate(action)
                                        } else {
                                            // With no stored devices, both filtered lists are
                                            // passed on unchanged.
                                            for (j in tempBTDeviceList.indices) {
                                                distinctBTDeviceListNew.add(tempBTDeviceList[j])
                                            }

                                            distinctBLEDiscoveredDeviceListNew.addAll(tempBLEDiscoveredDeviceList)

                                            val action =
                                                if (distinctBLEDiscoveredDeviceListNew.size == 0 && distinctBTDeviceListNew.isEmpty()) {
                                                    ScanningFragmentDirections.actionScanningFragmentToNoDeviceFoundFragment()
                                                } else {
                                                    (requireActivity() as ToolBarBaseActivity).checkPermissionsAndBluetooth()
                                                    ScanningFragmentDirections.actionScanningFragmentToDeviceFoundFragment(
                                                        distinctBTDeviceListNew.toTypedArray(),
                                                        distinctBLEDiscoveredDeviceListNew.toTypedArray(),
                                                    )
                                                }
                                            scanningViewModel.clearScannedList()
                                            findNavController().navigate(action)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    companion object {
        /**
         * Compared with the navigation destination label, so the nav graph must give this screen
         * the label "ScanningFragment" or every guarded navigation is skipped.
         */
        private const val SCANNING_FRAGMENT = "ScanningFragment"
    }
}
