package com.peltedex.scorpius.headset.common.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBinding
import com.peltedex.scorpius.databinding.LayoutSwitchModeSettingsPopupBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var binding: FragmentHeadsetHomeBinding
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    private var switchModePopup: Dialog? = null
    private var bindingPopup: LayoutSwitchModeSettingsPopupBinding? = null
    private var transmitterPopup: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentHeadsetHomeBinding.inflate(inflater, container, false)
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.parent, (requireContext() as ToolBarBaseActivity).isRTL())
        binding.titleTv.isSelected = true
        // These product types never show either audio mode view.
        if (getPreferenceProvider().productType == "voss" || getPreferenceProvider().productType == "luma" || getPreferenceProvider().productType == "quake3") {
            binding.transmitterModeTv.visibility = View.GONE
            binding.ivAudioMode.visibility = View.GONE
        }
        // For yellowstone, mode 0 shows the icon and mode 1 the text; any other value leaves both
        // views as the layout declares them.
        if (getPreferenceProvider().productType == "yellowstone" && getPreferenceProvider().headsetAudioModeVal == 0) {
            binding.ivAudioMode.visibility = View.VISIBLE
            binding.transmitterModeTv.visibility = View.GONE
        } else if (getPreferenceProvider().productType == "yellowstone" && getPreferenceProvider().headsetAudioModeVal == 1) {
            binding.ivAudioMode.visibility = View.GONE
            binding.transmitterModeTv.visibility = View.VISIBLE
        }
        // Show the audio mode tooltip once, shortly after the view is created
        Handler(Looper.getMainLooper()).postDelayed({
            // The flag is set only after the tooltip is actually shown, so on every view creation
            // it keeps retrying until a yellowstone headset is in mode 0.
            if (!getPreferenceProvider().audioModeToolTipDisplay) {
                if (getPreferenceProvider().headsetAudioModeVal == 0 && getPreferenceProvider().productType == "yellowstone") {
                    Utility.showTooltip(requireContext(), resources.getString(R.string.bt_mode_tool_tip), binding.parent, binding.ivAudioMode, resources.getDimension(R.dimen._24sdp))
                    getPreferenceProvider().audioModeToolTipDisplay = true
                }
            }
        }, 1000)
        return binding.root
    }

    fun showSnackBarForNewProfile(profileName: String) {
        // If headsetHomeViewModel has not been assigned yet, the access throws and is caught
        // below, so no snackbar appears.
        try {
            // Clearing the flag before showing means one snackbar per time the flag is set, even
            // if several switches arrive.
            if (headsetHomeViewModel.checkingForSnackbar) {
                headsetHomeViewModel.checkingForSnackbar = false
                activity?.let { Utility.showSnackBar(it, "Profile switched to $profileName.", binding.root, "GOT IT") }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

}
