package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveMicStateChangedEventNotification
import com.garnelix.ue.centurion.eq.EQInfo
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {

    private var preferenceProvider: PreferenceProvider? = null
    private lateinit var isROEqInfoGet: MutableLiveData<Boolean>
    private lateinit var eqInfoData: MutableLiveData<EQInfo>
    private var inputGainValue = 0

    fun updateSliderBandInfo(bandInfo: String): String {
        val prefBandList = getBandInfoArrayList(bandInfo)
        val newBand = ArrayList<RogueOneHeadsetBandInfo>(10)
        var i = 0

        for (info in prefBandList) {
            // Each band keeps its qFactor and gain but takes the stored frequency at the same
            // index. The stored frequency list needs at least as many entries as there are bands,
            // or the index lookup throws.
            newBand.add(RogueOneHeadsetBandInfo(getFrequencyList(preferenceProvider?.headsetFrequencyArray.toString())[i],
                info.qFactor, info.gain))
            i++
        }

        val gson = Gson()
        val jsonString = gson.toJson(newBand)

        return jsonString
    }

    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            it.setMixAmpProMicrophoneNoiseGate(position)?.applyBackgroundTaskSchedulers()?.
            subscribe({
                // The preference is stored only after the device confirms the write. On error it
                // keeps its previous value.
                preferenceProvider.roNoisegateInit = position

                Timber.w("BLE noise gate updated successfully $position")
            }, {
                Timber.e(it)
            })
        }

    }

    fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) {
        ROHeadphoneRepository.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)
    }

    fun observeHeadsetEvents() {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.observeNotification?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : Observer<INotification> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: INotification) {
                        // Only active-mic state changes are forwarded. Every other notification is
                        // ignored.
                        when (t) {
                            is ActiveMicStateChangedEventNotification -> {
                                Timber.d(" Mic Test Current Event ${t.data.getState}")
                                getMicTestEventInfo().postValue(t.data.getState)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                    }

                })
        }


    }

    fun updateAdvBandInfo(bandInfo: String): String {

        var qFactor: Int
        val prefBandList = getBandInfoArrayList(bandInfo)
        val newBand = ArrayList<RogueOneHeadsetBandInfo>(10)

        for (info in prefBandList) {
            // bands without a Q factor get the fallback value
            qFactor = if (info.qFactor == 0)
                // 22.016 rounds to 22, so a band with qFactor 0 is written with 22.
                22.016f.roundToInt()
            else
                info.qFactor
            newBand.add(RogueOneHeadsetBandInfo(info.frequency, qFactor, info.gain))
        }
        val gson = Gson()
        val jsonString = gson.toJson(newBand)

        return jsonString
    }

    fun getFrequencyList(pref: String): List<Int> {

        // An empty string and the JSON literal "null" both give an empty list rather than null.
        return if (pref.isEmpty())
            listOf()
        else {
            val gson = Gson()
            gson.fromJson(pref, Array<Int>::class.java)?.asList() ?: listOf()
        }
    }


    fun getBandValueList(list: List<Int>): ArrayList<String> {
        val listValue: ArrayList<String> = arrayListOf<String>()
        list.forEach {
            // An English locale is passed so the label does not depend on the device locale.
            listValue.add("${Utility.convertNumber(it, Locale.ENGLISH)} Hz")
        }
        return listValue
    }

    fun getRoGraphEQInfo(isHeadSet: Boolean) {
        // Set directly, not posted, so the flag reads false at once, before any posted results
        // land.
        isROEqInfoGet.value = false
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            // Every tag entry is posted to the EQ data, and the ready flag is set to true only if
            // at least one entry arrives. With an empty tag list the flag stays false.
            it.getLogiVoiceEQInfo().applyBackgroundTaskSchedulers().subscribe({

                it.tag.forEach {
                    getEqInfoData()?.postValue(it)
                    isROEqInfoGet().postValue(true)
                }

            }, {
                Timber.e(it)
            })
        }
    }


    fun addGainList(gain: java.util.ArrayList<Double>) {
        preferenceProvider?.headsetGainArray = Gson().toJson(gain).toString()
    }

    fun getbandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        val gson = Gson()
        // The input must be a JSON array of band objects.
        return gson.fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()
    }


    fun addFrequencyList(frequency: java.util.ArrayList<Int>) {
        // The JSON array stored here is what updateSliderBandInfo reads back through
        // getFrequencyList.
        preferenceProvider?.headsetFrequencyArray = Gson().toJson(frequency).toString()
    }

    fun checkForAdvance(preset: VossMicrophonePreset): Boolean {

        val defaultBandinfo = getbandInfoArrayList(preset.bandInfo)

        val frequencyList = defaultBandinfo.map { it.frequency.toString() }

        // Frequencies are compared as strings against the basic label list. The result is true
        // only for a non-default preset with a nonzero eqInstance whose frequencies differ from
        // the basic labels.
        return if (frequencyList != AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE && preset.eqInstance == 0
                && !preset.isDefault
        ) {
            // A non-default preset with custom frequencies but eqInstance 0 is saved with
            // isAdvance set, yet the method still returns false for it.
            setHeadphoneAsAdvance(true, preset)
            if (preset.isDefault || preset.eqInstance == 0) {
                return false
            } else {
                true
            }
        } else {

            if (preset.isDefault || preset.eqInstance == 0 || (frequencyList == AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE))
                false
            else {
                return true
            }
        }

    }

    private fun setHeadphoneAsAdvance(b: Boolean, presetData: VossMicrophonePreset) {
        presetData.isAdvance = b
        updateHeadphonePresetData(presetData)
    }

    private fun updateHeadphonePresetData(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun updateVossPresetHeadphone(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    private fun getMicGainInfo() {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            it.getInfoMicGain().applyBackgroundTaskSchedulers().subscribe({
                Timber.d(
                    "Mic Gain Min value Data => %s and Mic Gain Max value =>%s",
                    it.minMicrophoneGain, it.maxMicrophoneGain)
                setMinInputGainValue(it.minMicrophoneGain)
                setMaxInputGainValue(it.maxMicrophoneGain)

            }, {
                Timber.e(it)
            })
        }
    }

    fun setMicInputGain(inputGain: Int, presetId: Int) {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.setMicGain(inputGain)?.applyBackgroundTaskSchedulers()?.
            subscribe({
                Timber.w("Success set Mic Input Gain")
                // The cached value and the stored preset change only after the device accepts the
                // new gain.
                inputGainValue = inputGain
                updateInputGainValue(inputGain, presetId)
            }, {
                Timber.e(it)
            })
        }


    }

    fun getMicInputGain() {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.getMicGain()?.applyBackgroundTaskSchedulers()?.
            subscribe({
                Timber.w("Get Mic Input Gain ${it.micGainValue}")
                setInputGainValue(it.micGainValue)
            }, {
                Timber.e(it)
            })
        }
    }

    private fun updateInputGainValue(inputGainValue: Int, presetId: Int) {
        Timber.w("update set Input Gain in DB $inputGainValue presetId $presetId")
        // The stored preset is routed by product type. For a null or unrecognised type, nothing is
        // persisted.
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        } else if (preferenceProvider?.productType == "yellowstone") {
            YellowstoneMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        } else if ((preferenceProvider?.productType ?: null) == "quake3") {
            QuakeMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        }
    }

    fun fetchVossMicrophoneDetails() {
        getVossLogiVoiceNoiseReductionState()
        getVossLogiVoiceNoiseReductionParameters()
        getVossLogiVoiceCompressorState()
        getVossLogiVoiceCompressorParameters()
        getVossLogiVoiceDeesserState()
        getVossLogiVoiceDeesserParameters()
        getVossLogiVoiceDepopperState()
        getVossLogiVoiceDepopperParameters()
        getVossLogiVoiceHighPassFilterState()
        getVossLogiVoiceHighPassFilterParameters()
        getVossLogiVoiceNoiseGateParameters()
        getVossLogiVoiceNoiseGateState()
    }
}
