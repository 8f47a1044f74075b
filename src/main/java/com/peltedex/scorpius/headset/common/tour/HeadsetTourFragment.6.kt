package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import android.view.View
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    // Maps the EQ band info reported by a Yellowstone headset onto a stored preset,
    // or stores a new custom preset when none matches the headset's EQ uuid.
    internal fun handleYsHeadset(bandInfo: String, isBTMode: Boolean) {
        Log.i("Dual Eq", "------handleYsHeadset-----, isBTMode: " + isBTMode)

        var initialized = 0

        val gson: Gson = Gson()

        var activeProfile: VossProfiles? = null
        // bandInfo must be a JSON array of band entries. Empty or non-array input makes this throw
        // before any preference or database state has been touched.
        val band =
            gson.fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Log.i("Dual Eq", "Custom band info from firmware " + bandInfo)
        Log.i("Dual Eq", "Observing preset data")
        // The view model's active profile is written to preferences first, so the id read back
        // below is that profile when one exists, else the last stored one.
        activeProfile = headsetHomeViewModel!!.activeVossHeadsetProfile
        if (activeProfile != null) {
            preferenceProvider.setActiveHeadsetProfile(activeProfile!!.profileId)
        }

        val activatedProfileId = preferenceProvider.getActiveHeadsetProfile()

        // An empty preset list maps nothing, so initialized stays 0.
        if (headsetHomeViewModel!!.ysHeadphonePresetlist != null) {
            if (headsetHomeViewModel!!.ysHeadphonePresetlist.size > 0) {
                var activePreset =
                    headsetHomeViewModel!!.activeYsHeadphone?.value

                var isActivePresetPreset = false

                var eqUUID = ""

                if (isBTMode) {
                    eqUUID = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
                } else {
                    eqUUID = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
                }
                for (yellowstoneHeadphonePreset in headsetHomeViewModel!!.ysHeadphonePresetlist) {
                    Log.i("Dual Eq", "checking preset " + yellowstoneHeadphonePreset.name)
                    Log.i("Dual Eq", "preset " + yellowstoneHeadphonePreset)
                    Timber.d("Dual eq, Mapping Done get uuid " + eqUUID  + ", isBTMode: " + isBTMode + ", local uuid "+yellowstoneHeadphonePreset.uuid)
                    // Both sides are lowercased with Locale.ROOT, so the match ignores case
                    // without depending on the device locale.
                    val isSameUuid = eqUUID.lowercase(Locale.ROOT).equals(yellowstoneHeadphonePreset.uuid.lowercase(Locale.ROOT), false)
                    Timber.d("Dual eq, Mapping Done get uuid " + isSameUuid)
                    // This check runs before the uuid comparison, so when the headset reports this
                    // uuid the loop stops at the first preset. That preset's uuid is written back
                    // to firmware, and the profile mapping for the current audio mode is set to 0.
                    if (eqUUID == "00000000000000000000000000000000") {
                        val presetID = activePreset?.eqIndex
                        Timber.d("dual eq, headphone current ID " + " 0 and previous ID " + presetID)
                        val mode = if (isBTMode) {
                            1
                        } else {
                            0
                        }
                        // This database write runs on the IO dispatcher and is not awaited. The
                        // firmware and view-model calls below go ahead without waiting for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            if (presetID != null) {
                                headsetHomeViewModel.saveYsHeadsetForDB(mode, 0, presetID)
                                initialized = 0
                            }
                        }
                        headsetHomeViewModel!!.setEQUUIDToFirmware(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.uuid
                        )
                        val fPresetID = presetID
                        if (fPresetID != null) {
                            val updatingPresetData =
                                headsetHomeViewModel!!.ysHeadphonePresetlist[0]
                            headsetHomeViewModel!!.setYsHeadphoneCustomActive(
                                updatingPresetData,
                                fPresetID
                            )
                            initialized = 0
                        }
                        if (preferenceProvider.headsetAudioModeVal == 1) {
                            headsetHomeViewModel.updateProfileDBForLS(
                                0,
                                preferenceProvider.getActiveHeadsetProfile()
                            )
                        } else if (preferenceProvider.headsetAudioModeVal == 0) {
                            headsetHomeViewModel.updateProfileDBForBT(
                                0,
                                preferenceProvider.getActiveHeadsetProfile()
                            )
                        }
                        Timber.d("Dual Eq updating default")
                        headsetHomeViewModel!!.headphoneDeafaultActiveForYs(isBTMode)
                        activePreset =
                            headsetHomeViewModel.activeYsHeadphone?.value
                        Timber.d("Dual Eq previousPreset " + activePreset)
                        isActivePresetPreset = true
                        break
                    } else if (isSameUuid) {
                        Timber.d("Dual Eq Mapping Done get uuid " + bandInfo)
                        Log.d("Dual Eq", "dual eq, preset for current profile is  " + yellowstoneHeadphonePreset.name)
                        var advBand = true

                        val bandFrequencies = band.map { it.frequency.toString() }
                        var bandInfoData = ""
                        var advBandInfo = ""

                        // A frequency list differing from the basic label list is treated as
                        // advanced. The raw band info is then kept as advBandInfo, and
                        // bandInfoData becomes a 10-band entry at the basic label frequencies. A
                        // matching list is treated as basic, and advBandInfo is built from a flat
                        // preset instead.
                        if (bandFrequencies != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            val advCustomEQ = ArrayList<CustomEQ>()
                            // Indexes 0..9 require the basic label list to hold at least 10
                            // entries.
                            for (i in 0..9) {
                                advCustomEQ.add(
                                    CustomEQ(
                                        AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(),
                                        0,
                                        120
                                    )
                                )
                            }
                            bandInfoData = headsetHomeViewModel!!.updateBandInfoCheck(advCustomEQ,0)
                            advBand = true
                            advBandInfo = bandInfo
                        } else {
                            advBandInfo = headsetHomeViewModel!!.setAdvBandInfo(headsetHomeViewModel!!.createFlatPreset(),preferenceProvider,"")
                            bandInfoData = bandInfo
                            advBand = false
                        }

                        Timber.d("Dual Eq Mapping Done get uuid " + advBand + " band info "+bandInfoData)

                        var deviceName = ""
                        var isBT = false
                        var isLS = false

                        // The flag for the mode being handled is forced true, and the other mode's
                        // flag is carried over from the stored preset.
                        if (isBTMode) {
                            deviceName = headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT
                            isLS = yellowstoneHeadphonePreset.isLSMode
                            isBT = true
                        } else {
                            deviceName = headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS
                            isBT = yellowstoneHeadphonePreset.isBTMode
                            isLS = true
                        }
                        // A blank device-side name keeps the stored name, and default presets
                        // always keep their stored name. Otherwise the device-side name replaces
                        // it.
                        val name = if (deviceName.length == 0) {
                            yellowstoneHeadphonePreset.name
                        } else if (!yellowstoneHeadphonePreset.isDefault) {
                            deviceName
                        } else {
                            yellowstoneHeadphonePreset.name
                        }

                        Log.i("Dual Eq", "customNameEQAdvancedParaEQForBT: "+headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT+" customNameEQAdvancedParaEQForLS: "+headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS)
                        Log.i("Dual Eq", "isBTMode: "+isBTMode+" Updating eq preset: "+yellowstoneHeadphonePreset.name+"Device name: "+deviceName)
                        // Advanced info of two characters or fewer counts as holding no bands, so
                        // the basic band info is stored in its place.
                        var finalAdvInfo =
                            if(advBandInfo.length > 2){
                                advBandInfo
                            }else{
                                bandInfoData
                            }

                        // Default presets keep their stored advanced info whatever the headset
                        // reported.
                        if(yellowstoneHeadphonePreset.isDefault){
                            finalAdvInfo = yellowstoneHeadphonePreset.advBandInfo
                        }

                        Log.d("Dual Eq", "bandInfoData: "+bandInfoData+", advBandInfo: "+advBandInfo.length+
                        " finalAdvInfo: "+finalAdvInfo)

                        // The matched preset is rebuilt with the same index, id and position, but
                        // with the reported uuid and the band data worked out above.
                        val updatingPresetData = YellowstoneHeadphonePreset(
                            yellowstoneHeadphonePreset.eqIndex, yellowstoneHeadphonePreset.eqInstance,
                            true, yellowstoneHeadphonePreset.isDefault, name,
                            yellowstoneHeadphonePreset.positionIndex,
                            yellowstoneHeadphonePreset.preEQGain,
                            yellowstoneHeadphonePreset.presetId, bandInfoData,
                            yellowstoneHeadphonePreset.bandCount,
                            advBand, finalAdvInfo, eqUUID,
                            isBT,
                            isLS
                        )

                        Log.i("Dual Eq", "dual eq, 1 Inserting ys custom eq preset,preset: "+updatingPresetData)

                        headsetHomeViewModel!!.updateYsPresetHeadphone(updatingPresetData)
                        val activeEq = activePreset?.eqIndex ?: 0
                        Log.d("Dual Eq", "current active preset is  " + activeEq)
                        // The first argument is 1 in BT mode and 0 otherwise. It is followed by
                        // the new eqIndex and the previously active one, which defaults to 0 when
                        // none is active.
                        headsetHomeViewModel!!.saveYsHeadsetForDB(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.eqIndex, activeEq
                        )
                        initialized = yellowstoneHeadphonePreset.eqIndex
                        Timber.d(" Preset id "+yellowstoneHeadphonePreset + ".presetId Profile "+activatedProfileId)
                        //now do profile mapping
                        if (preferenceProvider.headsetAudioModeVal == 1) {
                            headsetHomeViewModel.updateProfileDBForLS(
                                yellowstoneHeadphonePreset.presetId,
                                activatedProfileId
                            )
                        } else if (preferenceProvider.headsetAudioModeVal == 0) {
                            headsetHomeViewModel.updateProfileDBForBT(
                                yellowstoneHeadphonePreset.presetId,
                                activatedProfileId
                            )
                        }
                        //sync active preset here
                        activePreset =
                            headsetHomeViewModel!!.activeYsHeadphone?.value

                        headsetHomeViewModel!!.setEQUUIDToFirmware(
                            if (isBTMode) {
                                1
                            } else {
                                0
                            }, yellowstoneHeadphonePreset.uuid
                        )

                        isActivePresetPreset = true

                        break
                    }
                }
                Timber.d("dual eq, isActivePresetPreset: " + isActivePresetPreset)
                // Reached only when no preset matched the reported uuid. A new preset is then
                // stored under that uuid.
                if (!isActivePresetPreset) {
                    //save new preset
                    var nextEQPresetID = headsetHomeViewModel.nextYsPResetID
                    var advBand = true

                    var presetName = ""
                    var i = 0
                    // This finds the first unused name in the sequence "Custom", "Custom 1",
                    // "Custom 2" and so on. With "Custom" and "Custom 1" already stored, it
                    // settles on "Custom 2". It always ends because the list is finite.
                    while (true) {
                        i = i + 1
                        if (i == 1) {
                            presetName = "Custom"
                        } else {
                            presetName = "Custom " +(i-1)
                        }
                        var k = 0

                        for (yellowstoneHeadphonePreset in headsetHomeViewModel!!.ysHeadphonePresetlist) {
                            if (yellowstoneHeadphonePreset.name == presetName   ) {
                                k = 1
                            }
                        }
                        if(k == 0){
                            break
                        }
                    }

                    var name = ""
                    val bandFrequencies = band.map { it.frequency.toString() }
                    var bandInfoData = ""
                    var advBandInfo = ""

                    if (bandFrequencies != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                        val advCustomEQ = ArrayList<CustomEQ>()
                        for (i in 0..9) {
                            advCustomEQ.add(
                                CustomEQ(
                                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(),
                                    0,
                                    120
                                )
                            )
                        }
                        bandInfoData = headsetHomeViewModel!!.updateBandInfoCheck(advCustomEQ,0)
                        advBand = true
                        advBandInfo = bandInfo
                    } else {
                        advBandInfo = headsetHomeViewModel!!.setAdvBandInfo(headsetHomeViewModel!!.createFlatPreset(),preferenceProvider,"")
                        bandInfoData = bandInfo
                        advBand = false
                    }

                    if (isBTMode) {
                        name = headsetHomeViewModel!!.customNameEQAdvancedParaEQForBT

                    } else {
                        name = headsetHomeViewModel!!.customNameEQAdvancedParaEQForLS

                    }
                    var finalAdvBand = advBandInfo
                    // This uses the same two-character threshold as the matched-preset path.
                    if(advBandInfo.length <= 2){
                        finalAdvBand = bandInfoData
                    }
                    Log.d("Dual Eq", "bandInfoData: "+bandInfoData+", advBandInfo: "+advBandInfo.length+
                            " finalAdvInfo: "+finalAdvBand)

                    // nextYsPResetID serves as both eqIndex and presetId. The position equals the
                    // current list size, so the preset goes after the existing ones, and the band
                    // count is fixed at 10 to match the ten bands built above.
                    val updatingPresetData = YellowstoneHeadphonePreset(
                        nextEQPresetID,
                        0,
                        true,
                        false,
                        name,
                        headsetHomeViewModel!!.ysHeadphonePresetlist.size,
                        0,
                        nextEQPresetID,
                        bandInfoData,
                        10,
                        advBand,
                        finalAdvBand,
                        eqUUID,
                        isBTMode,
                        !isBTMode
                    )

                    Log.i("Dual Eq", "dual eq, Inserting custom eq preset ")

                    headsetHomeViewModel!!.insertYsHeadphonePresetData(updatingPresetData)
                    if (preferenceProvider.headsetAudioModeVal == 1) {
                        headsetHomeViewModel.updateProfileDBForLS(
                            nextEQPresetID,
                            activatedProfileId
                        )
                    } else if (preferenceProvider.headsetAudioModeVal == 0) {
                        headsetHomeViewModel.updateProfileDBForBT(
                            nextEQPresetID,
                            activatedProfileId
                        )
                    }
                    Log.d("Dual Eq", "preset for current profile is  " + presetName)
                    val activeEq = activePreset?.eqIndex ?: 0
                    Log.d("Dual Eq", "current active preset is  " + activeEq)
                    headsetHomeViewModel!!.saveYsHeadsetForDB(
                        if (isBTMode) {
                            1
                        } else {
                            0
                        }, nextEQPresetID, activeEq
                    )
                    initialized = updatingPresetData.eqIndex

                    activePreset = headsetHomeViewModel!!.activeYsHeadphone?.value

                    // This sends back the uuid the headset reported, so firmware and the new
                    // stored preset agree.
                    headsetHomeViewModel!!.setEQUUIDToFirmware(
                        if (isBTMode) {
                            1
                        } else {
                            0
                        }, eqUUID
                    )
                }
            }
        }

        // initialized holds the eqIndex of the preset mapped or inserted above, or 0 otherwise. It
        // is only passed on outside BT mode.
        if(!isBTMode) {
            getAllYsHeadset(initialized)
        }
    }
}
