/*
 * Shows the failed-update screen. It dims the headset image and offers three exits: retry returns
 * to the landing screen, help opens an external link, and the toolbar icon goes to device
 * settings. It shares the activity-scoped HeadsetROOTALandingViewModel with the other screens and
 * sets its isErrorScreenShowing flag to true when the view is built and to false in onStop. Back
 * presses are intercepted and only logged, so the system back action does not leave this screen.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.databinding.FragmentOtaErrorBinding
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import timber.log.Timber

class HeadsetROOTAErrorFragment : BaseFragment() {
    private val TAG = "HeadsetROOTAErrorFragment"
    private lateinit var binding: FragmentOtaErrorBinding
    private lateinit var headsetOTALandingViewModel: HeadsetROOTALandingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // The binding must exist before initViews and the click listeners, which all read it.
        binding = FragmentOtaErrorBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()

        binding.astroToolbar?.toolbarImageView?.setOnClickListener {

            // Only isDeviceConnected is set; isFromMyDeviceFragment, deviceName and deviceAddress
            // take their defaults of false, "" and "".
            val action =
                HeadsetROOTAErrorFragmentDirections.actionHeadsetROOTAErrorFragmentToHeadsetDeviceSettingFragment(
                    isDeviceConnected = true
                )
            findNavController().navigate(action)
        }
        binding.btnTryAgain?.setOnClickListener {
            val action = HeadsetROOTAErrorFragmentDirections.actionHeadsetROOTAErrorFragmentToHeadsetROOTALandingFragment()
            findNavController().navigate(action)
        }
        binding.btnHelpMe?.setOnClickListener {
            val url = resources.getString(R.string.help_link)
            val webpage = Uri.parse(url)
            // ACTION_VIEW with a URI lets the system choose an app that can open the link.
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {

            override fun handleOnBackPressed() {
                Timber.tag(TAG).e("onCreate Called")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment and the other fragments in the activity share
        // the same instance and its state. requireActivity throws if the fragment is not attached.
        headsetOTALandingViewModel = ViewModelProvider(requireActivity()).get(HeadsetROOTALandingViewModel::class.java)
        // error screen showing or not
        headsetOTALandingViewModel.isErrorScreenShowing = true
        // Runs on every view creation, after the flag is set.
        headsetOTALandingViewModel.initData(getPreferenceProvider())

    }

    override fun onStop() {
        super.onStop()
        // The flag is set back to true only in onCreateView, so after onStop it stays false until
        // the view is rebuilt.
        headsetOTALandingViewModel.isErrorScreenShowing = false
    }
    private fun initViews() {
        // Copied into a local variable so the null check still holds inside the block.
        val activity = activity
        if (activity != null) {
            binding.imgOtaHeadset?.let { image ->
                ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(activity, getPreferenceProvider(), image)
            }
        }
        // Applied after the device-color image is set. At 0.29 the image is drawn at 29% opacity.
        binding.imgOtaHeadset.alpha = 0.29f
    }

    fun sendFirmwareAnalyticsData() {
        val bundle = Bundle()
        bundle.putString("firmware_update", "Retry")
        (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("firmware", bundle)
    }
}
