/*
 * Runs the headset firmware update landing screen. It shows the target firmware version and, when
 * Start is tapped, checks internet and headset connection before asking the view model for OTA
 * details built from the stored device identity. A usable response moves to the download screen
 * with the firmware URL; any other response shows a sticker message. It also collects the view
 * model's DFU state flow and, on a command failure, either opens the error screen or records the
 * failure while the app is in the background. The view model comes from the activity, so flags
 * such as isUpdating and isInstallStart are shared with other fragments of that activity.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentOtaLandingBinding
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetOTALandingFragment : BaseFragment() {
    private lateinit var binding: FragmentOtaLandingBinding
    private lateinit var viewModel: HeadsetOTALandingViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViews runs, because initViews reads its views and sets
        // its description.
        binding = FragmentOtaLandingBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is launched in the fragment's lifecycleScope, so it runs until that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.dfuStateFlow
                .collect {
                    // Only command failures are handled, and only while installation has not
                    // completed.
                    if(it is HeadsetOTALandingViewModel.DFUStateFlow.DFUCommandFailed){
                        if(!viewModel.isInstallationCompleted){
                            Timber.d("DFU failed with status isAppInForeground = ${viewModel.isAppInForeground}")
                            // The error screen opens only in the foreground, before install has
                            // started and while the headset is still connected. In the background,
                            // the failure is stored on the view model instead of navigating.
                            if (viewModel.isAppInForeground) {
                                if(!viewModel.isInstallStart){
                                    if(isHeadsetDeviceConnected()){
                                        goToFWUpdateErrorScreen()
                                    }
                                }
                            }else{
                                viewModel.isDFUFailed = true
                            }
                        }
                    }
                }
        }
    }
    /**
     * Cancels the pending OTA request first. It navigates only when the current destination's
     * label is this fragment, so a second failure or a call from another screen does not navigate
     * again.
     */
    fun goToFWUpdateErrorScreen() {
        viewModel.cancelOtaUpdateRequest()
        if (findNavController().currentDestination?.label.toString() == "HeadsetOTALandingFragment") {
            val failureReason = getString(R.string.error_updating)
            findNavController().navigate(
                HeadsetOTALandingFragmentDirections
                    .actionHeadsetOTALandingFragmentToHeadsetOTAErrorFragment(
                        failureReason
                    )
            )
        }
    }
    private fun initViewModel() {
        // The ViewModel is scoped to the activity, not to this fragment.
        viewModel =
            ViewModelProvider(requireActivity()).get(HeadsetOTALandingViewModel::class.java)
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {
        activity?.let { safeActivity ->
            binding.imgOtaHeadset?.let { safeHeadsetImg ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    safeActivity,
                    preferenceProvider,
                    safeHeadsetImg
                )
            }
        }

        // Joins the two strings around the stored version. For example, version "1.2.3" yields
        // "<description text> 1.2.3 <performance text>".
        val description = resources.getString(R.string.firmware_description_text) + " " +
                preferenceProvider.upgradeHeadsetFirmwareVersion + " " + resources.getString(R.string.firmware_description_performance_stability)
        binding.description = description
        binding.astroToolbar?.toolbarImageView?.setOnClickListener { findNavController().popBackStack() }
        // The animation is started and the bar is hidden straight away. updateProgress shows the
        // bar only while a request is running.
        startLoadingAnimation(binding.progressBar)
        binding.progressBar?.visibility = View.GONE
        binding.btnStartUpdate?.setOnClickListener {
            // Ignores taps while a request is in flight.
            if (viewModel.isUpdating) return@setOnClickListener
            if(Utility.isInternetAvailable(requireContext())){
                if (isHeadsetDeviceConnected()) {
                    viewModel.firmwareStartTime = System.currentTimeMillis()
                    fetchOtaUpdateDetails()
                } else {
                    Utility.displayStockSticker(requireContext(), "Please connect device")
                }
            }else{
                Utility.displayStockSticker(requireContext(), getString(R.string.enable_internet))
                // Without internet, the stored upgrade version is reset to "0".
                preferenceProvider.upgradeHeadsetFirmwareVersion = "0"
            }
        }
    }

    private fun isHeadsetDeviceConnected(): Boolean {
        // True only when both the active device and the deviceManager's connected device are
        // non-null.
        return (!(Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null))
    }

    /**
     * Sends "New" when isFromCancelButton is true and "start" otherwise. The context must be a
     * ToolBarBaseActivity, or the cast throws.
     */
    private fun sendFirmwareAnalyticsData(isFromCancelButton: Boolean) {
        val bundle = Bundle()
        if (isFromCancelButton) {
            bundle.putString("firmware_update", "New")
        } else {
            bundle.putString("firmware_update", "start")
        }
        bundle.putString("segment_type", "firmware")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
            "firmware_update",
            bundle
        )
    }

    private fun updateProgress(){
        // Toggles rather than sets, so calls must pair up: one before the request and one in each
        // callback. For example, false→true shows the bar and true→false hides it.
        viewModel.isUpdating = !viewModel.isUpdating
        binding.progressBar?.visibility =
            if (viewModel.isUpdating) View.VISIBLE else View.GONE
    }

    private fun fetchOtaUpdateDetails() {
        // This early return is what makes the non-null assertion on activeDevice below hold.
        if (Utility.activeDevice == null) return
        val deviceModel = preferenceProvider.currentHeadsetDeviceModel
        val hwRevision = preferenceProvider.currentHeadsetHardwareRevision
        val fwVersion = preferenceProvider.currentHeadsetFirmwareVersion
        val colorCode = preferenceProvider.prefHeadsetColor
        val deviceId = Utility.activeDevice!!.address
        Log.i(
            "Device details ", "device model $deviceModel " +
                    "hardware revision $hwRevision " +
                    "firmware version $fwVersion " +
                    "colorCode $colorCode " +
                    "deviceId $deviceId"
        )
        // Turns progress on. Both callbacks turn it off again.
        updateProgress()
        viewModel.getDeviceOTAUpdateDetails(object : NetworkResponseCallback{
            override fun <T> onNetworkSuccess(response: T) {
                updateProgress()
                try {
                    val updateResponse = response as OTAUpdateResponse
                    // Requires the exact message "SUCCESS" and a non-null ota block.
                    if(updateResponse.message=="SUCCESS" && updateResponse.ota != null){
                        if(updateResponse.ota!!.isUpdateAvailable &&
                            updateResponse.ota!!.firmware !=null){
                            // The version is stored before the URL is checked. If the URL is null,
                            // nothing navigates and no message is shown.
                            preferenceProvider.upgradeHeadsetFirmwareVersion = updateResponse.ota!!.firmware!!.fwVersion
                            updateResponse.ota!!.firmware!!.fwDownloadUrl?.let {
                                val updateDetailsAction = HeadsetOTALandingFragmentDirections.actionHeadsetOTALandingFragmentToHeadsetOTADownloadingFragment(it)
                                findNavController().navigate(updateDetailsAction)
                            }
                        }else{
                            Utility.displayStockSticker(
                                requireContext(),
                                getString(R.string.fw_update_not_available_alert)
                            )
                            // The remaining code after the branch is skipped once "not available"
                            // is shown.
                            return
                        }
                    }else{
                        Utility.displayStockSticker(
                            requireContext(),
                            getString(R.string.fw_failed_to_update_alert)
                        )
                    }
                }catch (e: Exception){
                    Utility.displayStockSticker(
                        requireContext(),
                        getString(R.string.fw_failed_to_update_alert)
                    )
                }
            }

            override fun onNetworkFailure(throwable: Throwable) {
                // Turns progress off before telling the user about the network failure.
                updateProgress()
                Utility.displayStockSticker(
                    requireContext(),
                    getString(R.string.network_failure_alert)
                )
            }
        },
        deviceId,deviceModel,hwRevision,fwVersion,colorCode.toString(), null, null, null, null,null)
    }
}
