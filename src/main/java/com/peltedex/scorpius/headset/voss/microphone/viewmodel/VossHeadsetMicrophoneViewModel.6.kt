package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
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

/**
 * View model that drives the voice signal clean-up settings of a Voss headset microphone.
 */
class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {

    /**
     * Counts the signal clean-up reads that have completed successfully.
     */
    private var signalCleanUpApiCount = MutableLiveData<Int>()
    // De Popper
    private fun getVossLogiVoiceDepopperParameters() {
        // With no active device, nothing is read and the count is left unchanged.
        BLEUtility.activeDevice?.let { device ->
            device.getDepopperParameters()?.applyBackgroundTaskSchedulers()?.subscribe({
                Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceDepopperParameters $it")
                setSignalCleanUpDepopperParameters(Gson().toJson(it))
                // Clearing first means the list only ever holds the most recent result.
                signalCleanUpDepopperParametersList.clear()
                signalCleanUpDepopperParametersList.add(it)
                // The count only goes up on a successful read, so a caller waiting for it to reach
                // a total will not get there if any read fails. If it holds 2, this sets 3; if the
                // value is still null, it stays null.
                signalCleanUpApiCount.value = getSignalCleanUpApiCount().value?.plus(1)
            }, {
                // On failure an empty string is stored in place of the JSON, not the last good
                // value.
                setSignalCleanUpDepopperParameters("")
                Log.i("Profile", "Ërror getting microphone data")
            })
        }
    }


    // High Pass Filter State
    private fun getVossLogiVoiceHighPassFilterState() {
        BLEUtility.activeDevice?.let { device ->
            device.getHighPassFilterState()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceHighPassFilterState $it")
                    // The device reports the state as an integer. Only 1 counts as on; any other
                    // value is treated as off.
                    setSignalCleanUpHighPassFilterState(it == 1)
                    signalCleanUpApiCount.value = getSignalCleanUpApiCount().value?.plus(1)
                }, {
                    // A failed read is shown as disabled, so it cannot be told apart from a real
                    // off state.
                    setSignalCleanUpHighPassFilterState(false)
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }

    // High Pass Filter Parameters
    private fun getVossLogiVoiceHighPassFilterParameters() {
        BLEUtility.activeDevice?.let { device ->
            device.getHighPassFilterParameters()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceHighPassFilterParameters $it")
                    setSignalCleanUpHighPassFilterParameters(Gson().toJson(it))
                    signalCleanUpHighPassFilterParametersList.clear()
                    signalCleanUpHighPassFilterParametersList.add(it)
                    signalCleanUpApiCount.value = getSignalCleanUpApiCount().value?.plus(1)
                }, {
                    // As with the de-popper, an empty string stands in for the parameters after a
                    // failed read.
                    setSignalCleanUpHighPassFilterParameters("")
                    Log.i("Profile", "Ërror getting microphone data High pass")
                })
        }
    }

    // Noise Gate State
    private fun getVossLogiVoiceNoiseGateState() {
        BLEUtility.activeDevice?.let { device ->
            device.getNoiseGateState()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceNoiseGateState $it")
                    setSignalCleanUpNoiseGateState(it == 1)
                    signalCleanUpApiCount.value = getSignalCleanUpApiCount().value?.plus(1)
                }, {
                    setSignalCleanUpNoiseGateState(false)
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }

    // Noise Gate Parameters
    private fun getVossLogiVoiceNoiseGateParameters() {
        BLEUtility.activeDevice?.let { device ->
            device.getNoiseGateParameters()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceNoiseGateParameters $it")
                    setSignalCleanUpNoiseGateParameters(Gson().toJson(it))
                    signalCleanUpNoiseGateParametersList.clear()
                    signalCleanUpNoiseGateParametersList.add(it)
                    signalCleanUpApiCount.value = getSignalCleanUpApiCount().value?.plus(1)

                }, {
                    setSignalCleanUpNoiseGateParameters("")
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }

    /**
     * Applies a stored preset by sending each state and its parameters to the active device. Every
     * write is a separate call, so a failed write does not stop the ones after it.
     */
    fun updateVossMicrophoneDetails(preset: VossMicrophonePreset) {
        setVossLogiVoiceNoiseReductionState(preset.signalCleanUpNoiseReductionState)
        val signalCleanUpNoiseReductionParameters =
            Gson().fromJson<NoiseReductionParameters>(preset.signalCleanUpNoiseReductionParameters, NoiseReductionParameters::class.java)
        setVossLogiVoiceNoiseReductionParameters(signalCleanUpNoiseReductionParameters)
        setVossLogiVoiceCompressorState(preset.signalCleanUpCompressorState)
        val signalCleanUpCompressorParameters =
            Gson().fromJson<VoiceCompressorParameters>(preset.signalCleanUpCompressorParameters, VoiceCompressorParameters::class.java)
        setVossLogiVoiceCompressorParameters(signalCleanUpCompressorParameters)
        setVossLogiVoiceDeesserState(preset.signalCleanUpDeesserState)
        val signalCleanupDeesserParameters =
            Gson().fromJson<DeesserParameters>(preset.signalCleanUpDeesserParameters, DeesserParameters::class.java)
        setVossLogiVoiceDeeserParameters(signalCleanupDeesserParameters)
        setVossLogiVoiceDepopperState(preset.signalCleanUpDepopperState)
        val signalCleanupDepopperParameters =
            Gson().fromJson<DepopperParameters>(preset.signalCleanUpDepopperParameters, DepopperParameters::class.java)
        setVossLogiVoiceDepopperParameters(signalCleanupDepopperParameters)

        setVossLogiVoiceHighPassFilterState(preset.signalCleanUpHighPassFilterState)
        val signalCleanUpHighPassFilterParameters =
            Gson().fromJson<HighPassFilterParameters>(preset.signalCleanUpHighPassFilterParameters, HighPassFilterParameters::class.java)
        setVossLogiVoiceHighPassFilterStateParameters(signalCleanUpHighPassFilterParameters)

        // For the noise gate the parameters are written before the state, unlike the other groups,
        // where the state goes first.
        val signalCleanUpNoiseGateParameters =
            Gson().fromJson<NoiseGateParameters>(preset.signalCleanUpNoiseGateParameters, NoiseGateParameters::class.java)
        setVossLogiVoiceNoiseGateParameters(signalCleanUpNoiseGateParameters)
        setVossLogiVoiceNoiseGateState(preset.signalCleanUpNoiseGateState)
    }

    // Noise Reduction State
    private fun setVossLogiVoiceNoiseReductionState(signalCleanUpNoiseReductionState: Boolean) {
        BLEUtility.activeDevice?.let { device ->
            device.setNoiseReductionState(if (signalCleanUpNoiseReductionState) 1 else 0)
                ?.applyBackgroundTaskSchedulers()?.subscribe(Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction value")
                }, {
                    // A failed write is only printed. Nothing is rolled back or retried.
                    it.printStackTrace()
                })
        }
    }

    // Noise Reduction Parameters
    private fun setVossLogiVoiceNoiseReductionParameters(param: NoiseReductionParameters) {
        // The fields are passed in the order sensitivity, release, bias, maxAttenuation.
        BLEUtility.activeDevice?.let { device ->
            device.setNoiseReductionParameters(
                param.sensitivity,
                param.release,
                param.bias,
                param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()
                ?.subscribe(Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction Parameter")
                }, {
                    it.printStackTrace()
                })
        }
    }

    // Compressor State
    private fun setVossLogiVoiceCompressorState(signalCleanUpCompressorState: Boolean) {
        BLEUtility.activeDevice?.let { device ->
            device.setVoiceCompressorState(if (signalCleanUpCompressorState) 1 else 0)
                ?.applyBackgroundTaskSchedulers()?.subscribe(Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor value")
                }, {
                    it.printStackTrace()
                })
        }
    }

}
