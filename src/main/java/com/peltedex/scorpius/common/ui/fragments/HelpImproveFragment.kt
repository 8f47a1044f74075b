/*
 * Shows the onboarding consent screen for sharing analytics, with the back press swallowed. Cancel
 * stores false and logs "No"; Next logs "Yes", then logs the locale and stores true. Both buttons
 * then open the home activity flagged as coming from onboarding. While resumed, the fragment is
 * the host ToolBarBaseActivity's device-connection listener. A disconnect while this is the
 * current destination, with no active device left, sends the user to scanning in
 * "MODE_SCAN_AGAIN".
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.HelpImproveViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentHelpImproveBinding
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

class HelpImproveFragment : BaseFragment(), View.OnClickListener, DeviceConnectionListener {

  private lateinit var viewModel: HelpImproveViewModel
  private lateinit var viewBinding: FragmentHelpImproveBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //Disables the back button for the activity.
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
      }
    }
    // The handler is empty, so the press is consumed and does nothing for as long as the
    // fragment's lifecycle keeps the callback active.
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = FragmentHelpImproveBinding.inflate(inflater, container, false)
    initFragment()
    initViewModel()
    return viewBinding.root
  }

  /**
   * Must run after viewBinding is inflated, since it reads the binding. The casts require the host
   * activity to be a ToolBarBaseActivity, or they throw ClassCastException.
   */
  private fun initFragment() {
    // onClick tells the buttons apart by view id. The activity listener is set when the view is
    // created and in onResume, and cleared in onStop.
    viewBinding.setOnClickListener(this)
    (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(this)
  }

  override fun onClick(button: View) {
    when (button.id) {
      R.id.helpImprovePrivacyTV -> {
        val privacyPolicy = resources.getString(R.string.privacy_policy_link)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicy))
        startActivity(browserIntent)
      }
      R.id.helpImproveCancelBtn -> {
        // The opt-out is stored before the "No" event is sent. On Next, both events are sent
        // before true is stored.
        preferenceProvider.setSharedAnalyticsData(false)
        val bundle = Bundle().apply {
          putString("analytics_share", "No")
          putString("segment_type", "onboarding")
        }
        (context as ToolBarBaseActivity).shareDataForAnalytics(
          "onboard_analytics_share",
          bundle
        )
        goToHomeActivity()
      }
      R.id.helpImproveNextBtn -> {
        val bundle = Bundle().apply {
          putString("analytics_share", "Yes")
          putString("segment_type", "onboarding")
        }
        (context as ToolBarBaseActivity).shareDataForAnalytics(
          "onboard_analytics_share",
          bundle
        )
        sendAnalyticsLog()
        preferenceProvider.setSharedAnalyticsData(true)
        goToHomeActivity()
      }
    }
  }

  private fun initViewModel() {
    viewModel = ViewModelProvider(this)[HelpImproveViewModel::class.java]
  }

  private fun sendAnalyticsLog() {
    val bundle = Bundle().apply {
      @Suppress("DEPRECATION")
      val language = ConfigurationCompat.getLocales(resources.configuration).get(0)
      putString("onboard_lang", language?.displayName)
    }
    (activity as ToolBarBaseActivity).shareDataForAnalytics("onboarding", bundle)
  }

  private fun goToHomeActivity() {
    val intent = Intent().apply {
      // The home activity receives isFromOnBoarding = true so it can tell this entry apart from
      // others.
      putExtra("isFromOnBoarding", true)
    }
    NavigationUtility.goToHomeActivity(requireActivity(), preferenceProvider.productType, intent)
  }

  override fun onDeviceDisconnected() {
    val fragment = findNavController().currentDestination
    // With no current destination, label is null and toString gives "null", so the guard below
    // fails and nothing happens.
    val label = fragment?.label.toString()
    if (label == "HelpImproveFragment") {
      // Product types choose which holder counts as the active device. Six types check
      // BLEUtility.activeDevice, one other type checks Utility.activeDevice, and any other type
      // ignores the disconnect.
      if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon" || preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
        if (BLEUtility.activeDevice == null)
          // Uses the default isFromHomeMenu = false.
          findNavController().navigate(
            HelpImproveFragmentDirections.actionHelpImproveFragmentToScanningFragment(
              "MODE_SCAN_AGAIN"
            )
          )
      } else if (preferenceProvider.productType == "carbonite") {
        if (Utility.activeDevice == null)
          findNavController().navigate(
            HelpImproveFragmentDirections.actionHelpImproveFragmentToScanningFragment(
              "MODE_SCAN_AGAIN"
            )
          )
      }
    }
  }

  /**
   * Restored or failed reconnections leave this screen as it is.
   */
  override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {

  }

  override fun onDeviceReconnectionFailed() {

  }

  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(this)
  }

  override fun onStop() {
    // Clearing the listener stops disconnect callbacks from navigating this fragment while it is
    // not visible.
    super.onStop()
    (requireActivity() as ToolBarBaseActivity).setDeviceConnectionListener(null)
  }
}
