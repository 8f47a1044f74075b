package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import java.util.Arrays
import timber.log.Timber

// Passes EQ names, EQ UUIDs, presets and profile data between the tour screen,
// the headset repositories and the device.
class ROTourViewModel : DeviceBaseViewModel() {

    /**
     * These three must be assigned before any allXxxPresetData() call; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException. The update methods below call the
     * repository types directly and never touch these fields.
     */
    private lateinit var lumaHeadphoneRepositor: LumaHeadphoneRepository
    private lateinit var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private lateinit var quakeHeadphoneRepositor: QuakeHeadphoneRepository

    /**
     * This is separate from BLEUtility.activeDevice, which every firmware write uses. Only
     * getHeadsetProfileUUIDFromFirmware reads this field, and it sends nothing while the field is
     * null.
     */
    private var activeDevice: ICPPDevice? = null

    /**
     * The hex text is turned into an array before sending. With no active BLE device the block is
     * skipped silently, so the caller gets no result or error either way.
     */
    fun setEQUUIDToFirmware(instance: Int, uuid: String) {
        Log.d("dual eq_profile", "ROTourVM setEQUUIDToFirmware, instance: $instance, uuid: $uuid")
        val uuidString = uuid.decodeHexvalue()
        Timber.d(" set eq uuid headset " + Arrays.toString(uuidString))
        Timber.d("Astro Tour screen before setEQUUIDiAdvancePara")
        // The second argument is passed as a fixed 0 here and in setEQFriendlyName.
        BLEUtility.activeDevice?.run {
            setEQUUIDiAdvancePara(
                instance,
                0,
                uuidString
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        // Success and failure are only logged; nothing reaches the UI state, so
                        // the screen cannot tell whether the write landed.
                        Timber.d("Success to set eq uuid headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq uuid headset")
                    })
        }
    }

    /**
     * The name is trimmed before sending, unlike setEQNameToFirmware, which sends it as given. For
     * example, " Bass " goes out as "Bass" here but keeps both spaces there.
     */
    fun setEQNameLogiVoiceToFirmware(instance: Int, count: Int, name: String) {
        Timber.d("Custom preset name to be send $name")
        BLEUtility.activeDevice?.run {
            setLogiVoiceEQFriendlyName(
                instance,
                instance,
                count,
                name.trim()
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        Timber.d("Success to set eq friendly name headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq friendly name headset")
                    })
        }
    }

    /**
     * The name is sent untrimmed, so leading or trailing spaces reach the firmware.
     */
    fun setEQNameToFirmware(instance: Int, count: Int, name: String) {
        Log.d("dual eq_profile", "ROTourViewModel, setEQNameToFirmware, name: $name")
        BLEUtility.activeDevice?.run {
            setEQFriendlyName(
                instance,
                0,
                count,
                name
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        Timber.d("Success to set eq friendly name headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq friendly name headset")
                    })
        }
    }

    fun updateYSDeActiveToActivePreset(instance: Int, presetId: Int) {
        YellowstoneHeadphoneRepository.updateDeActiveToActiveHeadSetEQInfoData(
            instance,
            presetId
        )
    }

    /**
     * Only preset.presetId is used; the profile row is updated through the BT variant of the
     * profile repository.
     */
    fun updateProfileDBForBT(preset: YellowstoneHeadphonePreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphoneForBT(
            preset.presetId,
            activeHeadsetProfile
        )
    }

    /**
     * Only preset.presetId is used, as in updateProfileDBForBT, but through the LS variant.
     */
    fun updateProfileDBForLS(preset: YellowstoneHeadphonePreset, activeHeadsetProfile: Int) {
        VossProfileRepository
            .updateVossHeadSetProfileHeadphoneForLS(
                preset.presetId,
                activeHeadsetProfile
            )
    }

    /**
     * A non-null uuid is published as UiStateFlow.HeadsetProfileUUID; failures are only logged.
     */
    private fun getHeadsetProfileUUIDFromFirmware(profileIndex: Int) {
        activeDevice?.run {
            getHeadsetProfileUUID(profileIndex)?.applyBackgroundTaskSchedulers()?.subscribe(
                { uuid ->
                    _uiStateFlow.value = UiStateFlow.HeadsetProfileUUID(uuid!!)
                },
                { error ->
                    Timber.e(error, "Failed to get headset profile uuid")
                })
        }
    }

    fun allLumaHeadsetPresetData(): LiveData<List<LumaHeadphonePreset>> {
        return lumaHeadphoneRepositor.allLumaHeadphoneData
    }

    fun allQuakeHeadsetPresetData(): LiveData<List<QuakeHeadsetPreset>> {
        return quakeHeadphoneRepositor.allQuakeHeadphoneData
    }

    /**
     * This is a positional copy, so the argument order must match VossHeadsetPreset's constructor.
     * Two adjacent fields of the same type that are swapped would still compile.
     */
    fun lumaToVossPreset(preset: LumaHeadphonePreset): VossHeadsetPreset {
        preset.run {
            return VossHeadsetPreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                uuid
            )
        }
    }

    fun quakeToVossPreset(preset: QuakeHeadsetPreset): VossHeadsetPreset {
        return VossHeadsetPreset(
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
            preset.uuid
        )
    }

    /**
     * Each !! throws NullPointerException when that clean-up parameter set is null. The Quake
     * preset must therefore carry all six sets (noise reduction, compressor, de-esser, de-popper,
     * noise gate, high-pass) before conversion.
     */
    fun quakeToVossMicrophonePreset(preset: QuakeMicrophonePreset): VossMicrophonePreset {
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

    /**
     * This is the reverse of lumaToVossPreset and copies the same thirteen fields in the same
     * order. A field added to one direction needs adding to the other too.
     */
    fun VossToLumaPreset(preset: VossHeadsetPreset): LumaHeadphonePreset {
        return LumaHeadphonePreset(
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
            preset.uuid
        )
    }

    fun VossToQuakePreset(preset: VossHeadsetPreset): QuakeHeadsetPreset {
        return QuakeHeadsetPreset(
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
            preset.uuid
        )
    }

    /**
     * The Voss preset is converted first, so the Luma repository only ever receives a
     * LumaHeadphonePreset.
     */
    fun updateLumaPresetHeadphone(preset: VossHeadsetPreset) {
        LumaHeadphoneRepository.updateHeadSetEQInfoData(VossToLumaPreset(preset))
    }

    fun updateQuakePresetHeadphone(preset: VossHeadsetPreset) {
        QuakeHeadphoneRepository.updateHeadSetEQInfoData(
            VossToQuakePreset(
                preset
            )
        )
    }

    /**
     * Only presetId is stored against the given profile; the rest of the preset is not written
     * here.
     */
    fun updateLumaProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateLumaHeadSetProfileHeadphone(preset.presetId, activeHeadsetProfile)

    }

    fun updateQuakeProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateQuakeHeadSetProfileHeadphone(
            preset.presetId,
            activeHeadsetProfile
        )

    }

    fun allYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>> {
        return ysMicrophoneRepositor.allYsMicrophoneData
    }

    /**
     * The same null rule applies as in quakeToVossMicrophonePreset: any missing clean-up parameter
     * set throws here.
     */
    fun ysToVossPreset(preset: YellowstoneMicrophonePreset): VossMicrophonePreset {

        preset.run {
            return VossMicrophonePreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                inputGain,
                uuid,
                signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState,
                signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState,
                signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState,
                signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters!!
            )
        }
    }

    /**
     * The round trip with ysToVossPreset keeps all twenty-six fields. The clean-up parameters must
     * still be non-null in the Voss preset, or this throws.
     */
    fun vossToYsPreset(preset: VossMicrophonePreset): YellowstoneMicrophonePreset {
        preset.run {
            return YellowstoneMicrophonePreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                inputGain,
                uuid,
                signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState,
                signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState,
                signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState,
                signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters!!
            )
        }
    }
}
