/*
 * A fragment shown once a headset has connected. It collects the view model's device-property
 * flows, copies each value into `preferenceProvider`, turns the reported model into a product-type
 * key, and chooses the headset name. The headset image is redrawn only after both the model and
 * the color have arrived, which two flags track. The Next button packs the stored device details
 * into a `DeviceInfoModel`, sends it through the view model, logs an analytics event and opens the
 * naming screen. While active, the fragment acts as the activity's `DeviceConnectionListener`, so
 * a lost connection sends the user back to scanning.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.DeviceConnectedViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentDeviceConnectedBinding
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceConnectedFragment : BaseFragment(), DeviceConnectionListener {

    private val TAG = "DeviceConnectedFragment"

    private lateinit var viewModel: DeviceConnectedViewModel
    private lateinit var binding: FragmentDeviceConnectedBinding
    /**
     * The two fetched flags are set by the model and color collectors and read by
     * `showHeadsetImage`. Until both are true, the image is not redrawn from live data.
     */
    var isDeviceModelFetched: Boolean = false
    var isColorFetched: Boolean = false
    /**
     * Filled from the navigation arguments in `initFragment`. When non-empty, it wins over every
     * other name source in the name collector, except for the rogueone, brycecanyon and carbonite
     * product types.
     */
    var deviceName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this fragment's lifecycle. While the fragment is
        // started, the Back key is consumed and only logged, so the user cannot leave this screen
        // with Back.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before `initFragment` runs, because that method attaches click
        // listeners and sets the image on the binding's views.
        binding = FragmentDeviceConnectedBinding.inflate(inflater, container, false)
        Timber.tag(TAG).e("called")

        initViewModel()
        initFragment()
        return binding.root
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment and given `preferenceProvider` here, before
        // `onViewCreated` starts collecting its flows.
        viewModel = ViewModelProvider(this).get(DeviceConnectedViewModel::class.java)
        viewModel.initData(preferenceProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow is collected in its own coroutine, so values arrive in no fixed order. If a
        // flow property is null, the safe call skips collecting it entirely.
        lifecycleScope.launch {
            viewModel.deviceModel?.collect {
                if (it != null) {
                    // The model string is stored first, then compared with each `DeviceType` type
                    // name to pick the product-type key. An unmatched model leaves `productType`
                    // unchanged and navigates to the connection-failed screen with `false` and the
                    // stored color. The flag is still set afterwards.
                    preferenceProvider.currentHeadsetDeviceModel = it.toString()
                    Timber.d("Device color Model%s", it)
                    Timber.d("Device color Model 1" + DeviceType.Voss.typeName)
                    if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.RougeOne.typeName)
                        preferenceProvider.productType = "rogueone"
                    else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.BryceCanyon.typeName)
                        preferenceProvider.productType = "brycecanyon"
                    else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.Voss.typeName) {
                        preferenceProvider.productType = "voss"
                    } else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.YellowStone.typeName) {
                        preferenceProvider.productType = "yellowstone"
                    } else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.Carbonite.typeName) {
                        preferenceProvider.productType = "carbonite"
                    } else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.Luma.typeName) {
                        preferenceProvider.productType = "luma"
                    } else if (preferenceProvider.currentHeadsetDeviceModel == DeviceType.Quake.typeName) {
                        preferenceProvider.productType = "quake3"
                    } else {
                        this@DeviceConnectedFragment.findNavController()
                            .navigate(
                                DeviceConnectedFragmentDirections
                                    .actionDeviceConnectedFragmentToConnectionFailedFragment(
                                        false,
                                        preferenceProvider.prefHeadsetColor
                                    )
                            )
                    }
                    Timber.d("Device color Model 2" + preferenceProvider.productType)
                    isDeviceModelFetched = true
                    // Whichever of the model or color collectors finishes second is the one that
                    // actually redraws the image.
                    showHeadsetImage()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.deviceHardwareRevision?.collect {
                // The hardware revision is stored as received, with no null check. The Next button
                // later needs it to be non-null before it builds a `DeviceInfoModel`.
                preferenceProvider.currentHeadsetHardwareRevision = it
            }
        }

        lifecycleScope.launch {
            viewModel.deviceColor?.collect {
                if (it != null) {
                    // The color is stored before `showHeadsetImage` runs, because
                    // `ConfigurationUtility` reads the image choice from `preferenceProvider`.
                    preferenceProvider.prefHeadsetColor = it
                    Timber.d("Device Color RO" + it)
                    Timber.d("Device Color Model" + preferenceProvider.productType.toString())
                    isColorFetched = true
                    showHeadsetImage()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.deviceFWVersion?.collect {
                Timber.d("DeviceColor" + it)
                preferenceProvider.currentHeadsetFirmwareVersion = it
            }

        }

        lifecycleScope.launch {
            viewModel.deviceSerialNumber?.collect {
                preferenceProvider.headsetDeviceSerial = it
            }
        }

        lifecycleScope.launch {
            // The name logic depends on `productType`, which the model collector may not have set
            // yet, so a stored value from earlier can decide the branch. Example: `productType` is
            // "luma", the `deviceName` argument is empty and the stored name is null. The fallback
            // branch then stores the luma default name and stops. If the stored name were already
            // set and the emitted name were non-empty, nothing would change.
            viewModel.deviceName?.collect {
                Timber.d("DeviceName" + it + " product " + preferenceProvider.productType.toString())
                if (preferenceProvider.productType != "rogueone") {
                    if (preferenceProvider.productType != "brycecanyon") {
                        if (preferenceProvider.productType != "carbonite") {
                            if (deviceName.length > 0) {
                                preferenceProvider.prefHeadsetName = deviceName
                            } else if (preferenceProvider.prefHeadsetName.isNullOrEmpty() || preferenceProvider.prefHeadsetName == "Astro" || it == null || it.toString().isEmpty()) {
                                // No usable name yet: fall back to the product's default name
                                Timber.d("DeviceName 12345" + it)
                                if (preferenceProvider.productType == "voss") {
                                    preferenceProvider.prefHeadsetName =
                                        "G522"
                                } else if (preferenceProvider.productType == "yellowstone") {
                                    preferenceProvider.prefHeadsetName =
                                        "A20 X"
                                } else if (preferenceProvider.productType == "luma") {
                                    preferenceProvider.prefHeadsetName =
                                        "G325"
                                } else if (preferenceProvider.productType == "quake3") {
                                    preferenceProvider.prefHeadsetName =
                                        "Pro X3"
                                }
                                Timber.d("DeviceName 1234567" + preferenceProvider.prefHeadsetName)
                            }
                            // This ends handling of the current emission only. The collector stays
                            // active, and the direct assignment below is skipped for these product
                            // types.
                            return@collect
                        }
                    }

                }

                // Only the rogueone, brycecanyon and carbonite product types reach this point. A
                // rogueone whose stored color equals 4 gets a fixed name. Every other case stores
                // the emitted name as it is.
                if (preferenceProvider.productType == "rogueone" && preferenceProvider.prefHeadsetColor == 4) {
                    preferenceProvider.prefHeadsetName = "A50 X McLaren"
                } else {
                    preferenceProvider.prefHeadsetName = it
                }
            }
        }
    }

    private fun initFragment() {
        // The `navArgs` delegate reads the fragment's arguments. The name is copied into a field
        // so the name collector can read it later.
        val args: DeviceConnectedFragmentArgs by navArgs()
        deviceName = args.deviceName

        Timber.d(" Device Name " + args.deviceName + " and pref " + preferenceProvider.prefHeadsetName)

        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = this
        binding.connectedScreenNextBtn.setOnClickListener {
            Timber.tag(TAG).e(preferenceProvider.prefHeadsetName)
            val address: String? = preferenceProvider.activeDeviceAddress
            val hardWareVersion: String? = preferenceProvider.currentHeadsetHardwareRevision
            val firmwareVersion: String? = preferenceProvider.currentHeadsetFirmwareVersion

            var deviceInfoData: DeviceInfoModel? = null
            // A `DeviceInfoModel` is built only when the address, hardware revision and firmware
            // version are all non-null. Otherwise `deviceInfoData` stays null and is passed on as
            // null.
            if (address != null && hardWareVersion != null && firmwareVersion != null) {
                deviceInfoData = DeviceInfoModel(
                    address,
                    preferenceProvider.currentHeadsetDeviceModel,
                    hardWareVersion,
                    firmwareVersion,
                    preferenceProvider.prefHeadsetColor.toString()
                )
            }

            Timber.d("WEB API Name" + preferenceProvider.prefHeadsetName)
            Timber.d("WEB API HW" + preferenceProvider.currentHeadsetHardwareRevision)
            Timber.d("WEB API FW" + preferenceProvider.currentHeadsetFirmwareVersion)
            Timber.d("WEB API Address" + preferenceProvider.activeDeviceAddress)
            Timber.d("WEB API Model" + preferenceProvider.currentHeadsetDeviceModel)
            Timber.d("WEB API color" + preferenceProvider.prefHeadsetColor)

            viewModel.sendDeviceInfoToServer(deviceInfoData)
            // The analytics event carries the firmware version under "device_firmware" and a fixed
            // "onboarding" segment type.
            val bundle = Bundle()
            bundle.putString(
                "device_firmware",
                preferenceProvider.currentHeadsetFirmwareVersion
            )
            bundle.putString(
                "segment_type",
                "onboarding"
            )
            (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics(
                "onboard_device_firmware",
                bundle
            )
            val currentFrag = findNavController().currentDestination?.label?.toString()


            // After a first tap has navigated away, the current destination's label is different.
            // Checking the label stops a quick second tap from calling an action that the new
            // destination does not own, which the Navigation component would reject with an
            // exception.
            if (currentFrag == "DeviceConnectedFragment") {
                val name = preferenceProvider.prefHeadsetName
                // Navigation to the naming screen happens only when a stored name exists. With a
                // null name, the tap sends data and logs analytics but stays on this screen.
                name?.let {
                    findNavController()
                        .navigate(
                            DeviceConnectedFragmentDirections
                                .actionDeviceConnectedFragmentToNameDeviceFragment(name)
                        )
                }
            }
        }

        binding.connectedScreenScanAgainBtn.setOnClickListener {
        }

        // Show the image
        getActivity()?.let { activity ->
            binding.headsetImageView?.let {
                // This first draw uses whatever model and color are already in
                // `preferenceProvider`, possibly from an earlier device. `showHeadsetImage`
                // replaces it once fresh values arrive.
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    activity,
                    preferenceProvider,
                    binding.headsetImageView
                )
            }
        }
        binding.headsetImageView.alpha = 1.0f
    }

    private fun initManagersAndGetData() {
        viewModel.informationFromCPPDevice()
    }

    internal fun showHeadsetImage() {
        // Both flags must be true, so a single arriving value never redraws the image with a
        // mismatched model and color.
        if (isDeviceModelFetched && isColorFetched) {
            getActivity()?.let { activity ->
                binding.headsetImageView?.let {
                    ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                        activity,
                        preferenceProvider,
                        binding.headsetImageView
                    )
                }
            }
            binding.headsetImageView.alpha = 1.0f
        }
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {

    }

    override fun onDeviceDisconnected() {
        // Reacting only while this screen is the current destination avoids navigating with an
        // action that belongs to this fragment from some other screen.
        val currentFrag = findNavController().currentDestination?.label?.toString()

        if (currentFrag == "DeviceConnectedFragment") {
            if (preferenceProvider.productType == "rogueone"
                || preferenceProvider.productType == "brycecanyon"
                || preferenceProvider.productType == "voss"
                || preferenceProvider.productType == "yellowstone"
                || preferenceProvider.productType == "luma"
                || preferenceProvider.productType == "quake3"
            ) {
                // Most listed product types track their connection in `BLEUtility.activeDevice`,
                // while carbonite uses `Utility.activeDevice`. The user returns to scanning in
                // "MODE_SCAN_AGAIN" only when that holder is null. Any other `productType` causes
                // no navigation.
                if (BLEUtility.activeDevice == null) {
                    findNavController()
                        .navigate(
                            DeviceConnectedFragmentDirections
                                .actionDeviceConnectedFragmentToScanningFragment(
                                    "MODE_SCAN_AGAIN"
                                )
                        )
                }
            } else if (preferenceProvider.productType == "carbonite") {
                if (Utility.activeDevice == null) {
                    findNavController()
                        .navigate(
                            DeviceConnectedFragmentDirections
                                .actionDeviceConnectedFragmentToScanningFragment(
                                    "MODE_SCAN_AGAIN"
                                )
                        )
                }
            }
        }
    }

    override fun onDeviceReconnectionFailed() {

    }

    override fun onResume() {
        // `initFragment` registers the listener too, but registering again here restores it after
        // `onStop` has cleared it and the fragment comes back.
        super.onResume()
        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = this
    }

    override fun onStop() {
        // Clearing the listener on stop means disconnection events that arrive while the screen is
        // not visible do not trigger navigation from this fragment.
        super.onStop()
        (requireActivity() as ToolBarBaseActivity).deviceConnectionListener = null
    }
}
