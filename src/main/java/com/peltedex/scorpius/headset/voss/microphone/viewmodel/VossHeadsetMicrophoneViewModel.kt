/*
 * Manages microphone EQ presets for three headset product types and sends them to the connected
 * device. The choice of product is made by comparing preferenceProvider.productType with three
 * string values, and that decides which repository receives each write. A preset's band JSON is
 * parsed into RogueOneHeadsetBandInfo, turned into CustomEQ objects and written to
 * BLEUtility.activeDevice. Each success callback then updates the database, sends UUID, name and
 * input gain, and fetches a checksum. The six signal clean-up blocks are read with twelve
 * independent requests and written back from a preset's JSON strings. The caller must assign
 * preferenceProvider, otherwise product-switched writes do nothing, and must call gainArrayList
 * before any gain snapping.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossExpandableMicrophonePresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCustomPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.garnelix.ue.centurion.eq.EQInfo
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.util.Log
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import timber.log.Timber
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.utils.constants.AppConstants
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveMicStateChangedEventNotification
import com.garnelix.ue.centurion.notificate.INotification
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import io.reactivex.Single
import io.reactivex.functions.Action
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository

// View model for the Voss headset microphone screens: presets, adapters,
// input gain values and signal clean-up settings.
class VossHeadsetMicrophoneViewModel(application: Application) :
    DeviceBaseViewModel(application) {

    /**
     * This repository instance serves only the Voss LiveData queries. Writes go through
     * companion-level calls on the repository types, so they need no instance.
     */
    private val vossMicrophoneRepositor: VossMicrophoneRepository =
        VossMicrophoneRepository(application)
    /**
     * Both lateinit repositories are assigned at the start of init, before anything reads them, so
     * the Yellowstone and Quake getters cannot hit an uninitialised property.
     */
    private lateinit var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private lateinit var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    /**
     * The type is nullable, but init always assigns it. getRoGraphEQInfo posts every EQInfo tag
     * into it in turn, and postValue keeps only the newest pending value, so observers may see
     * only the last tag.
     */
    var eqInfoData: MutableLiveData<EQInfo>?
    var preferenceProvider: PreferenceProvider? = null

    /**
     * Starts as null, meaning nothing has happened yet. updateHeadphonePresetByPositions sets it
     * to false once the active-position write has been issued.
     */
    var checkLoading: MutableLiveData<Boolean?> = MutableLiveData(null)

    /**
     * getRoGraphEQInfo resets this to false before each request and posts true once per tag
     * received. An empty tag list leaves it false.
     */
    lateinit var isROEqInfoGet: MutableLiveData<Boolean>
    lateinit var checkNoiseGateData: MutableLiveData<Boolean>
    lateinit var isupdateToReset: MutableLiveData<Boolean>
    lateinit var resetInfoValue: MutableLiveData<Boolean>
    /**
     * resetValueToFW passes this flag as isUpdateDB. Only when it is true does the reset preset
     * get written back to its product repository.
     */
    var isFromCustomPreset: Boolean = false
    lateinit var isAdvanceCheck: MutableLiveData<Boolean>

    /**
     * Mirrors the last gain the device reported or accepted. It changes only inside success
     * callbacks, so it keeps its old value while no device is connected or when a request fails.
     */
    var inputGainValue: Int = 0
    /**
     * minInputGainValue and maxInputGainValue are filled asynchronously by getMicGainInfo at
     * construction. They stay 0 until the device answers.
     */
    var minInputGainValue: Int = 0
    var maxInputGainValue: Int = 0
    var checkStatus: Int = 0
    var noiseGateList: ArrayList<Int> = ArrayList()

    var vossPresetAdapterList = ArrayList<VossMicrophoneExpandableChoosePresetModel>()

    var allHeadphonePresetList = ArrayList<VossMicrophonePreset>()
    var vossCuratedPresetAdapterList = ArrayList<VossMicrophonePreset>()
    var vossCustomPresetAdapterList = ArrayList<VossMicrophonePreset>()

    /**
     * resetValueToFW reads this without checking. Callers should test isPresetDataInitialized
     * first, otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var localActivePresetData: VossMicrophonePreset
    lateinit var localActivePreviousPreset: VossMicrophonePreset

    var vossAdaptor: VossExpandableMicrophonePresetAdapter? = null
    var vossEditCuratedAdaptor: VossMicrophoneEditCuratedPresetAdapter? = null
    var vossEditCustomAdaptor: VossMicrophoneEditCustomPresetAdapter? = null

    var headphonePresetCount: Int = 0

    /**
     * The mutable flow is public and starts in Waiting. uiStateFlow is the read-only view of the
     * same flow.
     */
    val _uiStateFlow = MutableStateFlow<UiStateFlow>(UiStateFlow.Waiting)
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    lateinit var micTestEventInfo: MutableLiveData<Int>
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * Both reset methods clear this to false as their last step.
     */
    val resetSelect = MutableLiveData<Boolean>(false)
    /**
     * Filled only by gainArrayList. calculateGainValue and setAdvBandInfo throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var gainArray: List<Double>

    /**
     * Every successful getter in fetchVossMicrophoneDetails adds one to this counter. A failure
     * adds nothing, so the counter rises by twelve only when all twelve requests succeed.
     */
    lateinit var signalCleanUpApiCount: MutableLiveData<Int>

    /**
     * Each clean-up block keeps three things: the JSON of the last parameters read, a boolean
     * state, and a list holding the parsed parameter object. A failed read clears the string but
     * leaves the list holding its previous entry.
     */
    var signalCleanUpNoiseReductionParameters: String = ""
    /**
     * This is true only when the device reported exactly 1; any other value or a failed read
     * leaves it false.
     */
    var signalCleanUpNoiseReductionState = false
    /**
     * The getter clears this list and then adds one element, so after a successful read it holds
     * exactly one entry.
     */
    var signalCleanUpNoiseReductionParametersList = ArrayList<NoiseReductionParameters>()

    var signalCleanUpCompressorParameters: String = ""
    var signalCleanUpCompressorState = false
    var signalCleanUpCompressorParametersList = ArrayList<VoiceCompressorParameters>()

    var signalCleanUpDeesserParameters: String = ""
    var signalCleanUpDeesserState = false
    var signalCleanUpDeesserParametersList = ArrayList<DeesserParameters>()

    var signalCleanUpDepopperParameters: String = ""
    var signalCleanUpDepopperState = false
    var signalCleanUpDepopperParametersList = ArrayList<DepopperParameters>()

    var signalCleanUpHighPassFilterParameters: String = ""
    var signalCleanUpHighPassFilterState = false
    var signalCleanUpHighPassFilterParametersList = ArrayList<HighPassFilterParameters>()

    var signalCleanUpNoiseGateParameters: String = ""
    var signalCleanUpNoiseGateState = false
    var signalCleanUpNoiseGateParametersList = ArrayList<NoiseGateParameters>()

    /**
     * These are the LiveData queries for the highest preset ID in each product's table. They are
     * assigned once in init and never reassigned.
     */
    var maxPresetID: LiveData<Int>?
    var maxYsPresetID: LiveData<Int>?
    var maxQuakePresetID: LiveData<Int>?

    init {
        // The Yellowstone and Quake repositories are built from the same Application as the Voss
        // one.
        ysMicrophoneRepositor = YellowstoneMicrophoneRepository(application)
        quakeMicrophoneRepositor = QuakeMicrophoneRepository(application)
        eqInfoData = MutableLiveData()
        isROEqInfoGet = MutableLiveData(false)
        checkNoiseGateData = MutableLiveData(false)
        isupdateToReset = MutableLiveData(true)
        resetInfoValue = MutableLiveData(false)
        isAdvanceCheck = MutableLiveData(false)
        micTestEventInfo = MutableLiveData()

        signalCleanUpApiCount = MutableLiveData(0)

        signalCleanUpNoiseReductionParameters = ""
        signalCleanUpNoiseReductionParametersList = ArrayList()

        signalCleanUpCompressorParameters = ""
        signalCleanUpCompressorParametersList = ArrayList()

        signalCleanUpDeesserParameters = ""
        signalCleanUpDeesserParametersList = ArrayList()

        signalCleanUpDepopperParameters = ""
        signalCleanUpDepopperParametersList = ArrayList()

        signalCleanUpHighPassFilterParameters = ""
        signalCleanUpHighPassFilterParametersList = ArrayList()

        signalCleanUpNoiseGateParameters = ""
        signalCleanUpNoiseGateParametersList = ArrayList()

        // Each query is taken from its own repository, so the three IDs advance independently.
        maxPresetID = vossMicrophoneRepositor.getMaxEQProfileID()
        maxYsPresetID = ysMicrophoneRepositor.getMaxEQProfileID()
        maxQuakePresetID = quakeMicrophoneRepositor.getMaxEQProfileID()

        // Both device reads fire during construction. If BLEUtility.activeDevice is null at that
        // moment nothing is sent, and the gain fields stay at 0 until they are read again.
        getMicGainInfo()
        getMicInputGain()
    }



    /**
     * Loads the gain steps that addGainList saved as JSON. A null or empty preference gives an
     * empty list, which makes calculateGainValue fall back to plain rounding. It also makes
     * setAdvBandInfo store "-1" as every gain index.
     */
    fun gainArrayList(preferenceProvider: PreferenceProvider) {
        val headsetGainArray = preferenceProvider.getHeadsetGainArray()
        // isNullOrEmpty covers both a missing preference and an empty string, and neither reaches
        // Gson.
        gainArray = if (!headsetGainArray.isNullOrEmpty()) {
            // Gson returns null for whitespace-only JSON; the elvis turns that into an empty list.
            // Malformed JSON still throws JsonSyntaxException.
            Gson().fromJson(headsetGainArray, Array<Double>::class.java)
                ?.asList()
                ?: emptyList()
        } else {
            emptyList()
        }
    }


    /**
     * Unlike getBandInfoArrayList, this has no empty-string guard. Gson returns null for "", and
     * asList() on that null throws a NullPointerException.
     */
    fun bandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return Gson().fromJson(
            bandInfoList,
            Array<RogueOneHeadsetBandInfo>::class.java
        ).asList()
    }


    /**
     * Snaps an entered gain onto the stored steps in gainArray. The input is first rounded through
     * df, then the step just below and the step just above are found. Example with steps [-0.5,
     * 0.0, 0.5] and input 0.3: below is 0.0, above is 0.5, the distances are 0.3 and 0.2, so 0.5
     * is returned. An input of 9.0 with no step above returns the top step, 0.5.
     */
    fun calculateGainValue(entreGainValue: Double): Double {
        Timber.d("Data Gain entered $entreGainValue")
        // Among steps at or below the rounded input, the smallest difference picks the largest of
        // them. It is null when every step is higher than the input.
        val minValue = gainArray.asSequence()
            .filter { it <= df.format(entreGainValue).toDouble() }
            .minByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Min %s", minValue)
        // Every candidate is at or above the input, so each difference is zero or negative. The
        // largest difference is the one closest to zero, which picks the smallest step at or above
        // the input; it is null when every step is lower.
        val maxValue = gainArray.asSequence()
            .filter { it >= df.format(entreGainValue).toDouble() }
            .maxByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Max %s", maxValue)
        // The nearer of the two steps, so that gainArray.indexOf finds it (midway takes the higher);
        // only with no steps stored, the entered value rounded half-up to one decimal.
        return listOfNotNull(maxValue, minValue).minByOrNull { abs(df.format(entreGainValue).toDouble() - it) }
            ?: BigDecimal(entreGainValue).setScale(1, RoundingMode.HALF_UP).toDouble()
    }


    /**
     * Writes the advance flag to VossMicrophoneRepository whatever the product type is. The other
     * two product repositories are not touched.
     */
    fun updateHeadsetAdvanceStatus(preset: Int, isAdvance: Boolean, instance: Int) {
        VossMicrophoneRepository.updateAdvanceHeadSetEQInfoData(preset, isAdvance, instance)
    }


    /**
     * Lets callers check this before resetValueToFW, which reads localActivePresetData directly.
     */
    fun isPresetDataInitialized(): Boolean {
        return this::localActivePresetData.isInitialized
    }


    /**
     * Returns the Voss repository's LiveData of all presets. Yellowstone and Quake have their own
     * getters further down.
     */
    fun allHeadsetMicrophonePresetData(): LiveData<List<VossMicrophonePreset>> {
        return vossMicrophoneRepositor.allVossHeadphoneData
    }


    /**
     * Activates EQ slot 0 on the device and, only after the device confirms, records the change in
     * the database. A failed write is only logged, so the database stays as it was. With no active
     * device nothing is sent and nothing is recorded.
     */
    private fun setActivePreset(
        data: VossMicrophonePreset,
        previousData: Int,
        presetIndex: Boolean
    ) {
        Timber.d("Called setActivePreset value"+ data.eqInstance + " " + data.eqIndex)
        val cppObject = BLEUtility.activeDevice
        // The arguments are always 0 and 0; data.eqIndex and data.eqInstance are used only for
        // logging and the database.
        cppObject?.setLogiVoiceActiveEQ(0, 0)?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile", "Updated data successfully")
                    Timber.d("updated Data => %s and previous =>%s", data.eqIndex, previousData)
                    // When presetIndex is false, the active-position flags in the repository stay
                    // as they were, and only the profile link is updated.
                    if(presetIndex)
                    {
                        updateHeadphonePresetByPositions(data.eqIndex, previousData)
                    }
                    // Without a preferenceProvider the profile row is not updated, even though the
                    // device write succeeded.
                    preferenceProvider?.let { updateProfileDB(data, it.getActiveHeadsetProfile()) }
                },
                { Timber.e(it) }
            )
    }


    /**
     * Sends a preset's bands as a custom EQ, then in the success callback decides which database
     * writes follow. With isUpdateDB true and isSetActiveToBeCalled false, only the preset row is
     * saved. With isSetActiveToBeCalled true, the active position is moved when isUpdateDB allows
     * it, and the profile is relinked. In every success case it then sends UUID and name, fetches
     * the checksum and sets the input gain.
     */
    fun setcustomActive(
        preset: VossMicrophonePreset,
        previous: Int,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean
    ) {
        // Advanced bands are used only when the preset is flagged advanced and has a non-empty
        // advBandInfo; otherwise bandInfo is read. An empty bandInfo then gives an empty EQ list.
        val bandInfoList = if (preset.isAdvance && preset.advBandInfo != null && preset.advBandInfo.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }
        // Each band's gain string is converted with toInt(). A non-numeric gain throws
        // NumberFormatException before anything is sent to the device.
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
        // instance, eqIndex and preEqGain are always 0 here, whatever the preset holds.
        cppObject?.setLogiVoiceAdvancedParaCustomEQ(0, 0, 0, customEQlist)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
            {
                // This saves the edited preset into the repository of the current product type. It
                // happens only on a plain save that does not change which preset is active.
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
                // The activation path relinks the active headset profile to preset.presetId. The
                // active-position flags move from previous to preset.eqIndex only when isUpdateDB
                // is also true.
                if (isSetActiveToBeCalled) {
                    if(isUpdateDB) {
                        // Here the previous parameter is an eqIndex, not a presetId. The reset
                        // methods pass 0, but they never reach this line, because they pass
                        // isSetActiveToBeCalled false.
                        updateHeadphonePresetByPositions(preset.eqIndex, previous)
                    }
                    preferenceProvider?.let { updateProfileDB(preset, it.getActiveHeadsetProfile()) }
                }
                Timber.d("Preset UUID microphone " + preset.uuid)
                // The UUID must be a hex string of even length, or setEQUUIDLogiVoiceToFirmware
                // throws inside this callback. If it throws, the name, checksum and gain steps
                // below do not run.
                setEQUUIDLogiVoiceToFirmware(preset.eqInstance, preset.uuid)
                // The count is the UTF-8 byte length of the untrimmed name; for example "Mic é"
                // counts 6 bytes, because é takes two. If name is null, toString() gives "null",
                // but preset.name!! on the next call then throws.
                val nameLength = preset.name.toString().toByteArray(charset = Charsets.UTF_8).size
                // instance is reused as eqIndex inside setEQNameLogiVoiceToFirmware.
                setEQNameLogiVoiceToFirmware(
                    preset.eqInstance,
                    nameLength,
                    preset.name!!
                )
                // The checksum is requested without waiting for the UUID and name writes to
                // finish. All three requests are in flight together.
                getHeadsetProfileChecksumFromFirmware()
                // The preset's gain is sent last. Once the device accepts it, setMicInputGain
                // stores it against preset.presetId.
                setMicInputGain(preset.inputGain, preset.presetId)
                Log.i("Profile", "Updated preset data successfully")
            },
            { Timber.e(it) }
        )
    }


    /**
     * Reads the headset profile checksum and stores it twice. One copy goes on the active profile
     * row, the other in the checksum-to-MAC mapping. A null checksum is skipped by the first
     * write, but checksum!! then throws.
     */
    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { checksum ->
                    Log.i("Profile", "Fetched checksum from firmware")
                    // The write to the profile row is skipped when preferenceProvider is null; the
                    // MAC mapping below is still updated.
                    preferenceProvider?.let { updateVossHeadSetProfileCheckSumToDatabase(checksum, it.getActiveHeadsetProfile()) }
                    // The checksum is mapped to the address of whichever device is active when
                    // this callback runs.
                    updateChecksumMacAddressMapping(checksum!!)
                },
                { Timber.e(it) }
            )
    }


    /**
     * A null checksum is ignored, so the profile row keeps its previous checksum.
     */
    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        checksum?.let { VossProfileRepository.updateVossHeadSetProfileCheckSum(it, profileId) }
    }

    /**
     * Links the active headset profile to preset.presetId in the profile table of the matching
     * product. A null provider or an unknown product type writes nothing.
     */
    fun updateProfileDB(preset: VossMicrophonePreset, activeHeadsetProfile: Int) {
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


    /**
     * Moves the active flag from the previous eqIndex to the current one in the matching product's
     * repository. The two arguments are passed to the repository in the order (previous, current).
     */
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
        // This runs even when no product branch matched. It uses setValue, which LiveData allows
        // only on the main thread.
        checkLoading.value = false
    }


    /**
     * Deletes by presetId and eqInstance from the matching product's table only. A null provider
     * deletes nothing.
     */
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


    /**
     * This always writes to VossMicrophoneRepository. updateAllYsMicrophonePresets and
     * updateAllQuakeMicrophonePresets cover the other two products.
     */
    fun updateAllHeadphonePresets(presetList: List<VossMicrophonePreset>) {
        VossMicrophoneRepository.updateAllEQPresetData(presetList)
    }


    /**
     * This always writes to the Voss table; setcustomActive picks updateYsPresetHeadphone or
     * updateQuakePresetHeadphone for the other products.
     */
    fun updatePresetHeadphone(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }


    /**
     * Both Voss queries below are typed Int?. The Yellowstone and Quake versions further down are
     * typed non-null Int.
     */
    fun getMaxCustomPostion(): LiveData<Int?> {
        return vossMicrophoneRepositor.getmaxCustomPresetPosition()
    }


    fun getMaxCustomID(): LiveData<Int?> {
        return vossMicrophoneRepositor.getmaxCustomPresetID()
    }


    /**
     * Presets are kept in Voss form in memory and converted only when they are stored for another
     * product.
     */
    fun insertHeadphonePresetData(preset: VossMicrophonePreset) {
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.insertHeadsetPresetData(preset)
        } else if (preferenceProvider?.productType == "yellowstone") {
            // The conversion uses !! on all six clean-up strings. A preset with any of them null
            // throws a NullPointerException here, before anything is inserted.
            YellowstoneMicrophoneRepository.insertMicrophonePresetData(vossToYsPreset(preset))
        } else if (preferenceProvider?.productType == "quake3") {
            QuakeMicrophoneRepository.insertMicrophonePresetData(vossToQuakePreset(preset))
        }
    }


    /**
     * The Voss getters here read through the repository instance. The Yellowstone and Quake
     * versions sit near the end of the class.
     */
    fun getActiveVossheadphone(): LiveData<VossMicrophonePreset> {
        return vossMicrophoneRepositor.getActiveVossHeadphone()
    }


    fun getDefaultPreset(): LiveData<VossMicrophonePreset> {
        return vossMicrophoneRepositor.getDefaultVossHeadphone()
    }


    /**
     * Resets localActivePresetData in place. Advanced bands get the default advanced frequencies,
     * basic bands keep their frequencies, and input gain becomes 0. The preset is then resent with
     * isSetActiveToBeCalled false, so the active position and profile link are not changed.
     */
    fun resetValueToFW() {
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
        // The zero gain is sent twice. It goes once directly below, and once again from
        // setcustomActive's success callback after the EQ write.
        localActivePresetData.inputGain = 0
        Timber.e("Reset Adv list => %s", localActivePresetData)
        // previous is 0 here, and it is not used because isSetActiveToBeCalled is false.
        setcustomActive(
            localActivePresetData,
            0, isFromCustomPreset, false
        )
        // This request does not wait for the EQ write. The two device calls run in parallel.
        setMicInputGain(
            localActivePresetData.inputGain,
            localActivePresetData.presetId
        )
        // Both flags are set right away, before the device has answered any of the requests above.
        resetInfoValue.value = true
        resetSelect.value = false
    }


    /**
     * Does the same as resetValueToFW, but on the preset passed in, which shadows the field of the
     * same name. This version always saves the reset preset to its product repository.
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
        // isUpdateDB is always true here, so the reset preset is saved through the productType
        // branch in setcustomActive.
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
        // This initial empty list is replaced by the parsed list two lines below.
        var bandInfoItems: List<RogueOneHeadsetBandInfo> = ArrayList()
        val resetBandInfo: MutableList<RogueOneHeadsetBandInfo> = ArrayList()
        val gson = Gson()
        // Callers pass only non-empty strings. An empty string would make Gson return null and
        // asList() throw.
        bandInfoItems =
            gson.fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Timber.d("loop graph list before => %s", bandInfoItems.toString())
        var ind = 0
        // position follows list order, so the n-th band receives the n-th default advanced
        // frequency. An advanced list with more entries than the constant throws
        // IndexOutOfBoundsException.
        for (basicBandChange in bandInfoItems) {
            val position: Int = ind++
            resetBandInfo.add(
                RogueOneHeadsetBandInfo(
                    if (!isAdv) {
                        basicBandChange.frequency
                    } else {
                        // The default is converted with toInt(), so any fractional part of the
                        // constant is dropped.
                        AppConstants.MICROPHONE_ADVANCE_GRAPH_BAND_VOSS[position].toInt()
                    },
                    if (!isAdv) {
                        0
                    } else {
                        // 22.016f rounds to 22, so advanced bands get Q factor 22, while basic
                        // bands get 0.
                        22.016f.roundToInt()
                    },
                    120.toString()
                )
            )
        }
        Timber.d("loop graph list => %s", resetBandInfo.toString())
        // The result has as many bands as the input, in the same order. Only the values are
        // replaced.
        return Gson().toJson(resetBandInfo)
    }


    /**
     * Activates a preset on the device, records it, and then restores its signal clean-up
     * settings. The clean-up writes start immediately rather than after the EQ write succeeds, so
     * the two sets of requests overlap.
     */
    fun setActiveCustomPreset(
        preset: VossMicrophonePreset,
        previous: Int,
        isUpdateDB: Boolean
    ) {
        setcustomActive(preset, previous, isUpdateDB, true)
        // All six clean-up JSON strings must be present. If any is null or empty, no clean-up
        // value is sent and the device keeps its current clean-up settings.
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



    /**
     * Builds the ten bands of a flat curve. Each band has a fixed value from 80 up to 19000, and
     * every band shares the same zero and the same closing factor. The list comes out in ascending
     * order, ready for setAdvBandInfo.
     */
    fun createFlatPreset(): ArrayList<PresetBand> {
        val bands = ArrayList<PresetBand>()

        try {
            // The positional arguments follow the PresetBand constructor order. Reordering that
            // constructor would silently mix up these values.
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

        // Returns a fresh list on every call, so callers may change it freely.
        return bands
    }


    /**
     * Turns graph bands into the band JSON stored in advBandInfo. Each gain is snapped down to a
     * step in gainArray and stored as that step's index. Each Q is taken from the existing
     * advBandInfo at the same position, or computed from band.q when there is none. The finished
     * list is sorted by frequency.
     */
    fun setAdvBandInfo(
        sortedPresetList: List<PresetBand>?,
        advBandInfo: String
    ): String {
        val bandInfo: MutableList<RogueOneHeadsetBandInfo> = ArrayList(10)


        // When advBandInfo is empty, every Q is computed from band.q instead of being copied.
        val basicExistingBandInfo: List<RogueOneHeadsetBandInfo> =
            if (advBandInfo.isNotEmpty())
                getBandInfoArrayList(advBandInfo)
            else
                ArrayList()


        // Snap each band's gain to the closest gain step at or below it; gains outside
        // -6..6 dB fall back to -6 dB.
        var itr = 0
        // A null list throws a NullPointerException here. If advBandInfo has fewer bands than this
        // list, basicExistingBandInfo[itr] throws IndexOutOfBoundsException.
        for (band in sortedPresetList!!) {
            var updatedGainVal: Double?
            val gainVal = (band.db * 100).toInt()
            // db is multiplied by 100 and truncated before the range check. So 6.004 gives 600 and
            // is snapped, while 6.01 gives 601 and falls to -6.0. Unlike calculateGainValue, this
            // always takes the step below, so with steps 1.0 and 1.5 a db of 1.4 becomes 1.0.
            updatedGainVal = if (gainVal in -600..600) {
                gainArray.asSequence()
                    .filter { it <= (df.format(band.db)).toDouble() }
                    .minByOrNull { (df.format(band.db)).toDouble() - it }
            } else
                -6.0


            // band.hz is rounded to an Int. A computed Q is band.q times 32, rounded; for example
            // q 0.5 gives 16. The gain is the step's index as a string, and a null or missing step
            // gives "-1".
            bandInfo.add(
                RogueOneHeadsetBandInfo(
                    band.hz.roundToInt(),
                    if (basicExistingBandInfo.isNotEmpty())
                        basicExistingBandInfo[itr].qFactor
                    else
                        (band.q * 32).roundToInt(),
                    gainArray.indexOf(updatedGainVal).toString()
                )
            )

            itr++
        }

        // Sorting happens after Q factors were paired by input position. The copied Q therefore
        // follows each band's input slot, not its final place in the sorted list.
        val sortedBandList = bandInfo.sortedBy { it.frequency }
        return (Gson().toJson(sortedBandList)).toString()

    }


    /**
     * Returns an empty list for an empty string or for JSON that Gson reads as null. Malformed
     * JSON still throws JsonSyntaxException.
     */
    fun getBandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return if (bandInfoList.isEmpty())
            emptyList()
        else
            Gson().fromJson(
                bandInfoList,
                Array<RogueOneHeadsetBandInfo>::class.java
            )?.asList() ?: emptyList()
    }


    /**
     * Uses the same empty and null handling as getBandInfoArrayList, but for a JSON array of
     * doubles.
     */
    fun getGainArrayList(gainString: String): List<Double> {
        return if (gainString.isEmpty())
            emptyList()
        else
            Gson().fromJson(
                gainString,
                Array<Double>::class.java
            )?.asList() ?: emptyList()
    }



    /**
     * Builds ten basic bands from the first ten entries of
     * HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE, each with Q 0 and gain "120". A constant with
     * fewer than ten entries throws.
     */
    fun updateSliderBandInfo(): String {
        val basicBandInfoSliderInitialValue: MutableList<RogueOneHeadsetBandInfo> =
            ArrayList(10)
        val gson = Gson()
        // The range 0..9 is inclusive, giving exactly ten bands.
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


    /**
     * Keeps each band's Q and gain but replaces its frequency with the one at the same index in
     * the stored headset frequency list. The output has exactly as many bands as the input.
     */
    fun updateSliderBandInfo(bandInfo: String): String {
        val prefBandList = getBandInfoArrayList(bandInfo)
        val newBand = ArrayList<RogueOneHeadsetBandInfo>(10)
        var i = 0

        for (info in prefBandList) {
            // The preference is parsed again on every pass. A null provider turns into the string
            // "null", which Gson reads as null, so getFrequencyList returns an empty list and
            // index 0 throws. A stored list shorter than the band list also throws.
            newBand.add(RogueOneHeadsetBandInfo(getFrequencyList(preferenceProvider?.headsetFrequencyArray.toString())[i],
                info.qFactor, info.gain))
            i++
        }

        val gson = Gson()
        val jsonString = gson.toJson(newBand)

        return jsonString
    }


    /**
     * Sends the noise gate position to the device. Only after the device accepts it is the
     * position saved as roNoisegateInit. A failed write is only logged, so the preference keeps
     * its old value.
     */
    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            it.setMixAmpProMicrophoneNoiseGate(position)?.applyBackgroundTaskSchedulers()?.
            subscribe({
                // This writes to the provider passed in as the argument, not to the
                // preferenceProvider field.
                preferenceProvider.roNoisegateInit = position

                Timber.w("BLE noise gate updated successfully $position")
            }, {
                Timber.e(it)
            })
        }

    }


    /**
     * This writes to ROHeadphoneRepository, not to any of the three microphone repositories.
     */
    fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) {
        ROHeadphoneRepository.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)
    }


    private var headsetEventsDisposable: Disposable? = null

    /**
     * Listens for device notifications and passes each microphone-test state change into
     * micTestEventInfo. Work is subscribed on the IO scheduler and delivered on the main thread.
     * Any other notification type is ignored.
     */
    fun observeHeadsetEvents() {
        // Disposing the old subscription first means that calling this again replaces the listener
        // rather than adding a second one.
        headsetEventsDisposable?.dispose()
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.observeNotification?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                object : Observer<INotification> {
                    override fun onSubscribe(d: Disposable) {
                        // subscribe(Observer) returns nothing, so onSubscribe is the only place to
                        // capture the Disposable that onCleared later releases.
                        headsetEventsDisposable = d
                    }

                    override fun onNext(t: INotification) {
                        // Only ActiveMicStateChangedEventNotification is handled. Its state is
                        // posted as an Int.
                        when (t) {
                            is ActiveMicStateChangedEventNotification -> {
                                Timber.d(" Mic Test Current Event ${t.data.getState}")
                                micTestEventInfo.postValue(t.data.getState)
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


    /**
     * Releases the notification subscription before the base class cleanup runs.
     */
    override fun onCleared() {
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
        super.onCleared()
    }


    /**
     * Copies each band unchanged, except that a Q factor of 0 becomes 22. Example: bands with Q 0
     * and Q 30 come out with Q 22 and Q 30; frequency and gain strings are kept as they were.
     */
    fun updateAdvBandInfo(bandInfo: String): String {

        var qFactor: Int
        val prefBandList = getBandInfoArrayList(bandInfo)
        val newBand = ArrayList<RogueOneHeadsetBandInfo>(10)

        for (info in prefBandList) {
            // bands without a Q factor get the fallback value
            qFactor = if (info.qFactor == 0)
                22.016f.roundToInt()
            else
                info.qFactor
            newBand.add(RogueOneHeadsetBandInfo(info.frequency, qFactor, info.gain))
        }
        val gson = Gson()
        val jsonString = gson.toJson(newBand)

        return jsonString
    }


    /**
     * Parses a JSON array of ints. An empty string gives an empty list.
     */
    fun getFrequencyList(pref: String): List<Int> {

        return if (pref.isEmpty())
            listOf()
        else {
            val gson = Gson()
            // The string "null" parses to null and also ends up as an empty list.
            gson.fromJson(pref, Array<Int>::class.java)?.asList() ?: listOf()
        }
    }



    /**
     * Returns one label per input frequency, in the same order. Each is the number as formatted by
     * Utility.convertNumber with an English locale, followed by " Hz".
     */
    fun getBandValueList(list: List<Int>): ArrayList<String> {
        val listValue: ArrayList<String> = arrayListOf<String>()
        list.forEach {
            listValue.add("${Utility.convertNumber(it, Locale.ENGLISH)} Hz")
        }
        return listValue
    }


    /**
     * Requests the EQ info from the device. Each tag entry is posted to eqInfoData, with
     * isROEqInfoGet set to true.
     */
    fun getRoGraphEQInfo(isHeadSet: Boolean) {
        // This is set synchronously before the request, so observers see false while the read is
        // in flight.
        isROEqInfoGet.value = false
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            it.getLogiVoiceEQInfo().applyBackgroundTaskSchedulers().subscribe({

                // Because postValue is used, a quick run of tags may reach observers only as the
                // last EQInfo.
                it.tag.forEach {
                    eqInfoData?.postValue(it)
                    isROEqInfoGet.postValue(true)
                }

            }, {
                Timber.e(it)
            })
        }
    }



    /**
     * Saves the gain steps as JSON. gainArrayList reads them back into gainArray.
     */
    fun addGainList(gain: java.util.ArrayList<Double>) {
        preferenceProvider?.headsetGainArray = Gson().toJson(gain).toString()
    }


    /**
     * Has no empty-string guard. An empty bandInfo makes Gson return null and asList() throw a
     * NullPointerException.
     */
    fun getbandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        val gson = Gson()
        return gson.fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()
    }



    /**
     * Saves the frequencies as JSON. updateSliderBandInfo reads them back through
     * getFrequencyList.
     */
    fun addFrequencyList(frequency: java.util.ArrayList<Int>) {
        preferenceProvider?.headsetFrequencyArray = Gson().toJson(frequency).toString()
    }


    /**
     * Decides whether a preset counts as advanced by comparing its basic band frequencies, as
     * strings, with the standard basic list.
     */
    fun checkForAdvance(preset: VossMicrophonePreset): Boolean {

        val defaultBandinfo = getbandInfoArrayList(preset.bandInfo)

        val frequencyList = defaultBandinfo.map { it.frequency.toString() }

        // This branch is taken when the frequencies differ and the preset is a non-default preset
        // on instance 0. It saves the preset as advanced and then always returns false, because
        // the inner check sees eqInstance == 0.
        return if (frequencyList != AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE && preset.eqInstance == 0
                && !preset.isDefault
        ) {
            setHeadphoneAsAdvance(true, preset)
            // At this point eqInstance is always 0, so this always returns false.
            if (preset.isDefault || preset.eqInstance == 0) {
                return false
            } else {
                true
            }
        } else {

            // The result is true only for a non-default preset on a non-zero instance whose
            // frequencies differ from the standard list. For example, a custom preset on instance
            // 1 with changed frequencies returns true and writes nothing.
            if (preset.isDefault || preset.eqInstance == 0 || (frequencyList == AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE))
                false
            else {
                return true
            }
        }

    }


    /**
     * Changes the flag on the caller's object as well as in the database, and always writes to the
     * Voss table.
     */
    private fun setHeadphoneAsAdvance(isAdvance: Boolean, presetData: VossMicrophonePreset) {
        presetData.isAdvance = isAdvance
        updateHeadphonePresetData(presetData)
    }


    private fun updateHeadphonePresetData(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }


    /**
     * This always writes to VossMicrophoneRepository, whatever the product type.
     */
    fun updateVossPresetHeadphone(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }


    /**
     * Reads the device's allowed microphone gain range. It is called once from init.
     */
    private fun getMicGainInfo() {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let {
            it.getInfoMicGain().applyBackgroundTaskSchedulers().subscribe({
                Timber.d(
                    "Mic Gain Min value Data => %s and Mic Gain Max value =>%s",
                    it.minMicrophoneGain, it.maxMicrophoneGain)
                // Both limits are set together in the success callback. On failure both keep their
                // previous values.
                minInputGainValue = it.minMicrophoneGain
                maxInputGainValue = it.maxMicrophoneGain
            }, {
                Timber.e(it)
            })
        }
    }


    /**
     * Sends a gain to the device. Only once the device accepts it are the local value and the
     * preset's database row updated. A failed write is only logged, so both keep their previous
     * values.
     */
    fun setMicInputGain(inputGain: Int, presetId: Int) {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.setMicGain(inputGain)?.applyBackgroundTaskSchedulers()?.
            subscribe({
                Timber.w("Success set Mic Input Gain")
                // The field and the database are updated together. Nothing is written while the
                // device has not confirmed.
                inputGainValue = inputGain
                updateInputGainValue(inputGain, presetId)
            }, {
                Timber.e(it)
            })
        }


    }


    /**
     * Reads the device's current gain into inputGainValue only. The database is not updated.
     */
    fun getMicInputGain() {
        val activeDevice = BLEUtility.activeDevice
        activeDevice?.let { activeDevice ->
            activeDevice.getMicGain()?.applyBackgroundTaskSchedulers()?.
            subscribe({
                Timber.w("Get Mic Input Gain ${it.micGainValue}")
                // A failed read leaves inputGainValue at its previous value.
                inputGainValue = it.micGainValue
            }, {
                Timber.e(it)
            })
        }
    }


    /**
     * Stores the gain against presetId in the matching product's table. A null provider stores
     * nothing.
     */
    private fun updateInputGainValue(inputGainValue: Int, presetId: Int) {
        Timber.w("update set Input Gain in DB $inputGainValue presetId $presetId")
        if (preferenceProvider?.productType == "voss") {
            VossMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        } else if (preferenceProvider?.productType == "yellowstone") {
            YellowstoneMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        } else if ((preferenceProvider?.productType ?: null) == "quake3") {
            QuakeMicrophoneRepository.updateInputGainValue(inputGainValue, presetId)
        }
    }


    /**
     * Issues twelve independent reads at once. Their answers can arrive in any order. Completion
     * is detected through signalCleanUpApiCount rather than by call order.
     */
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




    /**
     * Each State getter maps the device's Int to a boolean with it == 1. A value such as 2
     * therefore reads as off.
     */
    private fun getVossLogiVoiceNoiseReductionState() {
        val activeDevice: ICPPDevice? = BLEUtility.activeDevice
        val singleNoiseReductionState : Single<Int>? =
            activeDevice?.getNoiseReductionState()
        singleNoiseReductionState?.applyBackgroundTaskSchedulers()?.subscribe({
            // If the counter's value is null, the expression stays null and counting stops.
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
            Log.i("SignalCleanUp", " Signal clean up NoiseReductionState $it")
            // This getter increments the counter before assigning the state; the other getters
            // assign first. An observer reacting to the count may therefore see the old state.
            signalCleanUpNoiseReductionState = it == 1
        }, {
            // A failure sets the state to false and does not increment the counter.
            signalCleanUpNoiseReductionState = false
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }




    /**
     * Each Parameters getter stores the result twice, once as Gson JSON and once as the single
     * element of its list.
     */
    private fun getVossLogiVoiceNoiseReductionParameters() {
        val singleNoiseReductionParameters: Single<NoiseReductionParameters>? =
            BLEUtility.activeDevice?.getNoiseReductionParameters()
        singleNoiseReductionParameters?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up NoiseReductionParameters $it")
            // This JSON is in the same form that updateVossMicrophoneDetails later parses back
            // from a preset.
            signalCleanUpNoiseReductionParameters = Gson().toJson(it)
            // Clearing first keeps the list at one element across repeated fetches.
            signalCleanUpNoiseReductionParametersList.clear()
            signalCleanUpNoiseReductionParametersList.add(it)
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            // The list is left holding the entry from the last successful read.
            signalCleanUpNoiseReductionParameters = ""
            Log.i("Profile", "\u00cbrror getting microphone data")
        })
    }


    /**
     * Follows the same pattern as the noise reduction state getter. On failure it logs the error
     * message.
     */
    private fun getVossLogiVoiceCompressorState() {
        Log.i("iLogiVoice", "calling getVossLogiVoiceCompressorState")
        val singVoiceCompressorState: Single<Int>? =
            BLEUtility.activeDevice?.getVoiceCompressorState()
        singVoiceCompressorState?.applyBackgroundTaskSchedulers()?.subscribe({
            Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceCompressorState $it")
            // Any value other than 1 leaves the compressor reported as off.
            signalCleanUpCompressorState = it == 1
            signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
        }, {
            signalCleanUpCompressorState = false
            Log.i("iLogiVoice","Ërror getting microphone getVossLogiVoiceCompressorState "+it.message)
        })
    }


    /**
     * Keeps the compressor parameters as JSON plus a one-element list, in the same way as the
     * other Parameters getters.
     */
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


    /**
     * Maps the deesser state with it == 1 and counts only successes.
     */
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


    /**
     * Stores the deesser parameters as JSON plus a one-element list. A failure clears only the
     * string.
     */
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


    /**
     * Maps the depopper state with it == 1 and counts only successes.
     */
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

    // De Popper
    private fun getVossLogiVoiceDepopperParameters() {
        // With no active device this does nothing, just like the ?. chains in the other getters.
        BLEUtility.activeDevice?.let { device ->
            device.getDepopperParameters()?.applyBackgroundTaskSchedulers()?.subscribe({
                Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceDepopperParameters $it")
                signalCleanUpDepopperParameters = Gson().toJson(it)
                signalCleanUpDepopperParametersList.clear()
                signalCleanUpDepopperParametersList.add(it)
                signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
            }, {
                signalCleanUpDepopperParameters = ""
                Log.i("Profile", "Ërror getting microphone data")
            })
        }
    }



    // High Pass Filter State
    private fun getVossLogiVoiceHighPassFilterState() {
        // Maps the high-pass state with it == 1 and counts only successes.
        BLEUtility.activeDevice?.let { device ->
            device.getHighPassFilterState()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceHighPassFilterState $it")
                    signalCleanUpHighPassFilterState = it == 1
                    signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
                }, {
                    signalCleanUpHighPassFilterState = false
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }


    // High Pass Filter Parameters
    private fun getVossLogiVoiceHighPassFilterParameters() {
        // Stores the high-pass parameters as JSON plus a one-element list. A failure clears only
        // the string.
        BLEUtility.activeDevice?.let { device ->
            device.getHighPassFilterParameters()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceHighPassFilterParameters $it")
                    signalCleanUpHighPassFilterParameters = Gson().toJson(it)
                    signalCleanUpHighPassFilterParametersList.clear()
                    signalCleanUpHighPassFilterParametersList.add(it)
                    signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
                }, {
                    signalCleanUpHighPassFilterParameters = ""
                    Log.i("Profile", "Ërror getting microphone data High pass")
                })
        }
    }


    // Noise Gate State
    private fun getVossLogiVoiceNoiseGateState() {
        // This is the last request that fetchVossMicrophoneDetails issues, but its answer may
        // still arrive before the others.
        BLEUtility.activeDevice?.let { device ->
            device.getNoiseGateState()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceNoiseGateState $it")
                    signalCleanUpNoiseGateState = it == 1
                    signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)
                }, {
                    signalCleanUpNoiseGateState = false
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }


    // Noise Gate Parameters
    private fun getVossLogiVoiceNoiseGateParameters() {
        // Stores the noise gate parameters as JSON plus a one-element list, and counts only
        // successes.
        BLEUtility.activeDevice?.let { device ->
            device.getNoiseGateParameters()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    Log.i("SignalCleanUp", " Signal clean up getVossLogiVoiceNoiseGateParameters $it")
                    signalCleanUpNoiseGateParameters = Gson().toJson(it)
                    signalCleanUpNoiseGateParametersList.clear()
                    signalCleanUpNoiseGateParametersList.add(it)
                    signalCleanUpApiCount.value = signalCleanUpApiCount.value?.plus(1)

                }, {
                    signalCleanUpNoiseGateParameters = ""
                    Log.i("Profile", "Ërror getting microphone data")
                })
        }
    }


    /**
     * Sends a preset's six clean-up blocks to the device. The order is state then parameters for
     * each block, except noise gate, where parameters go before state. The JSON is parsed as it
     * goes, so a malformed string throws JsonSyntaxException after the earlier blocks have already
     * been sent.
     */
    fun updateVossMicrophoneDetails(preset: VossMicrophonePreset) {
        setVossLogiVoiceNoiseReductionState(preset.signalCleanUpNoiseReductionState)
        // Gson returns null for an empty string. setActiveCustomPreset therefore calls this only
        // when all six strings are non-empty.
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

        val signalCleanUpNoiseGateParameters =
            Gson().fromJson<NoiseGateParameters>(preset.signalCleanUpNoiseGateParameters, NoiseGateParameters::class.java)
        // Noise gate parameters are sent before the noise gate state. This is the reverse of the
        // other five blocks.
        setVossLogiVoiceNoiseGateParameters(signalCleanUpNoiseGateParameters)
        setVossLogiVoiceNoiseGateState(preset.signalCleanUpNoiseGateState)
    }


    // Noise Reduction State
    private fun setVossLogiVoiceNoiseReductionState(signalCleanUpNoiseReductionState: Boolean) {
        // Each State setter sends 1 for true and 0 for false, which matches the it == 1 mapping on
        // read.
        BLEUtility.activeDevice?.let { device ->
            device.setNoiseReductionState(if (signalCleanUpNoiseReductionState) 1 else 0)
                ?.applyBackgroundTaskSchedulers()?.subscribe(Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction value")
                }, {
                    it.printStackTrace()
                })
        }
    }


    // Noise Reduction Parameters
    private fun setVossLogiVoiceNoiseReductionParameters(param: NoiseReductionParameters) {
        // The four fields are passed in this fixed order: sensitivity, release, bias,
        // maxAttenuation.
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
        // Sends 1 or 0. A failure prints a stack trace and changes no local state.
        BLEUtility.activeDevice?.let { device ->
            device.setVoiceCompressorState(if (signalCleanUpCompressorState) 1 else 0)
                ?.applyBackgroundTaskSchedulers()?.subscribe(Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor value")
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Named arguments map compressionRatio to ratio and compressionThreshold to threshold. This
     * way renaming the device parameters cannot silently swap values.
     */
    private fun setVossLogiVoiceCompressorParameters(parameters: VoiceCompressorParameters) {
        BLEUtility.activeDevice
            ?.setVoiceCompressorParameters(
                attack = parameters.attack,
                ratio = parameters.compressionRatio,
                threshold = parameters.compressionThreshold,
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


    /**
     * Sends 1 or 0. A failure is logged through Timber.
     */
    private fun setVossLogiVoiceDeesserState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setDeesserState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Deesser value") },
                { Timber.e(it) },
            )
    }


    /**
     * Passes all six deesser fields by name.
     */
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


    /**
     * Sends 1 or 0 for the depopper.
     */
    private fun setVossLogiVoiceDepopperState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setDepopperState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the Depopper value") },
                { Timber.e(it) },
            )
    }


    /**
     * The depopper setter takes the same six fields as the deesser, again passed by name.
     */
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


    /**
     * Sends 1 or 0 for the high-pass filter.
     */
    private fun setVossLogiVoiceHighPassFilterState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setHighPassFilterState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the HighPassFilter value") },
                { Timber.e(it) },
            )
    }


    /**
     * Only cutOffFrequency is sent from the high-pass parameters.
     */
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


    /**
     * Sends 1 or 0 for the noise gate. updateVossMicrophoneDetails calls this after the noise gate
     * parameters have been sent.
     */
    private fun setVossLogiVoiceNoiseGateState(state: Boolean) {
        BLEUtility.activeDevice
            ?.setNoiseGateState(if (state) 1 else 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Log.i("Signal Clean Up", "Successfully set the NoiseGate value") },
                { Timber.e(it) },
            )
    }


    /**
     * Passes all five noise gate fields by name.
     */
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


    /**
     * Decodes the UUID hex string into bytes and writes them to the EQ slot. A bad string throws
     * while decoding, before anything is sent.
     */
    fun setEQUUIDLogiVoiceToFirmware(
        instance: Int,
        uuid: String,
    ) {
        // Example: "0a1B" decodes to [10, 27], and "ff" decodes to -1 because toByte() wraps 255.
        val byteArray = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset instance" + instance + " uuid " + byteArray.contentToString())
        Timber.d(" set eq uuid headset " + byteArray.contentToString())

        // The same instance is sent as both instance and eqIndex.
        BLEUtility.activeDevice
            ?.setEQUUIDLogiVoiceEQ(
                instance = instance,
                eqIndex = instance,
                uuid = byteArray,
            )?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Timber.d("Success to set eq uuid headset ") },
                { Timber.e(it) },
            )
    }


    // Converts a hex string into bytes, two characters per byte.
    private fun decodeHexvalue(str: String): ByteArray {
        // An odd length throws IllegalStateException from check(). A chunk that toInt(16) cannot
        // parse, such as "zz", throws NumberFormatException.
        check(str.length % 2 == 0) { "The Hex must have an even length" }
        // The string is read left to right, two characters per byte, so the byte order follows the
        // string.
        return str
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }


    /**
     * Writes the preset name to the device. count is passed through as the caller computed it,
     * while the name itself is trimmed of surrounding whitespace.
     */
    fun setEQNameLogiVoiceToFirmware(
        instance: Int,
        count: Int,
        name: String,
    ) {
        Timber.d("Custom preset name to be send $name")
        // As with the UUID, the same instance value is sent as both instance and eqIndex.
        BLEUtility.activeDevice
            ?.setLogiVoiceEQFriendlyName(
                instance = instance,
                eqIndex = instance,
                count = count,
                name = name.trim(),
            )?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { Timber.d("Success to set eq friendly name headset ") },
                { Timber.e(it) },
            )
    }


    /**
     * This overload only sends the bands to the device. It writes nothing to the database and
     * sends no UUID, name or gain.
     */
    fun setcustomActive(preset: VossMicrophonePreset) {
        // The advanced list is used only when it is non-null and non-empty. After that check,
        // advBandInfo!! cannot throw.
        val customEqBandList =
            if (preset
                    .isAdvance &&
                !preset
                    .advBandInfo
                    .isNullOrEmpty()
            ) {
                getBandInfoArrayList(preset.advBandInfo!!)
            } else {
                getBandInfoArrayList(preset.bandInfo)
            }

        val customEQBands = ArrayList<CustomEQ>()
        customEqBandList.forEach {
            val customEQBand = CustomEQ(it.frequency, it.qFactor, it.gain.toInt())
            customEQBands.add(customEQBand)
        }
        Timber.d("EQ band info %s", customEQBands)

        // instance, eqIndex and preEqGain are always sent as 0, whatever the preset holds.
        // preset.isAdvance only chooses which band list is read.
        BLEUtility.activeDevice
            ?.setLogiVoiceAdvancedParaCustomEQ(
                instance = 0,
                eqIndex = 0,
                preEqGain = 0,
                customEQList = customEQBands,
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
     * Copies a Yellowstone preset field for field into a VossMicrophonePreset. The six clean-up
     * JSON strings are asserted non-null, so any null one throws a NullPointerException.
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



    // Interface UI state declaration
    sealed interface UiStateFlow {
        // Waiting is the initial value of _uiStateFlow.
        object Waiting : UiStateFlow
        // The payload is a nullable, mutable Boolean inside a data class. Changing it after
        // emitting does not make the StateFlow emit again.
        data class HeadsetROMicTestDeleteStateFlow(var roheadsetMicTestDeleteStateFlow: Boolean?) : UiStateFlow
    }


    //Convert quake to voss microphone preset
    fun quakeToVossPreset(preset: QuakeMicrophonePreset): VossMicrophonePreset {
        // The arguments are positional, so they rely on the VossMicrophonePreset constructor
        // order. bandInfo and advBandInfo are both strings, so a reordered constructor would swap
        // them without a compile error.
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
        // Uses positional arguments in the YellowstoneMicrophonePreset constructor order, and !!
        // on all six clean-up strings.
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
        // Uses positional arguments in the QuakeMicrophonePreset constructor order, and !! on all
        // six clean-up strings.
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
        // Converts each preset in the same way as vossToYsPreset and keeps the input order. An
        // empty input gives an empty list.
        val presets = mutableListOf<YellowstoneMicrophonePreset>()
        var i = 0
        val size = microphonePresets.size
        // size is read once before the loop, so the list must not change during the conversion.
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


    /**
     * Reads the active preset from the Yellowstone table through the repository instance.
     */
    fun getActiveYsMicrophone(): LiveData<YellowstoneMicrophonePreset> {
        return ysMicrophoneRepositor.getActiveYsMicrophone()
    }


    /**
     * Reads the active preset from the Quake table through the repository instance.
     */
    fun getActiveQuakeMicrophone(): LiveData<QuakeMicrophonePreset> {
        return quakeMicrophoneRepositor.getActiveQuakeHeadphone()
    }


    /**
     * Returns LiveData of every Yellowstone microphone preset.
     */
    fun allHeadsetYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>> =
        ysMicrophoneRepositor.getAllYsMicrophoneData()


    fun allHeadsetQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>> =
        quakeMicrophoneRepositor.getAllQuakeMicrophoneData()


    /**
     * This overload takes an entity that is already Yellowstone-typed. setcustomActive passes a
     * VossMicrophonePreset, so it reaches the converting overload further down.
     */
    fun updateYsPresetHeadphone(preset:YellowstoneMicrophonePreset){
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


    /**
     * Converts to a Yellowstone preset before saving. A null clean-up string makes the conversion
     * throw, and then nothing is saved.
     */
    fun updateYsPresetHeadphone(preset: VossMicrophonePreset){
        YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(vossToYsPreset(preset))
    }


    fun updateQuakePresetHeadphone(preset:VossMicrophonePreset){
        QuakeMicrophoneRepository.updateHeadSetEQInfoData(vossToQuakePreset(preset))
    }


    /**
     * Unlike getMaxCustomPostion for Voss, this is typed non-null Int.
     */
    fun getYsMaxCustomPostion():LiveData<Int>{
        return ysMicrophoneRepositor.getmaxCustomPresetPosition()
    }


    fun getQuakeMaxCustomPostion():LiveData<Int>{
        return quakeMicrophoneRepositor.getmaxCustomPresetPosition()
    }


    /**
     * This gives the Yellowstone table's highest custom preset ID; Quake has its own getter below.
     */
    fun getYsMaxCustomID():LiveData<Int>{
        return ysMicrophoneRepositor.getmaxCustomPresetID()
    }


    fun getQuakeMaxCustomID():LiveData<Int>{
        return quakeMicrophoneRepositor.getmaxCustomPresetID()
    }


    /**
     * Writes the whole list to the Yellowstone table.
     */
    fun updateAllYsMicrophonePresets(presetList: List<YellowstoneMicrophonePreset>) {
        YellowstoneMicrophoneRepository.updateAllEQPresetData(presetList)
    }


    fun updateAllQuakeMicrophonePresets(presetList: List<QuakeMicrophonePreset>) {
        QuakeMicrophoneRepository.updateAllEQPresetData(presetList)
    }


    /**
     * Links the checksum to the active device's address. A null device gives a null address, which
     * is passed to the repository unchanged.
     */
    fun updateChecksumMacAddressMapping(checksum: Long) {
        // The address is read when this runs, so it belongs to whichever device is active at that
        // moment.
        val macAddress: String? = BLEUtility.activeDevice?.address
        Timber.d(" Checksum $checksum macAddress $macAddress")

        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)
    }


    private fun setEQNameLogiVoiceToFirmware(instance: Int, count: Int) {
    }
}
