package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import timber.log.Timber

/**
 * Serves Yellowstone and Quake microphone presets and converts them to and from
 * VossMicrophonePreset, which carries the same fields in the same order.
 */
class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {

    private lateinit var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private lateinit var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    private var signalCleanUpNoiseReductionState:Boolean = false
    private var signalCleanUpCompressorState:Boolean = false
    private var signalCleanUpDeesserState:Boolean = false
    private var signalCleanUpDepopperState:Boolean = false
    private var signalCleanUpNoiseGateState:Boolean = false
    private var signalCleanUpHighPassFilterState:Boolean = false

    private lateinit var signalCleanUpNoiseReductionParameters:String
    private lateinit var signalCleanUpCompressorParameters:String
    private lateinit var signalCleanUpDeesserParameters:String
    private lateinit var signalCleanUpDepopperParameters:String
    private lateinit var signalCleanUpNoiseGateParameters:String
    private lateinit var signalCleanUpHighPassFilterParameters:String


    // Interface UI state declaration
    sealed interface UiStateFlow {
        object Waiting : UiStateFlow
        /**
         * The flag is nullable and mutable, so collectors must handle null as well as true and
         * false.
         */
        data class HeadsetROMicTestDeleteStateFlow(var roheadsetMicTestDeleteStateFlow: Boolean?) : UiStateFlow
    }

    //Convert quake to voss microphone preset
    fun quakeToVossPreset(preset: QuakeMicrophonePreset): VossMicrophonePreset {
        // Arguments are positional, so their order must match the VossMicrophonePreset constructor
        // exactly; swapping two Boolean or two String fields would still compile and silently mix
        // settings. Each !! throws NullPointerException when that cleanup parameter string is
        // null, so a preset missing any of them cannot be converted.
        return VossMicrophonePreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.inputGain,
            preset.uuid,
            preset.signalCleanUpNoiseReductionState,
            preset.signalCleanUpNoiseReductionParameters!!,
            preset.signalCleanUpCompressorState,
            preset.signalCleanUpCompressorParameters!!,
            preset.signalCleanUpDeesserState,
            preset.signalCleanUpDeesserParameters!!,
            preset.signalCleanUpDepopperState,
            preset.signalCleanUpDepopperParameters!!,
            preset.signalCleanUpNoiseGateState,
            preset.signalCleanUpNoiseGateParameters!!,
            preset.signalCleanUpHighPassFilterState,
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }

    //Convert voss to yellowstone preset
    fun vossToYsPreset(preset: VossMicrophonePreset): YellowstoneMicrophonePreset {
        // Same positional mapping as quakeToVossPreset; keep the argument order in step with the
        // YellowstoneMicrophonePreset constructor. Any null cleanup parameter string throws.
        return YellowstoneMicrophonePreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.inputGain,
            preset.uuid,
            preset.signalCleanUpNoiseReductionState,
            preset.signalCleanUpNoiseReductionParameters!!,
            preset.signalCleanUpCompressorState,
            preset.signalCleanUpCompressorParameters!!,
            preset.signalCleanUpDeesserState,
            preset.signalCleanUpDeesserParameters!!,
            preset.signalCleanUpDepopperState,
            preset.signalCleanUpDepopperParameters!!,
            preset.signalCleanUpNoiseGateState,
            preset.signalCleanUpNoiseGateParameters!!,
            preset.signalCleanUpHighPassFilterState,
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }

    //Convert voss to quake preset
    fun vossToQuakePreset(preset: VossMicrophonePreset): QuakeMicrophonePreset {
        // Same positional mapping, checked against the QuakeMicrophonePreset constructor; any null
        // cleanup parameter string throws.
        return QuakeMicrophonePreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.inputGain,
            preset.uuid,
            preset.signalCleanUpNoiseReductionState,
            preset.signalCleanUpNoiseReductionParameters!!,
            preset.signalCleanUpCompressorState,
            preset.signalCleanUpCompressorParameters!!,
            preset.signalCleanUpDeesserState,
            preset.signalCleanUpDeesserParameters!!,
            preset.signalCleanUpDepopperState,
            preset.signalCleanUpDepopperParameters!!,
            preset.signalCleanUpNoiseGateState,
            preset.signalCleanUpNoiseGateParameters!!,
            preset.signalCleanUpHighPassFilterState,
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }

    //Convert voss to yellowstone preset list
    fun vossListToYsPresetList(microphonePresets: MutableList<VossMicrophonePreset>): MutableList<YellowstoneMicrophonePreset> {
        val presets = mutableListOf<YellowstoneMicrophonePreset>()
        var i = 0
        val size = microphonePresets.size
        // size is read once before the loop, so the input must not shrink while converting, or
        // indexing throws. Output keeps input order, and an empty input gives an empty list. A
        // null parameter string throws part way and the partial list is lost.
        while (i < size) {
            presets.add(
                YellowstoneMicrophonePreset(
                    microphonePresets[i].eqIndex,
                    microphonePresets[i].eqInstance,
                    microphonePresets[i].isActive,
                    microphonePresets[i].isDefault,
                    microphonePresets[i].name,
                    microphonePresets[i].positionIndex,
                    microphonePresets[i].preEQGain,
                    microphonePresets[i].presetId,
                    microphonePresets[i].bandInfo,
                    microphonePresets[i].bandCount,
                    microphonePresets[i].isAdvance,
                    microphonePresets[i].advBandInfo,
                    microphonePresets[i].inputGain,
                    microphonePresets[i].uuid,
                    microphonePresets[i].signalCleanUpNoiseReductionState,
                    microphonePresets[i].signalCleanUpNoiseReductionParameters!!,
                    microphonePresets[i].signalCleanUpCompressorState,
                    microphonePresets[i].signalCleanUpCompressorParameters!!,
                    microphonePresets[i].signalCleanUpDeesserState,
                    microphonePresets[i].signalCleanUpDeesserParameters!!,
                    microphonePresets[i].signalCleanUpDepopperState,
                    microphonePresets[i].signalCleanUpDepopperParameters!!,
                    microphonePresets[i].signalCleanUpNoiseGateState,
                    microphonePresets[i].signalCleanUpNoiseGateParameters!!,
                    microphonePresets[i].signalCleanUpHighPassFilterState,
                    microphonePresets[i].signalCleanUpHighPassFilterParameters!!,
                )
            )
            ++i
        }
        return presets
    }

    fun getActiveYsMicrophone(): LiveData<YellowstoneMicrophonePreset> {
        return ysMicrophoneRepositor.getActiveYsMicrophone()
    }

    fun getActiveQuakeMicrophone(): LiveData<QuakeMicrophonePreset> {
        // Returns LiveData, so the value arrives to observers later and may be null before the
        // first load.
        return quakeMicrophoneRepositor.getActiveQuakeHeadphone()
    }

    fun allHeadsetYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>> =
        ysMicrophoneRepositor.getAllYsMicrophoneData()

    fun allHeadsetQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>> =
        quakeMicrophoneRepositor.getAllQuakeMicrophoneData()

    fun updateYsPresetHeadphone(preset:YellowstoneMicrophonePreset){
        // This calls the update on the repository type itself, not on ysMicrophoneRepositor, so it
        // does not depend on that instance field.
        YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun updateQuakePresetHeadphone(preset:QuakeMicrophonePreset){
        QuakeMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun getYsDefaultPreset():LiveData<YellowstoneMicrophonePreset>{
        return ysMicrophoneRepositor.getDefaultYsHeadphone()
    }

    fun getQuakeDefaultPreset():LiveData<QuakeMicrophonePreset>{
        return quakeMicrophoneRepositor.getDefaultQuakeHeadphone()
    }

    fun updateYsPresetHeadphone(preset: VossMicrophonePreset){
        // The conversion runs before the update, so a preset with a null cleanup parameter throws
        // here and nothing is written.
        YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(vossToYsPreset(preset))
    }

    /**
     * Converts to the Quake shape first, so the same null rule applies before anything is written.
     */
    fun updateQuakePresetHeadphone(preset:VossMicrophonePreset){
        QuakeMicrophoneRepository.updateHeadSetEQInfoData(vossToQuakePreset(preset))
    }

    fun getYsMaxCustomPostion():LiveData<Int>{
        return ysMicrophoneRepositor.getmaxCustomPresetPosition()
    }

    fun getQuakeMaxCustomPostion():LiveData<Int>{
        return quakeMicrophoneRepositor.getmaxCustomPresetPosition()
    }

    fun getYsMaxCustomID():LiveData<Int>{
        return ysMicrophoneRepositor.getmaxCustomPresetID()
    }

    fun getQuakeMaxCustomID():LiveData<Int>{
        return quakeMicrophoneRepositor.getmaxCustomPresetID()
    }

    fun updateAllYsMicrophonePresets(presetList: List<YellowstoneMicrophonePreset>) {
        YellowstoneMicrophoneRepository.updateAllEQPresetData(presetList)
    }

    fun updateAllQuakeMicrophonePresets(presetList: List<QuakeMicrophonePreset>) {
        // Passes the whole list in one call; an empty list is handed over unchanged.
        QuakeMicrophoneRepository.updateAllEQPresetData(presetList)
    }

    fun updateChecksumMacAddressMapping(checksum: Long) {
        // macAddress is null when there is no active device. It is still logged and passed on
        // unchanged, so the mapping update must accept a null address.
        val macAddress: String? = BLEUtility.activeDevice?.address
        Timber.d(" Checksum $checksum macAddress $macAddress")

        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)
    }

    private fun setEQNameLogiVoiceToFirmware(instance: Int, count: Int) {
    }
}
