package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.google.gson.Gson
import java.io.IOException
import java.text.DecimalFormat
import kotlin.math.roundToInt
import timber.log.Timber

// Handles microphone preset updates, deletes and inserts per product type, reset-to-firmware
// logic, and the conversion of band and gain data to and from JSON.
class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {
    private var checkLoading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. That affects
     * the getMax and getActive/getDefault calls.
     */
    private lateinit var vossMicrophoneRepositor: VossMicrophoneRepository
    private lateinit var resetInfoValue: MutableLiveData<Boolean>
    /**
     * This rounds to at most three decimals before gains are compared with the gain steps.
     */
    private val df = DecimalFormat("#.###")
    private val resetSelect: MutableLiveData<Boolean>
    private var isFromCustomPreset = false
    private var preferenceProvider: PreferenceProvider? = null
    fun updateProfileDB(preset: VossMicrophonePreset, activeHeadsetProfile: Int) {
        // Only these three productType values are handled. Any other value, or a null
        // preferenceProvider, leaves the profile unchanged.
        if (preferenceProvider?.productType == "voss") {
            VossProfileRepository.updateVossHeadSetProfileMicrophone(
                preset.presetId,
                activeHeadsetProfile
            )
        } else if (preferenceProvider?.productType == "yellowstone") {
            VossProfileRepository.updateYsHeadSetProfileMicrophone(
                preset.presetId,
                activeHeadsetProfile
            )
        } else if (preferenceProvider?.productType == "quake3") {
            VossProfileRepository.updateQuakeHeadSetProfileMicrophone(
                preset.presetId,
                activeHeadsetProfile
            )
        }
    }

    private fun updateHeadphonePresetByPositions(current: Int, previous: Int) {
        timber.log.Timber.d(
            "Previous => %s and current => %s",
            previous.toString(),
            current.toString()
        )
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, current)
        } else if (preferenceProvider?.productType == "yellowstone") {
            YellowstoneMicrophoneRepository.updateActiveHeadSetEQInfoData(
                previous,
                current
            )
        } else if (preferenceProvider?.productType == "quake3") {
            QuakeMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, current)
        }
        // The loading flag clears even when productType matched no repository.
        checkLoading.value = false
    }

    fun deleteHeadphonePreset(presetId: Int, eqInstance: Int) {
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.deleteEQPresetData(presetId, eqInstance)
        } else if (preferenceProvider?.productType == "yellowstone") {
            YellowstoneMicrophoneRepository.deleteEQPresetData(
                presetId,
                eqInstance
            )
        } else if (preferenceProvider?.productType == "quake3") {
            QuakeMicrophoneRepository.deleteEQPresetData(presetId, eqInstance)
        }
    }

    fun updateAllHeadphonePresets(presetList: List<VossMicrophonePreset>) {
        // This always writes through the Voss repository, whatever productType is.
        VossMicrophoneRepository.updateAllEQPresetData(presetList)
    }

    fun updatePresetHeadphone(preset: VossMicrophonePreset) {
        // Like updateAllHeadphonePresets, this ignores productType.
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun getMaxCustomPostion(): LiveData<Int?> {
        return vossMicrophoneRepositor.getmaxCustomPresetPosition()
    }

    fun getMaxCustomID(): LiveData<Int?> {
        return vossMicrophoneRepositor.getmaxCustomPresetID()
    }

    fun insertHeadphonePresetData(preset: VossMicrophonePreset) {
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.insertHeadsetPresetData(preset)
        } else if (preferenceProvider?.productType == "yellowstone") {
            // Yellowstone and Quake repositories take their own preset types, so the Voss preset
            // is converted before insert.
            YellowstoneMicrophoneRepository.insertMicrophonePresetData(vossToYsPreset(preset))
        } else if (preferenceProvider?.productType == "quake3") {
            QuakeMicrophoneRepository.insertMicrophonePresetData(vossToQuakePreset(preset))
        }
    }

    fun getActiveVossheadphone(): LiveData<VossMicrophonePreset> {
        return vossMicrophoneRepositor.getActiveVossHeadphone()
    }

    fun getDefaultPreset(): LiveData<VossMicrophonePreset> {
        return vossMicrophoneRepositor.getDefaultVossHeadphone()
    }

    fun resetValueToFW() {
        // Bands and gain are reset in place before setcustomActive, so the preset it receives
        // already carries the reset values.
        if (localActivePresetData.advBandInfo.isNotEmpty()) {
            localActivePresetData.advBandInfo = resetBandInfoValues(
                localActivePresetData.advBandInfo, true
            )
        }
        if (localActivePresetData.bandInfo.isNotEmpty()) {
            localActivePresetData.bandInfo = resetBandInfoValues(
                localActivePresetData.bandInfo, false
            )
        }
        localActivePresetData.inputGain = 0
        Timber.e("Reset Adv list => %s", localActivePresetData)
        setcustomActive(
            localActivePresetData,
            0, isFromCustomPreset, false
        )
        // Input gain is sent separately after the preset, with the gain just set to 0.
        setMicInputGain(
            localActivePresetData.inputGain,
            localActivePresetData.presetId
        )
        // LiveData.value must be set on the main thread, so both reset functions must be called
        // from it.
        resetInfoValue.value = true
        resetSelect.value = false
    }

    /**
     * The parameter shadows the property of the same name, and the passed preset itself is
     * mutated. Unlike resetValueToFW, this always passes true for the third setcustomActive
     * argument.
     */
    fun resetPresetValueToFW(localActivePresetData: VossMicrophonePreset) {
        if (localActivePresetData.advBandInfo.isNotEmpty()) {
            localActivePresetData.advBandInfo = resetBandInfoValues(
                localActivePresetData.advBandInfo, true
            )
        }
        if (localActivePresetData.bandInfo.isNotEmpty()) {
            localActivePresetData.bandInfo = resetBandInfoValues(
                localActivePresetData.bandInfo, false
            )
        }
        localActivePresetData.inputGain = 0
        Timber.e("Reset Adv list => %s", localActivePresetData.advBandInfo)
        setcustomActive(
            localActivePresetData,
            0, true, false
        )
        setMicInputGain(
            localActivePresetData.inputGain,
            localActivePresetData.presetId
        )
        resetInfoValue.value = true
        resetSelect.value = false
    }

    // Rebuilds the band list with default frequencies, Q factors and gain index.
    private fun resetBandInfoValues(
        bandInfo: String,
        isAdv: Boolean
    ): String {
        var bandInfoItems: List<RogueOneHeadsetBandInfo> = ArrayList()
        val resetBandInfo: MutableList<RogueOneHeadsetBandInfo> = ArrayList()
        val gson = Gson()
        // Callers only pass non-empty strings. Malformed JSON throws from Gson instead of yielding
        // an empty list.
        bandInfoItems =
            gson.fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Timber.d("loop graph list before => %s", bandInfoItems.toString())
        var ind = 0
        for (basicBandChange in bandInfoItems) {
            val position: Int = ind++
            resetBandInfo.add(
                RogueOneHeadsetBandInfo(
                    if (!isAdv) {
                        // Basic bands keep their stored frequency and get Q 0. Only gain and Q are
                        // reset for them.
                        basicBandChange.frequency
                    } else {
                        // Advanced bands take their frequency from the table by index. The stored
                        // list must not be longer than MICROPHONE_ADVANCE_GRAPH_BAND_VOSS.
                        AppConstants.MICROPHONE_ADVANCE_GRAPH_BAND_VOSS[position].toInt()
                    },
                    if (!isAdv) {
                        0
                    } else {
                        // This is the flat preset Q of 0.688 scaled by 32 (22.016 rounds to 22),
                        // so reset advanced bands match a Q-derived band.
                        22.016f.roundToInt()
                    },
                    120.toString()
                )
            )
        }
        Timber.d("loop graph list => %s", resetBandInfo.toString())
        return Gson().toJson(resetBandInfo)
    }

    fun setActiveCustomPreset(
        preset: VossMicrophonePreset,
        previous: Int,
        isUpdateDB: Boolean
    ) {
        setcustomActive(preset, previous, isUpdateDB, true)
        // Microphone details are pushed only when all six signal clean-up parameter strings are
        // non-null and non-empty. If any one is missing, the whole update is skipped.
        if (preset.signalCleanUpCompressorParameters?.isNotEmpty() == true &&
            preset.signalCleanUpDeesserParameters?.isNotEmpty() == true
            && preset.signalCleanUpDepopperParameters?.isNotEmpty() == true &&
            preset.signalCleanUpNoiseGateParameters?.isNotEmpty() == true
            && preset.signalCleanUpNoiseReductionParameters?.isNotEmpty() == true &&
            preset.signalCleanUpHighPassFilterParameters?.isNotEmpty() == true
        ) {
            updateVossMicrophoneDetails(preset)
        }
    }

    private var signalCleanUpNoiseReductionParameters: String? = null
    private var signalCleanUpDeesserParameters: String? = null
    private var signalCleanUpDepopperParameters: String? = null
    private var signalCleanUpHighPassFilterParameters: String? = null
    private var signalCleanUpNoiseGateParameters: String? = null


    /**
     * Ten flat bands run from 80 Hz to 19 kHz, all at 0 dB with Q 0.688. Each has a fixed id from
     * 1230 to 1239 and a zero-based index one below its position.
     */
    fun createFlatPreset(): ArrayList<PresetBand> {
        val bands = ArrayList<PresetBand>()

        try {
            bands.add(
                PresetBand(
                    1230,
                    1,
                    1,
                    0,
                    80f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1231,
                    2,
                    2,
                    1,
                    150f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1232,
                    3,
                    3,
                    2,
                    250f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1233,
                    4,
                    4,
                    3,
                    400f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1234,
                    5,
                    5,
                    4,
                    800f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1235,
                    6,
                    6,
                    5,
                    1500f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1236,
                    7,
                    7,
                    6,
                    2500f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1237,
                    8,
                    8,
                    7,
                    5000f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1238,
                    9,
                    9,
                    8,
                    10000f,
                    0f,
                    0.688f
                )
            )
            bands.add(
                PresetBand(
                    1239,
                    10,
                    10,
                    9,
                    19000f,
                    0f,
                    0.688f
                )
            )
        } catch (e: IOException) {
            Timber.w("Error reading defined presets file => %s", e.toString())
        }

        return bands
    }

    fun setAdvBandInfo(
        sortedPresetList: List<PresetBand>?,
        advBandInfo: String
    ): String {
        val bandInfo: MutableList<RogueOneHeadsetBandInfo> = ArrayList(10)


        val basicExistingBandInfo: List<RogueOneHeadsetBandInfo> =
            if (advBandInfo.isNotEmpty())
                getBandInfoArrayList(advBandInfo)
            else
                ArrayList()


        // Snap each band's gain to the closest gain step at or below it; gains outside
        // -6..6 dB fall back to -6 dB.
        var itr = 0
        // A null list throws NullPointerException here rather than returning an empty band list.
        for (band in sortedPresetList!!) {
            var updatedGainVal: Double?
            val gainVal = (band.db * 100).toInt()
            // gainVal truncates toward zero, so 6.009 dB gives 600 and still counts as in range.
            // The step comparison then uses band.db rounded to three decimals by df.
            updatedGainVal = if (gainVal in -600..600) {
                getGainArray().asSequence()
                    .filter { it <= (df.format(band.db)).toDouble() }
                    .minByOrNull { (df.format(band.db)).toDouble() - it }
            } else
                -6.0


            bandInfo.add(
                RogueOneHeadsetBandInfo(
                    band.hz.roundToInt(),
                    if (basicExistingBandInfo.isNotEmpty())
                        basicExistingBandInfo[itr].qFactor
                    else
                        (band.q * 32).roundToInt(),
                    getGainArray().indexOf(updatedGainVal).toString()
                )
            )

            itr++
        }

        // Sorting happens after qFactor was paired by input order. A reordered input changes which
        // Q goes with which frequency.
        val sortedBandList = bandInfo.sortedBy { it.frequency }
        return (Gson().toJson(sortedBandList)).toString()

    }

    fun getBandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        // An empty string, or JSON that Gson parses to null, yields an empty list rather than
        // null.
        return if (bandInfoList.isEmpty())
            emptyList()
        else
            Gson().fromJson(
                bandInfoList,
                Array<RogueOneHeadsetBandInfo>::class.java
            )?.asList() ?: emptyList()
    }

    fun getGainArrayList(gainString: String): List<Double> {
        return if (gainString.isEmpty())
            emptyList()
        else
            Gson().fromJson(
                gainString,
                Array<Double>::class.java
            )?.asList() ?: emptyList()
    }


    fun updateSliderBandInfo(): String {
        val basicBandInfoSliderInitialValue: MutableList<RogueOneHeadsetBandInfo> =
            ArrayList(10)
        val gson = Gson()
        // This builds exactly ten bands, so the label table must hold at least ten entries. Gain
        // index "120" and Q 0 match what resetBandInfoValues writes for basic bands.
        for (i in 0..9) {
            basicBandInfoSliderInitialValue.add(
                RogueOneHeadsetBandInfo(
                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(),
                    0,
                    120.toString()
                )
            )
        }
        return gson.toJson(basicBandInfoSliderInitialValue)
    }
}
