package com.peltedex.scorpius.headset.common.home.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import kotlinx.coroutines.launch

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    private var activeVossPreset: VossHeadsetPreset?=null
    private var activeYS: YellowstoneHeadphonePreset?=null
    private var activeROOne :RogueOneHeadsetPreset?=null
    private var activeROTwo :RogueOneHeadsetPreset?=null


    /**
     * Each observer writes into its field whenever its stored value changes, and is removed when
     * the fragment's view is destroyed.
     */
    private fun checkActivePresetFromDB(){
        lifecycleScope.launch {

            // Argument 1 fills activeROOne and argument 0 fills activeROTwo.
            val roPresetOne = headsetHomeViewModel.getActiveROheadphone(1)
            roPresetOne?.observe(viewLifecycleOwner) { preset -> activeROOne = preset }

            val roPresetTwo = headsetHomeViewModel.getActiveROheadphone(0)
            roPresetTwo?.observe(viewLifecycleOwner) { preset -> activeROTwo = preset }

            val vossPreset = headsetHomeViewModel.getActiveVossheadphone()
            vossPreset?.observe(viewLifecycleOwner) { preset -> activeVossPreset = preset }

            val ysPreset = headsetHomeViewModel.getActiveYsHeadphone()
            ysPreset?.observe(viewLifecycleOwner) { preset -> activeYS = preset }

        }
    }


    /**************************************************************************************Check External Profile******************************************************************************************************************/
    // Copies the headset's EQ values into the active stored profile when they match none of the stored profiles.
    fun checkForExternalProfile(preset: HeadsetEQInfo?){
        // viewLifecycleOwner throws when there is no view, so nothing is observed before the view
        // exists or after it is gone.
        if (view != null) {
            var eqProfileFound = true
            var aEQPresetFound = false


            val otherHPresets = headsetHomeViewModel.getAllEQProfileData()
            otherHPresets?.observe(viewLifecycleOwner, Observer<List<HeadsetEQProfile>> { headsetEQPresets ->
                if (!headsetHomeViewModel.checkedForExternalPreset) {
                    lateinit var activeEQPreset: HeadsetEQProfile
                    // The loop stops at the first entry that either matches the headset's five
                    // gains or is the active profile, so list order decides which branch wins.
                    for (aEQPresetFromList in headsetEQPresets) {
                        //Check External Profile
                        if (preset != null && preset.profile != null
                            && aEQPresetFromList.frequency.band1 == preset.profile.eqBand0Gain
                            && aEQPresetFromList.frequency.band2 == preset.profile.eqBand1Gain
                            && aEQPresetFromList.frequency.band3 == preset.profile.eqBand2Gain
                            && aEQPresetFromList.frequency.band4 == preset.profile.eqBand3Gain
                            && aEQPresetFromList.frequency.band5 == preset.profile.eqBand4Gain
                        ) {
                            eqProfileFound = false
                            break
                        }
                        else if (preferenceProvider.getActiveHeadsetEQProfile() == aEQPresetFromList.eqProfileId) {
                            // activeEQPreset is only read after aEQPresetFound is set here, so the
                            // lateinit is never read unassigned.
                            activeEQPreset = aEQPresetFromList
                            aEQPresetFound = true
                            break
                        }
                    }
                    if (eqProfileFound && aEQPresetFound) {
                        if (preset != null && preset.profile != null) {
                            // The mode is stored as an enum ordinal, so reordering that enum
                            // changes what stored profiles mean.
                            activeEQPreset.eqMode = preset.eqMode.ordinal
                            activeEQPreset.frequency.band1 = preset.profile.eqBand0Gain
                            activeEQPreset.frequency.band2 = preset.profile.eqBand1Gain
                            activeEQPreset.frequency.band3 = preset.profile.eqBand2Gain
                            activeEQPreset.frequency.band4 = preset.profile.eqBand3Gain
                            activeEQPreset.frequency.band5 = preset.profile.eqBand4Gain
                            headsetHomeViewModel.checkedForExternalPreset = true
                            headsetHomeViewModel.updateHeadphonePreset(activeEQPreset)
                        }
                    }
                    // Set even when nothing was copied, so later emissions of the list are ignored
                    // for this view model.
                    headsetHomeViewModel.checkedForExternalPreset = true
                }
            })
        }
    }

}
