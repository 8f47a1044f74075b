/*
 * Shows the factory-reset confirmation screen. It inflates the view binding, takes a view model
 * scoped to the hosting activity, shows a headset image chosen from stored preferences, and wires
 * the toolbar, cancel and reset buttons. Cancel and reset both send a device_reset analytics event
 * with the stored headset name when one exists; cancel then pops the back stack, and reset
 * navigates to the resetting screen. The system back button is intercepted from onCreate and also
 * pops the back stack. The binding is valid only between onCreateView and onDestroyView, which
 * clears it.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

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
import com.peltedex.scorpius.databinding.FragmentFactoryResetBinding
import com.peltedex.scorpius.headset.common.devicesetting.viewmodel.HeadsetResetDeviceViewModel
import timber.log.Timber

class HeadsetResetDeviceFragment:BaseFragment() {
    private lateinit var viewModel: HeadsetResetDeviceViewModel
    private var _binding: FragmentFactoryResetBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView sets the backing field to
     * null.
     */
    private val binding get() = _binding!!
    private val TAG = "HeadsetResetDeviceFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFactoryResetBinding.inflate(inflater, container, false)
        // The view model is keyed to the activity, so it outlives this fragment's view and the
        // same instance is returned on each recreation within that activity.
        initViewModel()
        setPreferredHeadsetImage()
        binding.astroToolbar.toolbarImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.btnCancelFactoryReset?.setOnClickListener{
            //Send analytics for device reset event
            getPreferenceProvider().getPrefHeadsetName()?.let { sendFirmwareAnalyticsData(it) }

            findNavController().popBackStack()
        }
        binding?.btnFactoryReset?.setOnClickListener{
            //Send analytics for device reset event
            getPreferenceProvider().getPrefHeadsetName()?.let { sendFirmwareAnalyticsData(it) }

            val action = HeadsetResetDeviceFragmentDirections.actionHeadsetResetDeviceFragmentToHeadsetResettingFragment()
            findNavController().navigate(action)
        }
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so it
        // handles back presses only while the fragment is at least started and is removed when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            callback
        )
    }
    private fun initViewModel() {
        viewModel =  ViewModelProvider(requireActivity())[HeadsetResetDeviceViewModel::class.java]
    }
    private fun setPreferredHeadsetImage(){
        // Does nothing if the fragment is detached or the layout has no headset image view.
        activity?.let { context ->
            binding?.let { ig ->
                ig.imgOtaHeadset?.let {
                    ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
                        context, getPreferenceProvider(), it
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Puts the headset name under key device_reset with segment_type device, then passes the
     * bundle with event name device_reset to the hosting ToolBarBaseActivity.
     */
    private fun sendFirmwareAnalyticsData(deviceName: String) {
        val bundle = Bundle()
        bundle.putString("device_reset", deviceName)
        bundle.putString("segment_type", "device")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("device_reset", bundle)
    }
}
