/*
 * Shows the OTA failure screen with a title taken from its navigation arguments and a dimmed
 * headset image. The toolbar image and Try Again both navigate to the landing screen, and Help Me
 * opens a link in an external viewer. Try Again and Help Me first send an analytics event through
 * the host activity. The shared view model's isErrorScreenShowing flag stays true from view
 * creation until onStop, and the system back button is intercepted and only logged.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.databinding.FragmentOtaErrorBinding
import com.peltedex.scorpius.headset.common.ota.viewmodel.HeadsetOTALandingViewModel

class HeadsetOTAErrorFragment : BaseFragment() {

  private val TAG = "HeadsetOTAErrorFragment"
  private lateinit var binding : FragmentOtaErrorBinding
  private lateinit var headsetOTALandingViewModel : HeadsetOTALandingViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentOtaErrorBinding.inflate(inflater, container, false)
    Log.i("App Crash", "Error fragment onCreateView")
    // The view model must be set up before the click listeners or onStop use it. onCreateView runs
    // again whenever the view is recreated, which sets the flag back to true.
    initViewModel()
    initViews()
    binding.astroToolbar?.toolbarImageView?.setOnClickListener(View.OnClickListener {
      findNavController().navigate(HeadsetOTAErrorFragmentDirections
          .actionHeadsetOTAErrorFragmentToHeadsetOTALandingFragment())

    })

    binding.btnTryAgain?.setOnClickListener(View.OnClickListener {
      sendSupportTryAgainAnalyticsData()
      findNavController().navigate(
          HeadsetOTAErrorFragmentDirections
              .actionHeadsetOTAErrorFragmentToHeadsetOTALandingFragment()
      )
    })

    binding.btnHelpMe?.setOnClickListener(View.OnClickListener {
      sendSupportHelpMeAnalyticsData()
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(getString(R.string.help_link))
      startActivity(intent)
    })

    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // An enabled callback tied to this fragment's lifecycle consumes back presses while the
    // fragment is started, so the default back navigation does not happen.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        timber.log.Timber.tag(TAG).e("onCreate Called")
      }
    }
    this.requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  private fun initViewModel() {
    // Scoping to the activity means this instance and its flag are shared with any other fragment
    // of the same activity that requests it.
    headsetOTALandingViewModel = ViewModelProvider(requireActivity()).
      get(HeadsetOTALandingViewModel::class.java)
    headsetOTALandingViewModel.isErrorScreenShowing = true
    headsetOTALandingViewModel.initData(getPreferenceProvider())
  }

  override fun onStop() {
    super.onStop()
    headsetOTALandingViewModel.isErrorScreenShowing = false
  }

  private fun initViews() {
    // The downloading screen's directions supply this value under the key "title".
    val args: HeadsetOTAErrorFragmentArgs by navArgs()
    binding.txtErrorTitleOta.text = args.title

    activity?.let {
      // The outer it is the host activity and it1 is the image view; both are passed with the
      // preference provider.
      binding.imgOtaHeadset?.let {
          it1 -> ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
              it,getPreferenceProvider(), it1)
      }
    }
    // Dims the image to 29% opacity whether or not the image setup above ran.
    binding.imgOtaHeadset.alpha = 0.29f
  }

  /**
   * The context cast requires the host to be a ToolBarBaseActivity, and throws ClassCastException
   * otherwise. The try_again key records which screen sent the event.
   */
  fun sendSupportTryAgainAnalyticsData() {

    val bundle = Bundle()
    bundle.putString("try_again", "HeadsetOTAErrorFragment")
    bundle.putString("segment_type", "support")
    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics( "support_try_again", bundle)
  }

  /**
   * Builds the same event shape as try again, with help_me as the key that names this screen.
   */
  fun sendSupportHelpMeAnalyticsData() {

    val bundle = Bundle()
    bundle.putString("help_me", "HeadsetOTAErrorFragment")
    bundle.putString("segment_type", "support")

    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics( "support_help_me", bundle)
  }

}
