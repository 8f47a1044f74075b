/*
 * Lets the user remove the current headset and then sends them to onboarding. The view model is
 * shared at activity scope and gets the active device address when the view is created.
 * onViewCreated reads the navigation arguments and wires the close and remove buttons. It also
 * starts loading known devices and watches isDeviceDeleted, which triggers the move to onboarding.
 * Which removal path runs depends on the stored product type. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.databinding.FragmentRemoveDeviceBinding
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetRemoveDeviceViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetRemoveDeviceFragment : BaseFragment() {
    /**
     * Filled from the navigation arguments in onViewCreated and later passed to
     * deleteHeadsetDataFromDB.
     */
    private var macAddress: String = ""

    private var _binding: FragmentRemoveDeviceBinding? = null
    /**
     * Throws a NullPointerException outside the view lifecycle, when _binding is null.
     */
    private val binding get() = _binding!!

    private val TAG = "HeadsetResetDeviceFragment"

    private lateinit var viewModel: HeadsetRemoveDeviceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRemoveDeviceBinding.inflate(inflater, container, false)
        initViewModel()
        setPreferredHeadsetImage()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments; only true pops back, while null or false falls to the
        // onboarding branch.
        val isFromDeviceSetting: Boolean? = arguments?.let { HeadsetRemoveDeviceFragmentArgs.fromBundle(it).isFromDeviceSetting }
        macAddress = arguments?.let { HeadsetRemoveDeviceFragmentArgs.fromBundle(it).macAddress }.toString()
        binding.astroToolbar.toolbarImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_close))
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            if (isFromDeviceSetting == true) {
                findNavController().popBackStack()
            } else {
                // Logs a device_remove analytics event with the current headset name before
                // leaving for onboarding, flagged as coming from a device reset.
                val bundle = Bundle()
                bundle.putString("device_remove", preferenceProvider.prefHeadsetName)
                bundle.putString("segment_type", "device")
                (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("device_remove", bundle)
                val intent =
                    Intent().apply {
                        putExtra("from_device_reset", true)
                    }
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }
        }

        binding.btnRemoveDevice.setOnClickListener {
            // Set before any deletion starts, for every product type.
            preferenceProvider.headsetDataInserted = true
            if (preferenceProvider.productType == "voss" ||
                preferenceProvider.productType == "yellowstone" ||
                preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3"
            ) {
                // The analytics bundle below reads the name after this step. For voss it is
                // therefore empty, while for rogueone or carbonite it still holds the headset
                // name.
                preferenceProvider.prefHeadsetName = ""
            }
            // BLE product types disconnect and delete stored rows by macAddress. Carbonite deletes
            // using the bonded SPP devices. Any other type deletes nothing but still logs
            // analytics.
            if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon" ||
                preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3"
            ) {
                // The disconnect starts on subscribe, and the deletion call follows without
                // waiting on its result.
                BLEUtility.activeDevice?.disconnect()?.subscribe()
                viewModel.deleteHeadsetDataFromDB(macAddress)
            } else if (preferenceProvider.productType == "carbonite") {
                viewModel.deleteHeadsetData(sppDiscoverer.bondedDevices)
            }

            val bundle = Bundle()
            bundle.putString("device_remove", preferenceProvider.prefHeadsetName)
            bundle.putString("segment_type", "device")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("device_remove", bundle)
        }

        // Known devices
        this.lifecycleScope.launch {
            // Runs in the fragment's own scope rather than the view's, so it continues until the
            // fragment itself is destroyed.
            viewModel.initKnownDevices(preferenceProvider)
        }

        // Device deletion
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's scope, so it runs until the view is
            // destroyed. Only a true value navigates; false is ignored.
            viewModel.isDeviceDeleted.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) {
                        val intent =
                            Intent().apply {
                                putExtra("from_device_reset", true)
                                // Unlike the close-button path, this intent also marks the
                                // onboarding entry as the pairing flow.
                                putExtra("fromSplashFlow", "pairingFlow")
                            }
                        NavigationUtility.goToOnboarding(requireActivity(), intent)
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback) // bind to Lifecycle owner
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments in the same activity share this instance.
        // currentHeadsetMacAddress is overwritten each time the view is created.
        viewModel = ViewModelProvider(requireActivity()).get(HeadsetRemoveDeviceViewModel::class.java)
        viewModel.currentHeadsetMacAddress = preferenceProvider.activeDeviceAddress
    }

    private fun setPreferredHeadsetImage() {
        // Skipped when the fragment has no activity, leaving the image as inflated.
        activity?.let { activity -> ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(activity, preferenceProvider, binding.imgRemoveDeviceHeadset) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold a destroyed view; binding must not
        // be read after this.
        _binding = null
    }
}
