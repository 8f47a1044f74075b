/*
 * Shows a headset's settings list, sends each tapped setting to its own screen, and runs the
 * firmware-update checks that feed that list. Navigation arguments are copied into an
 * activity-scoped HeadsetDeviceSettingViewModel, which holds the setting list, the adapter and the
 * device values, so this state outlives the fragment's view. While connected, each resume
 * re-queries the headset. Once four device-info replies have been counted, it asks for OTA details
 * and stores the offered firmware version, or "0" for none, in preferences. A DFU state arriving
 * on otaDFUStateFlow picks the next firmware screen, comparing a local .dfu file's SHA-256 with
 * the state's tag, and is cleared to null after navigating.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentDeviceSettingsBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.devicesetting.adapter.DeviceSettingAdapter
import com.peltedex.scorpius.headset.common.devicesetting.callback.DeviceSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetDeviceSettingViewModel
import com.google.common.hash.HashCode
import com.google.common.hash.Hashing
import com.google.common.io.Files
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the adapter's click listener: DeviceSettingAdapter receives this fragment and reports
 * taps and switch changes through the override methods below, which turn them into ViewModel
 * commands or navigation actions.
 */
class HeadsetDeviceSettingFragment : BaseFragment(), DeviceSettingItemClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null.
     */
    private var _binding: FragmentDeviceSettingsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * callbacks that outlive the view must not touch it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in initViewModel, which onCreateView calls; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var headsetDeviceSettingViewModel: HeadsetDeviceSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, and because it is enabled it consumes
        // system back presses while the fragment is started; since its handler is empty, back does
        // nothing here and leaving goes through the toolbar image.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
        OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                //Do nothing
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentDeviceSettingsBinding.inflate(inflater, container, false)

        // Runs before onViewCreated so the ViewModel exists when the navigation arguments are
        // copied into it.
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments; only an explicit true makes the toolbar button finish
        // the activity.
        val fromMyDeviceFragment = arguments?.let { HeadsetDeviceSettingFragmentArgs.fromBundle(it).isFromMyDeviceFragment }

        // Stays null without arguments, and later checks compare with true or false explicitly, so
        // null runs neither the connected queries nor the stored-device lookup.
        headsetDeviceSettingViewModel.isDeviceConnected = arguments?.let { HeadsetDeviceSettingFragmentArgs.fromBundle(it).isDeviceConnected }
        headsetDeviceSettingViewModel.deviceName = arguments?.let { HeadsetDeviceSettingFragmentArgs.fromBundle(it).deviceName } ?: ""
        headsetDeviceSettingViewModel.deviceAddress = arguments?.let { HeadsetDeviceSettingFragmentArgs.fromBundle(it).deviceAddress } ?: ""

        binding.astroToolbar.toolbarTitleTextView.text = resources.getString(R.string.device_settings)

        // The list must exist before the adapter below wraps deviceSettingsList.
        headsetDeviceSettingViewModel.setupDeviceSettingList(preferenceProvider)

        // True finishes the whole host activity; false or null navigates to the home fragment
        // instead.
        binding.astroToolbar.toolbarImageView.setOnClickListener { if (fromMyDeviceFragment == true) {
            requireActivity().finish()
        } else {
            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHomeFragment()
            findNavController().navigate(action)
        }
        }

        // The block restarts each time the view reaches RESUMED, so coming back from a pushed
        // screen runs it again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // fwUpdateSelected is set when the carbonite firmware-update item is tapped;
                // clearing it first makes the connection check run once per tap when this screen
                // resumes, not on every later resume. The cast requires the host activity to be
                // HomeActivity.
                if (headsetDeviceSettingViewModel.fwUpdateSelected) {
                    headsetDeviceSettingViewModel.fwUpdateSelected = false
                    (requireActivity() as HomeActivity).checkDeviceConnection(true)
                }

                // While connected, the seven headset values are re-read on every resume, so the
                // list is refreshed each time the user returns to this screen.
                if (headsetDeviceSettingViewModel.isDeviceConnected == true) {
                    headsetDeviceSettingViewModel.getDeviceName()
                    headsetDeviceSettingViewModel.getAutoSleepTimer()
                    headsetDeviceSettingViewModel.getDeviceInformation()
                    headsetDeviceSettingViewModel.getHeadsetToneEnabledState()
                    headsetDeviceSettingViewModel.getHeadsetBrightnessState()
                    headsetDeviceSettingViewModel.getMicMuteLedSupport()
                    headsetDeviceSettingViewModel.getSonificationSet()
                }
            }
        }

        // The adapter is kept on the ViewModel so onDeviceMicSwitchState can refresh it after
        // editing deviceSettingsList.
        headsetDeviceSettingViewModel.deviceSettingsAdapter = (
            DeviceSettingAdapter(
                headsetDeviceSettingViewModel.deviceSettingsList, this
            )
        )
        // reverseLayout is true, so the list's first item is drawn at the bottom and later items
        // above it.
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
        binding.rvDeviceSetting.layoutManager = mLayoutManager

        binding.rvDeviceSetting.adapter = headsetDeviceSettingViewModel.deviceSettingsAdapter

        //For triggering OTA API when all the device info is fetched/received.
        headsetDeviceSettingViewModel.fetchedDeviceInfoCount.observe(viewLifecycleOwner) { count ->
            if (headsetDeviceSettingViewModel.isDeviceConnected == true) {
                // Only exactly 4 triggers the request; counts of 1 to 3 wait, and after the reset
                // the count must climb to 4 again.
                if (count != null && count == 4) {
                    headsetDeviceSettingViewModel.fetchedDeviceInfoCount.value = 0 //resetting to avoid multiple times triggering of the API.
                    // activeDevice and its address must be non-null here, since both are forced
                    // with !! in the log below and in the request.
                    val device = headsetDeviceSettingViewModel.activeDevice
                    val model = preferenceProvider.getCurrentHeadsetDeviceModel()
                    val hardwareRevision = preferenceProvider.getCurrentHeadsetHardwareRevision()
                    val firmwareVersion = preferenceProvider.getCurrentHeadsetFirmwareVersion()
                    val colorCode = preferenceProvider.getPrefHeadsetColor()
                    Timber.d("Device details settingsdevice model $model hardware revision $hardwareRevision firmware version $firmwareVersion colorCode $colorCode deviceId ${device?.address!!}")

                    // The reply becomes a single preference value: the offered fwVersion when
                    // message is "SUCCESS", ota is present, isUpdateAvailable is true and firmware
                    // is present, and "0" for every other outcome, including a null reply.
                    // onDeviceSettingItemClick reads this value and starts no DFU query while it
                    // is "0".
                    headsetDeviceSettingViewModel.otaUpdateResponse.observe(viewLifecycleOwner) { otaResponse ->
                        if (otaResponse != null) {
                            if (otaResponse.message == "SUCCESS" && otaResponse.ota != null) {
                                if (otaResponse.ota!!.isUpdateAvailable && otaResponse.ota!!.firmware != null) {
                                    var firmware = otaResponse.ota!!.firmware
                                    Timber.d("Device details settings ${firmware?.fwVersion}")
                                    preferenceProvider.setUpgradeHeadsetFirmwareVersion(otaResponse.ota!!.firmware!!.fwVersion)
                                } else {
                                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                                }
                            } else {
                                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                            }
                        }else {
                            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                        }
                        headsetDeviceSettingViewModel.updateFWData()//Value will be shown updated
                    }
                    // Without a connection no request is made and "0" is stored directly, the same
                    // value an unsuccessful reply produces, so the shown firmware data is
                    // refreshed either way.
                    if (Utility.isInternetAvailable(requireContext())) {
                        headsetDeviceSettingViewModel.getDeviceOTAUpdateDetails(
                            device.address!!, model, hardwareRevision, firmwareVersion, colorCode.toString(),
                            null, null, null, null, null
                        )
                    } else {
                        preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                        headsetDeviceSettingViewModel.updateFWData()//Value will be shown updated
                    }
                }
            }
        }

        // Only an explicit false runs this; a disconnected device gets its firmware version from
        // the stored record for deviceAddress instead of from the headset.
        if (headsetDeviceSettingViewModel.isDeviceConnected == false) {
            lifecycleScope.launch {
                val macAddress = headsetDeviceSettingViewModel.deviceAddress
                if (macAddress != null) {
                    getDeviceById(macAddress)
                }
            }
        }
        // Collected in the view's scope, so collection stops in onDestroyView and restarts with a
        // new view. Because a StateFlow hands its current value to each new collector, each
        // handled state is set back to null after navigating so it is not acted on again.
        viewLifecycleOwner.lifecycleScope.launch {
            headsetDeviceSettingViewModel.otaDFUStateFlow.collect { it ->


                if (it != null) {
                    // Each non-null state overwrites the global CHUCK_SIZE_RO, even when no
                    // navigation follows.
                    AppConstants.CHUCK_SIZE_RO = it.chunkSize
                    // State 0 and State 3 navigate without any file check; every other state goes
                    // through the local file comparison below.
                    if (it.State == 0) {
                        Timber.d("findNavController().currentDestination?.label.toString() ${findNavController().currentDestination?.label.toString()}")
                        // Navigating with one of this fragment's actions from another destination
                        // throws IllegalArgumentException, so each navigation here first checks
                        // that this fragment is the current destination; when it is not, the state
                        // is left in the flow.
                        if (findNavController().currentDestination?.label.toString() == "HeadsetDeviceSettingFragment") {
                            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetROOTALandingFragment()
                            findNavController().navigate(action)
                            headsetDeviceSettingViewModel.otaDFUStateFlow.value = null
                        }

                    } else if (it.State == 3) {
                        if (findNavController().currentDestination?.label.toString() == "HeadsetDeviceSettingFragment") {
                            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetRONewFirewareFragment()
                            findNavController().navigate(action)
                            headsetDeviceSettingViewModel.otaDFUStateFlow.value = null
                        }

                    } else {
                        // tagMatches stays false unless a file is found and compared.
                        var tagMatches = false
                        var myFile: File? = null
                        // Only rogueone, brycecanyon and voss get a file path; other product types
                        // leave myFile null and end at the landing screen. For rogueone the path
                        // is filesDir/AstroFirmwareUpdates/rogueOneFirmwareUpdate.dfu.
                        if (preferenceProvider.getProductType() == "rogueone") {
                            val otaPath: String =
                                requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates"

                            val fileName = "rogueOneFirmwareUpdate.dfu"
                            val absPath = File(otaPath).toString() + File.separator + fileName

                            myFile = File(absPath)
                        } else if (preferenceProvider.getProductType() == "brycecanyon") {
                            val otaPath: String =
                                requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates"

                            val fileName = "bryceCanyonFirmwareUpdate.dfu"
                            val absPath = File(otaPath).toString() + File.separator + fileName

                            myFile = File(absPath)

                        }else if (preferenceProvider.getProductType() == "voss") {
                            val otaPath: String =
                                requireContext().filesDir.absolutePath + "/" + "AstroFirmwareUpdates"

                            val fileName = "vossFirmwareUpdate.dfu"
                            val absPath = File(otaPath).toString() + File.separator + fileName

                            myFile = File(absPath)

                        }

                        // A missing file is handled like a hash mismatch: the else-if below sends
                        // the user to the landing screen.
                        if (myFile != null && myFile.exists()) {

                            // Guava reads the whole file to compute its SHA-256 digest; a read
                            // failure throws an IOException out of the collector.
                            val byteSource = Files.asByteSource(myFile)
                            val hash: HashCode = byteSource.hash(
                                Hashing.sha256()
                            )
                            val bytes = hash.asBytes()
                            // Converted to a list of signed Byte values for the comparison with
                            // it.tag.
                            val hashAsList: List<Byte> = bytes.toList()

                            Timber.d("DFUState %s", byteSource)
                            Timber.d("DFUState %s", hashAsList)
                            Timber.d("DFUState %s", it.State)
                            // A SHA-256 digest is always 32 bytes, so this compares the whole hash
                            // and requires it.tag to hold at least 32 entries. Byte.toInt() is
                            // signed (-128..127), so a byte of 0xF0 compares as -16, and the tag
                            // values must use the same signed form to match. The first mismatch
                            // breaks out with tagMatches false, so tagMatches ends true only when all 32
                            // entries are equal.
                            for (i in 0..31) {

                                if (it.tag[i] != hashAsList[i].toInt()) {
                                    tagMatches = false
                                    Timber.d("DFUState false%s", it.tag[i])
                                    break
                                } else {
                                    tagMatches = true
                                    Timber.d("DFUState %s", it.tag[i])
                                }
                            }
                            Timber.d("DFUState Final%s", tagMatches)


                            if (findNavController().currentDestination?.label.toString() == "HeadsetDeviceSettingFragment") {
                                if (it.State == 3 && tagMatches) {
                                    val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetRONewFirewareFragment()
                                    findNavController().navigate(action)
                                }else if(it.State == 2 && tagMatches){
                                    if(AppConstants.isFWDownloading) {
                                        val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetROOTADownloadingFragment(it.State.toString(), AppConstants.otaPayload.toString(), tagMatches)
                                        findNavController().navigate(action)
                                    }else{

                                        val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetROOTADownloadingFragment(it.State.toString(), it.offset.toString(), tagMatches)
                                        findNavController().navigate(action)
                                    }

                                } else {
                                    // Any other state, or a hash mismatch, goes to the landing
                                    // screen.
                                    val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetROOTALandingFragment()
                                    findNavController().navigate(action)
                                }
                                headsetDeviceSettingViewModel.otaDFUStateFlow.value = null
                            }
                        } else if (findNavController().currentDestination?.label.toString() == "HeadsetDeviceSettingFragment") {
                            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetROOTALandingFragment()
                            findNavController().navigate(action)
                            headsetDeviceSettingViewModel.otaDFUStateFlow.value = null

                        }

                    }
                }
            }
        }

    }
    /**
     * Collects the ViewModel's flow until it completes, suspending the calling coroutine
     * meanwhile. Each non-null record copies its firmwareVersion into the ViewModel and refreshes
     * the shown firmware data; null emissions are ignored.
     */
    private suspend fun getDeviceById(macAddress: String){

        headsetDeviceSettingViewModel.getDeviceById(macAddress).collect {
            if (it != null) {
                headsetDeviceSettingViewModel.fwVersion = it.firmwareVersion
                headsetDeviceSettingViewModel.updateFWData()
            }

        }
    }

    private fun initViewModel()
    {
        // Scoped to the activity, so any fragment asking the activity's provider for this class
        // gets the same instance, and fields such as fwUpdateSelected and the adapter persist
        // while this fragment's view is recreated.
        headsetDeviceSettingViewModel = ViewModelProvider(requireActivity())[HeadsetDeviceSettingViewModel::class.java]
        headsetDeviceSettingViewModel.mContext = requireContext()
        headsetDeviceSettingViewModel.initData(preferenceProvider)

        // Although launched from onCreateView, repeatOnLifecycle waits until STARTED, after
        // onViewCreated has copied isDeviceConnected from the arguments. It runs again on every
        // later start.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (headsetDeviceSettingViewModel.isDeviceConnected == true) {
                    headsetDeviceSettingViewModel.getUpdateFWData()
                }

            }
        }

    }

    /**
     * The parameter carries no switch state, so the value sent is whatever getLowPowerMode returns
     * at call time: true sends 1, false sends 0. Any other settingId is ignored.
     */
    override fun onSwitchToggle(settingId: Int?) {
     // 10: low power mode setting
     if (settingId != null && settingId == AppConstants.DEVICE_SETTING_LOW_POWER_MODE) {
         Log.i("LowPower", "toggling button in fragment")
         headsetDeviceSettingViewModel.setHeadsetLowPowerModeControl(if (preferenceProvider.getLowPowerMode()) 1 else 0)
     }
    }

    /**
     * The switch maps directly: true sends 1 and false sends 0. The preference is read only for
     * the log line.
     */
    override fun onSwitchNoiseReduction(switchState: Boolean) {
        Log.d("noise reduction", "onSwitchNoiseReduction, switchState: $switchState, pref: ${preferenceProvider.isNoiseReductionEnabled()}")
        if (switchState) {
            headsetDeviceSettingViewModel.setNoiseReduction(1)
        } else {
            headsetDeviceSettingViewModel.setNoiseReduction(0)
        }
    }

    /**
     * Same mapping as noise reduction, but for noise exposure: true sends 1, false sends 0.
     */
    override fun onSwitchVolumeLimiter(switchState: Boolean) {
        Log.d("noise reduction", "onSwitchNoiseReduction, switchState: $switchState, pref: ${preferenceProvider.isNoiseExposureEnabled()}")
        if (switchState) {
            headsetDeviceSettingViewModel.setNoiseExposure(1)
        } else {
            headsetDeviceSettingViewModel.setNoiseExposure(0)
        }
    }

    /**
     * The nested checks form a dispatch on settingId: each level takes its else branch when the id
     * equals that level's constant, so the innermost check is reached only when the id matches
     * none of the first eight. A null id passes every level and fails the final non-null check, so
     * it does nothing, as does any unlisted id. For example, DEVICE_SETTING_TONES passes the first
     * three levels and takes the else branch of the fourth.
     */
    override fun onDeviceSettingItemClick(settingId: Int?) {

        if (settingId == null || settingId != AppConstants.DEVICE_SETTING_NAME) {
            if (settingId == null || settingId != AppConstants.DEVICE_SETTING_FIRMWARE_UPDATE) {
                if (settingId == null || settingId != AppConstants.DEVICE_SETTING_SLEEP_MODE) {
                    if (settingId == null || settingId != AppConstants.DEVICE_SETTING_TONES) {
                        if (settingId == null || settingId != AppConstants.DEVICE_SETTING_TAKE_THE_TOUR) {
                            if (settingId == null || settingId != AppConstants.DEVICE_SETTING_BASESTATION_BRIGHTNESS) {
                                if (settingId == null || settingId != AppConstants.DEVICE_SETTING_FACTORY_RESET) {
                                    if (settingId == null || settingId != AppConstants.DEVICE_SETTING_REMOVE_DEVICE) {
                                        if (settingId != null && settingId == AppConstants.DEVICE_SETTING_INPUT_NAME) {
                                            val action =
                                                HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetInputNameFragment()
                                            findNavController().navigate(action)
                                        }
                                    } else {
                                        // With no device address no action is built and the tap is
                                        // ignored. The destination check also drops taps that
                                        // arrive after navigation has already left this screen.
                                        val deviceAddress =
                                            headsetDeviceSettingViewModel.deviceAddress
                                        val action = if (deviceAddress != null) {
                                            HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetRemoveDeviceFragment(
                                                deviceAddress,
                                                true
                                            )
                                        } else {
                                            null
                                        }
                                        if (action != null && findNavController().currentDestination?.label.toString() == "HeadsetDeviceSettingFragment") {
                                            findNavController().navigate(action)

                                        }
                                    }
                                } else {
                                    val action =
                                        HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetResetDeviceFragment()
                                    findNavController().navigate(action)
                                }
                            } else {
                                val action =
                                    HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetDeviceSettingBaseStationBrightnessFragment(
                                        headsetDeviceSettingViewModel.brightnessValue.toString()
                                    )
                                findNavController().navigate(action)
                            }
                        } else {
                            // Analytics are sent before navigating; the cast requires the
                            // fragment's context to be a ToolBarBaseActivity, otherwise it throws
                            // ClassCastException.
                            val bundle = Bundle()
                            bundle.putString("take_tour_start", "start")
                            bundle.putString("segment_type", "settings")
                            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                                "settings_take_tour", bundle
                            )

                            val actionHandled =
                                HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToTourFragment(
                                    true
                                )
                            findNavController().navigate(actionHandled)
                        }
                    } else {
                        // These four product types pass both tone and sound values; all others
                        // pass only the tone value.
                        if (preferenceProvider.getProductType() == "voss" || preferenceProvider.getProductType() == "yellowstone" || preferenceProvider.getProductType() == "luma"|| preferenceProvider.getProductType() == "quake3") {
                            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetTonesFragment(headsetDeviceSettingViewModel.toneValue.toString(),headsetDeviceSettingViewModel.soundValue.toString())

                            findNavController().navigate(action)
                        }else {
                            val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetTonesFragment(headsetDeviceSettingViewModel.toneValue.toString())

                            findNavController().navigate(action)
                        }
                    }
                } else {
                    val action =
                        HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetSleepModeFragment(
                            headsetDeviceSettingViewModel.sleepTimerValue.toString()
                        )
                    findNavController().navigate(action)
                }
            } else {
                // Firmware-update handling depends on product type; a product type not listed here
                // does nothing.
                if (preferenceProvider.getProductType() == "voss") {
                    val headsetFwVersion = preferenceProvider.getCurrentHeadsetFirmwareVersion()
                    // With no stored firmware version, or when isFwUpgradeAvailable returns false,
                    // the tap does nothing.
                    headsetFwVersion?.let {
                        Timber.d("DeviceSettings, isFwUpgradeAvailable: ${Utility.isFwUpgradeAvailable(it)}")
                        if (Utility.isFwUpgradeAvailable(it)) {
                            val action =
                                HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToFirmwareAvailabilityFragment(
                                    true
                                )
                            findNavController().navigate(action)
                        }
                    }

                } else if (preferenceProvider.getProductType() == "carbonite") {
                    val bundle = Bundle()
                    bundle.putString("firmware_update", "HomeActivity")
                    bundle.putString("segment_type", "device")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_firmware_update", bundle
                    )
                    // The RESUMED block in onViewCreated consumes this flag and calls
                    // HomeActivity.checkDeviceConnection(true) when the user returns to this
                    // screen.
                    headsetDeviceSettingViewModel.fwUpdateSelected = true
                    val action = HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetOTALandingFragment()
                    findNavController().navigate(action)
                }else if(preferenceProvider.getProductType() == "rogueone" || preferenceProvider.getProductType() == "brycecanyon"){
                    // A stored upgrade version of "0" means no update was offered or the OTA
                    // request could not be made, so no DFU query is sent. Otherwise the spinner
                    // shows and the reply arrives through otaDFUStateFlow, whose collector picks
                    // the next screen.
                    if (!preferenceProvider.getUpgradeHeadsetFirmwareVersion().equals("0", ignoreCase = true)) {
                        binding.progressBar.visibility = View.VISIBLE
                        startLoadingAnimation(binding.progressBar)

                        headsetDeviceSettingViewModel.getDFUStateInfo()
                    }

                }

            }
        } else {
            // The current deviceNameValue is passed to the name-editing screen.
            val action =
                HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetDeviceNameFragment(
                    headsetDeviceSettingViewModel.deviceNameValue
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Saves the switch state first, then rebuilds the mic LED entry with its description from
     * getMicLEDDescription, redraws the list and sends 1 or 0 to the headset. deviceSettingsList
     * must be non-null, since its size is forced with !!.
     */
    override fun onDeviceMicSwitchState(switchState: Boolean, position: Int) {
        preferenceProvider.setMicLEDSwitchState(switchState)

        // The loop visits every entry, so if more than one had the mic LED id, each would be
        // rebuilt and the command sent once per match. The position parameter is not used for the
        // lookup.
        for (i in 0 until (headsetDeviceSettingViewModel.deviceSettingsList?.size!!)) {
            headsetDeviceSettingViewModel.deviceSettingsList?.get(i)?.settingId?.let { settingId ->
                // 9: mic LED setting
                if (settingId == AppConstants.DEVICE_SETTING_MIC_LED) {
                    // A new DeviceSettingModel replaces the entry, keeping its title, with the
                    // fourth argument true.
                    headsetDeviceSettingViewModel.deviceSettingsList?.set(
                        i,
                        DeviceSettingModel(
                            headsetDeviceSettingViewModel.deviceSettingsList?.get(i)?.title,
                            headsetDeviceSettingViewModel.getMicLEDDescription(),
                            AppConstants.DEVICE_SETTING_MIC_LED,
                            true
                        )
                    )
                    // Redraws the whole list rather than the one changed row.
                    headsetDeviceSettingViewModel.deviceSettingsAdapter?.notifyDataSetChanged()
                    if (switchState) {
                        headsetDeviceSettingViewModel.setMicMuteLedSupport(1)
                    } else {
                        headsetDeviceSettingViewModel.setMicMuteLedSupport(0)
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy while the fragment itself may live
        // on in the back stack; any later read of binding throws.
        _binding = null
    }

}
