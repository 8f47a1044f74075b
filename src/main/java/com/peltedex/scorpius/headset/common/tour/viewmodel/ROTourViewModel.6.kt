package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.content.Context
import android.util.Log
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.google.gson.Gson
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * Pushes a stored microphone preset and EQ identifiers to the headset currently held in
 * BLEUtility.activeDevice.
 */
class ROTourViewModel(context: Context) : DeviceBaseViewModel(context) {

    /*
    Voss microphone config update
     */
    fun updateVossMicrophoneDetails(preset: VossMicrophonePreset){
        // The six on/off states are issued first, then each parameter set. Nothing here waits for
        // one write to finish before issuing the next. A missing or failing value for one stage
        // does not stop the others from being sent.
        setVossLogiVoiceNoiseReductionState(preset.signalCleanUpNoiseReductionState)
        setVossLogiVoiceCompressorState(preset.signalCleanUpCompressorState)
        setVossLogiVoiceDeesserState(preset.signalCleanUpDeesserState)
        setVossLogiVoiceDepopperState(preset.signalCleanUpDepopperState)
        setVossLogiVoiceHighPassFilterState(preset.signalCleanUpHighPassFilterState)
        setVossLogiVoiceNoiseGateState(preset.signalCleanUpNoiseGateState)
        // Parse and set Noise reduction parameters

        preset.signalCleanUpNoiseReductionParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    // Null or blank JSON never gets this far. Malformed JSON throws and is only
                    // logged. A JSON literal null parses to null and takes the warning branch, so
                    // no parameters are written for this stage.
                    Gson().fromJson(json, NoiseReductionParameters::class.java)
                        ?.let(::setVossLogiVoiceNoiseReductionParameters)
                        ?: Timber.w("Failed to parse NoiseReductionParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing NoiseReductionParameters json")
                }
            }

        // Parse and set Voice Compressor parameters

        preset.signalCleanUpCompressorParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    // Same rules as the noise reduction block. Only the compressor stage is
                    // affected by a bad value here.
                    Gson().fromJson(json, VoiceCompressorParameters::class.java)
                        ?.let(::setVossLogiVoiceCompressorParameters)
                        ?: Timber.w("Failed to parse VoiceCompressorParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing VoiceCompressorParameters json")
                }
            }

        // Parse and set Deesser parameters

        preset.signalCleanUpDeesserParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, DeesserParameters::class.java)
                        ?.let(::setVossLogiVoiceDeeserParameters)
                        ?: Timber.w("Failed to parse DeesserParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing DeesserParameters json")
                }
            }

        // Parse and set Depopper parameters

        preset.signalCleanUpDepopperParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, DepopperParameters::class.java)
                        ?.let(::setVossLogiVoiceDepopperParameters)
                        ?: Timber.w("Failed to parse DepopperParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing DepopperParameters json")
                }
            }

        // Parse and set High pass filter parameters

        preset.signalCleanUpHighPassFilterParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, HighPassFilterParameters::class.java)
                        ?.let(::setVossLogiVoiceHighPassFilterStateParameters)
                        ?: Timber.w("Failed to parse HighPassFilterParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing HighPassFilterParameters json")
                }
            }

        // Parse and set Noise gate parameters

        preset.signalCleanUpNoiseGateParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, NoiseGateParameters::class.java)
                        ?.let(::setVossLogiVoiceNoiseGateParameters)
                        ?: Timber.w("Failed to parse NoiseGateParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing NoiseGateParameters json")
                }
            }


    }

    private fun setVossLogiVoiceNoiseReductionState(state: Boolean) {
        // With no active device, the call chain stops at null, and nothing is sent or logged. The
        // Boolean goes to the device as 1 for on and 0 for off.
        BLEUtility.activeDevice?.setNoiseReductionState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceNoiseReductionParameters(param: NoiseReductionParameters) {
        // Arguments are positional, so their order must match the device method's parameter order.
        BLEUtility.activeDevice?.setNoiseReductionParameters(
            param.sensitivity,
            param.release,
            param.bias,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction Parameter")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceCompressorState(state: Boolean) {
        BLEUtility.activeDevice?.setVoiceCompressorState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceCompressorParameters(param: VoiceCompressorParameters) {
        // postGain comes before preGain here. Keep this order in step with the device method's
        // signature, because swapping them would still compile when the types match.
        BLEUtility.activeDevice?.setVoiceCompressorParameters(
            param.compressionThreshold,
            param.attack, param.release,
            param.postGain, param.preGain,
            param.compressionRatio
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor Parameter")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceDeesserState(state: Boolean) {
        BLEUtility.activeDevice?.setDeesserState(
            if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Deesser value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceDeeserParameters(param: DeesserParameters) {
        // Six positional values are sent in the order threshold, frequency, widthQ, attack,
        // release, maxAttenuation.
        BLEUtility.activeDevice?.setDeesserParameters(
            param.threshold,
            param.frequency,
            param.widthQ,
            param.attack,
            param.release,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Deeser Parameter")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceDepopperState(state: Boolean) {
        BLEUtility.activeDevice?.setDepopperState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Depopper value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceDepopperParameters(param: DepopperParameters) {
        // Same field order as the deesser call, taken from DepopperParameters instead.
        BLEUtility.activeDevice?.setDepopperParameters(
            param.threshold,
            param.frequency,
            param.widthQ,
            param.attack,
            param.release,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Depopper Parameter")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceHighPassFilterState(state: Boolean) {
        BLEUtility.activeDevice?.setHighPassFilterState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the HighPassFilter value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceHighPassFilterStateParameters(param: HighPassFilterParameters) {
        // Only the cut-off frequency is sent for this stage.
        BLEUtility.activeDevice?.setHighPassFilterParameters(
            param.cutOffFrequency
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the HighPassFilter Parameter")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceNoiseGateState(state: Boolean) {
        BLEUtility.activeDevice?.setNoiseGateState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseGate value")
                },
                { Timber.e(it) }
            )
    }

    private fun setVossLogiVoiceNoiseGateParameters(param: NoiseGateParameters) {
        // The field order sent is threshold, attenuation, attack, holdTime, release.
        BLEUtility.activeDevice?.setNoiseGateParameters(
            param.threshold,
            param.attenuation,
            param.attack,
            param.holdTime,
            param.release
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseGateParameter")
                },
                { Timber.e(it) }
            )
    }

    fun setEQUUIDLogiVoiceToFirmware(instance: Int, uuid: String) {
        // Decoding runs before the active-device check, so a malformed uuid throws even when no
        // headset is connected.
        val uuidBytes = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset $uuid instance $instance")
        // The same instance value is passed for both of the first two arguments.
        BLEUtility.activeDevice?.setEQUUIDLogiVoiceEQ(instance, instance, uuidBytes)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
            Action { Timber.d("Success to set eq uuid headset ") },
            { Timber.e(it) }
            )
    }

    // Turns a hex string into bytes, two characters per byte.
    private fun decodeHexvalue(hex: String): ByteArray {
        // An odd length throws IllegalStateException, and a non-hex pair makes toInt(16) throw
        // NumberFormatException. Neither is caught here or in setEQUUIDLogiVoiceToFirmware, so
        // both reach the caller. An empty string gives an empty array.
        check(hex.length % 2 == 0) { "The Hex must have an even length" }
        // Each pair is read as 0..255 and narrowed to a signed byte. For example, "0aFF" becomes
        // [10, -1], because 255.toByte() wraps to -1.
        return hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }



}
