package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.app.Application
import android.util.Log
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * Pushes microphone EQ presets, names, UUIDs and signal clean-up settings to
 * BLEUtility.activeDevice. Every call returns at once. When no device is active the whole chain is
 * skipped, with no error and no callback. Device failures are only logged.
 */
class VossHeadsetMicrophoneViewModel(
    application: Application,
) : DeviceBaseViewModel(application) {
    private fun setVossLogiVoiceCompressorParameters(parameters: VoiceCompressorParameters) {
        BLEUtility.activeDevice
            ?.setVoiceCompressorParameters(
                attack = parameters.attack,
                compressionRatio = parameters.compressionRatio,
                compressionThreshold = parameters.compressionThreshold,
                postGain = parameters.postGain,
                preGain = parameters.preGain,
                release = parameters.release,
            )
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Compressor Parameter") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceDeesserState(state: Boolean) {
        // true is sent as 1 and false as 0. The same mapping is used for the depopper, high-pass
        // filter and noise gate states.
        BLEUtility.activeDevice
            ?.setDeesserState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Deesser value") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceDeeserParameters(parameters: DeesserParameters) {
        Timber.d((("setDeesserParameters " + parameters.maxAttenuation) + " release ") + parameters.release + " width " + parameters.widthQ)
        BLEUtility.activeDevice
            ?.setDeesserParameters(
                threshold = parameters.threshold,
                frequency = parameters.frequency,
                widthQ = parameters.widthQ,
                attack = parameters.attack,
                release = parameters.release,
                maxAttenuation = parameters.maxAttenuation,
            )
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Deeser Parameter") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceDepopperState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setDepopperState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Depopper value") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceDepopperParameters(parameters: DepopperParameters) {
        BLEUtility.activeDevice
            ?.setDepopperParameters(
                threshold = parameters.threshold,
                frequency = parameters.frequency,
                widthQ = parameters.widthQ,
                attack = parameters.attack,
                release = parameters.release,
                maxAttenuation = parameters.maxAttenuation,
            )
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Depopper Parameter") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceHighPassFilterState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setHighPassFilterState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the HighPassFilter value") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceHighPassFilterStateParameters(parameters: HighPassFilterParameters) {
        Timber.d("SetHighPassFilter $parameters")
        BLEUtility.activeDevice
            ?.setHighPassFilterParameters(
                cutOffFrequency = parameters.cutOffFrequency,
            )
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the HighPassFilter Parameter") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceNoiseGateState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setNoiseGateState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the NoiseGate value") },
                { Timber.e(it) },
            )
    }

    private fun setVossLogiVoiceNoiseGateParameters(parameters: NoiseGateParameters) {
        BLEUtility.activeDevice
            ?.setNoiseGateParameters(
                attenuation = parameters.attenuation,
                threshold = parameters.threshold,
                holdTime = parameters.holdTime,
                attack = parameters.attack,
                release = parameters.release,
            )
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the NoiseGateParameter") },
                { Timber.e(it) },
            )
    }

    fun setEQUUIDLogiVoiceToFirmware(
        instance: Int,
        uuid: String,
    ) {
        // Decoding runs before the device check, so a malformed uuid throws even when no device is
        // connected.
        val byteArray = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset instance" + instance + " uuid " + byteArray.contentToString())
        Timber.d(" set eq uuid headset " + byteArray.contentToString())

        // The same instance is sent as both instance and fromInstance.
        BLEUtility.activeDevice
            ?.setEQUUIDLogiVoiceEQ(
                instance = instance,
                fromInstance = instance,
                uuid = byteArray,
            )?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Timber.d("Success to set eq uuid headset ") },
                { Timber.e(it) },
            )
    }

    // Converts a hex string into bytes, two characters per byte.
    private fun decodeHexvalue(str: String): ByteArray {
        // Odd lengths throw IllegalStateException here, before anything is sent. Non-hex
        // characters throw NumberFormatException in toInt(16). An empty string gives an empty
        // array. Values above 0x7F wrap into negative bytes, e.g. "ff" -> 255 -> -1.
        check(str.length % 2 == 0) { "The Hex must have an even length" }
        return str
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    fun setEQNameLogiVoiceToFirmware(
        instance: Int,
        count: Int,
        name: String,
    ) {
        Timber.d("Custom preset name to be send $name")
        // Only the text is trimmed; count goes out unchanged and is not taken from the trimmed
        // name.
        BLEUtility.activeDevice
            ?.setLogiVoiceEQFriendlyName(
                instance = instance,
                fromInstance = instance,
                nameLength = count,
                eqName = name.trim(),
            )?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Timber.d("Success to set eq friendly name headset ") },
                { Timber.e(it) },
            )
    }

    fun setcustomActive(preset: VossMicrophonePreset) {
        // The advanced list is used only when isAdvance is set and advBandInfo is neither null nor
        // empty. In every other case bandInfo is used, so an advanced preset with no advanced
        // bands falls back to the basic bands.
        val customEqBandList =
            if (preset
                    .isAdvance &&
                !preset
                    .advBandInfo
                    .isNullOrEmpty()
            ) {
                // The isNullOrEmpty check above guarantees advBandInfo is non-null here.
                getBandInfoArrayList(preset.advBandInfo!!)
            } else {
                getBandInfoArrayList(preset.bandInfo)
            }

        val customEQBands = ArrayList<CustomEQ>()
        customEqBandList.forEach {
            // Gain goes to the device as an Int via toInt(). Frequency and qFactor pass through
            // unchanged.
            val customEQBand = CustomEQ(it.frequency, it.qFactor, it.gain.toInt())
            customEQBands.add(customEQBand)
        }
        Timber.d("EQ band info %s", customEQBands)

        // preGain, postGain and isAdvance are always sent as 0, whatever the preset holds.
        // preset.isAdvance only chooses which band list is read.
        BLEUtility.activeDevice
            ?.setLogiVoiceAdvancedParaCustomEQ(
                customEqBands = customEQBands,
                preGain = 0,
                postGain = 0,
                isAdvance = 0,
            )?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Timber.d("Preset UUID microphone " + preset.uuid)
                    Log.i("Profile", "Updated preset data successfully")
                },
                { throwable -> Timber.e(throwable) },
            )
    }

    /**
     * The fields are copied one to one. Each signal clean-up parameters field uses !!, so a
     * Yellowstone preset with any of them null throws NullPointerException. The state fields are
     * copied as they are, null or not.
     */
    fun ysToVossPreset(preset: YellowstoneMicrophonePreset): VossMicrophonePreset =
        VossMicrophonePreset(
            eqIndex = preset.eqIndex,
            eqInstance = preset.eqInstance,
            isActive = preset.isActive,
            isDefault = preset.isDefault,
            name = preset.name,
            positionIndex = preset.positionIndex,
            preEQGain = preset.preEQGain,
            presetId = preset.presetId,
            bandInfo = preset.bandInfo,
            bandCount = preset.bandCount,
            isAdvance = preset.isAdvance,
            advBandInfo = preset.advBandInfo,
            inputGain = preset.inputGain,
            uuid = preset.uuid,
            signalCleanUpNoiseReductionState = preset.signalCleanUpNoiseReductionState,
            signalCleanUpNoiseReductionParameters = preset.signalCleanUpNoiseReductionParameters!!,
            signalCleanUpCompressorState = preset.signalCleanUpCompressorState,
            signalCleanUpCompressorParameters = preset.signalCleanUpCompressorParameters!!,
            signalCleanUpDeesserState = preset.signalCleanUpDeesserState,
            signalCleanUpDeesserParameters = preset.signalCleanUpDeesserParameters!!,
            signalCleanUpDepopperState = preset.signalCleanUpDepopperState,
            signalCleanUpDepopperParameters = preset.signalCleanUpDepopperParameters!!,
            signalCleanUpNoiseGateState = preset.signalCleanUpNoiseGateState,
            signalCleanUpNoiseGateParameters = preset.signalCleanUpNoiseGateParameters!!,
            signalCleanUpHighPassFilterState = preset.signalCleanUpHighPassFilterState,
            signalCleanUpHighPassFilterParameters = preset.signalCleanUpHighPassFilterParameters!!,
        )

}
