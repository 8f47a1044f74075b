/*
 * Shows the new headset firmware screen: a headset image chosen by device colour, release notes
 * from preferences drawn as a bulleted list, and a start button. onCreateView inflates the
 * binding, fetches the activity-scoped view model and fills the views. onViewCreated then observes
 * the prerequisite state. For the rogueone and brycecanyon product types the button only asks the
 * view model for prerequisites, and the observer later navigates to the updating screen or warns
 * that the headset is undocked. For voss the button navigates straight away.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentOtaNewfwUpdateBinding
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetRONewFirewareFragment : BaseFragment() {

  private lateinit var binding: FragmentOtaNewfwUpdateBinding
  private lateinit var viewModel: HeadsetROOTALandingViewModel
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentOtaNewfwUpdateBinding.inflate(inflater, container, false)
    initViewModel()
    initViews()
    return binding.root
  }

  private fun initViewModel() {
    // Scoping the provider to the activity makes this fragment share one view model instance with
    // any other fragment in the activity that asks for the same class.
    viewModel = ViewModelProvider(requireActivity()).get(HeadsetROOTALandingViewModel::class.java)
    viewModel.initData(preferenceProvider)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleScope.launch {
      viewModel.otaPreRequisitesStateFlow.observe(viewLifecycleOwner) { prerequistics ->
        if (prerequistics != null && prerequistics.triggeredRemoteUnDocked == 0) {
          val directions =
            HeadsetRONewFirewareFragmentDirections.actionHeadsetRONewFirewareFragmentToHeadsetROUpdatingFragment()
          findNavController().navigate(directions)
        } else if (prerequistics != null && prerequistics.triggeredRemoteUnDocked == 1) {
          Utility.displayStockSticker(
            requireContext(),
            resources.getString(R.string.lbl_headset_not_docked_base_station)
          )
        }
      }
    }
  }

  private fun initViews() {
    activity?.let {
      binding.imgOtaHeadset?.let { it1 ->
        ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
          it,
          preferenceProvider,
          it1
        )
      }
    }

    try {
      // Each newline-separated line becomes one bullet. If the preference is null, the !! below
      // throws, the catch swallows it, and the feature list keeps its layout text.
      val features = preferenceProvider.upgradeHeadsetFirmwareFeature?.split("\n")
      Timber.d("String Response => %s", features.toString())
      // Sets the bullet gap to 10 dp in pixels. For example, a density of 2.0 gives 20 px.
      val px = (10 * resources.displayMetrics.density).toInt()
      val bulletString = android.text.SpannableStringBuilder()
      features!!.let {
        features.forEachIndexed { index, text ->
          val spannableString = android.text.SpannableString(text)
          spannableString.setSpan(
            BulletSpan(px),
            0, text.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          bulletString.append(spannableString)
          // Adds newlines only between items, so three features get two separators and no trailing
          // blank line.
          if (index + 1 < features.size) {
            bulletString.append("\n")
          }
        }
      }

      binding.txtOtaFeatureList.text = bulletString
      Timber.d("Check Span String %s", bulletString.toString())
    } catch (ex: Exception) {
      ex.printStackTrace()
    }

    binding.description = resources.getString(R.string.newFWdescription)

    binding.astroToolbar.toolbarImageView.setOnClickListener {
      val directions =
        HeadsetRONewFirewareFragmentDirections.actionHeadsetRONewFirewareFragmentToHeadsetDeviceSettingFragment(
          false, true
        )
      findNavController().navigate(directions)
    }

    binding.btnStartUpdate.setOnClickListener {
      // The rogueone and brycecanyon types do not navigate here. Navigation waits for the
      // prerequisite result to reach the observer in onViewCreated. Any product type not checked
      // here leaves the button with no effect.
      if (preferenceProvider.productType == "rogueone"
        || preferenceProvider.productType == "brycecanyon"
      ) {
        viewModel.getPrerequisitesInfo()
      } else if (preferenceProvider.productType == "voss") {
        val directions =
          HeadsetRONewFirewareFragmentDirections.actionHeadsetRONewFirewareFragmentToHeadsetROUpdatingFragment()
        findNavController().navigate(directions)
      }

    }
  }

  /**
   * Sends a "firmware" analytics event whose "firmware_update" value is "New" for the cancel path
   * and "start" otherwise. The host context must be a ToolBarBaseActivity, or the cast throws.
   */
  private fun sendFirmwareAnalyticsData(isFromCancelButton: Boolean) {

    val bundle = Bundle()

    if (isFromCancelButton) {
      bundle.putString("firmware_update", "New")
    } else {
      bundle.putString("firmware_update", "start")
    }
    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
      "firmware",
      bundle
    )
  }
}
