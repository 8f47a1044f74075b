package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import timber.log.Timber
import java.util.Locale

class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    /**
     * All four observers write the same name LiveData and the same activeVossHeadsetEQProfile
     * preference, so whichever headset emits last sets both values.
     */
    private fun getActiveYsHeadset() {
        // The observer follows this fragment's lifecycle. If the LiveData is null, nothing is
        // observed, and null emissions are ignored by the let below.
        headsetHomeViewModel.activeYsHeadphone?.observe(this, Observer { ysHeadsetPreset ->
            ysHeadsetPreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveYsHeasetHeadphone(it)

                //Update YS active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = ysHeadsetPreset.name

                //Update Ys active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }

    private fun getVossActiveHeadset() {
        headsetHomeViewModel.activeVossheadphone?.observe(this, Observer { vossHeadsetPreset ->
            vossHeadsetPreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveVossHeasetHeadphone(it)

                //Update voss active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update voss active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }

    private fun getLumaActiveHeadset() {
        headsetHomeViewModel.activeLumaheadphone?.observe(this, Observer { lumaHeadphonePreset ->
            lumaHeadphonePreset?.let {

                Timber.d("profile, active preset from db: ${it.eqIndex}")

                headsetHomeViewModel.setActiveLumaHeasetHeadphone(it)

                //Update luma active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update luma active eq index in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")

            }
        })
    }

    private fun getQuakeActiveHeadset() {
        headsetHomeViewModel.activeQuakeheadphone?.observe(this, Observer {
            it?.let {
                Timber.d("profile, active preset from db: ${it.eqIndex}")

                // Unlike the other headsets, Quake stores its presetId, not its eqIndex, in the
                // shared EQ profile preference.
                headsetHomeViewModel.setActiveQuakeHeasetHeadphone(it)

                //Update quake active headset default eq name
                headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name

                //Update quake active preset id in preference
                preferenceProvider.activeVossHeadsetEQProfile = it.presetId

                Timber.d("Dual Eq, active eq index: ${preferenceProvider.activeVossHeadsetEQProfile}, mode: ${preferenceProvider.headsetAudioModeVal}")
            }
        })
    }

    /**
     * This will check the equalizer from local DB based on uuid and will update the custom name of
     * that equalizer and will adjust default BT flag based on mode
     */
    private fun handleYsEqName(isBTMode: Boolean) {
        Log.i("dual eq name", "------handleYsEqName-----, isBTMode: $isBTMode")
        // With an empty preset list, nothing is looked up or updated.
        if (headsetHomeViewModel.ysHeadphonePresetlist.size > 0) {
            val uuidForBTOrLSMode: String
            //Get the uuid of the equalizer for current mode
            if (isBTMode) {
                // This uuid decides which preset matches, and it is also written into the updated
                // preset.
                uuidForBTOrLSMode = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
            } else {
                uuidForBTOrLSMode = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            }

            //Now will iterate over all the equalizers from ys headset
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("dual eq name", "checking preset ${preset.name}")

                // The comparison below lowercases both uuids with Locale.ROOT, so letter case does
                // not matter and the device locale cannot change the result.
                Timber.d(
                    "dual eq name Mapping Done get uuid " + uuidForBTOrLSMode + " isBTMode: " + isBTMode + " local uuid " +
                            preset.uuid
                )
                //Now will compare the uuid of equalizer with uuid of preset if both matches, will
                //update equalizer and break the loop
                val uuidMatches = uuidForBTOrLSMode.lowercase(Locale.ROOT)
                    .equals(preset.uuid.lowercase(Locale.ROOT))
                Timber.d("dual eq name Mapping Done get uuid " + uuidMatches)
                if (uuidMatches) {
                    Log.i("dual eq name", "Updating eq preset ${preset.name}")
                    Log.d("dual eq name", "preset for current profile is  ${preset.name}")
                    Log.d("dual eq name", "current active preset is  ${preferenceProvider.activeVossHeadsetEQProfile}")
                    val eqName: String
                    val isDefaultForBT: Boolean
                    val isDefaultForLS: Boolean
                    //Get the custom name and mode flags for current mode
                    if (isBTMode) {
                        //If equalizer is only BT mode then set it to true of current mode is BT mode
                        eqName = headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        // The flag for the current mode is forced to true. The other mode's flag
                        // is kept from the stored preset, so a preset that is default in both
                        // modes stays that way.
                        isDefaultForBT = true
                        isDefaultForLS = preset.isLSMode
                    } else {
                        //If equalizer is only LS mode then set it to true of current mode is LS mode
                        eqName = headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                        isDefaultForBT = preset.isBTMode
                        isDefaultForLS = true
                    }
                    var newPresetName: String
                    //if custom name is empty or current EQ is default then used default name from DB
                    if (eqName.isEmpty()) {
                        // The DB name is kept when the custom name is empty or the preset is a
                        // default one. Only a non-default preset with a non-empty custom name is
                        // renamed.
                        newPresetName = preset.name
                    } else if (preset.isDefault) {
                        newPresetName = preset.name //set/update default name
                    } else {
                        newPresetName = eqName // update custom name as Eq name

                    }
                        // Every field is copied from the matched preset except the name, the uuid
                        // and the two mode flags. The third argument is always true.
                        val newPreset = YellowstoneHeadphonePreset(
                            preset.eqIndex, preset.eqInstance,
                            true,
                            preset.isDefault,
                            newPresetName,
                            preset.positionIndex,
                            preset.preEQGain,
                            preset.presetId,
                            preset.bandInfo,
                            preset.bandCount,
                            preset.isAdvance,
                            preset.advBandInfo,
                            uuidForBTOrLSMode,
                            isDefaultForBT,
                            isDefaultForLS
                        )

                        Log.i("dual eq name", "Inserting custom eq preset ")
                        headsetHomeViewModel.updateYsPresetHeadphone(newPreset)
                    // Only the first preset whose uuid matches is updated. Later presets with the
                    // same uuid are left unchanged.
                    break
                }

            }
        }
    }
}
