/*
 * Shows the devices a scan passed in, refreshes their connection state and colour, and routes a
 * tapped device to connecting, pairing or the system Bluetooth settings. onCreateView runs a fixed
 * order: the activity-scoped DeviceFoundViewModel is fetched first, because every later step reads
 * it; then come the click handlers, the copy of the navigation arguments into the view model's
 * lists, the adapter over bluetoothDeviceList, and the title. The list is shared with the view
 * model and changed in place, so each change is followed by a notify on the adapter. Back press
 * and the toolbar image both clear the list and return to scanning with MODE_SCAN_AGAIN.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BluetoothDeviceAdapter
import com.peltedex.scorpius.common.ui.viewmodel.DeviceFoundViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentDeviceFoundBinding
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.devicedata.DeviceType
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the adapter's selection listener, so taps on a row arrive in
 * onBluetoothDeviceSelected.
 */
class DeviceFoundFragment : BaseFragment(), BluetoothDeviceAdapter.BluetoothDeviceSelectionListener {

    private val TAG = "DeviceFoundFragment"


    private lateinit var binding: FragmentDeviceFoundBinding

    /**
     * Assigned in initViewModel during onCreateView, and read by the back handler, the adapter and
     * every list update below.
     */
    lateinit var selectScannedDeviceViewModel: DeviceFoundViewModel

    lateinit var bluetoothDeviceAdapter: BluetoothDeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so it replaces the default back action only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                Timber.tag(TAG).e("onCreate Called")
                selectScannedDeviceViewModel.clearAdapterList()
                findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToScanningFragment("MODE_SCAN_AGAIN"))
                // Notifies after the clear so the adapter does not keep positions for the removed
                // entries.
                notifyAdapterDataSetChanged()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.tag(TAG).e("Called")
        binding = FragmentDeviceFoundBinding.inflate(inflater, container, false)
        initViewModel()
        initFragmentView()
        initIntentData()
        initAdapter()
        configureToolbar()
        AppConstants.resetDeviceRo = false

        // Inserting three spaces and spanning only index 0 to 1 turns the first space into the
        // question icon, sized to a square of the button's line height. The other two spaces
        // remain as a gap, so "Don't see" becomes icon, two spaces, then the text.
        val spannableStringBuilder = SpannableStringBuilder(binding.btDontSeeYourDevice.text)
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_question)
        drawable?.setBounds(
            0,
            0,
            binding.btDontSeeYourDevice.lineHeight,
            binding.btDontSeeYourDevice.lineHeight
        )
        val imageSpan = drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }
        spannableStringBuilder.insert(0, "   ")
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.btDontSeeYourDevice.text = spannableStringBuilder

        /**
         * Updates the connection state of the listed device that matches the active device
         */
        lifecycleScope.launch {
            // The block restarts on each resume of the view and is cancelled on pause. Entries
            // whose address matches the active device exactly, with case kept, take its connected
            // flag, and then the whole list is redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (Utility.activeDevice != null) {
                    for (i in 0 until selectScannedDeviceViewModel.bluetoothDeviceList.size) {
                        if(Utility.activeDevice?.address.equals(selectScannedDeviceViewModel.bluetoothDeviceList[i].bluetoothDevice?.address, ignoreCase = false)){
                            // Falls back to false when the connection or its state is null.
                            selectScannedDeviceViewModel.bluetoothDeviceList[i].isConnected = Utility.activeDevice?.connection?.isConnected?: false
                        }
                    }
                    bluetoothDeviceAdapter.notifyDataSetChanged()
                }
            }
        }
        return binding.root
    }

    private fun initFragmentView() {

        binding.astroToolbar.toolbarImageView.setOnClickListener {
            selectScannedDeviceViewModel.clearAdapterList()
            findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToScanningFragment("MODE_SCAN_AGAIN"))
            notifyAdapterDataSetChanged()
        }
        binding.btDontSeeYourDevice.setOnClickListener {

            findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToSelectCompatibleDeviceFragment("SelectScannedDeviceFragment"))

        }

        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.astroToolbar.astroToolbar, (requireContext() as ToolBarBaseActivity).isRTL)
    }

    private fun initViewModel() {
        // Scoped to the activity, so the lists outlive this fragment's view. This is why they are
        // cleared on back and before the arguments are loaded.
        selectScannedDeviceViewModel = ViewModelProvider(requireActivity())[DeviceFoundViewModel::class.java]
        // Reloads the view model's managers and data each time initDeviceOnly emits while the view
        // is active.
        Utility.initDeviceOnly.observe(viewLifecycleOwner) {
            selectScannedDeviceViewModel.initManagersAndGetData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initIntentData() {
        // The navArgs delegate reads the arguments lazily, on first access to data.
        val data: DeviceFoundFragmentArgs by navArgs()
        // Clearing first keeps a re-created view from appending the same arguments a second time.
        // The notify is a no-op on first creation, because the adapter is not built yet.
        selectScannedDeviceViewModel.clearAdapterList()
        notifyAdapterDataSetChanged()

        // Classic scan results and BLE discoveries are appended to their own lists, and then
        // previously known devices are merged through the deviceManager.
        selectScannedDeviceViewModel.scannedDeviceList.addAll(data.btDeviceList.toList())
        selectScannedDeviceViewModel.bleDiscoveredDeviceList.addAll(data.bleDiscoveredDeviceList.toList())
        selectScannedDeviceViewModel.addPreviousDevices(deviceManager)
    }


    private fun configureToolbar() {
        requireActivity().intent?.apply {
            // An activity started with the isFromSplashScreen extra shows a fixed title in the
            // activity toolbar. Otherwise the count is written into titleTextView once, at view
            // creation.
            if (hasExtra("isFromSplashScreen")) {
                (requireActivity() as ToolBarBaseActivity).setToolbarTitle(getString(R.string.select_device))
            } else {
                // Only a size above 1 picks the plural string, so 3 gives "3" plus devices_found,
                // while both 1 and 0 use device_found.
                binding.titleTextView.text = "${selectScannedDeviceViewModel.bluetoothDeviceList.size} ${if (selectScannedDeviceViewModel.bluetoothDeviceList.size > 1) getString(R.string.devices_found) else getString(R.string.device_found)}"
            }
        }
    }


    private fun initAdapter() {

        // The adapter holds the view model's list instance itself, so the in-place clear and
        // addAll below show up after a notify.
        bluetoothDeviceAdapter = BluetoothDeviceAdapter(requireActivity(), selectScannedDeviceViewModel.bluetoothDeviceList, this, false)
        binding.bluetoothDeviceRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.bluetoothDeviceRecyclerView.adapter = bluetoothDeviceAdapter
        // Nothing is collected when the flow is null, and null colours are skipped.
        lifecycleScope.launch {
            selectScannedDeviceViewModel.deviceColor?.collect { color ->
                color?.let { newColor ->
                    val deviceList = ArrayList<BluetoothDeviceModel>()
                    // A carbonite product tracks its active device through Utility, and every
                    // other product tracks it through BLEUtility.
                    val device = if (getPreferenceProvider().productType == "carbonite") Utility.activeDevice else BLEUtility.activeDevice
                    // Device found list update
                    selectScannedDeviceViewModel.bluetoothDeviceList.forEach {
                        // Matching is done only when an active device exists and either utility
                        // reports a connected device through the activity's deviceManager.
                        // Otherwise each entry is copied unchanged.
                        if (device != null && (Utility.getConnectedDevice((getContext() as ToolBarBaseActivity).deviceManager) != null || BLEUtility.getConnectedDevice(
                                (getContext() as ToolBarBaseActivity).deviceManager
                            ) != null)
                        ) {
                            // An entry with the same address, case kept, takes the new colour and
                            // the active device's connection type. Each entry is added exactly
                            // once, so order and size are kept.
                            if (it.bluetoothDevice != null && it.bluetoothDevice?.address != null && it.bluetoothDevice?.address.equals(device.address, ignoreCase = false)) {
                                it.bluetoothDevice?.color = newColor
                                it.bluetoothDevice?.connectionType = device.connectionType
                                deviceList.add(it)
                            } else deviceList.add(it)
                        } else deviceList.add(it)
                    }
                    // The rebuilt items replace the contents rather than the list object, because
                    // the adapter holds that object.
                    selectScannedDeviceViewModel.bluetoothDeviceList.clear()
                    selectScannedDeviceViewModel.bluetoothDeviceList.addAll(deviceList)
                    notifyAdapterDataSetChanged()
                }
            }
        }
    }

    /**
     * Guarded because back press and initIntentData can call it before initAdapter has built the
     * adapter.
     */
    fun notifyAdapterDataSetChanged() {
        if (::bluetoothDeviceAdapter.isInitialized) bluetoothDeviceAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "MissingPermission")
    override fun onBluetoothDeviceSelected(viewElement: View, deviceInfo: BluetoothDeviceModel, isSettingSelected: Boolean, position: Int, isTransmitterSelected: Boolean) {
        // A tap on an entry with no bluetoothDevice does nothing. Inside the block, model and
        // connectionType are that device's properties.
        deviceInfo.bluetoothDevice?.run {
            // Logs an onboard_device analytics event with the device name and an onboarding
            // segment.
            val bundle = Bundle()
            bundle.putString("device", deviceInfo.deviceName)
            bundle.putString("segment_type", "onboarding")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("onboard_device", bundle)
            // The model ordinal is mapped to a productType string. A classic (not BLE) entry carries
            // no model (its item is built from the BluetoothDevice alone) and is the carbonite, as My
            // devices takes it. A BLE model that matches none of these keeps productType's earlier
            // value, and that value then drives the branches below.
            if (model == DeviceType.RougeOne.ordinal) {
                getPreferenceProvider().productType = "rogueone"
            } else if (model == DeviceType.BryceCanyon.ordinal) {
                getPreferenceProvider().productType = "brycecanyon"
            } else if (model == DeviceType.Voss.ordinal) {
                getPreferenceProvider().productType = "voss"
            } else if (model == DeviceType.Carbonite.ordinal) {
                getPreferenceProvider().productType = "carbonite"
            } else if (model == DeviceType.YellowStone.ordinal) {
                getPreferenceProvider().productType = "yellowstone"
            } else if (model == DeviceType.Luma.ordinal) {
                getPreferenceProvider().productType = "luma"
            } else if (model == DeviceType.Quake.ordinal) {
                getPreferenceProvider().productType = "quake3"
            } else if (connectionType != ConnectionType.BLE) {
                getPreferenceProvider().productType = "carbonite"
            }
            // BLE voss, yellowstone, luma and quake3 store the headset name and go straight to
            // connecting. rogueone and brycecanyon go by pairingByte. Any other productType or
            // byte value leaves the screen unchanged.
            if (connectionType != null && connectionType == ConnectionType.BLE) {
                if (getPreferenceProvider().productType == "voss" || getPreferenceProvider().productType == "yellowstone" || getPreferenceProvider().productType == "luma" || getPreferenceProvider().productType == "quake3") {
                    getPreferenceProvider().prefHeadsetName = deviceInfo.deviceName
                    findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToConnectingDeviceFragment(deviceInfo))
                } else {
                    if (getPreferenceProvider().productType == "rogueone" || getPreferenceProvider().productType == "brycecanyon") {
                        // A pairingByte of 1 goes to connecting. A value of 0 stores the colour,
                        // which must be non-null, and opens the Bluetooth pairing screen.
                        if (deviceInfo.bluetoothDevice?.pairingByte == 1) {
                            findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToConnectingDeviceFragment(deviceInfo))
                        } else if (deviceInfo.bluetoothDevice?.pairingByte == 0) {
                            getPreferenceProvider().prefHeadsetColor = deviceInfo.bluetoothDevice?.color!!
                            findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToBluetoothPairingFragment(deviceInfo))
                        }
                    }
                }
            } else {
                // Non-BLE entries, including those with a null connectionType, raise
                // isDeviceSettingCalled first. Both connected branches lead to connecting, so the
                // connected flag alone decides, and an unconnected entry opens the system
                // Bluetooth settings.
                selectScannedDeviceViewModel.isDeviceSettingCalled.value = true
                if (deviceInfo.isConnected and Utility.activeDevice?.address.equals(deviceInfo.bluetoothDevice?.address, ignoreCase = false)) {
                    findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToConnectingDeviceFragment(deviceInfo))
                } else if (deviceInfo.isConnected) {
                    findNavController().navigate(DeviceFoundFragmentDirections.actionDeviceFoundFragmentToConnectingDeviceFragment(deviceInfo))
                } else {
                    Utility.openBluetoothSettings(requireActivity())
                }
            }
        }
    }


    override fun removeDevice(position: Int, deviceInfo: BluetoothDeviceModel) {

    }
}
