/*
 * Keeps headset equalizer presets for the voss, luma and quake3 product types in step between the
 * preset repositories and the active BLE device, and also sends noise-gate and mic-test commands.
 * Bands travel as JSON strings of RogueOneHeadsetBandInfo. setAdvBandInfo, updateSliderBandInfo
 * and the reset helpers build these strings, and setcustomActive decodes them into CustomEQ and
 * writes them to the device. Only when the device reports success does it save the preset or
 * profile link to the table chosen by preferenceProvider.productType and then fetch the profile
 * checksum. Luma and quake3 rows are handled as VossHeadsetPreset and converted at the repository
 * boundary. preferenceProvider must be assigned and gainArrayList called before any gain
 * conversion, and device notifications arrive only after observeHeadsetEvents subscribes.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossEditCustomPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.adapters.VossExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.voss.headphone.model.VossExpandableChoosePresetModel
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveMicStateChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.AudioModeChangedNotification
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.eq.EQInfo
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

class VossHeadsetHeadphoneViewModel(application: Application) : DeviceBaseViewModel(application){
    /**
     * Supplies productType, activeHeadsetProfile and the stored gain and frequency arrays. While
     * it is null, every product-type branch below is skipped, so no preset row or profile link is
     * written after a device update.
     */
    var preferenceProvider: PreferenceProvider? = null

    var vossAdaptor: VossExpandableHeadsetPresetAdapter? = null
    var vossEditCuratedAdaptor: VossEditCuratedPresetAdapter? = null
    var vossEditCustomAdaptor: VossEditCustomPresetAdapter? = null

    var vossPresetAdapterList = ArrayList<VossExpandableChoosePresetModel>()

    /**
     * Holds the presets of the current product as Voss rows. updateHeadphonePresetByPositions
     * clears active flags only on the entries in this list, so it must hold the full preset set
     * before an activation is saved.
     */
    var allHeadphonePresetList = ArrayList<VossHeadsetPreset>()
    var vossCuratedPresetAdapterList = ArrayList<VossHeadsetPreset>()
    var vossCustomPresetAdapterList = ArrayList<VossHeadsetPreset>()
    var headphonePresetCount = 0

    /**
     * Starts as null rather than false. updateHeadphonePresetByPositions sets it to false once the
     * active flags have been written.
     */
    var checkLoading = MutableLiveData<Boolean>(null)

    private var vossHeadphoneRepositor = VossHeadphoneRepository(application)
    private var lumaHeadphoneRepositor = LumaHeadphoneRepository(application)
    private var quakeHeadphoneRepositor = QuakeHeadphoneRepository(application)
    var vossProfileRepositor = VossProfileRepository(application)
    var checksumMacAddressMappingRepositor = ChecksumMacAddressMappingRepository(application)
    private var ysHeadphoneRepositor = YellowstoneHeadphoneRepository(application)

    fun updateHeadsetAdvanceStatus(preset: Int, isAdvance: Boolean) =
        VossHeadphoneRepository.updateAdvanceHeadSetEQInfoData(preset, isAdvance)

    /**
     * These LiveData are fetched once, when the view model is constructed. Property initializers
     * run in declaration order, so they must stay below the repository fields they read.
     */
    var maxPresetID: LiveData<Int>? = vossHeadphoneRepositor.getMaxEQProfileID()
    var maxLumaPresetID: LiveData<Int>? = lumaHeadphoneRepositor.getMaxEQProfileID()
    var maxQuakePresetID: LiveData<Int>? = quakeHeadphoneRepositor.maxEQProfileID
    var eqInfoData: MutableLiveData<EQInfo>? = MutableLiveData<EQInfo>()
    var isROEqInfoGet = MutableLiveData(false)
    var checkNoiseGateData = MutableLiveData(false)
    var isupdateToReset = MutableLiveData(true)

    var localActivePreviousPreset: VossHeadsetPreset? = null
    /**
     * Holds the preset that resetValueToFW resets and pushes to the device.
     * isPresetDataInitialized reports whether it has been assigned.
     */
    var localActivePresetData: VossHeadsetPreset? = null

    var resetInfoValue = MutableLiveData(false)
    var isAdvanceCheck = MutableLiveData(false)
    /**
     * resetValueToFW passes this as isUpdateDB, so a reset saves the preset row only when this is
     * true.
     */
    var isFromCustomPreset = false

    /**
     * Band gains are stored as an index into this list (see setAdvBandInfo). It stays empty until
     * gainArrayList runs, and it must be reloaded after addGainList stores a new array.
     */
    var gainArray: List<Double> = ArrayList<Double>()
    /**
     * resetPresetValueToFW sends the first entry as the noise gate for instance-0 presets. An
     * empty list skips that step.
     */
    var noiseGateList = ArrayList<Int>()

    /**
     * Set to 1 by micTeststopRecording and stopMicRecordPlayback as soon as the request is issued,
     * before the device answers.
     */
    var checkStatus = 0

    /**
     * A StateFlow keeps only its latest value and ignores a value equal to the current one. Two
     * identical HeadsetAudioModeStateFlow states in a row therefore reach collectors once.
     */
    val _uiStateFlow: MutableStateFlow<UiStateFlow> = MutableStateFlow(UiStateFlow.Waiting)
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    var micTestEventInfo = MutableLiveData<Int>()

    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    val resetSelect = MutableLiveData(false)

    fun isPresetDataInitialized() = localActivePresetData != null

    /**
     * Reads the JSON that addGainList stored. A null preference, an empty string or JSON null each
     * leave gainArray empty.
     */
    fun gainArrayList(preferenceProvider: PreferenceProvider) {
        gainArray = preferenceProvider.headsetGainArray?.let {
            if (it.isNotEmpty()) Gson().fromJson(
                it, Array<Double>::class.java
            )?.asList() ?: emptyList()
            else emptyList()
        } ?: emptyList()
    }

    /**
     * Unlike getBandInfoArrayList, this has no guard that maps an empty string to an empty list.
     */
    fun bandInfoArrayList(bandInfoList: String) =
        Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()

    /**
     * Returns the step of gainArray nearest to the entered value (taken to two decimals), so that
     * gainArray.indexOf finds it; a value midway between two steps takes the higher one. Only with
     * no steps stored is it the entered value rounded to one decimal, HALF_UP.
     */
    fun calculateGainValue(entreGainValue: Double): Double {
        Timber.d("Data Gain entered $entreGainValue")
        val list = this.gainArray
        // Collects every step at or below the input formatted to two decimals. The order of
        // gainArray does not matter, because the loop below keeps the smallest difference.
        val listA = list.filter { d -> d <= df.format(entreGainValue).toDouble() }
        // Nearest gainArray step at or below the formatted input.
        var min = listA.firstOrNull()
        // Each candidate's distance below the input is compared, and the largest step at or below
        // the input wins. With steps [-1.0, -0.5, 0.0, 0.5] and input 0.3, min ends as 0.0.
        if (listA.size > 1) {
            var m = df.format(entreGainValue).toDouble() - min!!
            listA.forEach {
                val cal = df.format(entreGainValue).toDouble() - it
                if (m > cal) {
                    m = cal
                    min = it
                }
            }
        }
        Timber.d("Data Gain entered value Min %s", min)

        // Here the differences are zero or negative, so m < cal keeps the one closest to zero,
        // which is the smallest step at or above the input. In the same example, max is 0.5.
        val listB = list.filter { d -> d >= df.format(entreGainValue).toDouble() }
        var max = listB.firstOrNull()
        if (listB.size > 1) {
            var m = df.format(entreGainValue).toDouble() - max!!
            listB.forEach {
                val cal = df.format(entreGainValue).toDouble() - it
                if (m < cal) {
                    m = cal
                    max = it
                }
            }
        }
        Timber.d("Data Gain entered value Max %s", max)
        // In the example, 0.5 is 0.2 away and 0.0 is 0.3 away, so 0.5 is returned. An input equal
        // to a step makes min and max that same step.
        return listOfNotNull(max, min).minByOrNull { abs(df.format(entreGainValue).toDouble() - it) }
            ?: BigDecimal(entreGainValue).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    fun allHeadsetPresetData(): LiveData<List<VossHeadsetPreset>> {
        return vossHeadphoneRepositor.getAllVossHeadphoneData()
    }

    /**
     * Switches the device to the preset's instance with setActiveEQ(eqInstance, 0). Only after the
     * device acknowledges are active flags rewritten (when isUpdateDB is set) and the preset
     * linked to the active profile in the Voss profile table. A failure is only logged and leaves
     * the database untouched, and previous is used only in a log line.
     */
    private fun setActivePreset(preset: VossHeadsetPreset, previous: Int, isUpdateDB: Boolean) {
        Timber.d("Called setActivePreset value" + preset.eqInstance + " " + preset.eqIndex)
        Log.d("Profile", "Called setActivePreset value" + preset.eqInstance + " " + preset.eqIndex)
        BLEUtility.activeDevice?.setActiveEQ(preset.eqInstance, 0)?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Log.i("Profile", "Updated data successfully")
                Timber.d("updated Data => %s and previous =>%s", preset.eqIndex, previous)
                if (isUpdateDB) {
                    Log.i("Profile", "Updating eq active db")
                    updateHeadphonePresetByPositions(preset.eqIndex)
                }
                if (preferenceProvider != null) {
                    updateProfileDB(preset, preferenceProvider!!.activeHeadsetProfile)
                }
            }, {
                Timber.e(it, "[ setActiveEQ ]")
            })
    }

    fun setcustomActive(
        preset: VossHeadsetPreset,
        previous: Int,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean
    ) {
        // Advanced bands are sent only when the preset is flagged advanced and has an advanced
        // band string; otherwise bandInfo is used. An empty band string yields no bands at all.
        val advanceEQInfoData = if (preset.isAdvance && preset.advBandInfo.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }

        val customEQInfo = ArrayList<CustomEQ>()
        // Each gain string is parsed with toInt, so it must hold an integer, such as the step
        // index that setAdvBandInfo writes. A non-integer throws here, before anything is sent.
        advanceEQInfoData.forEach {

            customEQInfo.add(
                CustomEQ(
                    it.frequency,
                    it.qFactor,
                    it.gain.toInt()
                )
            )
        }

        Timber.d("EQ band info %s", customEQInfo)
        Timber.d(" start setActiveCustomPreset")
        // The device is written first, and all database writes happen in the success callback. A
        // failed BLE write therefore leaves the stored presets unchanged.
        BLEUtility.activeDevice?.setAdvancedParaCustomEQ(0, 0, 0, customEQInfo)
            ?.applyBackgroundTaskSchedulers()?.subscribe({
                Log.i(
                    "Profile",
                    "Updating eq active db value $isUpdateDB isSetActiveToBeCalled $isSetActiveToBeCalled"
                )
                Timber.d("  Update Luma data $preset")
                // The two flags select one of two paths. isUpdateDB without activation saves the
                // edited band data, as both reset methods do. Activation optionally rewrites
                // active flags and then links the preset to the active profile. A productType
                // other than voss, luma or quake3 saves nothing on either path.
                if (isUpdateDB && !isSetActiveToBeCalled) {
                    if (preferenceProvider?.productType == "voss") {
                        updatePresetHeadphone(preset)
                    } else if (preferenceProvider?.productType == "luma") {
                        updateLumaPresetHeadphone(preset)
                    } else if (preferenceProvider?.productType == "quake3") {
                        updateQuakePresetHeadphone(preset)
                    }
                }
                if (isSetActiveToBeCalled) {
                    if (isUpdateDB) {
                        Log.i("Profile", "Updating eq active db")
                        updateHeadphonePresetByPositions(preset.eqIndex)
                    }
                    if (preferenceProvider?.productType == "voss") {
                        if (preferenceProvider != null) {
                            updateProfileDB(preset, preferenceProvider!!.activeHeadsetProfile)
                        }
                    } else if (preferenceProvider?.productType == "luma") {
                        if (preferenceProvider != null) {
                            updateLumaProfileDB(preset, preferenceProvider!!.activeHeadsetProfile)
                        }
                    } else if (preferenceProvider?.productType == "quake3") {
                        if (preferenceProvider != null) {
                            updateQuakeProfileDB(preset, preferenceProvider!!.activeHeadsetProfile)
                        }
                    }
                }
                // Runs after every successful write, whatever the flags, so the stored checksum
                // follows the device's latest state.
                getHeadsetProfileChecksumFromFirmware()
                Log.i("Profile", "Updated preset data successfully")
            }, {
                Timber.e(it, "[ setAdvancedParaCustomEQ ]")
            })
    }

    /**
     * Reads the profile checksum from the device and records it twice: against the active profile
     * id, which is skipped when no id is stored, and against the current device address.
     */
    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Log.i("Profile", "Fetched checksum from firmware")
                preferenceProvider?.activeHeadsetProfile?.let { profile ->
                    updateVossHeadSetProfileCheckSumToDatabase(it, profile)
                }
                updateChecksumMacAddressMapping(it!!)
            }, {
                Timber.e(it, "[ getHeadsetProfilesInfo ]")
            })
    }

    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        // A null checksum writes nothing.
        checksum?.let {
            VossProfileRepository.updateVossHeadSetProfileCheckSum(it, profileId)
        }
    }

    /**
     * Writes only to the Voss profile table. The luma and quake3 paths use updateLumaProfileDB and
     * updateQuakeProfileDB instead.
     */
    fun updateProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphone(
            preset.presetId,
            activeHeadsetProfile
        )
    }

    /**
     * Clears isActive on every listed preset, then marks the row with eqIndex current as active in
     * the product's table. The clearing update is issued before the activation, so the activation
     * is the later write.
     */
    private fun updateHeadphonePresetByPositions(current: Int) {
        Timber.d(" current => %s", current.toString())
        if (preferenceProvider?.productType == "voss") {
            val tempList = ArrayList<VossHeadsetPreset>()
            // addAll copies references, so the isActive = false writes also change the objects
            // held in allHeadphonePresetList. The luma and quake3 branches build new objects and
            // leave that list untouched.
            tempList.addAll(allHeadphonePresetList)
            tempList.forEach {
                it.isActive = false
            }
            updateAllHeadphonePresets(tempList)
            VossHeadphoneRepository.updateActiveHeadSetEQInfoData(current)
        } else if (preferenceProvider?.productType == "luma") {
            val tempList = ArrayList<LumaHeadphonePreset>()
            allHeadphonePresetList.forEach {
                tempList.add(
                    LumaHeadphonePreset(
                        it.eqIndex,
                        it.eqInstance,
                        it.isActive,
                        it.isDefault,
                        it.name,
                        it.positionIndex,
                        it.preEQGain,
                        it.presetId,
                        it.bandInfo,
                        it.bandCount,
                        it.isAdvance,
                        it.advBandInfo,
                        it.uuid
                    )
                )
            }
            tempList.forEach {
                it.isActive = false
            }
            LumaHeadphoneRepository.updateAllEQPresetData(tempList)
            LumaHeadphoneRepository.updateActiveHeadSetEQInfoData(current)
        } else if (preferenceProvider?.productType == "quake3") {
            val tempList = ArrayList<QuakeHeadsetPreset>()
            allHeadphonePresetList.forEach {
                tempList.add(
                    QuakeHeadsetPreset(
                        it.eqIndex,
                        it.eqInstance,
                        it.isActive,
                        it.isDefault,
                        it.name,
                        it.positionIndex,
                        it.preEQGain,
                        it.presetId,
                        it.bandInfo,
                        it.bandCount,
                        it.isAdvance,
                        it.advBandInfo,
                        it.uuid
                    )
                )
            }
            tempList.forEach {
                it.isActive = false
            }
            QuakeHeadphoneRepository.updateAllEQPresetData(tempList)
            QuakeHeadphoneRepository.updateActiveHeadSetEQInfoData(current)
        }
        // LiveData allows setValue only on the main thread, so this method must be reached on it.
        checkLoading.value = false
    }

    /**
     * The delete, update and insert helpers forward straight to static repository calls. Voss and
     * Yellowstone take their own entity types, while the luma and quake3 versions further down
     * convert Voss rows first.
     */
    fun deleteHeadphonePreset(presetId: Int) {
        VossHeadphoneRepository.deleteEQPresetData(presetId)
    }

    fun deleteYSHeadphonePreset(presetId: Int) {
        YellowstoneHeadphoneRepository.deleteEQPresetData(presetId)
    }

    fun updateAllHeadphonePresets(presetList: List<VossHeadsetPreset>) {
        VossHeadphoneRepository.updateAllEQPresetData(presetList)
    }

    fun updateAllYSHeadphonePresets(presetList: List<YellowstoneHeadphonePreset>) {
        YellowstoneHeadphoneRepository.updateAllEQPresetData(presetList)
    }

    fun updatePresetHeadphone(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun updateYSPresetHeadphone(preset: YellowstoneHeadphonePreset) {
        Timber.d("Dual eq repo, updateYSPresetHeadphone, preset: $preset")
        YellowstoneHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun getMaxCustomPostion(): LiveData<Int> {
        // The !! throws NullPointerException if the repository returns null instead of a LiveData.
        return vossHeadphoneRepositor.getmaxCustomPresetPosition()!!
    }

    fun getMaxCustomID(): LiveData<Int> {
        return vossHeadphoneRepositor.getmaxCustomPresetID()!!
    }


    fun insertHeadphonePresetData(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.insertHeadsetPresetData(preset)
    }

    fun insertYSHeadphonePresetData(preset: YellowstoneHeadphonePreset) {
        YellowstoneHeadphoneRepository.insertHeadsetPresetData(preset)
    }

    fun getActiveVossheadphone(): LiveData<VossHeadsetPreset> {
        return vossHeadphoneRepositor.getActiveVossHeadphone()
    }

    fun resetValueToFW() {
        // The advanced and basic band strings are each reset only when non-empty, and an empty one
        // stays empty.
        if ((localActivePresetData?.advBandInfo?.isNotEmpty() == true))
            localActivePresetData?.advBandInfo?.let { localActivePresetData?.advBandInfo = resetBandInfoValues(it, true) }
        if ((localActivePresetData?.bandInfo?.isNotEmpty() == true))
            localActivePresetData?.bandInfo?.let { localActivePresetData?.bandInfo = resetBandInfoValues(it, false) }
        Timber.e("Reset Adv list => %s", localActivePresetData)
        // isSetActiveToBeCalled is false, so the preset row is saved only when isFromCustomPreset
        // is true. No activation or profile link happens.
        localActivePresetData?.let { setcustomActive(it, 0, isFromCustomPreset, false) }
        // These flags change at once, before the asynchronous device write has succeeded or
        // failed.
        resetInfoValue.value = true
        resetSelect.value = false
    }

    /**
     * Performs the same reset on the passed preset, whose parameter hides the property of the same
     * name, but always saves the row. For instance 0 it also sends noiseGateList[0] as the noise
     * gate.
     */
    fun resetPresetValueToFW(localActivePresetData: VossHeadsetPreset) {
        if (localActivePresetData.advBandInfo.isNotEmpty())
            localActivePresetData.advBandInfo = resetBandInfoValues(localActivePresetData.advBandInfo, true)
        if (localActivePresetData.bandInfo.isNotEmpty())
            localActivePresetData.bandInfo =
                resetBandInfoValues(localActivePresetData.bandInfo, false)
        Timber.e("Reset Adv list => %s", localActivePresetData.advBandInfo)
        setcustomActive(localActivePresetData, 0, true, false)
        if (localActivePresetData.eqInstance == 0) {
            if (noiseGateList.isNotEmpty()) {
                preferenceProvider?.let { setNoiseGatedata(noiseGateList[0], it) }
            }
        }
        resetInfoValue.value = true
        resetSelect.value = false
    }

    /**
     * Rebuilds every band with gain "120" and keeps the band count. Basic bands keep their
     * frequency and get q 0. Advanced bands take the frequency at the same index of
     * CUSTOM_ADV_GRAPh_LABEL_VOSS, which must have at least as many entries, and get q 22.
     */
    private fun resetBandInfoValues(bandInfo: String, isAdv: Boolean): String {
        val list =
            Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Timber.d("loop graph list before => %s", list.toString())
        val btList = ArrayList<RogueOneHeadsetBandInfo>()

        list.forEachIndexed { index, advBandInfo ->
            val frequency = if (!isAdv) {
                advBandInfo.frequency
            } else {
                AppConstants.CUSTOM_ADV_GRAPh_LABEL_VOSS[index].toInt()
            }
            // Math.round(22.016f) is 22, the value setAdvBandInfo derives for a band with q 0.688
            // (0.688 × 32 = 22.016).
            val qFactor = if (!isAdv) {0} else {Math.round(22.016f)}
            btList.add(
                RogueOneHeadsetBandInfo(
                    frequency,
                    qFactor,
                    120.toString()
                )
            )
        }

        Timber.d("loop graph list => %s", btList.toString())
        return Gson().toJson(btList)
    }

    /**
     * Activation path: runs the same device write as setcustomActive with isSetActiveToBeCalled
     * true. On success it links the preset to the active profile and, when isUpdateDB is set, also
     * rewrites the active flags.
     */
    fun setActiveCustomPreset(preset: VossHeadsetPreset, previous: Int, isUpdateDB: Boolean) {
        setcustomActive(preset, previous, isUpdateDB, true)
    }

    /**
     * Builds ten fixed PresetBand entries whose float arguments run from 20f to 20000f, each with
     * 0f and 0.688f. They are returned in the order added, and setAdvBandInfo can turn such a list
     * into band JSON.
     */
    fun createFlatPreset(): ArrayList<PresetBand> {
        val deviceEQPresets = ArrayList<PresetBand>()
        try {
            val presetBand = PresetBand(
                1230,
                1,
                1,
                0,
                20f,
                0f,
                0.688f
            )
            val presetBand1 = PresetBand(
                1231,
                2,
                2,
                1,
                50f,
                0f,
                0.688f
            )
            val presetBand2 = PresetBand(
                1232,
                3,
                3,
                2,
                125f,
                0f,
                0.688f
            )
            val presetBand3 = PresetBand(
                1233,
                4,
                4,
                3,
                250f,
                0f,
                0.688f
            )
            val presetBand4 = PresetBand(
                1234,
                5,
                5,
                4,
                500f,
                0f,
                0.688f
            )
            val presetBand5 = PresetBand(
                1235,
                6,
                6,
                5,
                1000f,
                0f,
                0.688f
            )
            val presetBand6 = PresetBand(
                1236,
                7,
                7,
                6,
                2500f,
                0f,
                0.688f
            )
            val presetBand7 = PresetBand(
                1237,
                8,
                8,
                7,
                5000f,
                0f,
                0.688f
            )
            val presetBand8 = PresetBand(
                1238,
                9,
                9,
                8,
                10000f,
                0f,
                0.688f
            )
            val presetBand9 = PresetBand(
                1239,
                10,
                10,
                9,
                20000f,
                0f,
                0.688f
            )
            deviceEQPresets.add(presetBand)
            deviceEQPresets.add(presetBand1)
            deviceEQPresets.add(presetBand2)
            deviceEQPresets.add(presetBand3)
            deviceEQPresets.add(presetBand4)
            deviceEQPresets.add(presetBand5)
            deviceEQPresets.add(presetBand6)
            deviceEQPresets.add(presetBand7)
            deviceEQPresets.add(presetBand8)
            deviceEQPresets.add(presetBand9)
        } catch (e: java.io.IOException) {
            Timber.w("Error reading defined presets file => %s", e.toString())
        }
        return deviceEQPresets
    }

    /**
     * Converts graph bands to band JSON. Frequency is hz rounded, gain is the gainArray index of a
     * chosen step, and q is either copied by position from advBandInfo or derived as round(q ×
     * 32). gainArray must be loaded before this runs.
     */
    fun setAdvBandInfo(
        sortedPresetList: List<PresetBand>?,
        advBandInfo: String
    ): String {

        val btList = ArrayList<RogueOneHeadsetBandInfo>(10)
        val bandInfo: List<RogueOneHeadsetBandInfo> = if (advBandInfo.isNotEmpty()) {
            getBandInfoArrayList(advBandInfo)
        } else {
            ArrayList()
        }
        var i = 0
        sortedPresetList!!.forEach { presetBand ->
            val band = (presetBand.db * 100).toInt()
            // band is db × 100 truncated toward zero, so values slightly past ±6 still pass; for
            // example, 6.009 becomes 600.9 and then 600.
            val gain = if (band in -600..600) {
                // Unlike calculateGainValue, only steps at or below the formatted db are
                // considered, so the nearest lower step wins. With steps [0.0, 0.5, 1.0], a db of
                // 0.9 gives 0.5, not 1.0.
                var min = gainArray.asSequence()
                    .filter { d -> d <= df.format(presetBand.db).toDouble() }
                    .firstOrNull()
                if (min != null) {
                    var m = df.format(presetBand.db).toDouble() - min
                    gainArray.asSequence()
                        .filter { d -> d <= df.format(presetBand.db).toDouble() }.forEach {
                            val cal = df.format(presetBand.db).toDouble() - it
                            if (m > cal) {
                                m = cal
                                min = it
                            }
                        }
                }
                min
            } else {
                -6.0
            }
            // Existing q values are matched by list position, so a non-empty advBandInfo must have
            // at least as many bands as sortedPresetList, in the same order. Without it, q 0.688
            // becomes round(22.016) = 22.
            val qFactor = if (bandInfo.isNotEmpty()) {
                bandInfo[i].qFactor
            } else {
                Math.round(presetBand.q * 32)
            }
            btList.add(
                RogueOneHeadsetBandInfo(
                    Math.round(presetBand.hz),
                    qFactor,
                    gainArray.indexOf(gain).toString()
                )
            )
            i++
        }
        // Sorting happens after q was matched by position, so the output is ordered by Hz whatever
        // the order of the input list.
        btList.sortBy { it.frequency }
        return Gson().toJson(btList)
    }

    /**
     * An empty string or JSON null gives an empty list, while malformed JSON makes Gson throw.
     */
    fun getBandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> =
        if (bandInfoList.isEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(
                bandInfoList,
                Array<RogueOneHeadsetBandInfo>::class.java
            )?.asList() ?: emptyList()
        }

    /**
     * Applies the same empty-string and JSON-null guards as getBandInfoArrayList, for an array of
     * Double.
     */
    fun getGainArrayList(gainString: String): List<Double> =
        if (gainString.isEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(
                gainString,
                Array<Double>::class.java
            )?.asList() ?: emptyList()
        }

    /**
     * Produces ten basic bands at the HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE frequencies with
     * q 0 and gain "120", the same shape resetBandInfoValues gives basic bands. The label list
     * must have at least ten entries.
     */
    fun updateSliderBandInfo(): String {
        val btList = ArrayList<RogueOneHeadsetBandInfo>(10)

        for (bandInfo in 0 until 10) {
            btList.add(
                RogueOneHeadsetBandInfo(
                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[bandInfo].toInt(),
                    0,
                    120.toString()
                )
            )
        }
        return Gson().toJson(btList)
    }

    /**
     * Keeps each band's q and gain but replaces its frequency with the entry at the same index of
     * the list stored by addFrequencyList. That list must be at least as long as the band list,
     * and it is parsed again for every band.
     */
    fun updateSliderBandInfo(bandInfo: String): String {
        val bList = getBandInfoArrayList(bandInfo)
        val btList = ArrayList<RogueOneHeadsetBandInfo>(10)
        bList.forEachIndexed { index, rogueOneHeadsetBandInfo ->
            btList.add(
                RogueOneHeadsetBandInfo(
                    getFrequencyList(preferenceProvider?.headsetFrequencyArray.toString())[index],
                    rogueOneHeadsetBandInfo.qFactor,
                    rogueOneHeadsetBandInfo.gain
                )
            )
        }
        return Gson().toJson(btList)
    }

    /**
     * The position is saved to roNoisegateInit only after the device acknowledges it, so a failure
     * leaves the stored value as it was.
     */
    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        BLEUtility.activeDevice?.setMixAmpProMicrophoneNoiseGate(
            position
        )?.applyBackgroundTaskSchedulers()?.subscribe({
            preferenceProvider.roNoisegateInit = position
            Timber.w("BLE noise gate updated successfully $position")
        }, {
            Timber.e(it, "[ setMixAmpProMicrophoneNoiseGate ]")
        })
    }

    fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) =
        ROHeadphoneRepository.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)

    /**
     * Each mic-test call below sends one request and only logs the outcome. State changes from the
     * device arrive through observeHeadsetEvents into micTestEventInfo.
     */
    fun micTeststartRecording(context: Context) {
        BLEUtility.activeDevice?.startMicRecord()?.applyBackgroundTaskSchedulers()?.subscribe({
            Timber.w("Mic test - Recording started")
        }, {
            Timber.e(it, "[ startMicRecord ]")
        })
    }

    fun micTeststopRecording() {
        BLEUtility.activeDevice?.stopMicRecord()?.applyBackgroundTaskSchedulers()?.subscribe({
            Timber.w("Mic test - Recording started")
        }, {
            Timber.e(it, "[ stopMicRecord ]")
        })
        // Set right after the request is issued, whether or not the device accepts it.
        checkStatus = 1
    }

    fun micTestResetState(context: Context) {
        Timber.w("Mic test - reset state")
        BLEUtility.activeDevice?.micRecordResetState()?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                // Success is reported only through uiStateFlow. A failure is just logged, so
                // collectors keep the previous state.
                _uiStateFlow.value = UiStateFlow.HeadsetROMicTestDeleteStateFlow(true)
            }, {
                Timber.e(it, "[ micRecordResetState ]")
            })
    }

    fun getMicTestInfo() {
        BLEUtility.activeDevice?.getMicTestState()?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.w("Mic test info success $it")
            }, {
                Timber.e(it, "[ getMicTestInfo ]")
            })
    }

    fun micRecordStateStandby(context: Context) {
        BLEUtility.activeDevice?.micRecordStateStandby(5)?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.w("set mic test - stand by timeout is set successfully")
            }, {
                Timber.e(it, "[ setMicRecordStateStandby ]")
            })
    }

    fun startMicRecordPlayback() {
        BLEUtility.activeDevice?.startMicRecordPlayback(1)?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.w("set Mic test - playback loop is set successfully")
            }, {
                Timber.e(it, "[ startMicRecordPlayback ]")
            })
    }

    fun stopMicRecordPlayback() {
        BLEUtility.activeDevice?.stopMicRecordPlayback()?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.w("set Mic test - stop playback ")
            }, {
                Timber.e(it, "[ stopMicRecordPlayback ]")
            })
        checkStatus = 1
    }

    /**
     * Holds the single notification subscription. observeHeadsetEvents replaces it, and onCleared
     * disposes it so that no callback outlives the view model.
     */
    private var headsetEventsDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
    }

    fun observeHeadsetEvents() {
        // Disposing first keeps at most one subscription when this is called repeatedly, and
        // onSubscribe captures the new one. With no active device, the old subscription is still
        // disposed and nothing replaces it.
        headsetEventsDisposable?.dispose()
        BLEUtility.activeDevice?.observeNotification
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(e: Disposable) {
                    headsetEventsDisposable = e
                }
                override fun onComplete() {}
                // After an error or completion the stream ends silently, and observeHeadsetEvents
                // must be called again to receive more events.
                override fun onError(e: Throwable) {}
                override fun onNext(iNotification: INotification) {
                    // Only these two notification types are acted on; every other type is ignored.
                    when (iNotification) {
                        is ActiveMicStateChangedEventNotification -> {
                            Timber.d(" Mic Test Current Event ${iNotification.data.getState}")
                            micTestEventInfo.postValue(iNotification.data.getState)
                        }
                        is AudioModeChangedNotification -> {
                            Timber.d("Audio mode changed ${iNotification.audioMode}")
                            // The mode is written to preferences before the state is emitted, so a
                            // collector reading headsetAudioModeVal sees the new value.
                            preferenceProvider?.headsetAudioModeVal = iNotification.audioMode
                            _uiStateFlow.value =
                                UiStateFlow.HeadsetAudioModeStateFlow(iNotification.audioMode, true)
                        }
                    }
                }
            })
    }

    /**
     * Waiting is the initial state. HeadsetROMicTestDeleteStateFlow follows a successful mic
     * reset. HeadsetAudioModeStateFlow carries a device audio mode, with isFromEvent true when it
     * comes from a notification.
     */
    interface UiStateFlow {
        object Waiting : UiStateFlow
        data class HeadsetROMicTestDeleteStateFlow(var roheadsetMicTestDeleteStateFlow: Boolean?) :
            UiStateFlow
        data class HeadsetAudioModeStateFlow(
            var headsetAudioMode: Int,
            var isFromEvent: Boolean
        ) : UiStateFlow
    }

    /**
     * Copies the bands, turning q 0 (as written for basic bands) into 22. Any other q, and every
     * frequency and gain, stays unchanged.
     */
    fun updateAdvBandInfo(bandInfo: String): String {
        val bList = getBandInfoArrayList(bandInfo)
        val btList = ArrayList<RogueOneHeadsetBandInfo>(10)
        bList.forEach { rogueOneHeadsetBandInfo ->
            btList.add(
                RogueOneHeadsetBandInfo(
                    rogueOneHeadsetBandInfo.frequency,
                    if(rogueOneHeadsetBandInfo.qFactor == 0) Math.round(22.016f) else rogueOneHeadsetBandInfo.qFactor,
                    rogueOneHeadsetBandInfo.gain
                )
            )
        }
        return Gson().toJson(btList)
    }

    /**
     * Applies the same empty-string and JSON-null guards as getBandInfoArrayList, for an array of
     * Int.
     */
    fun getFrequencyList(pref: String): List<Int> =
        if (pref.isEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(
                pref,
                Array<Int>::class.java
            )?.asList() ?: emptyList()
        }

    /**
     * Formats each frequency with Utility.convertNumber under Locale.ENGLISH and appends " Hz".
     * Output indexes match input indexes.
     */
    fun getBandValueList(list: List<Int>): ArrayList<String> {
        val bandDb: ArrayList<String> = ArrayList(list.size)
        list.forEach {
            bandDb.add(Utility.convertNumber(it, Locale.ENGLISH) + " Hz")
        }
        return bandDb
    }

    /**
     * Clears isROEqInfoGet, asks the device for EQ info, and posts every entry of the reply's tag
     * to eqInfoData. postValue keeps only the latest pending value, so observers may see just the
     * last entry. An empty tag leaves isROEqInfoGet false.
     */
    fun getRoGraphEQInfo(isHeadSet: Boolean) {
        isROEqInfoGet.value = false
        BLEUtility.activeDevice?.getEQInfo()?.applyBackgroundTaskSchedulers()?.subscribe({
            it.tag.forEach { eqInfo ->
                this.eqInfoData?.postValue(eqInfo)
                isROEqInfoGet.postValue(true)
            }
        }, {
            Timber.e(it, "[ getEQInfo ]")
        })
    }

    /**
     * Only stores the JSON; gainArray changes on the next gainArrayList call. Nothing happens
     * while preferenceProvider is null.
     */
    fun addGainList(gain: ArrayList<Double>) {
        preferenceProvider?.headsetGainArray = Gson().toJson(gain).toString()
    }

    /**
     * Like bandInfoArrayList, this has no empty-string guard.
     */
    fun getbandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> =
        Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()

    /**
     * updateSliderBandInfo(String) reads this list back when it replaces band frequencies.
     */
    fun addFrequencyList(frequency: ArrayList<Int>) {
        preferenceProvider?.headsetFrequencyArray = Gson().toJson(frequency).toString()
    }

    /**
     * Compares the preset's band frequencies, as strings, with the basic label values. A
     * non-default instance-0 preset with other frequencies is flagged advanced and saved to the
     * Voss table, yet returns false. True is returned only for a non-default preset on another
     * instance with other frequencies, and nothing is saved for it.
     */
    fun checkForAdvance(
        preset: VossHeadsetPreset
    ): Boolean {
        var isAdvance = false

        val list =
            Gson().fromJson(preset.bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
                .map {
                    it.frequency.toString()
                }

        if (list != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
            if (!preset.isDefault && preset.eqInstance == 0) {
                setHeadphoneAsAdvance(true,preset)
            }
        }
        if (!preset.isDefault && preset.eqInstance != 0 && list != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
            isAdvance = true
        }
        return isAdvance
    }

    private fun setHeadphoneAsAdvance(isAdvance : Boolean, preset: VossHeadsetPreset) {
        preset.isAdvance = isAdvance
        updateHeadphonePresetData(preset)
    }

    private fun updateHeadphonePresetData(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    /**
     * The hex uuid is converted to bytes first, so an odd length or a non-hex character throws
     * before any BLE call.
     */
    fun setEQUUIDToFirmware(instance: Int, eqIndex: Int, uuid: String) {
        val hvalue = decodeHexvalue(uuid)
        Timber.d("dual eq_profile set eq uuid headset ${hvalue.contentToString()}")
        Timber.d(" start setEQUUIDiAdvancePara")
        BLEUtility.activeDevice?.setEQUUIDiAdvancePara(instance, 0, hvalue)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.d(" true setEQUUIDiAdvancePara")
                Timber.d("Success to set eq uuid headset ")
            }, {
                Timber.e(it, "[ setEQUUIDiAdvancePara ]")
            })
    }

    /**
     * Turns each pair of hex digits into one byte, so "0a1f" gives [10, 31]. toByte wraps values
     * above 7f to negative, so "ff" gives -1.
     */
    private fun decodeHexvalue(str: String): ByteArray {
        check(str.length % 2 == 0) { "The Hex must have an even length" }
        return str.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    /**
     * count is passed through unchanged along with the name, and the result is only logged.
     */
    fun setEQNameToFirmware(instance: Int, count: Int, name: String) {
        Timber.d(" EQ NAME data from SET $count name $name")
        Timber.d(" start setEQNameToFirmware")
        BLEUtility.activeDevice?.setEQFriendlyName(instance, 0, count, name)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.d(" true setEQNameToFirmware")
                Timber.d("Success to set eq friendly name headset ")
            }, {
                Timber.e(it, "[ setEQFriendlyName ]")
            })
    }

    fun getActiveLumaheadphone(): LiveData<LumaHeadphonePreset> {
        return lumaHeadphoneRepositor.getActiveLumaHeadphone()
    }

    fun getActiveQuakeheadphone(): LiveData<QuakeHeadsetPreset> {
        return quakeHeadphoneRepositor.getActiveQuakeHeadphone()
    }

    fun allLumaHeadsetPresetData(): LiveData<List<LumaHeadphonePreset>> {
        return lumaHeadphoneRepositor.getAllLumaHeadphoneData()
    }

    fun allQuakeHeadsetPresetData(): LiveData<List<QuakeHeadsetPreset>> {
        return quakeHeadphoneRepositor.getAllQuakeHeadphoneData()
    }

    /**
     * Luma and quake3 tables use their own entity types, so Voss rows are converted field by field
     * before each write.
     */
    fun updateLumaPresetHeadphone(preset: VossHeadsetPreset) {
        LumaHeadphoneRepository.updateHeadSetEQInfoData(VossToLumaPreset(preset))
    }

    fun updateQuakePresetHeadphone(preset: VossHeadsetPreset) {
        QuakeHeadphoneRepository.updateHeadSetEQInfoData(VossToQuakePreset(preset))
    }

    /**
     * Copies all thirteen constructor arguments in the same order into a new object, so changes to
     * the result do not reach the source preset. The other three single-preset converters below
     * follow the same pattern.
     */
    fun VossToQuakePreset(preset:VossHeadsetPreset) : QuakeHeadsetPreset =
        QuakeHeadsetPreset(preset.eqIndex,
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
            preset.uuid)

    fun VossToLumaPreset(preset:VossHeadsetPreset) : LumaHeadphonePreset =
        LumaHeadphonePreset(preset.eqIndex,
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
            preset.uuid)

    fun lumaToVossPreset(preset: LumaHeadphonePreset) =
        VossHeadsetPreset(preset.eqIndex,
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
            preset.uuid)

    fun quakeToVossPreset(preset : QuakeHeadsetPreset) =
        VossHeadsetPreset(preset.eqIndex,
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
            preset.uuid)

    /**
     * Converts each preset in list order into a new Luma row. The quake3 version below does the
     * same.
     */
    fun VossListToLumaPresetList(headphonePresets: List<VossHeadsetPreset>): List<LumaHeadphonePreset> {
        val tempList = ArrayList<LumaHeadphonePreset>()
        headphonePresets.forEach{
            tempList.add(
                LumaHeadphonePreset(
                    it.eqIndex,
                    it.eqInstance,
                    it.isActive,
                    it.isDefault,
                    it.name,
                    it.positionIndex,
                    it.preEQGain,
                    it.presetId,
                    it.bandInfo,
                    it.bandCount,
                    it.isAdvance,
                    it.advBandInfo,
                    it.uuid
                )
            )
        }
        return tempList
    }

    fun VossListToQuakePresetList(headphonePresets: List<VossHeadsetPreset>): List<QuakeHeadsetPreset> {
        val tempList = ArrayList<QuakeHeadsetPreset>()
        headphonePresets.forEach{
            tempList.add(
                QuakeHeadsetPreset(
                    it.eqIndex,
                    it.eqInstance,
                    it.isActive,
                    it.isDefault,
                    it.name,
                    it.positionIndex,
                    it.preEQGain,
                    it.presetId,
                    it.bandInfo,
                    it.bandCount,
                    it.isAdvance,
                    it.advBandInfo,
                    it.uuid
                )
            )
        }
        return tempList
    }

    fun getMaxLumaCustomID(): LiveData<Int> {
        return lumaHeadphoneRepositor.getmaxCustomPresetID()!!
    }
    fun getMaxLumaCustomPostion(): LiveData<Int> {
        return lumaHeadphoneRepositor.getmaxCustomPresetPosition()!!
    }

    fun getMaxQuakeCustomID(): LiveData<Int> {
        return quakeHeadphoneRepositor.getmaxCustomPresetID()!!
    }
    fun getMaxQuakeCustomPostion(): LiveData<Int> {
        return quakeHeadphoneRepositor.getmaxCustomPresetPosition()!!
    }

    fun insertHeadphoneLumaPresetData(preset: VossHeadsetPreset) {
        LumaHeadphoneRepository.insertHeadsetPresetData(VossToLumaPreset(preset))
    }

    fun deleteLumaHeadphonePreset(presetId: Int) {
        LumaHeadphoneRepository.deleteEQPresetData(presetId)
    }

    fun updateAllLumaHeadphonePresets(presetList: List<VossHeadsetPreset>) {
        LumaHeadphoneRepository.updateAllEQPresetData(VossListToLumaPresetList(presetList))
    }

    /**
     * Only presetId is read from the converted preset, and the conversion copies it unchanged.
     */
    fun updateLumaProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateLumaHeadSetProfileHeadphone(
            VossToLumaPreset(preset).presetId,
            activeHeadsetProfile
        )
    }

    /**
     * macAddress is null when no device is active, and it is passed on as it is.
     */
    fun updateChecksumMacAddressMapping(checksum: Long) {
        val macAddress = BLEUtility.activeDevice?.address
        Timber.d(" Checksum $checksum macAddress $macAddress")
        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)
    }

    fun insertHeadphoneQuakePresetData(preset: VossHeadsetPreset) {
        QuakeHeadphoneRepository.insertHeadsetPresetData(VossToQuakePreset(preset))
    }

    fun deleteQuakeHeadphonePreset(presetId: Int) {
        QuakeHeadphoneRepository.deleteEQPresetData(presetId)
    }

    fun updateAllQuakeHeadphonePresets(presetList: List<VossHeadsetPreset>) {
        QuakeHeadphoneRepository.updateAllEQPresetData(VossListToQuakePresetList(presetList))
    }

    /**
     * The conversion copies presetId unchanged, so the quake3 profile entry gets preset.presetId.
     */
    fun updateQuakeProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateQuakeHeadSetProfileHeadphone(
            VossToLumaPreset(preset).presetId,
            activeHeadsetProfile
        )
    }
}
