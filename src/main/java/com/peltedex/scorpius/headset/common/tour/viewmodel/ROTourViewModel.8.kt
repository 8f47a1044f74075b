package com.peltedex.scorpius.headset.common.tour.viewmodel

import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import timber.log.Timber

// Converts microphone presets and light-sync effects between headset models, pushes
// updates to the repositories and holds the UI state flow types.
class ROTourViewModel : DeviceBaseViewModel() {

    private             var ysLightSyncRepository: YellowstoneLightSyncRepository


    /**
     * This interface is sealed, so a when over these states can be exhaustive. Waiting is a single
     * shared object with no payload.
     */
    sealed interface UiStateFlow {

        /**
         * These fields are var, so changing one after the instance is stored in a hash-based
         * collection also changes its equals and hashCode.
         */
        data class MicrophoneCustomBandInfo(var bandInfo: String) : UiStateFlow
        data class HeadphoneCustomBandInfo(var bandInfo: String) : UiStateFlow
        data class HeadsetProfileUUID(var headsetProfileUUID: com.garnelix.ue.centurion.profile.HeadsetProfileUUID) : UiStateFlow
        data class HeadphoneProfileName(var name: String) : UiStateFlow
        data class HeadsetAudioModeStateFlow(var headsetAudioMode: Int, var isFromEvent: Boolean) : UiStateFlow
        object Waiting : UiStateFlow
    }


    /**
     * Every signalCleanUp...Parameters field is unwrapped with !!, so a Voss preset with any of
     * those six parameter sets null throws NullPointerException instead of giving a partial Quake
     * preset. The state fields are passed through as they are.
     */
    fun vossToQuakeMicrophonePreset(preset: VossMicrophonePreset): QuakeMicrophonePreset {
        return QuakeMicrophonePreset(
            eqIndex = preset.eqIndex,
            eqInstance = preset.eqInstance,
            isActive = preset.isActive,
            isDefault = preset.isDefault,
            name = preset.name,
            positionIndex= preset.positionIndex,
            preEQGain = preset.preEQGain,
            presetId = preset.presetId,
            bandInfo = preset.bandInfo,
            bandCount = preset.bandCount,
            isAdvance = preset.isAdvance,
            advBandInfo = preset.advBandInfo,
            inputGain = preset.inputGain,
            uuid = preset.uuid,
            signalCleanUpNoiseReductionState = preset.signalCleanUpNoiseReductionState,
            signalCleanUpNoiseReductionParameters =
                 preset.signalCleanUpNoiseReductionParameters!!,
            signalCleanUpCompressorState = preset.signalCleanUpCompressorState,
            signalCleanUpCompressorParameters =
            preset.signalCleanUpCompressorParameters!!,
            signalCleanUpDeesserState = preset.signalCleanUpDeesserState,
            signalCleanUpDeesserParameters =
            preset.signalCleanUpDeesserParameters!!,
            signalCleanUpDepopperState = preset.signalCleanUpDepopperState,
            signalCleanUpDepopperParameters =
            preset.signalCleanUpDepopperParameters!!,
            signalCleanUpNoiseGateState = preset.signalCleanUpNoiseGateState,
            signalCleanUpNoiseGateParameters =
            preset.signalCleanUpNoiseGateParameters!!,
            signalCleanUpHighPassFilterState = preset.signalCleanUpHighPassFilterState,
            signalCleanUpHighPassFilterParameters =
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }



    /**
     * The output keeps the input's order and size, one Voss preset per Yellowstone preset. An
     * empty input yields an empty list.
     */
    fun ysListToVossPresetList (microphonePresets: List<YellowstoneMicrophonePreset>):
            List<VossMicrophonePreset>  {
        var data = mutableListOf<VossMicrophonePreset>()

        for(i in microphonePresets.indices)
        {

            // This uses the same six !! unwraps as vossToQuakeMicrophonePreset. One preset with a
            // null parameter set throws and aborts the whole loop, so the caller gets no list at
            // all rather than a shorter one.
            data.add(VossMicrophonePreset(
                eqIndex = microphonePresets[i].eqIndex,
                eqInstance = microphonePresets[i].eqInstance,
                isActive = microphonePresets[i].isActive,
                isDefault = microphonePresets[i].isDefault,
                name = microphonePresets[i].name,
                positionIndex= microphonePresets[i].positionIndex,
                preEQGain = microphonePresets[i].preEQGain,
                presetId = microphonePresets[i].presetId,
                bandInfo = microphonePresets[i].bandInfo,
                bandCount = microphonePresets[i].bandCount,
                isAdvance = microphonePresets[i].isAdvance,
                advBandInfo = microphonePresets[i].advBandInfo,
                inputGain = microphonePresets[i].inputGain,
                uuid = microphonePresets[i].uuid,
                signalCleanUpNoiseReductionState = microphonePresets[i].signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters =
                microphonePresets[i].signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState = microphonePresets[i].signalCleanUpCompressorState,
                signalCleanUpCompressorParameters =
                microphonePresets[i].signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState = microphonePresets[i].signalCleanUpDeesserState,
                signalCleanUpDeesserParameters =
                microphonePresets[i].signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState = microphonePresets[i].signalCleanUpDepopperState,
                signalCleanUpDepopperParameters =
                microphonePresets[i].signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState = microphonePresets[i].signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters =
                microphonePresets[i].signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState = microphonePresets[i].signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters =
                microphonePresets[i].signalCleanUpHighPassFilterParameters!!
            ))
        }

        return data

    }

    fun updateYsPresetMicrophone(preset: YellowstoneMicrophonePreset)
    {
            // This logs the whole preset through its toString on every update.
            Timber.d(" Microphone " + preset)
            YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(preset)

    }

    fun updateQuakePresetMicrophone(preset: QuakeMicrophonePreset)
    {
            Timber.d(" Microphone " + preset)
            QuakeMicrophoneRepository.updateHeadSetEQInfoData(preset)

    }


    /**
     * The repository's LiveData is returned as it is, so observers see its later updates rather
     * than a snapshot.
     */
    fun allYsLightSyncData (): LiveData<List<YellowstoneLightSync>>
    {
        return ysLightSyncRepository.allLightSyncData
    }

    fun ysListToVossLightSyncList (lightsyncPresets: List<YellowstoneLightSync>):
            List<LightSync>  {
        var data = mutableListOf<LightSync>()

        for(i in lightsyncPresets.indices)
        {

            // effectName is unwrapped with !!, so a single null name throws and aborts the whole
            // conversion.
            data.add(LightSync(
                effectId = lightsyncPresets[i].effectId,
                effectName = lightsyncPresets[i].effectName!!,
                positionIndex= lightsyncPresets[i].positionIndex,
                isActive = lightsyncPresets[i].isActive,
                micLed = lightsyncPresets[i].micLed,
                effectDescription = lightsyncPresets[i].effectDescription
            ))
        }

        return data

    }

    fun vossListToYsLightSyncList (lightsyncPresets: List<LightSync>):
            List<YellowstoneLightSync>  {
        var data = mutableListOf<YellowstoneLightSync>()

        for(i in lightsyncPresets.indices)
        {

            // The same null rule for effectName applies here as in ysListToVossLightSyncList, in
            // the other direction. Order and size are kept, and an empty input gives an empty
            // list.
            data.add(YellowstoneLightSync(
                effectId = lightsyncPresets[i].effectId,
                effectName = lightsyncPresets[i].effectName!!,
                positionIndex= lightsyncPresets[i].positionIndex,
                isActive = lightsyncPresets[i].isActive,
                micLed = lightsyncPresets[i].micLed,
                effectDescription = lightsyncPresets[i].effectDescription
            ))
        }

        return data

    }

    fun updateYsLightSyncData(presetData: YellowstoneLightSync)
    {

        YellowstoneLightSyncRepository.updateLightSyncData(presetData)
    }

    fun updateChecksumMacAddressMapping(checksum: Long)
    {
        // activeDevice may be null when no device is active. macAddress is then null, but it is
        // still logged and passed on, so the mapping call receives a null address.
        var macAddress : String? = BLEUtility.activeDevice?.address
        Timber.d(" Checksum " + checksum + " macAddress " + macAddress)
        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum,
            macAddress)

    }

}
