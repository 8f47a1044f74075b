package com.peltedex.scorpius.headset.common.home.fragment

import android.util.Log
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

/**
 * Observes the live preset data for the Yellowstone and Voss headsets and applies the
 * active preset to the view model and the preferences.
 */
class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    private fun getAllYsHeadset(updatedPreset: Int) {
        Log.i("dual eq", "getAllYsHeadset, updatedPreset: " + updatedPreset)
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this@HeadsetHomeFragment, {

            // A null or empty emission falls back to the first cached preset. The cached list must
            // be non-empty here, or get(0) throws IndexOutOfBoundsException.
            if (it.isNullOrEmpty()) {
                Timber.d(
                    "profile, active preset from db default: " + headsetHomeViewModel.ysHeadphonePresetlist.get(
                        0
                    )
                )

                headsetHomeViewModel.setActiveYsHeasetHeadphone(headsetHomeViewModel.ysHeadphonePresetlist[0])
                headsetHomeViewModel!!.headphoneVossDeafultEQName.value =
                    headsetHomeViewModel.ysHeadphonePresetlist.get(0).name
                preferenceProvider.activeVossHeadsetEQProfile =
                    headsetHomeViewModel.ysHeadphonePresetlist.get(0).eqIndex
                Timber.d(
                    "Dual Eq, active eq index deafult: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                )

            } else {
                // Replaces the cache with the latest emission, so later fallbacks to index 0 use
                // current data.
                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                headsetHomeViewModel.ysHeadphonePresetlist.addAll(it!!)
                for (i in it.indices) {
                    Log.i("dual eq", "getAllYsHeadset, checking preset: " + it[i])
                    // A match needs both the requested eqIndex and the active flag.
                    if (it[i].eqIndex == updatedPreset && it[i].isActive) {
                        if(headsetHomeViewModel.isCustomUUIDCalled){
                            // One-shot flag, cleared before the request so later emissions of the
                            // same list do not repeat getYsCustomEQForBT.
                            headsetHomeViewModel.isCustomUUIDCalled = false
                            headsetHomeViewModel.getYsCustomEQForBT()
                            // Leaves this emission after the first match, so the request happens
                            // at most once per emission.
                            return@observe
                        }
                    }
                }
            }
        })
    }

    private fun getActiveYsHeadset() {
        headsetHomeViewModel.activeYsHeadphone?.observe(this@HeadsetHomeFragment, {
            if (it != null) {
                Timber.d("profile, active preset from db: " + it.eqIndex)

                headsetHomeViewModel.setActiveYsHeasetHeadphone(it)
                headsetHomeViewModel!!.headphoneVossDeafultEQName.value = it.name
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                Timber.d(
                    "Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                )

            } else {
                // With no active preset and an empty cache, the first preset of the next non-empty
                // emission becomes active. Empty emissions change nothing.
                if (headsetHomeViewModel.ysHeadphonePresetlist.isEmpty()) {
                    // No cached presets yet: load them and fall back to the first one
                    headsetHomeViewModel.allYsHeadsetPresetData()
                        ?.observe(viewLifecycleOwner, { presets ->
                            if (!presets.isNullOrEmpty()) {
                                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                                headsetHomeViewModel.ysHeadphonePresetlist.addAll(presets)
                                headsetHomeViewModel.setActiveYsHeasetHeadphone(presets[0])
                                headsetHomeViewModel.headphoneVossDeafultEQName.value = presets[0].name
                                preferenceProvider.activeVossHeadsetEQProfile = presets[0].eqIndex
                            }
                        })
                } else {
                    Timber.d(
                        "profile, active preset from db default: " + headsetHomeViewModel.ysHeadphonePresetlist.get(
                            0
                        )
                    )

                    headsetHomeViewModel.setActiveYsHeasetHeadphone(headsetHomeViewModel.ysHeadphonePresetlist[0])
                    headsetHomeViewModel!!.headphoneVossDeafultEQName.value =
                        headsetHomeViewModel.ysHeadphonePresetlist.get(0).name
                    preferenceProvider.activeVossHeadsetEQProfile =
                        headsetHomeViewModel.ysHeadphonePresetlist.get(0).eqIndex
                    Timber.d(
                        "Dual Eq, active eq index deafult: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                    )
                }
            }
        })
    }

    private fun getVossActiveHeadset() {
        // Only non-null emissions are handled. A null active preset leaves the previous state as
        // is.
        headsetHomeViewModel.activeVossheadphone?.observe(this@HeadsetHomeFragment,
            {
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveVossHeasetHeadphone(it)
                    headsetHomeViewModel!!.headphoneVossDeafultEQName.value = it.name
                    // The Voss branch writes presetId into the same preference that the Ys
                    // branches fill with eqIndex. A null presetId throws NullPointerException.
                    preferenceProvider.activeVossHeadsetEQProfile = it.presetId!!
                    Timber.d(
                        "Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                    )
                }
            })
    }


}
