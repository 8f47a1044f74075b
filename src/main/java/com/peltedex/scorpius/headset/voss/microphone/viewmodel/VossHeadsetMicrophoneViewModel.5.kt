package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Single

/**
 * Reads each microphone signal clean-up feature from the active device and keeps its latest state
 * and parameters.
 */
class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {

    // Counts the signal clean up replies received from the device
    var signalCleanUpApiCount: MutableLiveData<Int> = MutableLiveData()



    /**
     * If there is no active device, nothing is requested, the count is not bumped and the flag
     * keeps its old value.
     */
    private fun getVossLogiVoiceNoiseReductionState() {
        val activeDevice: ICPPDevice? = BLEUtility.activeDevice
        val singleNoiseReductionState : Single<Int>? =
            activeDevice?.getNoiseReductionState()
        singleNoiseReductionState?.applyBackgroundTaskSchedulers()?.subscribe({
            // Unlike the other getters, the count is bumped before the flag is set, so an observer
            // of the count sees the old signalCleanUpNoiseReductionState.
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
            Log.i("SignalCleanUp", " Signal clean up NoiseReductionState $it")
            // Only a reply of 1 counts as on; any other value is off.
            signalCleanUpNoiseReductionState = it == 1
        }, {
            // A failed read turns the flag off and does not bump the count.
            signalCleanUpNoiseReductionState = false
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }



    private fun getVossLogiVoiceNoiseReductionParameters() {
        val singleNoiseReductionParameters: Single<NoiseReductionParameters>? =
            BLEUtility.activeDevice?.getNoiseReductionParameters()
        singleNoiseReductionParameters?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up NoiseReductionParameters $it")
            signalCleanUpNoiseReductionParameters = Gson().toJson(it)
            // Clearing first keeps exactly one entry, the latest reply.
            signalCleanUpNoiseReductionParametersList.clear()
            signalCleanUpNoiseReductionParametersList.add(it)
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            // On failure the JSON becomes empty but the list keeps its last entry.
            signalCleanUpNoiseReductionParameters = ""
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }

    private fun getVossLogiVoiceCompressorState() {
        Log.i("iLogiVoice", "calling getVossLogiVoiceCompressorState")
        val singVoiceCompressorState: Single<Int>? =
            BLEUtility.activeDevice?.getVoiceCompressorState()
        singVoiceCompressorState?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceCompressorState $it")
            signalCleanUpCompressorState = it == 1
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpCompressorState = false
            Log.i("iLogiVoice","Ërror getting microphone getVossLogiVoiceCompressorState "+it.message)
        })
    }

    private fun getVossLogiVoiceCompressorParameters() {
        val singVoiceCompressorParameters: Single<VoiceCompressorParameters>? =
            BLEUtility.activeDevice?.getVoiceCompressorParameters()
        singVoiceCompressorParameters?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceCompressorParameters $it")
            signalCleanUpCompressorParameters = Gson().toJson(it)
            signalCleanUpCompressorParametersList.clear()
            signalCleanUpCompressorParametersList.add(it)
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpCompressorParameters = ""
            Log.i("iLogiVoice","Ërror getting microphone getVossLogiVoiceCompressorParameters "+it.message)
        })
    }

    private fun getVossLogiVoiceDeesserState() {
        val singDeesserState: Single<Int>? =
            BLEUtility.activeDevice?.getDeesserState()
        singDeesserState?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceDeesserState $it")
            signalCleanUpDeesserState = it == 1
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpDeesserState = false
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }

    private fun getVossLogiVoiceDeesserParameters() {
        val singDeesserParameters: Single<DeesserParameters>? =
            BLEUtility.activeDevice?.getDeesserParameters()
        singDeesserParameters?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceDeesserParameters $it")
            signalCleanUpDeesserParameters = Gson().toJson(it)
            signalCleanUpDeesserParametersList.clear()
            signalCleanUpDeesserParametersList.add(it)
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpDeesserParameters = ""
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }

    private fun getVossLogiVoiceDepopperState() {
        val singDepopperState: Single<Int>? =
            BLEUtility.activeDevice?.getDepopperState()
        singDepopperState?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceDepopperState $it")
            signalCleanUpDepopperState = it == 1
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpDepopperState = false
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }

}
