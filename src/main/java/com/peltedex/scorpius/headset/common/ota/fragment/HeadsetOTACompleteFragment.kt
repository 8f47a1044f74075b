/*
 * Shows the screen that ends a headset firmware update and leads the user on to the device
 * settings. onCreateView inflates the layout, fetches the activity-scoped view model, then wires
 * the views. While the screen is shown, the system back press only logs. Tapping the complete
 * button does five things in order: it sends analytics, copies the upgrade firmware version into
 * the current version, stores "0" as the upgrade version, deletes the downloaded firmware folder
 * and navigates to the settings screen.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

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
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel
import timber.log.Timber

class HeadsetOTACompleteFragment: BaseFragment() {
    private lateinit var binding: FragmentOtaCompleteBinding
    private val TAG = "HeadsetOTACompleteFragment"
    private lateinit var viewModel: HeadsetOTALandingViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtaCompleteBinding.inflate(inflater, container, false)
        // viewModel is set here, before any click can reach deleteDownloadedFile, which reads it.
        initViewModel()
        initViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this fragment's lifecycle. It consumes the back
        // press and only logs, so the button is the only way off this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                }
            }
        )
    }

    private fun initViewModel() {
        // Scoping to the activity gives this fragment the same view model instance as other
        // screens in that activity, so firmwareDownloadFile is whatever they stored there.
        viewModel = ViewModelProvider(requireActivity())[HeadsetOTALandingViewModel::class.java]
        viewModel.initData(preferenceProvider)
    }

    private fun initViews() {
        // The headset image is only set when the fragment is attached and the layout has that
        // view, since the binding field is nullable.
        activity?.let { context ->
            binding.imgCompleteHeadset?.let { imgBackIllusion ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(context, preferenceProvider, imgBackIllusion)
            }
        }
        binding.btnCompleteOTA.setOnClickListener {
            sendFirmwareAnalyticsData()
            // This must run before the next line, or the upgrade version would be lost when it is
            // overwritten with "0".
            preferenceProvider.currentHeadsetFirmwareVersion = preferenceProvider.upgradeHeadsetFirmwareVersion
            preferenceProvider.upgradeHeadsetFirmwareVersion = "0"
            deleteDownloadedFile()
            val action = HeadsetOTACompleteFragmentDirections.actionHeadsetOTACompleteFragmentToHeadsetDeviceSettingFragment(
                isFromMyDeviceFragment = false,
                isDeviceConnected = true
            )
            findNavController().navigate(action)
        }
    }

    /**
     * Does nothing if no file is stored or it does not exist.
     */
    private fun deleteDownloadedFile() {
        viewModel.firmwareDownloadFile?.let {
            if (it.exists()) {
                // Clears two levels: the files inside each direct subdirectory, then each child,
                // then the root folder itself.
                for (children in it.listFiles()!!) {
                    if (children.isDirectory) {
                        for (subChildren in children.listFiles()!!) {
                            subChildren.delete()
                        }
                    }
                    children.delete()
                }
                it.delete()
            }
        }
    }

    /**
     * Sends analytics associated with the firmware update
     * */
    private fun sendFirmwareAnalyticsData(){
        val params = Bundle()
        params.putString("firmware_update", "Complete")
        params.putString("segment_type", "firmware")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("firmware_update", params)
    }
}
