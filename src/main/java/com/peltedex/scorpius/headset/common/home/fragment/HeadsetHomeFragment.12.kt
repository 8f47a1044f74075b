package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    // Loads the Yellowstone presets; when refreshing and none is active, activates the
    // LS and BT presets stored in the given profile.
    private fun getAllYsHeadset(shouldRefresh: Boolean, activeProfile: VossProfiles) {
        Timber.d("YS_Profile getAllYsHeadset")
        // Each call registers another observer on this fragment's lifecycle, and every new
        // emission reruns the block below.
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this){
            // A null or empty result leaves the cached preset list as it was.
            if (!it.isNullOrEmpty()) {
                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)

                if (shouldRefresh) {
                    // Stored presets are activated only when no loaded preset is already flagged
                    // active.
                    if (headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.isActive } == null) {
                        if (shouldRefresh) {
                            val ysLSPreset =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == activeProfile.activeHeadphonePresetIdLS }
                            Timber.d("YS_Profile LS UUID " + ysLSPreset?.uuid)
                            ysLSPreset?.uuid?.let {
                                headsetHomeViewModel.setEQUUIDToFirmware(0, it)
                            }
                            ysLSPreset?.let {
                                headsetHomeViewModel.setCustomActiveForYSLS(it)
                            }

                            val ysBTPreset =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == activeProfile.activeHeadphonePresetIdBT }
                            Timber.d("YS_Profile BT UUID " + ysBTPreset?.uuid)
                            ysBTPreset?.uuid?.let {
                                headsetHomeViewModel.setEQUUIDToFirmware(0, it)
                            }
                            ysBTPreset?.let {
                                headsetHomeViewModel.setCustomActiveForYSBT(it)
                            }

                            // The profile's presets are written back only when both the LS and BT
                            // presets were found.
                            if (ysLSPreset != null && ysBTPreset != null) {
                                updateYSData(ysLSPreset, ysBTPreset, activeProfile)
                            }
                        }
                    }
                }

            }
        }
    }
    private fun updateYSData(
        presetActiveLS: YellowstoneHeadphonePreset,
        presetActiveBT: YellowstoneHeadphonePreset,
        activeProfile: VossProfiles
    ) {
        Timber.d("YS_Profile Preset LS To set $presetActiveLS")
        // The first argument selects the slot: 0 for LS here and 1 for BT below, each set to that
        // preset's eqIndex.
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            0,
            presetActiveLS.eqIndex
        )
        Timber.d("YS_Profile Preset BT To set $presetActiveBT")
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            1,
            presetActiveBT.eqIndex
        )
        // Passing false only refills the cached list, so this reload cannot re-enter the
        // activation branch and call updateYSData again.
        getAllYsHeadset(false, activeProfile)
    }


    override fun onPause() {
        super.onPause()
        // Closes any open tooltip so it does not stay on screen while the fragment is paused.
        Utility.dismissToolTip()
    }


    /**
     * The id is sent as a string under "battery_level", in a bundle tagged with segment type
     * "battery".
     */
    private fun shareBatterySegmentAnalytics(id: Int) {
        val data = Bundle().apply {
            putString("battery_level", id.toString())
            putString("segment_type", "battery")
        }
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics("battery_level", data)
    }
}
