/*
 * Shows the screen used when no device was found. Back presses are swallowed here, and the "do not
 * see your device" button gets a question-mark icon placed in front of its label. Tapping that
 * button sends an onboarding retry analytics event and then opens the compatible-device picker.
 * Tapping the toolbar image goes back to scanning. The host context is cast straight to
 * ToolBarBaseActivity for analytics and layout direction, so the fragment only works inside that
 * activity type.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.databinding.FragmentNoDeviceFoundBinding
import timber.log.Timber

class NoDeviceFoundFragment : BaseFragment() {
  private lateinit var binding: FragmentNoDeviceFoundBinding
  private val TAG = "NoDeviceFoundFragment"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The callback is enabled from the start and tied to this fragment's lifecycle. While the
    // fragment is started, every back press lands here and only logs, instead of popping the back
    // stack.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // Disable to navigate
        Timber.tag(TAG).e("onCreate Called")
      }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    Timber.tag(TAG).e("Called")
    binding = FragmentNoDeviceFoundBinding.inflate(inflater, container, false)
    initFragment()
    val originalText: CharSequence = binding.btDoNotSeeYourDevice.text
    val builder = SpannableStringBuilder(originalText)
    // The icon is sized as a square with the button's line height, so it matches one line of text.
    val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_question)
    drawable?.let {
      // setting bounds to drawable
      drawable.setBounds(0, 0, binding.btDoNotSeeYourDevice.lineHeight, binding.btDoNotSeeYourDevice.lineHeight)
    }
    val imageSpan = if (drawable != null) ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM) else null
    // Three spaces are inserted, but the span covers only index 0. The icon replaces the first
    // space and the other two leave a gap. For example, "Help" becomes "   Help", with the icon
    // drawn over character 0.
    builder.insert(0, "   ")
    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.btDoNotSeeYourDevice.text = builder

    return binding.root
  }

  fun onClick(view: View) {
    if (view.id == R.id.bluetoothDeviceRecyclerView) {
      Timber.d("Called device name" + ConfigurationUtility.getDeviceName(preferenceProvider))
    }
  }

  private fun initFragment() {
    binding.btDoNotSeeYourDevice.setOnClickListener {
      shareDeviceFoundAnalytics()
      findNavController().navigate(
        NoDeviceFoundFragmentDirections.actionNoDeviceFoundFragmentToSelectCompatibleDeviceFragment(directedFrom = "NoDeviceFoundFragment")
      )
    }
    // Selecting a TextView is what lets marquee ellipsizing scroll a title that is too long.
    binding.titleTextView.isSelected = true
    binding.include.toolbarImageView.setOnClickListener {
      // The action is only run while this fragment is still the current destination. After a first
      // tap has already navigated, a quick second tap would otherwise ask the new destination for
      // an action it does not define, and NavController rejects that.
      if (findNavController().currentDestination?.id == R.id.NoDeviceFoundFragment) {
        findNavController().navigate(R.id.action_NoDeviceFoundFragment_to_ScanningFragment)
      }
    }
    (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.include.astroToolbar, (requireContext() as ToolBarBaseActivity).isRTL())
  }

  private fun shareDeviceFoundAnalytics() {
    val bundle = Bundle()
    // These keys and values, sent under the event name "onboard_retry", are what the activity
    // receives as this screen's analytics payload.
    bundle.putString("retry", "OnBoardingActivity")
    bundle.putString("segment_type", "onboarding")
    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics("onboard_retry", bundle)
  }
}
