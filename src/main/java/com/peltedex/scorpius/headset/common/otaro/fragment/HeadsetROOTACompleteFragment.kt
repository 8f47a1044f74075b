/*
 * Shows the firmware-update-complete screen and finalises the update when its button is pressed.
 * onCreate installs a back callback that only logs, so back cannot leave the screen. onCreateView
 * inflates the binding, gets the ViewModel, and then wires the views. The ViewModel belongs to the
 * activity, so a download file that another screen set on it is visible here. Pressing the button
 * records analytics, promotes the pending firmware version to current, deletes the downloaded
 * files and goes to device settings as connected.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.databinding.FragmentOtaCompleteBinding
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import timber.log.Timber

class HeadsetROOTACompleteFragment : BaseFragment() {

    private lateinit var binding: FragmentOtaCompleteBinding
    private lateinit var viewModel: HeadsetROOTALandingViewModel


    private val TAG = "HeadsetROOTACompleteFragment"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initViews, which reads its views.
        binding = FragmentOtaCompleteBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are swallowed on this screen; they are only logged
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }

        }
        // The callback is registered with this fragment as lifecycle owner, so back presses are
        // blocked only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, callBack)
    }

    private fun initViewModel() {
        // Scoped to the activity rather than this fragment, so state stored by earlier update
        // screens carries over.
        viewModel =
            ViewModelProvider(requireActivity())[HeadsetROOTALandingViewModel::class.java]
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {
        activity?.let {
            // The image view is nullable in the binding; the colour-based image is set only when
            // both the view and the activity exist.
            binding.imgCompleteHeadset?.let { it1 ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                    it,
                    preferenceProvider,
                    it1
                )
            }
        }

        binding.btnCompleteOTA.setOnClickListener {
            sendFirmwareAnalyticsData()
            // Order matters here. The current version is copied from the upgrade version before
            // the upgrade version is reset to "0", so swapping these lines would store "0" as
            // current.
            preferenceProvider.currentHeadsetFirmwareVersion =
                preferenceProvider.upgradeHeadsetFirmwareVersion
            preferenceProvider.upgradeHeadsetFirmwareVersion = "0"
            // Files are removed before navigating away, while the ViewModel still holds the file
            // reference.
            deleteDownloadedFile()
            findNavController().navigate(
                HeadsetROOTACompleteFragmentDirections.actionHeadsetROOTACompleteFragmentToHeadsetDeviceSettingFragment(
                    isDeviceConnected = true
                )
            )
        }
    }

    /**
     * Delete the downloaded firmware files after completion
     * */
    private fun deleteDownloadedFile() {
        // Deletes files two levels deep: the download folder's children, and the files inside any
        // child that is a directory. Each child is then deleted, and the folder itself is deleted
        // last. File.delete removes a directory only when it is empty, and the results are not
        // checked.
        if (viewModel.firmwareDownloadFile != null) {

            viewModel.firmwareDownloadFile?.let { firmwareDownloadFile ->
                if (firmwareDownloadFile.exists()) {

                    viewModel.firmwareDownloadFile?.listFiles()?.let {
                        for (dir in it) {
                            if (dir.isDirectory) {
                                for (file in dir.listFiles()!!) {
                                    file.delete()
                                }
                            }
                            dir.delete()

                        }
                    }
                    viewModel.firmwareDownloadFile?.delete()
                }
            }
        }

    }

    /**
     * Sends a "firmware" analytics event, marked "Complete", through the host activity.
     */
    private fun sendFirmwareAnalyticsData() {
        var bundle = Bundle()
        bundle.putString("firmware_update", "Complete")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("firmware", bundle)
    }

}
