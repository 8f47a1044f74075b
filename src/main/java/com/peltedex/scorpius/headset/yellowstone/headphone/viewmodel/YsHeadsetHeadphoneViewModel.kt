/*
 * Holds headset EQ presets, pushes them to the connected device over BLE, and mirrors each
 * accepted change into repositories and preferences. Band data travels as Gson JSON strings of
 * RogueOneHeadsetBandInfo. Helper methods build or reset these strings, and setcustomActive parses
 * them into CustomEQ lists and sends them. Its success callback updates preset rows and the active
 * profile, then re-reads the firmware profile checksum. The EQ instance comes from the stored
 * headset audio mode: mode 0 uses instance 1, any other mode instance 0, and observeHeadsetEvents
 * keeps that mode current from device notifications.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.DialogUtil
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AlertDialogType
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsEditCustomPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.adapters.YsExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.yellowstone.headphone.model.YsExpandableChoosePresetModel
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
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

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * Every device call goes through BLEUtility.activeDevice, so with no connected device each send is
 * skipped without notice. Results arrive in Rx callbacks, and most failures are only logged.
 */
class YsHeadsetHeadphoneViewModel(application: Application) : DeviceBaseViewModel(application) {

    /**
     * Instance repository, used for LiveData queries; writes go through class-level functions
     * called on YellowstoneHeadphoneRepository.
     */
    private val ysHeadphoneRepositor = YellowstoneHeadphoneRepository(application)
    private val vossHeadphoneRepositor = VossHeadphoneRepository(application)
    /**
     * Set from outside. While it is null, the audio mode never reads as 0, so instance 0 is used,
     * and any profile, checksum or noise-gate write that goes through it is skipped.
     */
    var preferenceProvider: PreferenceProvider? = null
    var vossPresetAdapterList: ArrayList<YsExpandableChoosePresetModel> = arrayListOf()
    /**
     * Source list for updateHeadphonePresetByPositions, which changes its elements in place.
     */
    var allHeadphonePresetList: ArrayList<YellowstoneHeadphonePreset> = arrayListOf()
    var ysAdaptor: YsExpandableHeadsetPresetAdapter? = null
    var ysEditCuratedAdaptor: YsEditCuratedPresetAdapter? = null
    var ysEditCustomAdaptor: YsEditCustomPresetAdapter? = null
    /**
     * Set to 1 as soon as a stop command for recording or playback is issued, whatever the device
     * answers.
     */
    var checkStatus = 0
    var ysCuratedPresetAdapterList: ArrayList<YellowstoneHeadphonePreset> = arrayListOf()
    var ysCustomPresetAdapterList: ArrayList<YellowstoneHeadphonePreset> = arrayListOf()
    /**
     * Starts as null; updateHeadphonePresetByPositions sets it to false once the active flags have
     * been written.
     */
    var checkLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * resetValueToFW passes this as isUpdateDB, so a reset reaches the database only when it is
     * true.
     */
    var isFromCustomPreset = false
    var headphonePresetCount = 0
    var eqInfoData: MutableLiveData<EQInfo>? = MutableLiveData()
    var isROEqInfoGet: MutableLiveData<Boolean> = MutableLiveData(false)
    var checkNoiseGateData: MutableLiveData<Boolean> = MutableLiveData(false)
    var isupdateToReset: MutableLiveData<Boolean> = MutableLiveData(true)
    var resetInfoValue: MutableLiveData<Boolean> = MutableLiveData(false)
    var isAdvanceCheck: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Filled by gainArrayList. setAdvBandInfo stores band gains as indexes into this list, so it
     * must be loaded before calculateGainValue or setAdvBandInfo run.
     */
    var gainArray: List<Double> = listOf()
    /**
     * Only element 0 is read, by resetPresetValueToFW.
     */
    var noiseGateList: ArrayList<Int> = arrayListOf()
    var localActivePreviousPreset: YellowstoneHeadphonePreset? = null
    /**
     * resetValueToFW changes this preset in place; isPresetDataInitialized reports whether it is
     * set.
     */
    var localActivePresetData: YellowstoneHeadphonePreset? = null
    /**
     * Backing state for uiStateFlow, written from device callbacks for audio-mode changes and
     * mic-test resets.
     */
    val _uiStateFlow = MutableStateFlow<UiStateFlow>(UiStateFlow.Waiting)
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    var micTestEventInfo = MutableLiveData<Int>()
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    val resetSelect = MutableLiveData(false)
    var maxPresetID: LiveData<Int>? = ysHeadphoneRepositor.maxEQProfileID
    /**
     * Waiting is the starting value; audio-mode states built by observeHeadsetEvents carry
     * isFromEvent set to true.
     */
    sealed interface UiStateFlow {
        object Waiting: UiStateFlow
        data class HeadsetAudioModeStateFlow(var headsetAudioMode: Int, var isFromEvent: Boolean): UiStateFlow
        data class HeadsetROMicTestDeleteStateFlow(var roheadsetMicTestDeleteStateFlow: Boolean?): UiStateFlow
    }

    fun updateHeadsetAdvanceStatus(preset: Int, isAdvance: Boolean) {
        YellowstoneHeadphoneRepository.updateAdvanceHeadSetEQInfoData(preset, isAdvance)
    }

    fun isPresetDataInitialized(): Boolean {
        return localActivePresetData != null
    }

    /**
     * Loads the gain steps saved by addGainList. A missing or empty preference, or JSON that Gson
     * parses to null, leaves gainArray empty, and calculateGainValue then falls back to plain
     * rounding.
     */
    fun gainArrayList(preferenceProvider: PreferenceProvider) {
        val gainList = preferenceProvider.getHeadsetGainArray()
        gainArray = if (gainList.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(gainList, Array<Double>::class.java)?.asList() ?: emptyList()
        }
    }

    /**
     * Unlike getBandInfoArrayList, this has no empty check: Gson returns null for an empty string,
     * and asList then throws.
     */
    fun bandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()
    }

    /**
     * Returns the gain step nearest to the entered gain (midway takes the higher), so that
     * gainArray.indexOf finds it; with no steps stored, the entered gain rounded half-up to one
     * decimal.
     */
    fun calculateGainValue(entreGainValue: Double): Double {
        // Example with gainArray [-0.5, 0.0, 0.5]: 0.26 lies between 0.0 and 0.5, and the
        // distances 0.26 and 0.24 pick 0.5. An entry of 0.9 has no step above it, so 0.5 is
        // returned. With an empty gainArray, 0.25 goes through BigDecimal and becomes 0.3.
        Timber.d("Data Gain entered $entreGainValue")
        // Nearest gain steps below and above the entered value
        val minValue =
            gainArray.asSequence().filter { it <= df.format(entreGainValue).toDouble() }
                .minByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Min %s", minValue)
        // Among steps at or above the target, entered minus step is zero or negative, so
        // maxByOrNull picks the smallest such step.
        val maxValue =
            gainArray.asSequence().filter { it >= df.format(entreGainValue).toDouble() }
                .maxByOrNull { df.format(entreGainValue).toDouble() - it }
        Timber.d("Data Gain entered value Max %s", maxValue)
        return listOfNotNull(maxValue, minValue).minByOrNull { abs(df.format(entreGainValue).toDouble() - it) }
            ?: BigDecimal(entreGainValue).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    //Get all YS headset Preset data
    fun allHeadsetPresetData(): LiveData<List<YellowstoneHeadphonePreset>> {
        return ysHeadphoneRepositor.getAllYsHeadphoneData()
    }

    /**
     * Makes preset.eqInstance the device's active EQ. Only after the device confirms does it
     * optionally rewrite the active flags and then record the preset in the active headset
     * profile. Device errors are only logged and leave the database unchanged.
     */
    private fun setActivePreset(preset: YellowstoneHeadphonePreset, previous: Int, isUpdateDB: Boolean) {
        Timber.d("Called setActivePreset value" + preset.eqInstance + " " + preset.eqIndex)
        Log.d("Profile", "Called setActivePreset value" + preset.eqInstance + " " + preset.eqIndex)
        BLEUtility.activeDevice?.apply {
            setActiveEQ(preset.eqInstance, 0)
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    Log.i("Profile", "Updated data successfully")
                    Timber.d(
                        "updated Data => %s and previous =>%s",
                        preset.eqIndex,
                        previous
                    )
                    if (isUpdateDB) {
                        Log.i("Profile", "Updating eq active db")
                        updateHeadphonePresetByPositions(
                            preset.eqIndex,
                            previous,
                            preset.eqInstance
                        )
                    }
                    preferenceProvider?.let {
                        updateProfileDB(preset, it.getActiveHeadsetProfile())
                    }

                }, {
                    Timber.e(it)
                })
        }
    }

    fun setcustomActive(preset: YellowstoneHeadphonePreset, previous: Int, isUpdateDB: Boolean, isSetActiveToBeCalled: Boolean) {
        // Advanced presets send advBandInfo when it holds data; otherwise bandInfo is sent, and an
        // empty string gives no bands.
        val bandList = if (preset.isAdvance && (!preset.advBandInfo.isNullOrEmpty())) {
            getBandInfoArrayList(preset.advBandInfo!!)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }
        val customList = ArrayList<CustomEQ>()
        bandList.forEach {
            // The gain is parsed as an integer, so every stored gain must be an integer string,
            // such as the step index setAdvBandInfo writes. Any other text throws
            // NumberFormatException before anything is sent.
            customList.add(CustomEQ(it.frequency, it.qFactor, Integer.parseInt(it.gain)))
        }
        var quantumEqBackend: Int
        Timber.d("EQ band info %s", customList)
        // Audio mode 0 uses EQ instance 1, any other mode instance 0
        quantumEqBackend = if(preferenceProvider?.getHeadsetAudioModeVal() == 0) 1 else 0
        Log.i("Profile", "dual eq Updating custom eq for instance: $quantumEqBackend")
        BLEUtility.activeDevice?.apply {
            setAdvancedParaCustomEQ(quantumEqBackend, 0, 0 , customList)
                .applyBackgroundTaskSchedulers()
                .subscribe({
                    // Database work waits until the device accepts the bands. Without set-active,
                    // a save only stores the preset. With set-active, the active flags are
                    // rewritten first, then updateProfileDBForBT runs for instance 1 or
                    // updateProfileDBForLS for instance 0.
                    if (isUpdateDB && !isSetActiveToBeCalled) {
                        updatePresetHeadphone(preset)
                    }
                    if (isSetActiveToBeCalled) {
                        if (isUpdateDB) {
                            Log.i("dual eq", "Updating eq active db")
                            updateHeadphonePresetByPositions(
                                preset.eqIndex,
                                previous,
                                quantumEqBackend
                            )
                        }
                        when (quantumEqBackend) {
                            1 -> {
                                preferenceProvider?.let {
                                    updateProfileDBForBT(
                                        preset,
                                        it.getActiveHeadsetProfile()
                                    )
                                }
                            }

                            0 -> {
                                preferenceProvider?.let {
                                    updateProfileDBForLS(
                                        preset,
                                        it.getActiveHeadsetProfile()
                                    )
                                }
                            }
                        }
                    }
                    // Runs after every accepted write, whatever the flags, so the stored profile
                    // checksum follows the new firmware state.
                    getHeadsetProfileChecksumFromFirmware()
                    Log.i("Profile", "dual eq Updated preset data successfully")
                }, {
                    Timber.e(it)
                })
        }
    }

    /**
     * Reads the profile checksum from the device and stores it both for the active profile and
     * against the device address; failures are only logged.
     */
    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.apply {
            getHeadsetProfilesInfo()
                .applyBackgroundTaskSchedulers()
                .subscribe({ checksum ->
                    Log.i("Profile", "Fetched checksum from firmware")
                    preferenceProvider?.let {
                        updateVossHeadSetProfileCheckSumToDatabase(
                            checksum,
                            it.getActiveHeadsetProfile()
                        )
                    }
                    updateChecksumMacAddressMapping(checksum)
                }, {
                    Timber.e(it)
                })
        }
    }

    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        // A null checksum leaves the stored value as it is.
        if (checksum != null) {
            VossProfileRepository.updateVossHeadSetProfileCheckSum(checksum, profileId)
        }
    }

    /**
     * Records the preset used by instance 1 in the profile. updateProfileDBForLS does the same for
     * instance 0, and setActivePreset uses updateProfileDB.
     */
    fun updateProfileDBForBT(preset: YellowstoneHeadphonePreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphoneForBT(preset.presetId, activeHeadsetProfile)
    }

    fun updateProfileDBForLS(
        preset: YellowstoneHeadphonePreset,
        activeHeadsetProfile: Int
    ) {
        VossProfileRepository.updateVossHeadSetProfileHeadphoneForLS(preset.presetId, activeHeadsetProfile)
    }

    fun updateProfileDB(
        preset: YellowstoneHeadphonePreset,
        activeHeadsetProfile: Int
    ) {
        VossProfileRepository.updateVossHeadSetProfileHeadphone(preset.presetId, activeHeadsetProfile)
    }

    /**
     * Clears the old active markers for one instance before the repository marks the new preset.
     * Instance 1 clears isActive and isBTMode on presets in BT mode. Instance 0 clears isActive on
     * presets in LS mode and clears isLSMode on every preset. Any other instance writes no rows.
     */
    private fun updateHeadphonePresetByPositions(current: Int, previous: Int, instance: Int) {
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        if (instance == 1) {
            val updateAllList = ArrayList<YellowstoneHeadphonePreset>()
            updateAllList.clear()
            // addAll copies references, so the flag changes below also show in
            // allHeadphonePresetList, which is passed to updateActiveHeadSetEQInfoData afterwards.
            updateAllList.addAll(allHeadphonePresetList)
            for (i in 0 until updateAllList.size) {
                if (updateAllList[i].isBTMode) {
                    updateAllList[i].isActive = false
                    updateAllList[i].isBTMode = false
                }
            }
            YellowstoneHeadphoneRepository.updateAllEQPresetData(updateAllList)
            // Receives the eqIndex values of the new and previous presets after the bulk write of
            // cleared flags.
            YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(previous, current, instance, allHeadphonePresetList)
        }
        if (instance == 0) {
            val updateAllList = ArrayList<YellowstoneHeadphonePreset>()
            updateAllList.clear()
            updateAllList.addAll(allHeadphonePresetList)
            for (i in 0 until updateAllList.size) {
                if (updateAllList[i].isLSMode) {
                    updateAllList[i].isActive = false
                }
                updateAllList[i].isLSMode = false
            }
            YellowstoneHeadphoneRepository.updateAllEQPresetData(updateAllList)
            YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(previous, current, instance, allHeadphonePresetList)
        }
        // This is setValue, so it must run on the main thread; it runs for every instance value.
        checkLoading.value = false
    }

    //Delete one Ys Preset data
    fun deleteHeadphonePreset(presetId: Int) {
        YellowstoneHeadphoneRepository.deleteEQPresetData(presetId)
    }

    //Delete one Voss Preset data
    fun deleteVossHeadphonePreset(presetId: Int) {
        VossHeadphoneRepository.deleteEQPresetData(presetId)
    }

    /**
     * Asks the repository to mark the default preset active for the given instance.
     */
    fun headphoneDefaultActiveForYs(instance: Int) {
        YellowstoneHeadphoneRepository.updateActiveDeafultHeadSetEQInfoData(instance)
    }

    //Update Ysheadphone Preset data
    fun updateAllHeadphonePresets(presetList: List<YellowstoneHeadphonePreset>) {
        YellowstoneHeadphoneRepository.updateAllEQPresetData(presetList)
    }

    fun updateAllVossHeadphonePresets(presetList: List<VossHeadsetPreset>) {
        VossHeadphoneRepository.updateAllEQPresetData(presetList)
    }

    //Update HeadsetPresetData
    fun updatePresetHeadphone(preset: YellowstoneHeadphonePreset) {
        Timber.d("Dual eq repo, updatePresetHeadphone, preset: $preset")
        YellowstoneHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun updateVossPresetHeadphone(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun getMaxCustomPostion(): LiveData<Int> {
        // The !! throws if the repository returns no LiveData; getMaxCustomID behaves the same
        // way.
        return ysHeadphoneRepositor.getmaxCustomPresetPosition()!!
    }

    fun getMaxCustomID(): LiveData<Int> {
        return ysHeadphoneRepositor.getmaxCustomPresetID()!!
    }

    // Insert HeadphonePresets into database
    fun insertHeadphonePresetData(preset: YellowstoneHeadphonePreset) {
        YellowstoneHeadphoneRepository.insertHeadsetPresetData(preset)
    }

    // Insert HeadphonePresets into database
    fun insertVossHeadphonePresetData(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.insertHeadsetPresetData(preset)
    }

    /**
     * Reads the active row for the instance the current audio mode uses: mode 0 maps to instance
     * 1, and any other mode, or no preferences, maps to instance 0.
     */
    fun getActiveYsHeadphone(): LiveData<YellowstoneHeadphonePreset> {
        return if (preferenceProvider?.getHeadsetAudioModeVal() == 0) {
            ysHeadphoneRepositor.getActiveYsHeadphone(1)
        } else {
            ysHeadphoneRepositor.getActiveYsHeadphone(0)
        }
    }

    fun resetValueToFW(){
        // Both band strings are rewritten in place, then sent with set-active off, so the database
        // changes only when isFromCustomPreset is true.
        if (localActivePresetData?.advBandInfo != null && localActivePresetData?.advBandInfo!!.isNotEmpty()){
            localActivePresetData?.advBandInfo = resetBandInfoValues(localActivePresetData?.advBandInfo!!, true)
        }
        if (localActivePresetData?.bandInfo != null && localActivePresetData?.bandInfo!!.isNotEmpty()) {
            localActivePresetData?.bandInfo =
                resetBandInfoValues(
                    localActivePresetData?.bandInfo!!,
                    false
                )
        }
        Timber.e("Reset Adv list => %s", localActivePresetData)
        // When localActivePresetData is null nothing is sent, yet resetInfoValue is still raised
        // and resetSelect cleared.
        localActivePresetData?.let { setcustomActive(it, 0, isFromCustomPreset, false) }
        resetInfoValue.value = true
        resetSelect.value = false
    }

    fun resetPresetValueToFW(localActivePresetData: YellowstoneHeadphonePreset) {
        // The !! throws when advBandInfo is null, so callers must pass at least an empty string
        // there.
        if (localActivePresetData.advBandInfo!!.isNotEmpty()){
            localActivePresetData.advBandInfo = resetBandInfoValues(localActivePresetData.advBandInfo, true)
        }
        if (localActivePresetData.bandInfo.isNotEmpty()){
            localActivePresetData.bandInfo = resetBandInfoValues(localActivePresetData.bandInfo, false)
        }
        Timber.e("Reset Adv list => %s", localActivePresetData.advBandInfo)
        // Always saved to the database (isUpdateDB true), while the active flags and profile are
        // left as they are.
        setcustomActive(localActivePresetData, 0, true, false)
        // For instance 0, the first stored noise-gate value is sent again after the reset.
        if (localActivePresetData.eqInstance == 0 && noiseGateList.isNotEmpty()){
            preferenceProvider?.let { setNoiseGatedata(noiseGateList[0], it) }
        }
        resetInfoValue.value = true
        resetSelect.value = false
    }

    /**
     * Builds a flat replacement. Basic bands keep their frequency and get qFactor 0. Advanced
     * bands take their frequency from CUSTOM_ADV_GRAPh_LABEL_VOSS by position and get qFactor 22
     * (22.016 rounded). Every gain becomes the string "120". The advanced label array needs at
     * least as many entries as there are bands, or the indexing throws.
     */
    private fun resetBandInfoValues(bandInfo: String, isAdv: Boolean):String{
        val modifiedList = ArrayList<RogueOneHeadsetBandInfo>()
        val listValues = Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Timber.d("loop graph list before => %s", listValues.toString())
        listValues.forEachIndexed { index, item->
            modifiedList.add(RogueOneHeadsetBandInfo(
                if (!isAdv) item.frequency else AppConstants.CUSTOM_ADV_GRAPh_LABEL_VOSS[index],
                if (!isAdv) 0 else 22.016f.roundToInt(),
                120.toString()
            ))
        }
        Timber.d("loop graph list => %s", modifiedList.toString())
        return Gson().toJson(modifiedList)
    }

    /**
     * Same as setcustomActive with set-active on, so once the device accepts the bands, the active
     * flags and that instance's profile entry are also updated.
     */
    fun setActiveCustomPreset(preset: YellowstoneHeadphonePreset, previous: Int, isUpdateDB: Boolean) {
        setcustomActive(preset, previous, isUpdateDB, true)
    }

    /**
     * Ten fixed bands whose last two values are the same in every band. setAdvBandInfo turns a q
     * of 0.688 into qFactor round(0.688 × 32) = 22, the same value the reset code writes.
     */
    fun createFlatPreset(): ArrayList<PresetBand> {
        val presetList = arrayListOf<PresetBand>()
        try {
            presetList.add(PresetBand(1230L, 1L, 1L, 0, 20.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1231L, 2L, 2L, 1, 30.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1232L, 3L, 3L, 2, 50.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1233L, 4L, 4L, 3, 100.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1234L, 5L, 5L, 4, 200.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1235L, 6L, 6L, 5, 300.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1236L, 7L, 7L, 6, 500.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1237L, 8L, 8L, 7, 1000.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1238L, 9L, 9L, 8, 2000.0f, 0.0f, 0.688f))
            presetList.add(PresetBand(1239L, 10L, 10L, 9, 3000.0f, 0.0f, 0.688f))
        } catch (e: IOException) {
            Timber.w("Error reading defined presets file => %s", e.toString())
        }
        return presetList
    }

    /**
     * Converts graph bands into stored JSON. A gain whose hundredfold truncates into -600..600
     * snaps down to the nearest step at or below it, not to the nearest on either side as in
     * calculateGainValue. Other gains keep -6.0. The step's index in gainArray is saved, and
     * indexOf gives -1 for a null or absent value. Example: with steps [0.0, 0.5], a gain of 0.4
     * gives 0.0, stored as "0".
     */
    fun setAdvBandInfo(sortedPresetList: List<PresetBand>?, advBandInfo: String): String {
        val modifiedList = ArrayList<RogueOneHeadsetBandInfo>(10)
        val listValues = if (advBandInfo.isNotEmpty()) getBandInfoArrayList(advBandInfo) else ArrayList<RogueOneHeadsetBandInfo>()
        // The !! throws if no band list is passed.
        sortedPresetList!!.forEachIndexed { index, item->
            val gain = item.db
            // Out-of-range gains fall back to -6.0
            var gainValue: Double? = -6.0
            if ((gain * 100).toInt() in -600..600) {
                gainValue = gainArray.asSequence().filter { it <= df.format(gain).toDouble() }
                    .minByOrNull { df.format(gain).toDouble() - it }
            }
            modifiedList.add(RogueOneHeadsetBandInfo(
                item.hz.roundToInt(),
                if (listValues.isNullOrEmpty()) (item.q * 32).roundToInt() else listValues[index].qFactor,
                gainArray.indexOf(gainValue).toString()
            ))
        }
        // The output is ordered by frequency, whatever order the graph passes in.
        val sortedList = modifiedList.sortedBy { it.frequency }
        return Gson().toJson(sortedList)
    }

    /**
     * Empty input, or JSON that Gson parses to null, gives an empty list.
     */
    fun getBandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return if (bandInfoList.isEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)?.asList() ?: emptyList()
        }
    }

    /**
     * Same empty and null handling as getBandInfoArrayList, applied to gain-step JSON.
     */
    fun getGainArrayList(gainString: String): List<Double> {
        return if (gainString.isEmpty()) emptyList() else {
            Gson().fromJson(gainString, Array<Double>::class.java)?.asList() ?: emptyList()
        }
    }

    /**
     * Default basic bands: the ten label values converted with toInt, qFactor 0 and gain "120".
     * updateAdvBandInfo later turns qFactor 0 into 22.
     */
    fun updateSliderBandInfo(): String {
        val modifiedList = ArrayList<RogueOneHeadsetBandInfo>(10)
        for (i in 0 until 10) {
            modifiedList.add(
                RogueOneHeadsetBandInfo(
                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[i].toInt(), 0,
                    120.toString()
                )
            )
        }
        return Gson().toJson(modifiedList)
    }

    /**
     * Keeps each band's qFactor and gain but replaces its frequency with the entry at the same
     * position in getFrequencyList. More than ten stored bands throw IndexOutOfBoundsException,
     * and the list is parsed again for every band.
     */
    fun updateSliderBandInfo(bandInfo: String): String {
        val listValues = getBandInfoArrayList(bandInfo)
        val modifiedList = ArrayList<RogueOneHeadsetBandInfo>(10)
        listValues.forEachIndexed { index, axisValue ->
            modifiedList.add(
                RogueOneHeadsetBandInfo(
                    getFrequencyList(preferenceProvider?.getHeadsetFrequencyArray().toString())[index],
                    axisValue.qFactor,
                    axisValue.gain
                )
            )
        }
        return Gson().toJson(modifiedList)
    }

    /**
     * Saves the position as the noise-gate preference only after the device confirms; failures are
     * dropped without logging.
     */
    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        BLEUtility.activeDevice?.apply {
            setMixAmpProMicrophoneNoiseGate(position)?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                    preferenceProvider.setRoNoisegateInit(position)
                    Timber.w("BLE noise gate updated successfully $position")
                }, {
                })
        }
    }

    fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) {
        ROHeadphoneRepository.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)
    }

    /**
     * Only a failure to start shows the user a failure toast; success is only logged.
     */
    fun micTeststartRecording(context: Context) {
        BLEUtility.activeDevice?.apply {
            startMicRecord()?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.w("Mic test - Recording started")
                    },
                    {
                        Timber.w("Mic test - Error on Recording %s", it.localizedMessage)
                        DialogUtil.showUploadToastAlertPopup(
                            context,
                            context.getString(R.string.ro_eqGraph_Failed),
                            AlertDialogType.FAILURE_DIALOG
                        )
                    })
        }
    }

    /**
     * checkStatus is set as soon as the command is issued, not when the device answers.
     */
    fun micTeststopRecording() {
        BLEUtility.activeDevice?.apply {
            stopMicRecord()?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.w("Mic test - Recording started")
                    },
                    {
                        Timber.w("Mic test - Error on Recording \$s", it.localizedMessage)
                    })
        }
        checkStatus = 1
    }

    /**
     * On success, uiStateFlow emits HeadsetROMicTestDeleteStateFlow(true); a failure shows the
     * same toast as the other mic commands.
     */
    fun micTestResetState(context: Context) {
        Timber.w("Mic test - reset state")
        BLEUtility.activeDevice?.apply {
            micRecordResetState()?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        _uiStateFlow.value = UiStateFlow.HeadsetROMicTestDeleteStateFlow(true)
                    },
                    {
                        Timber.w("Mic test - Error on Reset state \$s", it.localizedMessage)
                        DialogUtil.showUploadToastAlertPopup(
                            context,
                            context.getString(R.string.ro_eqGraph_Failed),
                            AlertDialogType.FAILURE_DIALOG
                        )
                    })
        }
    }

    /**
     * Both result and error are ignored here; mic state sent as
     * ActiveMicStateChangedEventNotification reaches micTestEventInfo through
     * observeHeadsetEvents.
     */
    fun getMicTestInfo() {
        BLEUtility.activeDevice?.apply {
            getMicTestState()?.applyBackgroundTaskSchedulers()
                ?.subscribe({
                }, {
                })
        }
    }

    /**
     * Sends the standby command with the value 5; a failure shows the failure toast.
     */
    fun micRecordStateStandby(context: Context) {
        BLEUtility.activeDevice?.apply {
            micRecordStateStandby(5)?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.w("set mic test - stand by timeout is set successfully")
                    },
                    {
                        Timber.w("set mic test - stand by timeout is failed \$s", it.localizedMessage)
                        DialogUtil.showUploadToastAlertPopup(
                            context,
                            context.getString(R.string.ro_eqGraph_Failed),
                            AlertDialogType.FAILURE_DIALOG
                        )
                    })
        }
    }

    fun startMicRecordPlayback() {
        BLEUtility.activeDevice?.apply {
            startMicRecordPlayback(1)?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.w("set Mic test - playback loop is set successfully")

                    },
                    {
                        Timber.w("set Mic test - playback loop is set failed \$s", it.localizedMessage)

                    })
        }
    }

    fun stopMicRecordPlayback() {
        BLEUtility.activeDevice?.apply {
            stopMicRecordPlayback()?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.w("set Mic test - stop playback ")
                    },
                    {
                        Timber.w("set Mic test - playback stop failed \$s", it.localizedMessage)

                    })
        }
        checkStatus = 1
    }

    /**
     * Subscribes on an IO thread and delivers on the main thread, where the StateFlow assignment
     * runs. Other notification types are ignored, and errors or completion end the stream without
     * notice. The audio mode is saved before the state is emitted, so observers that then call
     * getActiveYsHeadphone or setcustomActive already use the new instance.
     */
    fun observeHeadsetEvents() {
        BLEUtility.activeDevice?.apply {
            observeNotification
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<INotification> {
                    override fun onSubscribe(observeNotification: Disposable) {}

                    override fun onNext(iNotification: INotification) {
                        when (iNotification) {
                            is ActiveMicStateChangedEventNotification -> {
                                Timber.d(" Mic Test Current Event " + iNotification.data.getState)
                                // Uses postValue, so several mic states in quick succession may
                                // reach observers only as the latest one.
                                micTestEventInfo.postValue(iNotification.data.getState)
                            }
                            is AudioModeChangedNotification -> {
                                Timber.d("Audio mode changed " + iNotification.audioMode)
                                preferenceProvider?.setHeadsetAudioModeVal(iNotification.audioMode)
                                _uiStateFlow.value = UiStateFlow.HeadsetAudioModeStateFlow(
                                    headsetAudioMode = iNotification.audioMode,
                                    isFromEvent = true
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
    }

    fun updateAdvBandInfo(bandInfo: String): String {
        val listValues = getBandInfoArrayList(bandInfo)
        val modifiedList = ArrayList<RogueOneHeadsetBandInfo>(10)
        for (item in listValues) {
            modifiedList.add(
                RogueOneHeadsetBandInfo(
                    item.frequency, if (item.qFactor == 0) 22.016f.roundToInt() else item.qFactor,
                    item.gain
                )
            )
        }
        return Gson().toJson(modifiedList)
    }

    fun getFrequencyList(pref: String): List<Int> {
        pref.isBlank()
        return Gson().fromJson(
                "[20,50,125,250,500,1000,2500,5000,10000,20000]",
                Array<Int>::class.java
            )
                .asList()
    }

    fun getBandValueList(list: List<Int>): ArrayList<String> {
        return ArrayList(list.map { value ->
            "${Utility.convertNumber(value, Locale.ENGLISH)} Hz"
        })
    }

    /**
     * Sets isROEqInfoGet to false at once, then posts each returned tag followed by true.
     * postValue keeps only the latest pending value, so observers may see just the last tag. An
     * error leaves the flag false.
     */
    fun getRoGraphEQInfo(isHeadSet: Boolean) {
        isROEqInfoGet.value = false
        BLEUtility.activeDevice?.getEQInfo()?.applyBackgroundTaskSchedulers()?.subscribe({ t ->
            t.tag.forEach { t ->
                eqInfoData?.postValue(t)
                isROEqInfoGet.postValue(true)
            }
        }, {
            Timber.d("Get Rogue One EQ info error")
        })
    }

    /**
     * Saves the gain steps as JSON, which gainArrayList loads into gainArray.
     */
    fun addGainList(gain: ArrayList<Double>) {
        preferenceProvider?.setHeadsetGainArray(Gson().toJson(gain))
    }

    /**
     * Same parse as bandInfoArrayList, also without an empty check.
     */
    fun getbandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        return Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)
            .asList()
    }

    fun addFrequencyList(frequency: ArrayList<Int>) {
        preferenceProvider?.setHeadsetFrequencyArray(Gson().toJson(frequency))
    }

    /**
     * A preset counts as non-basic when its bandInfo frequencies, as strings, differ from the
     * basic label list. A non-default instance-0 preset found non-basic is marked advanced and
     * saved. The return value is true only for non-default presets on a non-zero instance, so the
     * two branches never hold for the same preset.
     */
    fun checkForAdvance(preset: YellowstoneHeadphonePreset): Boolean {
        val isFalseEQ =
            Gson().fromJson(preset.bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList().map { item ->
                item.frequency.toString()
            } != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE

        if (isFalseEQ && preset.eqInstance == 0 && !preset.isDefault) {
            setHeadphoneAsAdvance(true, preset)
        }
        return !preset.isDefault && preset.eqInstance != 0 && isFalseEQ
    }

    private fun setHeadphoneAsAdvance(isAdvance: Boolean, preset: YellowstoneHeadphonePreset) {
        preset.isAdvance = isAdvance
        updateHeadphonePresetData(preset)
    }

    private fun updateHeadphonePresetData(preset: YellowstoneHeadphonePreset) {
        Timber.d("Dual eq repo, updateHeadphonePresetData, preset: $preset")
        YellowstoneHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    /**
     * The uuid must be hex digits of even length, since decodeHexvalue turns each pair into one
     * byte before the send; errors are dropped.
     */
    fun setEQUUIDToFirmware(instance: Int, eqIndex: Int, uuid: String) {
        Timber.d("dual eq_profile, YsHeadsetVM, setEQUUIDToFirmware instance $instance, uuid: $uuid")
        val hex = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset "+hex.contentToString())
        BLEUtility.activeDevice?.apply {
            setEQUUIDiAdvancePara(instance, 0, hex)
                .applyBackgroundTaskSchedulers().subscribe({
                Timber.d("Success to set eq uuid headset ")
                }, {
                })
        }
    }

    private fun decodeHexvalue(hex: String): ByteArray {
        // The check throws IllegalStateException on odd length. Each pair is parsed in base 16 and
        // narrowed to a byte, so "0aff" gives [10, -1]; a non-hex character throws
        // NumberFormatException.
        check(hex.length % 2 == 0) { "The Hex must have an even length" }
        return hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    /**
     * count is sent to the device as the third argument, next to the name; errors are logged.
     */
    fun setEQNameToFirmware(instance: Int, count: Int, name: String) {
        Log.d("dual eq_profile","YsHeadsetViewModel, setEQNameToFirmware, name: $name")
        BLEUtility.activeDevice?.apply {
            setEQFriendlyName(instance, 0, count, name)
                .applyBackgroundTaskSchedulers().subscribe({
                    Timber.d("Success to set eq friendly name headset ")
                }, {
                    Timber.d("Error to set eq friendly name headset $it")
                })
        }
    }

    /**
     * Maps the checksum to the connected device's address; with no device, the address passed is
     * null.
     */
    fun updateChecksumMacAddressMapping(checksum: Long) {
        val macAddress =
            BLEUtility.activeDevice?.address
        Timber.d(" Checksum "+checksum+" macAddress "+macAddress)
        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)

    }
}
