package com.peltedex.scorpius.headset.common.home.fragment

import android.app.Dialog
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.LayoutTranmitterSettingsPopupBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {
    lateinit var transmitterPopup: Dialog
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    private fun showExternalProfileUI() {
        if (getPreferenceProvider().getProductType() == "carbonite") {
            headsetHomeViewModel.isExternalProfile.value = true
            headsetHomeViewModel.quickControlAdapter
                .let { it?.getQuickControl()?.set(2, QuickControlModel(6, R.drawable.ic_sidetone_quick_control, false)) }
            headsetHomeViewModel.quickControlAdapter
                .let { it?.getQuickControl()?.set(1, QuickControlModel(5, R.drawable.ic_balance_quick_control, false)) }
            headsetHomeViewModel.quickControlAdapter
                .let { it?.notifyDataSetChanged() }

        }
    }


    private fun getEQProfileForMode(eqMode: Int) {
        // viewLifecycleOwner throws when there is no view, so observers are attached only while
        // the view exists.
        if (view != null) {
            // Attaches an observer only when the returned LiveData has none, so repeated calls do
            // not stack duplicate observers.
            if (!headsetHomeViewModel.getEQProfileForModeFromDatabase(eqMode)?.hasActiveObservers()!!) {
                headsetHomeViewModel.getEQProfileForModeFromDatabase(eqMode)?.observe(viewLifecycleOwner, Observer { dbEqProfile: HeadsetEQProfile? ->
                    if (headsetHomeViewModel.eqProfileDataFetched) {
                        if (dbEqProfile != null) {
                            headsetHomeViewModel._uiStateFlow.value = HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile(dbEqProfile)
                            Log.d("Profile", "updating active eq postion 1 ")

                            getPreferenceProvider().setActiveHeadsetEQProfile(dbEqProfile.eqProfileId)
                            Timber.d("From device eq value name %s", dbEqProfile.profileName)
                            headsetHomeViewModel.updateEQProfileIDOnActiveHeadsetProfile(dbEqProfile.eqProfileId, getPreferenceProvider().getActiveHeadsetProfile())
                            // Clearing the flag makes later emissions no-ops until
                            // eqProfileDataFetched is set again, so one fetch applies at most one
                            // profile.
                            headsetHomeViewModel.eqProfileDataFetched = false
                        }
                    }
                })
            }
        }
    }


    private fun getEqProfileBasedOnEQProfileId() {
        if (view != null) {
            headsetHomeViewModel.getAllEQProfileData()?.observe(
                viewLifecycleOwner
            ) { eqProfileData ->
                eqProfileData.forEach {
                    if (getPreferenceProvider().getActiveHeadsetEQProfile() == it.eqProfileId) {
                        headsetHomeViewModel._uiStateFlow.value = HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile(it)
                        // Stops at the first matching profile and skips the fallback update below.
                        return@observe
                    }
                }
                // Reached only when no stored profile matches the saved EQ profile id; the saved
                // id is then written to the active headset profile.
                headsetHomeViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                    getPreferenceProvider().getActiveHeadsetEQProfile(),
                    getPreferenceProvider().getActiveHeadsetProfile()
                )
            }
        }
    }

private fun showTransmitterPopup() {
    val binding = DataBindingUtil.inflate<LayoutTranmitterSettingsPopupBinding>(
        LayoutInflater.from(requireContext()),
        R.layout.layout_tranmitter_settings_popup, null, false
    )

    (requireContext() as ToolBarBaseActivity).setLayoutDirection(
        binding.transmitterLayout,
        (requireContext() as ToolBarBaseActivity).isRTL()
    )
    // In RTL the radio buttons keep left-to-right layout but are aligned to the right edge.
    if ((requireContext() as ToolBarBaseActivity).isRTL()) {
        binding.consoleRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.pcRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.consoleRadioButton.gravity = Gravity.RIGHT
        binding.pcRadioButton.gravity = Gravity.RIGHT
    }

    // Any mode other than 0 or 1 leaves both radio buttons unchecked.
    when (headsetHomeViewModel.getSelectedTransmitterMode()) {
        0 -> binding.pcRadioButton.isChecked = true
        1 -> binding.consoleRadioButton.isChecked = true
    }

    transmitterPopup = Dialog(requireContext(), R.style.DialogTheme)
    transmitterPopup.setContentView(binding.root)
    transmitterPopup.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    transmitterPopup.window?.setGravity(Gravity.CENTER)

    binding.btnClose.setOnClickListener {
        transmitterPopup.dismiss()
    }

    // 1 is the console mode, 0 the PC mode
    binding.btnSwitchMode.setOnClickListener {
        // Sends a change only when the checked mode differs from the current one; the popup stays
        // open either way.
        if (binding.consoleRadioButton.isChecked && headsetHomeViewModel.getSelectedTransmitterMode() != 1) {
            headsetHomeViewModel.setTransmitterData(1)
        } else if (binding.pcRadioButton.isChecked && headsetHomeViewModel.getSelectedTransmitterMode() != 0) {
            headsetHomeViewModel.setTransmitterData(0)
        }
    }
    transmitterPopup.show()
}

}
