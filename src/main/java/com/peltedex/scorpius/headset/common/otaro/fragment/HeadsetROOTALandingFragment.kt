/*
 * Shows the headset firmware update landing screen and leads the user into the download flow.
 * initViews fills in the feature list, the description and the buttons. The start button calls
 * fetchOtaUpdateDetails, which asks the activity-scoped view model for update details; when a
 * download URL comes back, it stores the URL and calls getDFUStateInfo. onViewCreated collects the
 * view model's otaDFUStateFlow and uses the State code to navigate to the downloading screen or
 * the new-firmware screen, passing along a SHA-256 match result for any firmware file already
 * saved for the product type. Each state it acts on is set back to null after navigating, so the
 * collector does not act on it again.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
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
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentRoOtaLandingBinding
import com.peltedex.scorpius.headset.common.devicesetting.fragment.HeadsetDeviceSettingFragmentDirections
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import com.google.common.hash.Hashing
import com.google.common.io.Files
import java.io.File
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Relies on preferenceProvider from BaseFragment for the product type, headset details and stored
 * firmware text, and on BLEUtility.activeDevice to decide whether user actions may go ahead.
 */
class HeadsetROOTALandingFragment : BaseFragment() {
    private lateinit var binding: FragmentRoOtaLandingBinding
    /**
     * Taken from the activity's ViewModelProvider, so this instance and its otaDFUStateFlow are
     * shared with other fragments of that activity; it must be set before any click handler
     * reaches fetchOtaUpdateDetails.
     */
    lateinit var viewModel: HeadsetROOTALandingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoOtaLandingBinding.inflate(inflater, container, false)
        // Runs before initViews so viewModel is ready before the start button can trigger a
        // request.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects for the fragment's lifecycle; a null value means no pending state, and each
        // branch writes null back after it navigates.
        lifecycleScope.launch {
            viewModel.otaDFUStateFlow.collect { state ->
                if (state != null) {
                    // State 0 goes straight to the downloading screen with the reported offset and
                    // a false match flag; it does no file check.
                    if (state.State == 0) {
                        val action =
                            HeadsetROOTALandingFragmentDirections.actionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(
                                state.State.toString(),
                                state.offset.toString(), false
                            )
                        // Navigates only while this fragment is the current destination, because
                        // the action belongs to this destination and NavController.navigate throws
                        // if the current destination has no such action. The value is cleared only
                        // when navigation happens, so a state seen while elsewhere stays in the
                        // flow.
                        if (findNavController().currentDestination?.label?.toString() == "HeadsetROOTALandingFragment") {
                            findNavController().navigate(action)
                            viewModel.otaDFUStateFlow.value = null
                        }
                    } else if (state.State == 3) {
                        if (findNavController().currentDestination?.label?.toString() == "HeadsetDeviceSettingFragment") {
                            val action =
                                HeadsetDeviceSettingFragmentDirections.actionHeadsetDeviceSettingFragmentToHeadsetRONewFirewareFragment()
                            findNavController().navigate(action)
                            viewModel.otaDFUStateFlow.value = null
                        }
                    } else {
                        // All other states look for a firmware file saved under
                        // filesDir/AstroFirmwareUpdates, named by product type. An unknown product
                        // type gives null, which leads to the no-file branch with status false.
                        val filePath: String? =
                            if (preferenceProvider.getProductType() == "rogueone") {
                                File(
                                    requireContext().filesDir.absolutePath + "/AstroFirmwareUpdates"
                                ).toString() + File.separator + "rogueOneFirmwareUpdate.dfu"
                            } else if (preferenceProvider.getProductType() == "brycecanyon") {
                                File(
                                    requireContext().filesDir.absolutePath + "/AstroFirmwareUpdates"
                                ).toString() + File.separator + "bryceCanyonFirmwareUpdate.dfu"
                            } else if (preferenceProvider.getProductType() == "voss") {
                                File(
                                    requireContext().filesDir.absolutePath + "/AstroFirmwareUpdates"
                                ).toString() + File.separator + "vossFirmwareUpdate.dfu"
                            } else {
                                null
                            }
                        val file = filePath?.let { File(it) }
                        var status = false
                        if (file != null && file.exists()) {
                            // Compare the SHA-256 of the downloaded firmware with the tag reported by the device
                            val devSum = Files.asByteSource(file).hash(Hashing.sha256()).asBytes().toList()
                            Timber.d("DFUState %s", Files.asByteSource(file))
                            Timber.d("DFUState %s", devSum)

                            Timber.d("DFUState %s", state.State)
                            // status ends true only if every digest byte equals the tag byte at
                            // the same index, and the loop breaks at the first mismatch. For
                            // example, bytes equal through index 5 and different at index 6 give
                            // false. state.tag needs at least as many entries as the 32-byte
                            // digest, or the indexing throws.
                            for (i in devSum.indices) {

                                val tag = state.tag[i].toInt() == devSum[i].toInt()
                                if (tag) {
                                    Timber.d("DFUState %s", state.tag[i])
                                    status = true
                                    continue
                                } else {
                                    Timber.d("DFUState false%s", state.tag[i])
                                    status = false

                                    break
                                }
                            }
                            Timber.d("DFUState Final%s", status)
                            // While AppConstants.isFWDownloading is set, State 2 passes
                            // AppConstants.otaPayload as the second argument in place of the
                            // device offset; the start button resets that flag to false.
                            if (state.State == 2 && AppConstants.isFWDownloading) {

                                val action =
                                    HeadsetROOTALandingFragmentDirections.actionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(
                                        state.State.toString(),
                                        AppConstants.otaPayload.toString(),
                                        status
                                    )
                                if (findNavController().currentDestination?.label?.toString() == "HeadsetROOTALandingFragment") {
                                    findNavController().navigate(action)
                                    viewModel.otaDFUStateFlow.value = null
                                }
                            } else {

                                // Any other state, or State 2 while no download is flagged, passes
                                // the device offset together with the hash result.
                                val action =
                                    HeadsetROOTALandingFragmentDirections.actionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(
                                        state.State.toString(),
                                        state.offset.toString(),
                                        status
                                    )
                                if (findNavController().currentDestination?.label?.toString() == "HeadsetROOTALandingFragment") {
                                    findNavController().navigate(action)
                                    viewModel.otaDFUStateFlow.value = null
                                }
                            }
                        } else {
                            // No saved file means the hash check is skipped and status stays
                            // false.
                            val action =
                                HeadsetROOTALandingFragmentDirections.actionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(
                                    state.State.toString(),
                                    state.offset.toString(), status
                                )
                            if (findNavController().currentDestination?.label?.toString() == "HeadsetROOTALandingFragment") {
                                findNavController().navigate(action)
                                viewModel.otaDFUStateFlow.value = null
                            }
                        }


                    }

                }
            }
        }

    }

    private fun initViewModel() {
        // The requireActivity() scope keeps the view model across fragment changes in the
        // activity; initData receives the preference provider before the fragment uses the view
        // model.
        viewModel = ViewModelProvider(requireActivity())[HeadsetROOTALandingViewModel::class.java]
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {

        activity?.let { ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(it, preferenceProvider, binding.imgOtaHeadset) }
        try {
            // The stored feature text is split on newlines, one bullet per line. A null value
            // makes the !! below throw; the catch swallows it and leaves the list text unset.
            val featureString = preferenceProvider.getUpgradeHeadsetFirmwareFeature()?.split("\n")

            Timber.d("String Response => %s", featureString.toString())
            val density = resources.displayMetrics.density
            // The bullet gap is 10 dp converted to pixels and truncated; at density 2.75 it is 27
            // px.
            val indent = (10 * density).toInt()
            val spannableStringBuilder = SpannableStringBuilder()
            for (i in featureString!!.indices) {
                val item = featureString[i]
                val spannableString = SpannableString(item)
                val span = BulletSpan(indent)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bullet from spreading onto the newline or the
                // next item appended after it.
                spannableString.setSpan(span, 0, item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(spannableString)
                // A newline goes only between items, so the list has no empty last line.
                if (i + 1 < featureString.size) {
                    spannableStringBuilder.append("\n")
                }
            }
            binding.txtOtaFeatureList.text = spannableStringBuilder
            Timber.d("Check Span String %s", spannableStringBuilder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Builds one sentence from two string resources with the stored upgrade version between
        // them; the text is built only here, when the view is created.
        binding.description = (resources.getString(R.string.firmware_ro_description_text) + " "
                + preferenceProvider.upgradeHeadsetFirmwareVersion + " "
                + resources.getString(R.string.firmware_description_performance_stability))
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            // Tapping the toolbar image returns to device settings with the arguments false and
            // true when the active device is connected; otherwise it sends the user to onboarding
            // with the OnDeviceDisconnected extra set to true.
            if (BLEUtility.activeDevice != null
                && BLEUtility.activeDevice?.connection != null
                && BLEUtility.activeDevice?.connection?.isConnected == true) {
                val action =
                    HeadsetROOTALandingFragmentDirections.actionHeadsetROOTALandingFragmentToHeadsetDeviceSettingFragment(
                        false, true
                    )
                findNavController().navigate(action)
            } else {
                val intent = Intent().apply {
                    putExtra("OnDeviceDisconnected", true)
                }
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }
        }
        binding.btnStartUpdate.setOnClickListener {


            // The update starts only with a connected device; otherwise a sticker says the headset
            // is not connected and no request is made.
            if (BLEUtility.activeDevice != null && BLEUtility.activeDevice?.connection != null && BLEUtility.activeDevice?.connection?.isConnected == true) {
                binding.progressBar.visibility = View.VISIBLE
                startLoadingAnimation(binding.progressBar)
                startLoadingAnimation(binding.progressBar)
                fetchOtaUpdateDetails()
                // Clearing the flag means a later State 2 takes the offset branch in the collector
                // unless the flag is set again.
                AppConstants.isFWDownloading = false
            } else {
                Utility.displayStockSticker(
                    requireContext(),
                    resources.getString(R.string.lbl_headset_not_connected)
                )
            }
        }
    }

    /**
     * Labels the analytics event "New" when called for the cancel case and "start" otherwise; the
     * context cast throws ClassCastException if the host activity is not a ToolBarBaseActivity.
     */
    private fun sendFirmwareAnalyticsData(isFromCancelButton: Boolean) {
        val bundle = Bundle()
        if (isFromCancelButton){
            bundle.putString("firmware_update","New")
        }else{
            bundle.putString("firmware_update","start")
        }
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics( "firmware",bundle)
    }

    private fun fetchOtaUpdateDetails() {
        // Does nothing without an active device; the start button has already checked the
        // connection before calling this.
        if (BLEUtility.activeDevice!=null){
            val deviceModel = preferenceProvider.currentHeadsetDeviceModel
            val headsetHardwareRevision = preferenceProvider.currentHeadsetHardwareRevision
            val headsetFirmwareVersion = preferenceProvider.currentHeadsetFirmwareVersion
            val colorCode = preferenceProvider.prefHeadsetColor
            // The device's BLE address is sent as the device id.
            val deviceId = checkNotNull(BLEUtility.activeDevice).address


            Timber.d(
                "Device details device model "+deviceModel+
                " hardware revision "+headsetHardwareRevision+
                " firmware version "+headsetFirmwareVersion+
                " colorCode "+colorCode+
                " deviceId "+deviceId
            )
            viewModel.getDeviceOTAUpdateDetails(
                object : NetworkResponseCallback {
                    override fun <T> onNetworkSuccess(response: T) {
                        try {
                            val otaUpdateResponse = response as OTAUpdateResponse
                            // These logs dereference ota and firmware through checkNotNull and !!,
                            // so a response missing either throws here. It then lands in the catch
                            // and shows the failure sticker before the message check is reached.
                            Timber.d("Device details %s", ((checkNotNull(otaUpdateResponse.ota).firmware)!!.fwDownloadUrl))
                            Timber.d("Device details %s", (checkNotNull(otaUpdateResponse.ota).isUpdateAvailable))

                            // Only a SUCCESS message with an ota body goes on; anything else hides
                            // the progress bar and shows the failure sticker.
                            if (otaUpdateResponse.message == "SUCCESS" && otaUpdateResponse.ota != null) {
                                if (otaUpdateResponse.ota!!.isUpdateAvailable && otaUpdateResponse.ota!!.firmware != null) {
                                    // Stores the offered version in preferences as the upgrade
                                    // version.
                                    preferenceProvider.upgradeHeadsetFirmwareVersion = (checkNotNull(otaUpdateResponse.ota).firmware!!).fwVersion
                                    val downloadURL = otaUpdateResponse.ota!!.firmware!!.fwDownloadUrl
                                    if (downloadURL != null) {
                                        Timber.d("Device details $downloadURL")
                                        // The view model keeps the URL, and getDFUStateInfo is
                                        // called only when a URL is present.
                                        viewModel.downloadURL = downloadURL
                                        Timber.d("ota write status %s",viewModel.otaRepository?.writeJob)


                                        // Disposes any earlier write job the repository still
                                        // holds, so that write is stopped before DFU state is
                                        // requested again.
                                        if (viewModel.otaRepository?.writeJob!=null) {
                                            viewModel.otaRepository?.writeJob?.dispose()
                                        }
                                        viewModel.getDFUStateInfo()
                                    }
                                } else {
                                    // No update is available or the firmware block is missing:
                                    // hide the progress bar and tell the user.
                                    binding.progressBar.visibility = View.GONE
                                    Utility.displayStockSticker(requireContext(), getString(R.string.fw_update_not_available_alert))
                                }

                            } else {

                                binding.progressBar.visibility = View.GONE
                                Utility.displayStockSticker(requireContext(), getString(R.string.fw_failed_to_update_alert))
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the response, including a failed cast,
                            // ends the same way as a non-SUCCESS response.
                            binding.progressBar.visibility = View.GONE
                            Utility.displayStockSticker(requireContext(), getString(R.string.fw_failed_to_update_alert))

                        }
                    }

                    // A transport failure hides the progress bar and shows its own network message
                    // rather than the update-failed one.
                    override fun onNetworkFailure(throwable: Throwable) {
                        binding.progressBar.visibility = View.GONE
                        Utility.displayStockSticker(requireContext(), getString(R.string.network_failure_alert))

                    }
                },
                deviceId,
                deviceModel,
                headsetHardwareRevision,
                headsetFirmwareVersion,
                colorCode.toString(),
                null,
                null,
                null,
                null,
                null
            )
        }

    }


}
