package com.peltedex.scorpius.headset.common.home.fragment

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.LayoutSwitchModeSettingsPopupBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    private var bindingPopup: LayoutSwitchModeSettingsPopupBinding? = null
    private lateinit var switchModePopup : Dialog

    // Builds the switch-mode popup, preselects the stored source and wires its buttons.
    private fun showSwitchModePopup() {

        // Both flags are set before the popup is built. Only the close and switch buttons clear
        // switchModePopUpOpen again.
        headsetHomeViewModel.switchModePopUpOpen = true
        headsetHomeViewModel.shownSwitchModePopupOnLanding = true
        bindingPopup = DataBindingUtil.inflate<LayoutSwitchModeSettingsPopupBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.layout_switch_mode_settings_popup,
            null,
            false
        )

        bindingPopup?.btnSwitchMode?.isSelected=true
        bindingPopup?.transmitterLayout?.let { (context as ToolBarBaseActivity).setLayoutDirection(it,(context as ToolBarBaseActivity).isRTL) }

        // In RTL layouts the radio buttons stay left-to-right but sit against the right edge.
        if((context as ToolBarBaseActivity).isRTL){
            bindingPopup?.consoleRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.playstationRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.pcRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.consoleRadioButton?.gravity=Gravity.RIGHT
            bindingPopup?.pcRadioButton?.gravity=Gravity.RIGHT
            bindingPopup?.playstationRadioButton?.gravity=Gravity.RIGHT

        }
        val scorpiusSelectedSource= preferenceProvider.roHeadsetSwitchModeSelectedSource
        // When PC is the stored source, the title, subtitle and warning describe PC mode. The
        // switch button starts with no text until a radio button is picked.
        if(scorpiusSelectedSource!=null && scorpiusSelectedSource== AppConstants.RO_SWITCH_MODE_PC){
            bindingPopup?.titleValue?.setText(requireActivity().resources.getString(R.string.lbl_pc_mode_title))
            bindingPopup?.subtitleValue?.setText(requireActivity().resources.getString(R.string.lbl_pc_disable_subtitle))
            bindingPopup?.imgWarning?.setVisibility(View.VISIBLE)
            bindingPopup?.btnSwitchMode?.setBackground(requireActivity().getDrawable(R.drawable.bg_switch_mode))
            bindingPopup?.btnSwitchMode?.text =""
       }

        // For this product type the PlayStation option carries the USB label instead.
        if (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
            bindingPopup?.playstationRadioButton?.text= resources.getString(R.string.lbl_usb)
        }

        // Preselects the radio button that matches the stored source. A null or unrecognised
        // source leaves none checked.
        val currentSelectedSource = preferenceProvider.roHeadsetSwitchModeSelectedSource
            if (currentSelectedSource == null || currentSelectedSource != AppConstants.RO_SWITCH_MODE_PC) {
                if (currentSelectedSource == null || currentSelectedSource != AppConstants.RO_SWITCH_MODE_PLAYSTATION) {
                    if (currentSelectedSource != null && currentSelectedSource == AppConstants.RO_SWITCH_MODE_XBOX)
                        bindingPopup?.consoleRadioButton?.isChecked = true
                } else bindingPopup?.playstationRadioButton?.isChecked = true

            } else {
                bindingPopup?.pcRadioButton?.isChecked = true
            }

        switchModePopup = Dialog(requireActivity(), R.style.DialogTheme)
        bindingPopup?.root?.let { switchModePopup.setContentView(it) }

        switchModePopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT

        )
        // Touching outside does not dismiss the popup, so it is left only through the close or
        // switch button.
        switchModePopup.setCanceledOnTouchOutside(false)

        switchModePopup.window?.setGravity(Gravity.CENTER)

        // Closing while PC is stored also opens onboarding, flagged with isFromHome. The popup is
        // dismissed on both paths.
        bindingPopup?.btnClose?.setOnClickListener {
            headsetHomeViewModel.switchModePopUpOpen = false
            val scorpiusSelectedSource= preferenceProvider.roHeadsetSwitchModeSelectedSource
            if(scorpiusSelectedSource!=null && scorpiusSelectedSource== AppConstants.RO_SWITCH_MODE_PC){
                switchModePopup.dismiss()
                val intent = Intent()
                intent.putExtra("isFromHome", true)
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }
            switchModePopup.dismiss()
        }

        // Xbox and PlayStation are written straight to preferences. PC is not written here; the
        // choice goes to the PC-disable popup together with the view model's continue callback.
        bindingPopup?.btnSwitchMode?.setOnClickListener {
            if (bindingPopup?.consoleRadioButton?.isChecked == true) {
                preferenceProvider.roHeadsetSwitchModeSelectedSource =
                    AppConstants.RO_SWITCH_MODE_XBOX

            } else if (bindingPopup?.pcRadioButton?.isChecked == true) {
                switchModePopup.dismiss()
                headsetHomeViewModel.switchModePopUpOpen = false
                Utility.showSwitchModePCDisablePopup(requireContext(),headsetHomeViewModel.switchModePCDisableContinue)
            } else if (bindingPopup?.playstationRadioButton?.isChecked == true) {
                preferenceProvider.roHeadsetSwitchModeSelectedSource =
                    AppConstants.RO_SWITCH_MODE_PLAYSTATION

            }
            // activeSource follows whatever source is stored once this click has run. A null
            // stored source leaves activeSource unchanged.
            preferenceProvider.roHeadsetSwitchModeSelectedSource?.let {
                headsetHomeViewModel.activeSource = it
            }
            headsetHomeViewModel.switchModePopUpOpen = false
            switchModePopup.dismiss()
        }

        // Any selection gives the switch button its blue background and label back, replacing the
        // empty PC-mode state set above.
        bindingPopup?.transmitterLayout?.setOnCheckedChangeListener { group, checkedId ->

            Log.d("chk","id"+checkedId)

            if (checkedId == bindingPopup?.pcRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM PC")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            } else if (checkedId == bindingPopup?.consoleRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM XBOX")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            } else if (checkedId == bindingPopup?.playstationRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM PLAYSTATION")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            }

        }
        switchModePopup.show()

    }

}
