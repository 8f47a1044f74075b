package com.peltedex.scorpius.headset.common.home.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    fun getLumaActiveHeadset() {
        // The fragment is the lifecycle owner. If the LiveData is null, no observer is registered,
        // and null emissions are ignored.
        headsetHomeViewModel.activeLumaheadphone?.observe(
            this,
            Observer<LumaHeadphonePreset> { it ->
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveLumaHeasetHeadphone(it)
                    headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
                    // The Quake observer writes the same preference, so whichever emits last
                    // decides the stored profile.
                    preferenceProvider.activeVossHeadsetEQProfile = it.presetId
                    Timber.d("Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.getHeadsetAudioModeVal())
                }
            })
    }

    fun getQuakeActiveHeadset() {
        headsetHomeViewModel.activeQuakeheadphone?.observe(
            this,
            Observer<QuakeHeadsetPreset> { it ->
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveQuakeHeasetHeadphone(it)
                    headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
                    preferenceProvider.activeVossHeadsetEQProfile = it.presetId
                    Timber.d("Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.getHeadsetAudioModeVal())
                }
            })

    }

    fun handleYsEqName(isBTMode: Boolean, isFromTour: Boolean) {
        Log.i("dual eq name", "handleYsEqName, isFromTour: " + isFromTour)
        // No stored preset is touched while coming from the tour.
        if (isFromTour) return
        if (headsetHomeViewModel.ysHeadphonePresetlist.size > 0) {
            var isForBT: Boolean
            var isForLs: Boolean

            val localUuid: String
            if (isBTMode) {
                localUuid = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
            } else {
                localUuid = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            }

            // Mark the first stored preset whose UUID matches the headset's current EQ as active.
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("dual eq name", "checking preset " + preset.name)
                Timber.d("dual eq name Mapping Done get uuid " + localUuid + " isBTMode: "+isBTMode+" local uuid "+preset.uuid)
                // The comparison ignores case, so UUIDs that differ only in letter case still
                // match.
                val isMatch = localUuid.lowercase().equals(preset.uuid.lowercase())
                Timber.d("dual eq name Mapping Done get uuid " + isMatch)
                if(isMatch){
                Log.i("dual eq name", "dual eq name Updating eq preset " + preset.name)
                Log.d("dual eq name", "dual eq name preset for current profile is  " + preset.name)
                Log.d("dual eq name", "dual eq name current active preset is  " + preferenceProvider.activeVossHeadsetEQProfile)

                var customName : String
                // The flag for the current mode is forced true and the other flag keeps the
                // preset's stored value, so a preset matched in both modes ends up flagged for
                // both.
                if (isBTMode) {
                    customName  = headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                    isForBT = true
                    isForLs =  preset.isLSMode
                } else {
                    customName = headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                    isForBT = preset.isBTMode
                    isForLs = true
                }
                // A custom name replaces the preset's name only when it is non-empty and the
                // preset is not a default; default presets always keep their stored name.
                if (customName.isEmpty()) {
                    customName = preset.name
                } else if (preset.isDefault) {
                    customName = preset.name
                }
                // Apart from the name, the UUID, the two mode flags and the third argument fixed
                // to true, every field is copied from the matched preset.
                val updatedPreset = YellowstoneHeadphonePreset(
                    preset.eqIndex,
                    preset.eqInstance,
                    true,
                    preset.isDefault,
                    customName,
                    preset.positionIndex,
                    preset.preEQGain,
                    preset.presetId,
                    preset.bandInfo,
                    preset.bandCount,
                    preset.isAdvance,
                    preset.advBandInfo,
                    localUuid,
                    isForBT,
                    isForLs
                )

                Log.i("dual eq name", "Inserting custom eq preset ")

                headsetHomeViewModel.updateYsPresetHeadphone(updatedPreset)
                break
             }
            }
        }
    }

}
