/*
 * Runs the pairing screen for one headset, which arrives as a navigation argument. It picks the
 * headset image and subtitle from the product type and the headset's color, then runs BLE scan
 * rounds while the view is resumed. Each round subscribes to bleDiscoverer and waits 3000 ms, then
 * hands its results to sendAllDeviceListAhead. That method moves to the connecting screen once a
 * pairing-mode item matches the selected address; otherwise it starts another round until
 * scanTimeOut is set. Connection-listener callbacks send the user to the connected, failed or
 * onboarding screens, and classic discovery callbacks fill sets kept in ScanningViewModel.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.ui.activities.BluetoothActivity
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.ScanningViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.databinding.FragmentBlePairingBinding
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.discovery.DiscoveryListener

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Acts as the host activity's connection listener and as a discovery listener; both feed the same
 * ScanningViewModel that the BLE rounds use.
 */
class BluetoothPairingFragment : BaseFragment(), DeviceConnectionListener, DiscoveryListener {

    private lateinit var binding: FragmentBlePairingBinding
    /**
     * Set once in initFragment from the navigation argument; its bluetoothDevice address is the
     * only address a discovered item may match.
     */
    private lateinit var model: BluetoothDeviceModel
    private val TAG = "BluetoothPairingFragment"
    /**
     * Flipped to true only by the delayed main-thread post in initFragment and never reset; once
     * true, sendAllDeviceListAhead starts no new rounds.
     */
    private var scanTimeOut = false
    /**
     * The round currently waiting out its 3000 ms; cancelled before a new round replaces it.
     */
    private var scanRoundJob: Job? = null
    private lateinit var scanningViewModel: ScanningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While enabled, this callback takes every system back press and only logs, so back does
        // not leave the screen; the cancel button and the toolbar image are the ways out.
        val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")

            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.tag(TAG).e("Called")
        binding = FragmentBlePairingBinding.inflate(inflater, container, false)

        // Must run after inflation because it writes into binding views and reads the navigation
        // arguments.
        initFragment()

        // Both discovery modes are stopped before popping, so no scan keeps delivering results to
        // a screen that has gone.
        binding.btnCancel.setOnClickListener {
            stopScan()
            findNavController().popBackStack()
        }
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            stopScan()
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun initFragment() {
        // Reads the stored language and country codes, writes them back unchanged and applies them
        // to the host activity's locale.
        setUpdatedLanguageName(preferenceProvider.languageCode, preferenceProvider.countryCode)

        initViewModel()
        // The navArgs delegate reads the fragment arguments when first accessed;
        // discoveryInfoItemModel must be present or the access fails.
        val args: BluetoothPairingFragmentArgs by navArgs()
        model = args.discoveryInfoItemModel

        // Select right Headset color
        if(preferenceProvider.productType=="rogueone"){
            // A null bluetoothDevice gives a null color, which equals no number, so it always
            // lands in the else branch; for this product that shows the same drawable as color 0.
            when {
                model.bluetoothDevice?.color == 1 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_white))
                }
                model.bluetoothDevice?.color == 0 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_black))
                }
                model.bluetoothDevice?.color == 4 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.ro_mc_duck))

                    binding.headingSub.text== resources.getString(R.string.lbl_heading_mclaren_sub)
                }
                model.bluetoothDevice?.color == 5 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.ro_aries))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.rogue_one_black))
                }
            }
        } else if(preferenceProvider.productType=="brycecanyon"){
            // Colors 0 and 255 and any unmatched value all show the same black drawable; only
            // color 1 differs.
            when {
                model.bluetoothDevice?.color == 1 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_white))
                }
                model.bluetoothDevice?.color == 0 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_black))
                }
                model.bluetoothDevice?.color == 255 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_black))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.bryce_canyon_black))
                }
            }
        }else if(preferenceProvider.productType=="voss"){
            when {
                model.bluetoothDevice?.color == 1289 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.voss_offwhite_headset))
                }
                model.bluetoothDevice?.color == 1288 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.voss_midnight_black))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.voss_offwhite_headset))
                }
            }
        }else if(preferenceProvider.productType=="yellowstone"){
            when {
                model.bluetoothDevice?.color == 1289 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_white))
                }
                model.bluetoothDevice?.color == 1288 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_black))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.ys_headset_white))
                }
            }
        }else if (preferenceProvider.productType == "luma") {
            when {
                model.bluetoothDevice?.color == 1289 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset))
                }
                model.bluetoothDevice?.color == 1288 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset_black))
                }
                model.bluetoothDevice?.color == 1291 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset_blue))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.luma_headset))
                }
            }
        }else if (preferenceProvider.productType == "quake3") {
            // Three listed colors share one drawable, and every other value falls back to a
            // drawable used for another product type.
            when {
                model.bluetoothDevice?.color == 1289 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_black))
                }
                model.bluetoothDevice?.color == 1288 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_black))
                }
                model.bluetoothDevice?.color == 1290 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.quake_headset_black))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.voss_offwhite_headset))
                }
            }
        }
        else{
            // Used for every product type not named above: 0 and 10 get their own images and any
            // other color, null included, gets the blue one.
            when {
                model.bluetoothDevice?.color == 0 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_white))
                }
                model.bluetoothDevice?.color == 10 -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_black))
                }
                else -> {
                    binding.headsetImage.setImageDrawable(requireContext().getDrawable(R.drawable.my_device_headset_blue))
                }
            }
        }
        // Pairing subtext by product and headset color
        if(preferenceProvider.productType=="rogueone"){
            // Only this product chooses its subtitle by color, and only color 4 gets a different
            // string; product types with no branch in this chain keep the layout's text.
            when {
                model.bluetoothDevice?.color == 1 -> {
                    binding.headingSub.text = resources.getString(R.string.lbl_heading_sub)
                }
                model.bluetoothDevice?.color == 0 -> {
                    binding.headingSub.text = resources.getString(R.string.lbl_heading_sub)
                }
                model.bluetoothDevice?.color == 4 -> {
                    binding.headingSub.text = resources.getString(R.string.lbl_heading_mclaren_sub)
                }
                else -> {
                    binding.headingSub.text = resources.getString(R.string.lbl_heading_sub)
                }
            }
        }else if(preferenceProvider.productType=="brycecanyon"){
            binding.headingSub.text = resources.getString(R.string.lbl_heading_sub_bc)
        }else if(preferenceProvider.productType=="voss"){
            binding.headingSub.text = resources.getString(R.string.lbl_heading_sub_voss)
        }else if(preferenceProvider.productType=="yellowstone"){
            binding.headingSub.text = resources.getString(R.string.lbl_heading_sub_yellow_stone)
        }else if(preferenceProvider.productType=="luma"){
            binding.headingSub.text = resources.getString(R.string.lbl_heading_sub_luma)
        }

        // repeatOnLifecycle re-runs initScanBLEDevices each time the view returns to RESUMED. The
        // round job itself is launched in lifecycleScope, outside this block, so leaving RESUMED
        // does not cancel it.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                initScanBLEDevices()
            }
        }
        // Stop rescanning once the timeout has passed
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("Scanning Stopped after 20 secs")
            scanTimeOut = true
        }, 63000)
    }
    private fun initViewModel() {
        // Scoped to this fragment, so the scanned lists survive across rounds but not beyond this
        // fragment instance.
        scanningViewModel = ViewModelProvider(this).get(ScanningViewModel::class.java)
        scanningViewModel.setApplicationInstallationDate(preferenceProvider)
    }
    private fun initScanBLEDevices() {
        // Called before each round so the coming check of scannedDevices reflects only this round.
        scanningViewModel.clearScannedList()
        // One round lasts about 3 s. Both branches end in sendAllDeviceListAhead, which starts the
        // next round until a match is found or scanTimeOut is set. A round still running is
        // replaced by the new one.
        scanRoundJob?.cancel()
        scanRoundJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Only subscribes; discovery events come back on the main thread through observeOn
                // in startBLEScan.
                startBLEScan()
            }
            delay(3000)
            // Example: with no results after 3000 ms, both discovery modes are stopped and the
            // round is evaluated at once. With results, gotoSelectDeviceScreen converts them
            // first; the Found handler has already stopped the scan for a matching info.
            if (scanningViewModel.scannedDevices.isEmpty()) {
                stopScan()
                scanningViewModel.isBLEScanDone = true
                Timber.d("initScanBLEDevices")
                // This call can start the next round, whose initScanBLEDevices cancels this
                // running job; the job is only marked cancelled, and the non-suspending code left
                // in sendAllDeviceListAhead still runs to its end.
                sendAllDeviceListAhead();
            } else {
                gotoSelectDeviceScreen()
            }
        }
    }
    private fun stopScan() {
        // bleDiscoverer comes from BaseFragment; this is reached from cancel, the toolbar image,
        // an empty round, a Found generic info and onDestroy.
        bleDiscoverer.stopAdvertisementListening()
        bleDiscoverer.stopDeviceSearch()
    }
    suspend fun scan() {

    }
    /**
     * Scanning is started by the repeatOnLifecycle block, not here.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("On Resume Scanning ")
    }
    /**
     * A restored connection leads to the connected screen only with all permissions granted. The
     * casts assume the host is a BluetoothActivity; any other host throws ClassCastException.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        Timber.tag(TAG).e("onDeviceConnectionRestored called")
        if (permissionUtility.hasPermissions()) {
            goToConnectedScreen()
        } else {
            (activity as BluetoothActivity).showPermissionDialog()
            Timber.tag(TAG).d("Device is connected but some permission not allowed")
        }
    }
    /**
     * A failed reconnection always goes to the failure destination, with no permission check.
     */
    override fun onDeviceReconnectionFailed() {
        Timber.tag(TAG).e("Failed to restore SPP Connection")
        goToConnectionFailedActivity()
    }
    override fun onPause() {
        super.onPause()
        (activity as ToolBarBaseActivity).setDeviceConnectionListener(null)
    }

    private fun setUpdatedLanguageName(localeCode: String, countryCode: String) {
        preferenceProvider.languageCode = localeCode
        preferenceProvider.countryCode = countryCode
        (activity as ToolBarBaseActivity).setAppLocale(localeCode, countryCode)
    }
    /**
     * Navigates by destination id with hand-built arguments: an empty string and the stored
     * headset color.
     */
    private fun goToConnectedScreen() {
        // bluetoothPairingFragment has no action to these screens: navigate to the destinations.
        findNavController().navigate(
            R.id.DeviceConnectedFragment,
            DeviceConnectedFragmentArgs("", preferenceProvider.prefHeadsetColor).toBundle()
        )
    }
    private fun goToConnectionFailedActivity() {
        findNavController().navigate(R.id.ConnectionFailedFragment)
    }

    /**
     * With permissions granted, a disconnect leaves for the onboarding flow of the stored product
     * type; otherwise the permission dialog is shown instead.
     */
    override fun onDeviceDisconnected() {
        if (permissionUtility.hasPermissions()) {
            NavigationUtility.goToOnBoardingFlowActivity(
                requireActivity(),
                preferenceProvider.productType
            )
        } else {
            (activity as BluetoothActivity).showPermissionDialog()
        }
    }

    /**
     * Classic discovery: only devices with a non-empty name are checked. isConnected is looked up
     * by reflection, and only devices that report true are added to bluetoothDeviceSet. getMethod
     * throws if the method does not exist.
     */
    override fun onDeviceFound(device: BluetoothDevice) {
        if (device?.name != null && device.name.length > 0) {
            // Check if Devices is Already connected Use ClassicBt scan
            val mtd = device.javaClass.getMethod("isConnected")
            if (mtd.invoke(device) == true) {
                scanningViewModel.bluetoothDeviceSet.add(device)
                device.bondState
            }
        }
    }

    /**
     * After classic discovery ends, the paired list is refreshed first so the match check runs on
     * current data.
     */
    override fun onDeviceDiscoveryFinished() {
        Timber.d("Discovery finished")
        getPairedDevices()
        sendAllDeviceListAhead()
    }

    /**
     * Every Found event calls beginAdvertisementListening, whatever its info type; only a
     * CPPBLEGenericDiscoveryInfo stops the scan and reaches deviceFound. Lost events are only
     * logged. An error is logged, and under Rx rules it ends this subscription.
     */
    internal fun startBLEScan() {
        Timber.tag(TAG).e("startBLEScan called")
        val rxObservable = bleDiscoverer.searchDevice()
        val observable = rxObservable.observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(
            { scandeviceInfo ->
                if (scandeviceInfo != null) {
                    when (scandeviceInfo.eventType) {
                        DiscoveryEventType.Found -> {
                            bleDiscoverer.beginAdvertisementListening()
                            Timber.tag(TAG).e("Connection Accept")
                            Timber.tag(TAG).e("Info " + scandeviceInfo.info)
                            if (scandeviceInfo?.info is CPPBLEGenericDiscoveryInfo) {
                                Timber.tag(TAG).e("Connection Info")
                                stopScan()
                                scanningViewModel.deviceFound(scandeviceInfo?.info as CPPBLEGenericDiscoveryInfo)
                            }
                        }
                        DiscoveryEventType.Lost -> {
                            Timber.tag(TAG).e("Connection Lost")
                        }
                        else -> {
                        }
                    }
                }
            },
            {
                e -> Timber.tag(TAG).e("error scanning ble devices")
            })
    }

    /**
     * Replaces previousPairedDeviceList with the current connectedDevices result; an empty result
     * leaves the list empty.
     */
    private fun getPairedDevices() {
        val deviceList = sppDiscoverer.connectedDevices()
        if (!scanningViewModel.previousPairedDeviceList.isEmpty()) scanningViewModel.previousPairedDeviceList.clear()
        if (!deviceList.isEmpty()) {
            for (deviceInfo in deviceList) {
                scanningViewModel.previousPairedDeviceList.add(deviceInfo)
            }
        }
    }

    /**
     * Appends rather than replaces, so bleDiscoveredDeviceList grows across rounds; the distinct()
     * in sendAllDeviceListAhead drops equal entries.
     */
    private fun gotoSelectDeviceScreen() {
        for (deviceInfo in scanningViewModel.scannedDevices) {
            val discoveryInfoItem = BLEUtility.getCPPBLEDiscoveryInfoItem(deviceInfo)
            scanningViewModel.bleDiscoveredDeviceList.add(discoveryInfoItem)
        }
        scanningViewModel.isBLEScanDone = true
        Timber.d("gotoSelectDeviceScreen")
        sendAllDeviceListAhead()
    }
    private fun sendAllDeviceListAhead() {
        // Callbacks can arrive after navigation has moved on. A destination with another label, or
        // a null label, which becomes the string "null", skips the whole evaluation.
        val curFragment = findNavController().currentDestination?.label

        if(curFragment.toString().equals("BluetoothPairingFragment")) {
            Timber.d("SendAllDevice called")
            // Keep discovered devices in pairing mode that match the selected headset
            val filteredList: MutableList<DiscoveryInfoItem> = ArrayList()
            // Example: with target address A and items {A, pairingByte 0}, {B, pairingByte 1} and
            // {A, pairingByte 1}, only the third passes. A null target address only matches items
            // whose address is also null.
            for (device in scanningViewModel.bleDiscoveredDeviceList.distinct() ){
                if(device.pairingByte == 1 && device.address == model.bluetoothDevice?.address){
                    filteredList.add(device)
                }
            }
            if (filteredList.size > 0) {
                // Marks the selected model as in pairing mode before it is passed to the
                // connecting screen.
                model.bluetoothDevice?.pairingByte = 1
                val action =
                    BluetoothPairingFragmentDirections.actionBluetoothPairingFragmentToConnectingDeviceFragment(
                        model
                    )
                if (action != null) {
                    findNavController().navigate(action)
                }
            } else {
                // With no match, a new round starts until scanTimeOut is set; after that the
                // screen stays as it is until the user leaves.
                if (!scanTimeOut) {
                    initScanBLEDevices()
                }
            }
            // Clears scanned results after every evaluation, whether it navigated or started a new
            // round.
            scanningViewModel.clearScannedList()

        }
            Timber.d("SendAllDevice ended")

    }
    /**
     * Stops discovery again in case a round was still running when the fragment was destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopScan()
    }
}
