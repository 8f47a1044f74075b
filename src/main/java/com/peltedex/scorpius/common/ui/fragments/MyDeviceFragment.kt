/*
 * Shows the user's paired devices in a list with a side drawer menu, and routes taps on a device
 * to its home screen, its settings, a transmitter popup or a connecting screen. The layout is
 * inflated first, then the drawer, the view model, the add button and the adapter are set up, in
 * that order. The adapter wraps the view model's dbDevicePairedList, so every later change to that
 * list is drawn by calling notifyDataSetChanged. Picking a device first saves its product type and
 * address in preferenceProvider, and the rest of that method then branches on the saved type. The
 * fragment receives connection events from the host activity only between onResume and onPause,
 * and it reloads the list when a device connects again or disconnects.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.ui.adapters.BluetoothDeviceAdapter
import com.peltedex.scorpius.common.ui.viewmodel.MyDeviceViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentMyDeviceBinding
import com.peltedex.scorpius.databinding.LayoutSwitchModeSettingsPopupBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.google.android.material.navigation.NavigationView
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType

import io.reactivex.Completable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as three listeners at once: drawer menu clicks, row and removal callbacks from
 * BluetoothDeviceAdapter, and connection events passed on by the host ToolBarBaseActivity.
 */
class MyDeviceFragment : BaseFragment(), NavigationView.OnNavigationItemSelectedListener,
    BluetoothDeviceAdapter.BluetoothDeviceSelectionListener, DeviceConnectionListener {
    /**
     * Assigned again on each onCreateView, so it always points at the current view. Reading it
     * before the first onCreateView throws.
     */
    lateinit var binding: FragmentMyDeviceBinding
    private val TAG = "MyDeviceFragment"
    var bindingPopup: LayoutSwitchModeSettingsPopupBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives a recreated view.
     * Almost every method reads it, which is why initViewModel must run before initIntentData and
     * initAdapter.
     */
    lateinit var viewModel: MyDeviceViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this callback is enabled, a back press reaches it and not the default handler, so
        // back does not leave this screen and only a log line is written.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.tag(TAG).e("Called")
        binding = FragmentMyDeviceBinding.inflate(inflater, container, false)
        // The order matters: initFragment needs binding, initIntentData calls loadData and
        // initAdapter wraps viewModel.dbDevicePairedList, and both of these need the view model
        // that initViewModel creates.
        initFragment()
        initViewModel()
        initIntentData()
        initAdapter()
        // AppConstants.hasControlToDevice is a process-wide flag. The first view created for any
        // of these three product types shows the multihost snackbar and sets the flag. After that,
        // later views skip the snackbar: "luma" and "yellowstone" show the audio-mode hint in its
        // place, and "voss" shows nothing.
        if (preferenceProvider.productType == "voss") {
            if (!AppConstants.hasControlToDevice) {
                AppConstants.hasControlToDevice = true
                // The text is the shared description, a single space, then the product's display
                // name.
                val s =
                    resources.getString(R.string.multihost_device_description) + " " + resources.getString(
                        R.string.astro_G522_lightspeed
                    )
                // If the fragment is not attached to a context, no snackbar is shown, but the flag
                // above is already set.
                context?.let {
                    Utility.showSnackBar(
                        it,
                        s,
                        binding.rootview,
                        resources.getString(R.string.lbl_got_it)
                    )
                }
            }
        } else if (preferenceProvider.productType == "luma") {
            if (!AppConstants.hasControlToDevice) {
                AppConstants.hasControlToDevice = true
                val s =
                    resources.getString(R.string.multihost_device_description) + " " + resources.getString(
                        R.string.astro_luma_name
                    )
                context?.let {
                    Utility.showSnackBar(
                        it,
                        s,
                        binding.rootview,
                        resources.getString(R.string.lbl_got_it)
                    )
                }
            } else {
                updateUIForHeadsetAudioMode()
            }
        } else if (preferenceProvider.productType == "yellowstone") {
            if (!AppConstants.hasControlToDevice) {
                AppConstants.hasControlToDevice = true
                val s =
                    resources.getString(R.string.multihost_device_description) + " " + resources.getString(
                        R.string.astro_yellowstone
                    )
                context?.let {
                    Utility.showSnackBar(
                        it,
                        s,
                        binding.rootview,
                        resources.getString(R.string.lbl_got_it)
                    )
                }
            } else {
                updateUIForHeadsetAudioMode()
            }
        }
        val navigationView = binding.nv
        // Index 0 is the first header. A drawer with no header returns null here, so the click
        // handler is attached only when a header exists.
        val header: View? = navigationView.getHeaderView(0)
        if (header != null) {
            header.setOnClickListener {
                binding.drawerLayout.closeDrawer(
                    binding.nv
                )
            }
        }
        // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and cancels it
        // when the lifecycle drops below that. This redraws the list every time the user comes
        // back to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission of uiStateFlow redraws the whole list; UiStateCollector applies the
        // emitted state (dongle, switch-mode source, audio-mode hints).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect {
                UiStateCollector(this@MyDeviceFragment).emit(it)
                viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
            }
        }
        // Connect and disconnect events mark the matching row.
        viewLifecycleOwner.lifecycleScope.launch {
            collectScanStates()
        }
        // Handles one firmware-update response for the device whose address the view model keeps
        // in otaResponseDeviceId, and sets that row's update badge.
        viewModel.otaUpdateResponse.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            try {
                val fwForOTAResponses =
                    preferenceProvider.currentHeadsetFirmwareVersion
                var fwVersion: String?
                if (it != null) {
                    Timber.d("FW Upgarde version Response " + it.ota?.firmware?.fwVersion)

                    // The offered version is used only when all four checks pass. Any other
                    // response, including a null one, falls back to the installed version, and
                    // that clears the badge.
                    if (it.message == "SUCCESS" && it.ota != null && it.ota!!.isUpdateAvailable && it.ota!!.firmware != null) {
                        val firmware = it.ota?.firmware
                        fwVersion = firmware!!.fwVersion
                        Timber.d("OTA Version $fwVersion")
                    } else {
                        fwVersion =
                            preferenceProvider.currentHeadsetFirmwareVersion
                    }
                } else {
                    fwVersion =
                        preferenceProvider.currentHeadsetFirmwareVersion
                }

                Timber.d("FW Upgarde version $fwVersion")

                if (viewModel.dbDevicePairedList.size > 0) {
                    // Finds the row whose Bluetooth address equals the address the response was
                    // requested for.
                    val index = viewModel.dbDevicePairedList.indexOfFirst { deviceModel ->
                        deviceModel.bluetoothDevice?.address == viewModel.otaResponseDeviceId
                    }

                    // The badge is set only when the two versions differ. For example, installed
                    // "1.0" with a successful response offering "1.2" gives true. A failed
                    // response yields "1.0" again, which gives false.
                    viewModel.dbDevicePairedList[index].isFWUpdateAvailable = (fwVersion != preferenceProvider.currentHeadsetFirmwareVersion)
                    viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
                }

            } catch (ex: Exception) {
                ex.toString()
            }
        })

        // When the view model reports that no paired devices are left, the screen moves to
        // scanning in scan-again mode.
        viewModel.emptyList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == true) {
                val action =
                    MyDeviceFragmentDirections.actionMyDeviceFragmentToScanningFragment(
                        "MODE_SCAN_AGAIN", true
                    )
                findNavController().navigate(action)
                // Setting the value back to false stops a second navigation when LiveData delivers
                // its latest value again, for example to a recreated view.
                viewModel.emptyList.value = false
            }
        })
    }

    /**
     * Picks at most one audio-mode snackbar from four inputs: product type, headsetAudioModeVal,
     * whether a device is connected, and AppConstants.isFromAudioEvent. The first matching branch
     * wins and clears isFromAudioEvent. Mode 0 gives the "bt" text and mode 1 gives the "ls" text,
     * with separate strings for "luma". Example: "yellowstone", mode 1, no connected device,
     * isFromAudioEvent true, so the third branch shows ls_mode_snack_bar. With mode 0 and no
     * connected device, nothing is shown and the flag stays as it was.
     */
    fun updateUIForHeadsetAudioMode() {
        var manager: Device? = null
        try {

            // If the lookup throws, manager stays null, and the branches below treat that as no
            // connected device.
            manager = BLEUtility.getConnectedDevice(deviceManager)

        } catch (e: Exception) {
            Timber.d("BLEUtility.getConnectedDevice called")
        }

        Timber.d("Audio Mode event " + AppConstants.isFromAudioEvent)
        // For mode 0 only a connected device leads to a hint. For mode 1 a pending audio event is
        // also enough.
        if (preferenceProvider.productType == "yellowstone" && preferenceProvider.headsetAudioModeVal == 0 && manager != null) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.bt_mode_snack_bar),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        } else if (preferenceProvider.productType == "yellowstone" && preferenceProvider.headsetAudioModeVal == 1 && manager != null) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.ls_mode_snack_bar),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        } else if (preferenceProvider.productType == "yellowstone" && preferenceProvider.headsetAudioModeVal == 1 && AppConstants.isFromAudioEvent) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.ls_mode_snack_bar),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        } else if (preferenceProvider.productType == "luma" && preferenceProvider.headsetAudioModeVal == 0 && manager != null) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.bt_mode_snack_bar_luma),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        } else if (preferenceProvider.productType == "luma" && preferenceProvider.headsetAudioModeVal == 1 && manager != null) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.ls_mode_snack_bar_luma),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        } else if (preferenceProvider.productType == "luma" && preferenceProvider.headsetAudioModeVal == 1 && AppConstants.isFromAudioEvent) {
            AppConstants.isFromAudioEvent = false
            context?.let {
                Utility.showSnackBar(
                    it,
                    resources.getString(R.string.ls_mode_snack_bar_luma),
                    binding.rootview,
                    resources.getString(R.string.lbl_got_it)
                )
            }
        }
    }

    private fun initFragment() {
        // Clicks on drawer menu items come back to onNavigationItemSelected.
        binding.nv.setNavigationItemSelectedListener(this)
        // Moves the drawer's view to the top of its parent's drawing order, so it is drawn above
        // the content and gets touches first.
        binding.nv.bringToFront()
        binding.myDeviceView.imgIcon.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
        binding.nv.setOnClickListener { binding.drawerLayout.closeDrawer(binding.nv) }
        // The cast assumes the host activity is a ToolBarBaseActivity. Any other host throws
        // ClassCastException here.
        val baseActivity = (requireContext() as ToolBarBaseActivity)
        // Mirrors the header layout and the drawer when the activity reports a right-to-left
        // locale.
        baseActivity.setLayoutDirection(binding.myDeviceView.layout2, baseActivity.isRTL())
        baseActivity.setLayoutDirection(binding.drawerLayout, baseActivity.isRTL())
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[MyDeviceViewModel::class.java]
        // Both dependencies are handed over before onCreate, which may read them.
        viewModel.preferenceProvider = preferenceProvider
        viewModel.deviceManager = deviceManager
        viewModel.onCreate()
        Timber.d("DeviceColor My Deivce" + preferenceProvider.productType)
        // Loads managers and data only when an active device exists, is currently connected and
        // matches the stored product type. "carbonite" reads Utility.activeDevice, and the other
        // types read BLEUtility.activeDevice. Any other combination loads nothing here.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null && preferenceProvider.productType == "carbonite") {
            viewModel.initManagersAndGetData(Utility.activeDevice)
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.productType == "rogueone"
        ) {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && preferenceProvider.productType == "brycecanyon"
        ) {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        } else if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice(
                deviceManager
            ) != null && (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma")
        ) {
            viewModel.initManagersAndGetData(BLEUtility.activeDevice)
        }
    }

    private fun initIntentData() {
        // The plus button opens scanning in scan-again mode, the same destination emptyList uses.
        binding.myDeviceView.imgPlus.setOnClickListener {
            val action =
                MyDeviceFragmentDirections.actionMyDeviceFragmentToScanningFragment(
                    "MODE_SCAN_AGAIN", true
                )
            findNavController().navigate(action)
        }
        // Requests the device list as soon as the button is wired up, before the adapter exists.
        // The coroutine only runs later on the main thread.
        loadData()
    }

    private fun initAdapter() {
        // The adapter gets the very list instance held by the view model. Changes to that list
        // appear once notifyDataSetChanged is called. The adapter is stored on the view model so
        // the observers above can reach it.
        viewModel.bluetoothDeviceAdapter = BluetoothDeviceAdapter(
            requireActivity(),
            viewModel.dbDevicePairedList, this, true
        )
        binding.dbDeviceListRV.layoutManager = LinearLayoutManager(requireActivity())
        binding.dbDeviceListRV.adapter = viewModel.bluetoothDeviceAdapter
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            binding.drawerLayout.closeDrawer(binding.nv)
        } else if (item.itemId == R.id.appSetting) {
            openAppSettings()
        } else if (item.itemId == R.id.support) {
            openSupport()
        } else if (item.itemId == R.id.shopLogitech) {
            openShopAstro()
        }

        // Returns true for every item, including ids not handled above, so the menu treats each
        // click as handled.
        return true
    }

    override fun onBluetoothDeviceSelected(
        viewElement: View,
        deviceInfo: BluetoothDeviceModel,
        isSettingSelected: Boolean,
        position: Int,
        isTransmitterSelected: Boolean
    ) {
        // Written before the type check, so even the fallback branch with no Bluetooth device
        // stores the address, as null.
        preferenceProvider.activeDeviceAddress =
            deviceInfo.bluetoothDevice?.address

        deviceInfo.bluetoothDevice?.color

        // The device's model is kept as an int and compared with the enum constant's ordinal. For
        // example, a model equal to DeviceType.Luma.ordinal selects "luma". The headset types
        // (voss, yellowstone, luma, quake3) also save the device name as the headset name.
        if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.RougeOne.ordinal
        ) {
            preferenceProvider.setProductType("rogueone")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
        } else if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.BryceCanyon.ordinal
        ) {
            preferenceProvider.setProductType("brycecanyon")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
        } else if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.Voss.ordinal
        ) {
            preferenceProvider.setProductType("voss")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
        } else if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.YellowStone.ordinal
        ) {
            preferenceProvider.setProductType("yellowstone")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
        } else if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.Luma.ordinal
        ) {
            preferenceProvider.setProductType("luma")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
        } else if (deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.Quake.ordinal
        ) {
            preferenceProvider.setProductType("quake3")
            preferenceProvider.setActiveDeviceAddress(deviceInfo.bluetoothDevice!!.address)
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
        } else {
            // Any unmatched model, or a row with no Bluetooth device, is treated as "carbonite".
            // The address is saved only when a device is present.
            preferenceProvider.setProductType("carbonite")
            deviceInfo.bluetoothDevice?.let { preferenceProvider.setActiveDeviceAddress(it.address) }
        }

        // A tap on the settings icon opens HomeActivity directly, unless the stored switch-mode
        // source is RO_SWITCH_MODE_PC. In that case the code falls through to the transmitter and
        // connect logic below.
        if (isSettingSelected) {
            val selectedSource = preferenceProvider.roHeadsetSwitchModeSelectedSource
            if (selectedSource == null || selectedSource != AppConstants.RO_SWITCH_MODE_PC) {
                // The two intents differ only in isDeviceConnected, which mirrors whether this row
                // is the current device.
                if (deviceInfo.isCurrentDevice) {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("isFromOnDevice", true)
                    intent.putExtra("isDeviceConnected", true)
                    intent.putExtra("deviceName", deviceInfo.deviceName)
                    intent.putExtra(
                        "deviceAddress",
                        if (deviceInfo.bluetoothDevice != null) deviceInfo.bluetoothDevice!!
                            .address else null
                    )
                    requireContext().startActivity(intent)
                } else {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("isFromOnDevice", true)
                    intent.putExtra("isDeviceConnected", false)
                    intent.putExtra("deviceName", deviceInfo.deviceName)
                    intent.putExtra(
                        "deviceAddress",
                        if (deviceInfo.bluetoothDevice != null) deviceInfo.bluetoothDevice!!
                            .address else null
                    )
                    requireContext().startActivity(intent)
                }
                return
            }
        }

        // productType was just overwritten above, so these checks test the tapped device's type. A
        // transmitter tap on a row that is not the current device does nothing. A transmitter tap
        // on any other type falls through to the final branch.
        if (isTransmitterSelected && preferenceProvider.productType == "carbonite") {
            if (deviceInfo.isCurrentDevice) {
                val intent = Intent()
                intent.putExtra("showTransmitterPopup", true)
                NavigationUtility.goToHomeActivity(
                    requireContext(),
                    preferenceProvider.productType,
                    intent
                )
            }
        } else if (isTransmitterSelected && preferenceProvider.productType == "rogueone") {
            if (deviceInfo.isCurrentDevice) {
                val intent = Intent()
                intent.putExtra("showTransmitterPopup", true)
                NavigationUtility.goToHomeActivity(
                    requireContext(),
                    preferenceProvider.productType,
                    intent
                )
            }
        } else if (isTransmitterSelected && preferenceProvider.productType == "brycecanyon") {
            if (deviceInfo.isCurrentDevice) {
                val intent = Intent()
                intent.putExtra("showTransmitterPopup", true)
                NavigationUtility.goToHomeActivity(
                    requireContext(),
                    preferenceProvider.productType,
                    intent
                )
            }
        } else if (deviceInfo.isCurrentDevice && deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.RougeOne.ordinal
        ) {
            // A tap on the current "rogueone" or "brycecanyon" device, without the transmitter
            // option, goes straight to home. Every other tap goes to the connecting screen.
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
            NavigationUtility.goToHomeActivity(
                requireContext(),
                preferenceProvider.productType,
                null
            )
        } else if (deviceInfo.isCurrentDevice && deviceInfo.bluetoothDevice != null && deviceInfo.bluetoothDevice!!
                .model == DeviceType.BryceCanyon.ordinal
        ) {
            preferenceProvider.prefHeadsetName = deviceInfo.deviceName
            NavigationUtility.goToHomeActivity(
                requireContext(),
                preferenceProvider.productType,
                null
            )
        } else {
            // The connecting screen receives the whole device model, so it can connect to that
            // device.
            val action =
                MyDeviceFragmentDirections.actionMyDeviceFragmentToConnectingDeviceFragment(
                    deviceInfo, true
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Called by the adapter when a row is removed. It sets headsetDataInserted, clears the saved
     * headset name for the four headset types and, for the BLE types, disconnects the active
     * device before deleting the stored record by address and list position.
     */
    override fun removeDevice(position: Int, deviceInfo: BluetoothDeviceModel) {
        preferenceProvider.headsetDataInserted = true

        if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
            preferenceProvider.prefHeadsetName = ""
        }

        if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
            val device: ICPPDevice? = BLEUtility.activeDevice
            if (device != null) {
                // disconnect may return null, and then there is nothing to subscribe to.
                val completable: Completable? = device.disconnect()
                if (completable != null) {
                    // Subscribing starts the disconnect, and the call does not wait for it to
                    // finish. The error handler logs failures, so they do not reach RxJava's
                    // global error handler.
                    completable.subscribe({}, { Timber.e(it) })
                }
            }
            // The row is deleted from storage even if no device was active or the disconnect later
            // fails.
            viewModel.deleteHeadsetDataFromDB(deviceInfo.bluetoothDevice?.address, position)
        } else if (preferenceProvider.productType == "carbonite") {
        }
    }

    private fun openAppSettings() {
        val action = MyDeviceFragmentDirections.actionMyDeviceFragmentToAppSettingsFragment()
        findNavController().navigate(action)
    }

    private fun openSupport() {
        // Only an OnBoardingActivity host records the analytics event and opens the support page.
        // Under any other host this menu item does nothing.
        if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity?)?.sendSupportAnalyticsData()

            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(getString(R.string.support_url))
            startActivity(i)
        }
    }

    private fun openShopAstro() {
        // Follows the same rule as openSupport: analytics first, then a view intent for the shop
        // page, and only under an OnBoardingActivity host.
        if (activity is OnBoardingActivity) {
            (activity as OnBoardingActivity?)?.sendShopAstroAnalyticsData()

            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.logitechg.com/")
            requireContext().startActivity(i)
        }
    }

    /**
     * A restored connection or a disconnect can change which row is current, so the whole list is
     * requested again.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        loadData()
    }

    override fun onDeviceReconnectionFailed() {

    }

    override fun onDeviceDisconnected() {
        loadData()
    }

    /**
     * Launched in the fragment's own lifecycleScope, not the view's, so the request keeps running
     * until the fragment itself is destroyed. requireContext is read inside the coroutine, when it
     * starts.
     */
    private fun loadData() {
        lifecycleScope.launch {
            viewModel.sendAllDeviceListAhead(preferenceProvider, requireContext(), deviceManager)
        }
    }

    /**
     * Clears the listener so the activity no longer calls this fragment while it is paused.
     * onResume registers it again, so events reach it only while it is resumed.
     */
    override fun onPause() {
        super.onPause()
        (requireContext() as ToolBarBaseActivity).setDeviceConnectionListener(null)
    }

    override fun onResume() {
        super.onResume()
        (requireContext() as ToolBarBaseActivity).setDeviceConnectionListener(this)
    }

}
