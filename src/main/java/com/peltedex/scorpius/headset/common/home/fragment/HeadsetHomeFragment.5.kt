package com.peltedex.scorpius.headset.common.home.fragment

import android.util.Log
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    /**
     * Maps the EQ UUID reported by the firmware for the current mode (BT or LS) to a stored
     * preset. A match is marked active and its bands are updated; with no match, a new custom
     * preset is inserted. Profile rows and the firmware UUID are updated to follow.
     */
    fun handleYSHeadsetValue(bandInfo: String?, isBTMode: Boolean, isFromTour: Boolean) {
        Log.i("dual eq", "handleYSHeadsetValue, isFromTour: $isFromTour")
        // During the tour nothing is parsed or stored, and the LS refresh at the end is skipped
        // too.
        if (isFromTour) {
            return
        }

        Log.i("Dual Eq", "------handleYsHeadset-----, isBTMode: $isBTMode")

        var updatedPreset = 0

        // bandInfo must be a JSON array of band entries; only their frequencies are read below.
        val headsetEQBandsFrequency = Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java)
                .asList()

        Log.i("Dual Eq", "Custom band info from firmware $bandInfo")
        Log.i("Dual Eq", "Observing preset data")


        // This runs before the read below, so activeHeadsetProfile reflects the view model's
        // active profile when there is one.
        headsetHomeViewModel.activeVossHeadsetProfile?.let {
            preferenceProvider.activeHeadsetProfile = it.profileId
        }


        val activeHeadsetProfile = preferenceProvider.activeHeadsetProfile
        // With no stored presets nothing is matched or inserted, and updatedPreset stays 0.
        if (headsetHomeViewModel.ysHeadphonePresetlist != null && headsetHomeViewModel.ysHeadphonePresetlist.isNotEmpty()) {
            var getUUID: String
            var isActivePresetPreset = false
            var previousPreset: YellowstoneHeadphonePreset? =
                headsetHomeViewModel.activeYsHeasetHeadphone
            Timber.d("pervious data $previousPreset")
            var previousList =
                headsetHomeViewModel.ysHeadphonePresetlist.filter { it.isActive && it.isLSMode }
            Timber.d(" pervious data $previousList")

            // Each mode has its own UUID, so BT and LS can point at different presets.
            getUUID =
                if (isBTMode) headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT else headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("Dual Eq", "checking preset ${preset.name}")
                Log.i("Dual Eq", "preset $preset")
                Timber.d("Dual eq, Mapping Done get uuid $getUUID, isBTMode: $isBTMode, local uuid ${preset.uuid}")
                Timber.d("Dual eq, Mapping Done get uuid ${getUUID!!.lowercase().equals(preset.uuid.lowercase(), false)}")
                // All-zero UUID from the firmware: fall back to the default preset
                if (getUUID == "00000000000000000000000000000000") {
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    val getPreId: Int? = previousPreset?.eqIndex
                    Timber.d("dual eq, headphone current ID  0 and previous ID $getPreId")
                    CoroutineScope(Dispatchers.IO).launch {
                        val currentPreset1 =
                            headsetHomeViewModel.updatePreviousPresetPresetForba(
                                getPreId,
                                if (isBTMode) 1 else 0
                            )
                        updatedPreset = currentPreset1
                    }
                    headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, preset.uuid)
                    getPreId?.let {
                        // Only when a previous preset exists: the first list entry takes its
                        // eqIndex, and 0 is reported to the refresh.
                        headsetHomeViewModel.setYsHeadphoneCustomActive(headsetHomeViewModel.ysHeadphonePresetlist[0], getPreId)
                        updatedPreset = 0
                    }
                    isActivePresetPreset = true

                    // Preset id 0 is stored in the profile for the mode being handled.
                    if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                        0,
                        preferenceProvider.activeHeadsetProfile
                    ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                        0,
                        preferenceProvider.activeHeadsetProfile
                    )

                    Timber.d("Dual Eq updating default")
                    headsetHomeViewModel.headphoneDeafaultActiveForYs(isBTMode)
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    Timber.d("Dual Eq previousPreset $previousPreset")
                    // The all-zero check doesn't depend on preset, so it fires on the first pass.
                    // The loop then ends there, and setEQUUIDToFirmware got the first preset's
                    // uuid.
                    break
                }
                // UUIDs are compared case-insensitively.
                if (getUUID!!.lowercase().equals(
                        preset.uuid.lowercase(),
                        false
                    )
                ) {
                    Timber.d("Dual Eq Mapping Done get uuid $bandInfo")

                    Log.d("Dual Eq", "dual eq, preset for current profile is  ${preset.name}")
                    val bandInfoArrayList: List<String>
                    var bandInfo1: String
                    var updatedBandInfo: String
                    bandInfoArrayList = headsetEQBandsFrequency.map { it.frequency.toString() }
                    val isAllActive: Boolean

                    // The frequencies differ from the basic labels. The firmware data becomes the
                    // advanced info, and the basic info is rebuilt from the label frequencies at 0
                    // gain. Otherwise a flat advanced preset is used, and the firmware data
                    // becomes the basic info.
                    if (bandInfoArrayList != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                        updatedBandInfo = headsetHomeViewModel.updateBandInfoCheck(
                            List(10) {
                                CustomEQ(
                                    Integer.parseInt(
                                        AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it]
                                    ), 0, 120
                                )
                            }, 0
                        )
                        bandInfo1 = bandInfo.toString()
                        isAllActive = true
                    } else {
                        bandInfo1 = headsetHomeViewModel.setAdvBandInfo(
                            headsetHomeViewModel.createFlatPreset(), preferenceProvider, ""
                        )
                        updatedBandInfo = bandInfo.toString()
                        isAllActive = false
                    }
                    Timber.d("Dual Eq Mapping Done get uuid $isAllActive band info $updatedBandInfo")
                    val deviceName: String =
                        if (isBTMode) headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        else headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                    // The mode being handled is set, the other one keeps the preset's flag
                    val isBTModePreset = isBTMode || preset.isBTMode
                    // Example: in BT mode, a preset already flagged LS ends up flagged for both.
                    val isLSModePreset = !isBTMode || preset.isLSMode

                    // Default presets always keep their stored name. Others take the device's
                    // custom name unless it is empty.
                    val updatedName: String = if (deviceName.isNotEmpty()) {
                        if (preset.isDefault) preset.name else deviceName
                    } else preset.name
                    Log.i(
                        "Dual Eq",
                        "customNameEQAdvancedParaEQForBT: ${headsetHomeViewModel.customNameEQAdvancedParaEQForBT} customNameEQAdvancedParaEQForLS: ${headsetHomeViewModel.customNameEQAdvancedParaEQForLS}"
                    )
                    Log.i("Dual Eq", "isBTMode: $isBTMode Updating eq preset: ${preset.name}" + "Device name: $deviceName")
                    // Advanced info of at most 2 characters, such as "[]", counts as absent, so
                    // the basic info is stored in its place.
                    val updatedPresets = if (bandInfo1.length <= 2) updatedBandInfo else bandInfo1

                    val activePreset = YellowstoneHeadphonePreset(
                        preset.eqIndex,
                        preset.eqInstance,
                        true,
                        preset.isDefault,
                        updatedName,
                        preset.positionIndex,
                        preset.preEQGain,
                        preset.presetId,
                        updatedBandInfo,
                        preset.bandCount,
                        isAllActive,
                        updatedPresets,
                        getUUID,
                        isBTModePreset,
                        isLSModePreset
                    )

                    Log.i("Dual Eq", "dual eq, 1 Inserting ys custom eq preset,preset: $activePreset")
                    headsetHomeViewModel.updateYsPresetHeadphone(
                        activePreset
                    )

                    // Read after the update, so presetId belongs to the preset now active.
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    Log.d("Dual Eq", "current active preset is  $previousPreset")
                    val getPreId: Int? = previousPreset?.presetId
                    getPreId?.let {
                        headsetHomeViewModel.saveYsHeadsetForDB(
                            if (isBTMode) 1 else 0,
                            preset.eqIndex,
                            it
                        )
                    }
                    // For LS mode this eqIndex is what getAllYsHeadset receives at the end.
                    updatedPreset = preset.eqIndex
                    isActivePresetPreset = true
                    Timber.d(" Preset id $preset.presetId Profile ${activeHeadsetProfile}")
                    if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                        preset.presetId,
                        activeHeadsetProfile
                    ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                        preset.presetId,
                        activeHeadsetProfile
                    )
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, preset.uuid)
                    break
                }
            }
            Timber.d("dual eq, isActivePresetPreset: $isActivePresetPreset")
            // No stored preset matched: insert a new custom preset under the first free name
            if (!isActivePresetPreset) {
                val presetId = headsetHomeViewModel.nextYsPResetID
                var i = 0
                // i=1 tries "Custom", i=2 "Custom 1", and so on. If "Custom" and "Custom 1" exist,
                // "Custom 2" is picked. The loop ends because the list is finite.
                while (true) {
                    i++
                    val hesrYName = if (i == 1) "Custom" else "Custom ${i - 1}"
                    var obj = false
                    for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                        if (preset.name == hesrYName) {
                            obj = true
                        }
                    }
                    if (!obj) {
                        val bandInfoArrayList: List<String>
                        var bandInfo1: String
                        var updatedBandInfo: String
                        val isAllActive: Boolean

                        bandInfoArrayList = headsetEQBandsFrequency.map { it.frequency.toString() }

                        if (bandInfoArrayList != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            updatedBandInfo = headsetHomeViewModel.updateBandInfoCheck(
                                List(10) {
                                    CustomEQ(
                                        Integer.parseInt(
                                            AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it]
                                        ), 0, 120
                                    )
                                }, 0
                            )
                            isAllActive = true
                            bandInfo1 = bandInfo.toString()
                        } else {
                            bandInfo1 = headsetHomeViewModel.setAdvBandInfo(
                                headsetHomeViewModel.createFlatPreset(), preferenceProvider, ""
                            )
                            updatedBandInfo = bandInfo.toString()
                            isAllActive = false
                        }

                        // The free name found above goes only to the log. The stored name is the
                        // device's custom name for this mode.
                        val updateName: String = if (isBTMode) {
                            headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        } else {
                            headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                        }
                        val updatedPresets = if (bandInfo1.length <= 2) updatedBandInfo else bandInfo1
                        // The position is the current list size, so the new preset sorts after the
                        // existing ones. Only the current mode's flag is set.
                        val activePreset = YellowstoneHeadphonePreset(
                            presetId, 0, false, false,
                            updateName,
                            headsetHomeViewModel.ysHeadphonePresetlist.size, 0, presetId,
                            updatedBandInfo, 10, isAllActive, updatedPresets, getUUID,
                            isBTMode, !isBTMode
                        )

                        Log.i("Dual Eq", "dual eq, Inserting custom eq preset ")
                        headsetHomeViewModel.insertYsHeadphonePresetData(activePreset)

                        if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                            presetId,
                            activeHeadsetProfile
                        ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                            presetId,
                            activeHeadsetProfile
                        )

                        Log.d("Dual Eq", "preset for current profile is  $hesrYName")
                        // previousPreset is still the preset active before this call, since it
                        // isn't reread until after the insert.
                        val getPreId: Int? = previousPreset?.presetId
                        Log.d(
                            "Dual Eq", "current active preset is  ${getPreId} Prevalue $getPreId and data $previousPreset"
                        )
                        getPreId?.let {
                            headsetHomeViewModel.saveYsHeadsetForDB(
                                if (isBTMode) 1 else 0,
                                presetId,
                                it
                            )
                        }
                        updatedPreset = presetId

                        previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                        headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, getUUID)
                        break
                    }
                }
            }
        }

        // Only LS mode refreshes. The value is 0, a matched eqIndex or the new presetId, depending
        // on the branch taken.
        if (!isBTMode) getAllYsHeadset(updatedPreset)
    }

}
