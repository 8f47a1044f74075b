package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import timber.log.Timber

/**
 * Holds signal-cleanup settings and gain steps for the headset microphone. It also pushes the
 * chosen preset's EQ, UUID, name and input gain to the active device.
 */
class VossHeadsetMicrophoneViewModel : DeviceBaseViewModel() {
    var preferenceProvider: PreferenceProvider? = null
        private set
    var signalCleanUpDepopperState = false

    var signalCleanUpDeesserParameters = ""
    var signalCleanUpDeesserParametersList = ArrayList<DeesserParameters>()

    var signalCleanUpDepopperParameters = ""
    var signalCleanUpDepopperParametersList = ArrayList<DepopperParameters>()

    var signalCleanUpHighPassFilterParameters = ""
    var signalCleanUpHighPassFilterParametersList = ArrayList<HighPassFilterParameters>()

    var signalCleanUpNoiseGateParameters = ""
    var signalCleanUpNoiseGateParametersList = ArrayList<NoiseGateParameters>()

    var signalCleanUpHighPassFilterState = false

    var signalCleanUpNoiseGateState = false

    /**
     * The "#.0" pattern always gives exactly one fraction digit and drops a lone leading zero, so
     * 0.5 becomes ".5" and 3 becomes "3.0".
     */
    val df = DecimalFormat("#.0")

    fun gainArrayList(preferenceProvider: PreferenceProvider) {
        val headsetGainArray = preferenceProvider.getHeadsetGainArray()
        // A null or empty stored string, or a JSON null, leaves gainArray empty.
        gainArray = if (!headsetGainArray.isNullOrEmpty()) {
            Gson().fromJson(headsetGainArray, Array<Double>::class.java)
                ?.asList()
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun bandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return Gson().fromJson(
            bandInfoList,
            Array<RogueOneHeadsetBandInfo>::class.java
        ).asList()
    }

    fun calculateGainValue(entreGainValue: Double): Double {
        Timber.d("Data Gain entered $entreGainValue")
        // The entered value is formatted with df, so 3.25 becomes "3.2" under DecimalFormat's
        // default half-even rounding. It is then compared against the stored gain steps.
        val minValue = gainArray.asSequence()
            .filter { it <= df.format(entreGainValue).toDouble() }
            .minByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Min %s", minValue)
        val maxValue = gainArray.asSequence()
            .filter { it >= df.format(entreGainValue).toDouble() }
            .maxByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Max %s", maxValue)
        // Only the entered value decides the result. It is rounded half-up to one decimal, so 3.25
        // becomes 3.3, whatever gainArray holds.
        return BigDecimal(entreGainValue).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    fun updateHeadsetAdvanceStatus(preset: Int, isAdvance: Boolean, instance: Int) {
        VossMicrophoneRepository.updateAdvanceHeadSetEQInfoData(preset, isAdvance, instance)
    }

    fun unPresetDataInitialized(): Boolean {
        return this::vossMicrophoneRepositor.isSuspend
    }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException. allHeadsetMicrophonePresetData therefore needs it set
     * first.
     */
    private lateinit var vossMicrophoneRepositor: VossMicrophoneRepository

    fun allHeadsetMicrophonePresetData(): LiveData<List<VossMicrophonePreset>> {
        return vossMicrophoneRepositor.allVossHeadphoneData
    }

    private fun setActivePreset(
        data: VossMicrophonePreset,
        previousData: Int,
        presetIndex: Boolean
    ) {
        Timber.d("Called setActivePreset value"+ data.eqInstance + " " + data.eqIndex)
        val cppObject = BLEUtility.activeDevice
        cppObject?.setLogiVoiceActiveEQ(0, 0)?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile", "Updated data successfully")
                    Timber.d("updated Data => %s and previous =>%s", data.eqIndex, previousData)
                    // presetIndex decides whether the preset order is swapped between the new and
                    // previous positions. The profile update below runs either way.
                    if(presetIndex)
                    {
                        updateHeadphonePresetByPositions(data.eqIndex, previousData)
                    }
                    preferenceProvider?.let { updateProfileDB(data, it.getActiveHeadsetProfile()) }
                },
                { Timber.e(it) }
            )
    }

    fun setcustomActive(
        preset: VossMicrophonePreset,
        previous: Int,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean
    ) {
        // Advanced band data is used only when the preset is advanced and advBandInfo is non-null
        // and non-empty. Otherwise the basic bandInfo is sent.
        val bandInfoList = if (preset.isAdvance && preset.advBandInfo != null && preset.advBandInfo.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }
        val customEQlist = mutableListOf<CustomEQ>()
        bandInfoList.forEach {
            customEQlist.add(
                CustomEQ(
                    it.frequency,
                    it.qFactor, it.gain.toInt()
                )
            )
        }

        Timber.d("EQ band info %s", customEQlist)

        val cppObject = BLEUtility.activeDevice
        cppObject?.setLogiVoiceAdvancedParaCustomEQ(0, 0, 0, customEQlist)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
            {
                // The per-product preset table is written only for a plain DB update. When the
                // preset is also being made active, the position and profile updates below run
                // instead. A productType other than the three listed writes no preset row.
                if (isUpdateDB && !isSetActiveToBeCalled) {
                    if(preferenceProvider?.productType == "voss"){
                        updatePresetHeadphone(preset)
                    } else if(preferenceProvider?.productType == "yellowstone"){
                        updateYsPresetHeadphone(preset)
                    } else if(preferenceProvider?.productType == "quake3"){
                        updateQuakePresetHeadphone(preset)
                    }

                }
                Timber.d("Preset current ID " + preset.eqIndex + " previous " + previous)
                // Preset positions move only when isUpdateDB is also set. The active profile is
                // updated whenever preferenceProvider is non-null.
                if (isSetActiveToBeCalled) {
                    if(isUpdateDB) {
                        updateHeadphonePresetByPositions(preset.eqIndex, previous)
                    }
                    preferenceProvider?.let { updateProfileDB(preset, it.getActiveHeadsetProfile()) }
                }
                Timber.d("Preset UUID microphone " + preset.uuid)
                setEQUUIDLogiVoiceToFirmware(preset.eqInstance, preset.uuid)
                // The length sent is the UTF-8 byte count, not the character count. For example,
                // "Café" is 4 characters but 5 bytes.
                val nameLength = preset.name.toString().toByteArray(charset = Charsets.UTF_8).size
                setEQNameLogiVoiceToFirmware(
                    preset.eqInstance,
                    nameLength,
                    preset.name!!
                )
                getHeadsetProfileChecksumFromFirmware()
                setMicInputGain(preset.inputGain, preset.presetId)
                Log.i("Profile", "Updated preset data successfully")
            },
            { Timber.e(it) }
        )
    }

    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { checksum ->
                    Log.i("Profile", "Fetched checksum from firmware")
                    preferenceProvider?.let { updateVossHeadSetProfileCheckSumToDatabase(checksum, it.getActiveHeadsetProfile()) }
                    updateChecksumMacAddressMapping(checksum!!)
                },
                { Timber.e(it) }
            )
    }

    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        // A null checksum is ignored and nothing is written.
        checksum?.let { VossProfileRepository.updateVossHeadSetProfileCheckSum(it, profileId) }
    }
}
