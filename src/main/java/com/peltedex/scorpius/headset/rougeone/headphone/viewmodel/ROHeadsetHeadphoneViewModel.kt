/*
 * Backs the headset's equalizer-preset, microphone noise-gate and mic-test screens. Most device
 * commands are taken from BLEUtility.activeDevice, run through applyBackgroundTaskSchedulers and
 * subscribed. On success the result is saved through static repository calls or
 * PreferenceProvider, or pushed to LiveData and StateFlow fields the UI watches; when no device is
 * active nothing is sent. Preset bands travel as Gson JSON arrays of RogueOneHeadsetBandInfo,
 * snapped to the gain steps that gainArrayList loads into gainArray. Activating a custom preset
 * uploads its bands with setcustomActive and can then chain to setActivePreset, which reorders
 * stored positions and updates the active profile, while observeHeadsetEvents feeds mic-state
 * notifications until onCleared disposes the subscription.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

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
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROEditCustomPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.adapters.ROExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.model.ROExpandableChoosePresetModel
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.rougeone.profile.repository.ROProfileRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveMicStateChangedEventNotification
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

class ROHeadsetHeadphoneViewModel(application: Application) : DeviceBaseViewModel(application) {

    /* variable for preset data check*/
    var isFromCustomPreset = false
    /**
     * Working copy of the preset being edited; resetValueToFW rewrites its band strings in place,
     * and when it is null only the reset flags are still set. isFromCustomPreset decides whether
     * that reset is also written to the database.
     */
    var localActivePresetData: RogueOneHeadsetPreset? = null
    var localActivePreviousPreset: RogueOneHeadsetPreset? = null

    /* Preference Provider */
    var preferenceProvider: PreferenceProvider? = null

    //////////headphone mic/////////////////////////////////////////////////////////
    var checkStatus: Int = 0
    /**
     * Assigned in the first init block; maxPresetID, getMaxCustomPostion,
     * getMaxCustomPresetEqIndex and getActiveROheadphone read it, while writes in this class go
     * through static ROHeadphoneRepository calls instead.
     */
    private lateinit var roHeadphoneRepositor: ROHeadphoneRepository

    /**
     * Writes straight to the repository with no device command; the preset, flag and instance are
     * passed on as given.
     */
    fun updateHeadsetAdvanceStatus(preset:Int,isAdvance:Boolean,instance:Int){ ROHeadphoneRepository.updateAdvanceHeadSetEQInfoData(preset,isAdvance,instance) }

    /**
     * True once a working copy has been set, which resetValueToFW relies on to do any band reset.
     */
    fun isPresetDataInitialized(): Boolean = localActivePresetData != null
    var rougeOneAdaptor : ROExpandableHeadsetPresetAdapter? = null
    var rougeOneeditCustomAdaptor:ROEditCustomPresetAdapter? = null
    var rougeOneeditCuratedAdaptor:ROEditCuratedPresetAdapter? = null
    /**
     * Starts as null, distinct from false; updateHeadphonePresetByPositions sets it to false after
     * a successful activation.
     */
    var checkLoading: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * Loads gainArray from the JSON that addGainList stores, using the passed provider rather than
     * the field; a null or empty preference, or a null Gson result, leaves an empty list, which
     * makes calculateGainValue fall back to plain rounding and setAdvBandInfo store gain index -1.
     */
    fun gainArrayList(preferenceProvider: PreferenceProvider) {
        val headsetGainArray = preferenceProvider.headsetGainArray
        gainArray = if (headsetGainArray.isNullOrEmpty()) listOf() else Gson().fromJson(
            headsetGainArray,
            Array<Double>::class.java
        )?.asList() ?: listOf()
    }



    /**
     * Blank input, whitespace only included, returns an empty list without calling Gson; otherwise
     * the JSON array is parsed in order, and a null parse result also becomes an empty list.
     */
    fun bandInfoArrayList(bandInfoList: String):List<RogueOneHeadsetBandInfo>{
        return if(bandInfoList.isBlank()){
            listOf()
        }
        else{
            Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)?.asList() ?: listOf()
        }
    }

    /**
     * getRoGraphEQInfo posts one EQInfo per entry of the reply's tag list; postValue keeps only
     * the latest pending value, so observers may see just the last entry when several are posted
     * together.
     */
    var eqInfoData: MutableLiveData<EQInfo>? = MutableLiveData<EQInfo>()

    /**
     * Set false when a request starts and true after each posted EQInfo, so a reply with an empty
     * tag list leaves it false.
     */
    var isROEqInfoGet: MutableLiveData<Boolean> = MutableLiveData(false)
    var checkNoiseGateData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both reset methods set this true as soon as the band reset has been sent, before the device
     * replies.
     */
    var resetInfoValue: MutableLiveData<Boolean> = MutableLiveData(false)
    var isAdvanceCheck: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Gain steps used to snap gains; gainArrayList must have filled it before calculateGainValue
     * or setAdvBandInfo can map a gain to a step.
     */
    var gainArray: List<Double> = ArrayList()
    /**
     * Noise-gate positions; resetPresetValueToFW sends its first entry when resetting an
     * instance-0 preset and skips that step while it is empty.
     */
    var noiseGateList: ArrayList<Int> = arrayListOf()
    /**
     * Starts as Waiting; micTestResetState replaces it with HeadsetROMicTestDeleteStateFlow(true)
     * once the device confirms the reset, and uiStateFlow exposes it read-only.
     */
    val _uiStateFlow = MutableStateFlow<UiStateFlow>(UiStateFlow.Waiting)
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    /**
     * Receives the state value of each ActiveMicStateChangedEventNotification from
     * observeHeadsetEvents.
     */
    var micTestEventInfo: MutableLiveData<Int?> = MutableLiveData()
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))

    /**
     * Returns the nearer of the gain steps at or below and at or above the input (midway takes the
     * higher), so that gainArray.indexOf finds it; with no steps stored, the input rounded to one
     * decimal, HALF_UP.
     */
    fun calculateGainValue(entreGainValue: Double): Double {
        Timber.d("Data Gain entered $entreGainValue")
        // Worked example with gainArray [-1.0, -0.5, 0.0] and input -0.7: steps at or below are
        // [-1.0], so min is -1.0; steps at or above are [-0.5, 0.0], and maxBy of (-0.7 - it)
        // picks -0.5, the closest above; -0.5 is 0.2 away against 0.3, so -0.5 is returned.
        val min = gainArray.asSequence().filter { it <= df.format(entreGainValue).toDouble() }
            .minByOrNull { df.format(entreGainValue).toDouble() - it }

        Timber.d("Data Gain entered value Min %s", min)

        val max = gainArray.asSequence().filter { it >= df.format(entreGainValue).toDouble() }
            .maxByOrNull { df.format(entreGainValue).toDouble() - it }

        Timber.d("Data Gain entered value Max %s", max)

        // With an empty gainArray both candidates are null and BigDecimal(entreGainValue) rounds
        // the exact binary value, so 2.25 becomes 2.3 but 0.15, stored slightly below 0.15,
        // becomes 0.1.
        return listOfNotNull(max, min).minByOrNull { abs(df.format(entreGainValue).toDouble() - it) }
            ?: BigDecimal(entreGainValue).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Events for the mic-test screen: Waiting is the idle start and
     * HeadsetROMicTestDeleteStateFlow carries the reset result.
     */
    sealed interface UiStateFlow {

        object Waiting : UiStateFlow
        data class HeadsetROMicTestDeleteStateFlow(var roheadsetMicTestDeleteStateFlow: Boolean?) :
            UiStateFlow
    }

    /**
     * Runs in textual order with the property initializers, so it must stay above maxPresetID,
     * which reads roHeadphoneRepositor; moving that property above this block would throw
     * UninitializedPropertyAccessException at construction.
     */
    init {
        roHeadphoneRepositor = ROHeadphoneRepository(application)
    }

    /**
     * Get all Noise Gate ID
     */

    fun getNoiseGateInfoListData(preferenceProvider: PreferenceProvider) {
        // The success handler receives both the preference provider and this view model; with no
        // active device, or no stream returned, no request is made and no handler runs.
        BLEUtility.activeDevice?.getMixAmpProMicrophoneNoiseGateInfo()?.let {
            applyBackgroundTaskSchedulers(it).subscribe(
                NoiseGateInfoListSuccessHandler(
                    preferenceProvider,
                    this
                ), NoiseGateInfoListErrorHandler
            )
        }
    }

    /**
     * get microphone Noise Gate
     */

    fun getMicrophoneNoiseGate(preferenceProvider: PreferenceProvider?) {
        // Here the provider may be null and is handed on as is to NoiseGateSuccessHandler.
        BLEUtility.activeDevice?.getMixAmpProMicrophoneNoiseGate()?.let {
            applyBackgroundTaskSchedulers(it).subscribe(
                NoiseGateSuccessHandler(
                    preferenceProvider,
                    this
                ), NoiseGateErrorHandler
            )
        }
    }


    /**
     * Set microphone noise gate on the device
     */
    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        BLEUtility.activeDevice?.setMixAmpProMicrophoneNoiseGate(position)?.let {
            // roNoisegateInit is updated only after the device confirms the change, so on an error
            // the stored position keeps its earlier value.
            applyBackgroundTaskSchedulers(it).subscribe({ preferenceProvider.roNoisegateInit = position
                Timber.w("BLE noise gate updated successfully $position")
            },SetNoiseGateErrorHandler)
        }
    }

    /**
     * Database-only update; the headset's own setting changes only through setNoiseGatedata.
     */
    fun updateAdvanceHeadsetPresetNoiseGate(preset: Int, noiseGate: Int, instance: Int) {
        ROHeadphoneRepository.updateAdvanceHeadsetPresetNoiseGate(preset, noiseGate, instance)
    }



    // HEadset Mic Test
    fun getMicTestInfo() {
        // Both handlers are passed without arguments, unlike the context-taking error handlers of
        // the commands below.
        BLEUtility.activeDevice?.getMicTestState()?.let {
            applyBackgroundTaskSchedulers(it).subscribe(
                MicTestInfoSuccessHandler,
                MicTestInfoErrorHandler
            )
        }
    }

    /**
     * The context goes only to the error handler; success just logs.
     */
    fun micTeststartRecording(context: Context) {
        BLEUtility.activeDevice?.startMicRecord()?.let {
            applyBackgroundTaskSchedulers(it).subscribe({
                Timber.w("Mic test - Recording started")
            }, StartRecordingErrorHandler(context))
        }
    }

    fun micTestResetState(context: Context) {
        Timber.w("Mic test - reset state")
        BLEUtility.activeDevice?.micRecordResetState()
            ?.let {
                applyBackgroundTaskSchedulers(it)
                    .subscribe({
                        // Only this success path changes _uiStateFlow; a failed reset leaves the
                        // previous state in place.
                        _uiStateFlow.value = UiStateFlow.HeadsetROMicTestDeleteStateFlow(true)
                    }, ResetStateErrorHandler(context))
            }
    }

    fun micTeststopRecording() {
        BLEUtility.activeDevice?.stopMicRecord()?.let {
            applyBackgroundTaskSchedulers(it)
                .subscribe({
                    Timber.w("Mic test - Recording started")
                }, StopRecordingErrorHandler)
        }
        // Set right after the request is issued, not in the success callback, so it becomes 1 even
        // with no active device or a failed stop; stopMicRecordPlayback does the same and nothing
        // in this class resets it.
        checkStatus = 1
    }

    fun micRecordStateStandby(context: Context) {
        BLEUtility.activeDevice?.micRecordStateStandby(5)
            ?.let { it ->
                applyBackgroundTaskSchedulers(it).subscribe({
                    Timber.w("set mic test - stand by timeout is set successfully")
                }, MicRecordStandbyErrorHandler(context))
            }
    }

    fun startMicRecordPlayback() {
        BLEUtility.activeDevice?.startMicRecordPlayback(1)
            ?.let {
                applyBackgroundTaskSchedulers(it).subscribe(
                    {
                        Timber.w("set Mic test - playback loop is set successfully")
                    }, StartMicPlaybackErrorHandler
                )
            }
    }

    fun stopMicRecordPlayback() {
        BLEUtility.activeDevice?.stopMicRecordPlayback()
            ?.let {
                applyBackgroundTaskSchedulers(it)
                    .subscribe({
                        Timber.w("set Mic test - stop playback ")
                    }, StopMicPlaybackErrorHandler)
            }
        checkStatus = 1
    }

    private var headsetEventsDisposable: Disposable? = null

    fun observeHeadsetEvents() {
        // Disposing any earlier subscription first keeps repeated calls from stacking observers
        // that would each post the same event.
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
        BLEUtility.activeDevice?.observeNotification
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(observeNotification: Disposable) {
                    // Stored as soon as subscription starts, so onCleared or the next call can
                    // cancel the stream.
                    headsetEventsDisposable = observeNotification
                }

                override fun onNext(iNotification: INotification) {
                    // Only mic-state changes are forwarded; every other notification type is
                    // ignored.
                    if (iNotification is ActiveMicStateChangedEventNotification) {
                        val notification = iNotification
                        Timber.d(" Mic Test Current Event " + notification.data.getState)
                        micTestEventInfo.postValue(
                            notification.data.getState
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onCleared() {
        // Stops the notification stream before the view model goes away so no further posts reach
        // micTestEventInfo.
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
        super.onCleared()
    }

    fun getRoGraphEQInfo (isHeadSet:Boolean){
        // setValue requires the main thread, while the reply uses postValue, which may be called
        // from any thread.
        isROEqInfoGet.value = false
        BLEUtility.activeDevice?.getEQInfo()?.let { it ->
            applyBackgroundTaskSchedulers(it).subscribe({ it->
                it.tag.forEach { eqProfile ->
                    eqInfoData?.postValue(eqProfile)
                    isROEqInfoGet.postValue(true)
                }

            },RoGraphEqErrorHandler
            )
        }
    }

    fun addGainList(gain: ArrayList<Double>) {
        // Writes nothing while the preferenceProvider field is still null; gainArrayList reads
        // this JSON back.
        preferenceProvider?.headsetGainArray =  Gson().toJson(gain)
    }

    fun getbandInfoArrayList(bandInfoList: String):List<RogueOneHeadsetBandInfo>{
        return if(bandInfoList.isBlank()){
            listOf()
        }
        else{
            Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)?.asList() ?: listOf()
        }
    }

    fun addFrequencyList(frequency: ArrayList<Int>) {
        // Stored as a JSON int array that updateSliderBandInfo(bandInfo) reads back through
        // getFrequencyList; nothing is stored while preferenceProvider is null.
        preferenceProvider?.headsetFrequencyArray = Gson().toJson(frequency)

    }

/***
 *  Preset code
 ***/

    private lateinit var headphonePresetRepository: ROHeadphoneRepository

    init {
        // A second repository instance; only allHeadsetPresetData uses it.
        headphonePresetRepository = ROHeadphoneRepository(application)
    }

    var ROpresetAdapterList: ArrayList<ROExpandableChoosePresetModel> = ArrayList<ROExpandableChoosePresetModel>()
    var allHeadphonePresetList: ArrayList<RogueOneHeadsetPreset> =  ArrayList<RogueOneHeadsetPreset>()
    var rougeOnecustomPresetAdapterList: ArrayList<RogueOneHeadsetPreset> =  ArrayList<RogueOneHeadsetPreset>()
    var rougeOnecuratedPresetAdapterList: ArrayList<RogueOneHeadsetPreset> =  ArrayList<RogueOneHeadsetPreset>()
    var headphonePresetCount: Int = 0
    /**
     * Read once during construction, after the first init block has set roHeadphoneRepositor.
     */
    var maxPresetID: LiveData<Int>? = roHeadphoneRepositor.maxEQProfileID

    //Custom preset
    val resetSelect: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Picks advBandInfo when the preset is advanced and that string is non-empty, otherwise
     * bandInfo, which must then be non-null. Each gain string is parsed with toInt, so it has to
     * hold a whole number such as "120". Database work waits for the device's success: with
     * isSetActiveToBeCalled it chains to setActivePreset, which may write positions; otherwise
     * isUpdateDB stores the preset through updatePresetHeadphone.
     */
    fun setcustomActive(preset: RogueOneHeadsetPreset, previous: Int, isUpdateDB: Boolean, isSetActiveToBeCalled:Boolean) {
        val bandInfo = if (preset.isAdvance && !preset.advBandInfo.isNullOrEmpty()){
            getBandInfoArrayList(preset.advBandInfo!!)
        }
        else{
            getBandInfoArrayList(preset.bandInfo!!)
        }
        val eqInfo = ArrayList<CustomEQ>()
        for (element in bandInfo) {
            CustomEQ(element.frequency, element.qFactor, element.gain.toInt()).also { eqInfo.add(it) }
        }
        Timber.d("EQ band info %s",eqInfo)
        BLEUtility.activeDevice?.setAdvancedParaCustomEQ(preset.eqInstance, 3, 0, eqInfo)?.let {
            applyBackgroundTaskSchedulers(it).subscribe({
                if (isUpdateDB && !isSetActiveToBeCalled) updatePresetHeadphone(preset)
                if(isSetActiveToBeCalled) setActivePreset(preset,previous,isUpdateDB)
                Log.i("setAdvancedParaCustomEQ  update", "Updated data successfully")
            }, SetCustomActiveErrorHandler)
        }

    }

    //default preset
    private fun setActivePreset(preset: RogueOneHeadsetPreset, previous: Int, isUpdateDB:Boolean) {
            // Activates the preset on the device and, only on success, reorders stored positions
            // when isUpdateDB is set and records the preset in the active profile when
            // preferenceProvider holds one.
            Timber.d("Called setActivePreset value"+preset.eqInstance+" "+preset.eqIndex)
        // Every eqIndex of 3 or more is sent as 3, e.g. a custom preset at eqIndex 5 activates
        // index 3, while 0 to 2 pass unchanged; the database update below still uses the unclamped
        // 5.
        BLEUtility.activeDevice?.setActiveEQ(
            instance = preset.eqInstance,
            eqIndex = if(preset.eqIndex >= 3) 3 else preset.eqIndex
        )?.let {
            applyBackgroundTaskSchedulers(it).subscribe({
                Log.i("EQ Data update", "Updated data successfully")
                Timber.d("updated Data => %s and previous =>%s",preset.eqIndex,previous)
                if (isUpdateDB) updateHeadphonePresetByPositions(preset.eqIndex, previous, preset.eqInstance)
                preferenceProvider?.activeHeadsetProfile?.let { it1 -> updateProfileDB(preset, it1) }
            }, SetActivePresetErrorHandler)
        }
    }


    fun allHeadsetPresetData(instance: Int):LiveData<List<RogueOneHeadsetPreset>>{
        return  headphonePresetRepository.getAllROHeadphoneData(instance)
    }


    /**
     * Indices 0 to 2 are activated directly; index 3 or more first uploads the bands, and
     * setcustomActive calls setActivePreset after the device accepts them, e.g. eqIndex 4 uploads
     * then activates index 3.
     */
    fun setActiveCustomPreset(preset: RogueOneHeadsetPreset, previous: Int, isUpdateDB: Boolean){
        if (preset.eqIndex < 3){
            setActivePreset(preset,previous,isUpdateDB)
        }
        else {
            setcustomActive(preset,previous,isUpdateDB, true)
        }
    }

    private fun updateProfileDB(preset: RogueOneHeadsetPreset, activeHeadsetProfile: Int) {
      // Instance 1 updates the profile's headphone preset; every other instance value updates its
      // microphone preset.
      if (preset.eqInstance == 1){
          ROProfileRepository.updateROHeadSetProfileHeadphone(preset.presetId,activeHeadsetProfile)
      }
        else {
          ROProfileRepository.updateROHeadSetProfileMicrophone(preset.presetId,activeHeadsetProfile)
      }
    }

    /**
     * Align preset data according to the position.
     */

    private fun updateHeadphonePresetByPositions(current: Int, previous: Int, instance: Int) {
        // Passes previous and current positions to the repository, then sets checkLoading with
        // setValue, which requires the main thread.
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        ROHeadphoneRepository.updateActiveHeadSetEQInfoData(previous,current,instance)
        checkLoading.value = false
    }


    fun deleteHeadphonePreset(presetId: Int, eqInstance: Int) {
        ROHeadphoneRepository.deleteEQPresetData(presetId, eqInstance)
    }

    fun updateAllHeadphonePresets(presetList: List<RogueOneHeadsetPreset?>) {
        ROHeadphoneRepository.updateAllEQPresetData(presetList as List<RogueOneHeadsetPreset>)
    }

    fun updatePresetHeadphone(preset: RogueOneHeadsetPreset) {

        ROHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    /// VOss code
    fun updateVossPresetHeadphone(preset: VossHeadsetPreset) {
        // The same database update for the VossHeadsetPreset type.
        VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }


    fun getMaxCustomPostion(instance: Int) : LiveData<Int> {
      return  roHeadphoneRepositor.getmaxCustomPresetPosition(instance)
    }

    fun getMaxCustomPresetEqIndex(instance: Int) : LiveData<Int> {
        return  roHeadphoneRepositor.getmaxCustomPresetEqIndex(instance)
    }

    fun insertHeadphonePresetData(preset: RogueOneHeadsetPreset) {
        ROHeadphoneRepository.insertHeadsetPresetData(preset)
    }

    fun getActiveROheadphone(instance: Int) : LiveData<RogueOneHeadsetPreset> {
        return  roHeadphoneRepositor.getActiveROHeadphone(instance)
    }

    fun resetValueToFW() {
        // Advanced bands get the custom label frequencies, q 22 and gain "120"; basic bands keep
        // their frequencies with q 0 and gain "120"; a null or empty string is left as is.
        if (localActivePresetData?.advBandInfo != null && localActivePresetData?.advBandInfo!!.length > 0) {
            localActivePresetData?.advBandInfo = localActivePresetData?.advBandInfo!!
                ?.let { resetBandInfoValues(it, true) }.toString()
        }
        if (localActivePresetData?.bandInfo != null && localActivePresetData?.bandInfo!!.length > 0) {
            localActivePresetData?.bandInfo = localActivePresetData?.bandInfo!!.let {
                resetBandInfoValues(
                    it,
                    false
                )
            }
        }
        Timber.e("Reset Adv list => %s",localActivePresetData)
        // Uploads with previous 0 and without activation, writing to the database only when
        // isFromCustomPreset is true; the flags below are set without waiting for the device.
        localActivePresetData?.let { setcustomActive(it, 0, isFromCustomPreset, false) }
        resetInfoValue.value = true
        resetSelect.value = false
    }

    fun resetPresetValueToFW(localActivePresetData: RogueOneHeadsetPreset) {
        // The same reset as resetValueToFW but on the given preset, which shadows the field; null
        // band strings count as empty and are left unchanged.
        if (localActivePresetData.advBandInfo.orEmpty().isNotEmpty()) {
            localActivePresetData.advBandInfo = localActivePresetData.advBandInfo.orEmpty()
                .let { resetBandInfoValues(it, true) }.toString()
        }

        if (localActivePresetData.bandInfo.orEmpty().isNotEmpty()) {
            localActivePresetData.bandInfo =
                localActivePresetData.bandInfo.orEmpty().let { resetBandInfoValues(it, false) }
        }

        // Noise gate returns to 0 in the stored preset, and the upload below requests a database
        // write once the device succeeds.
        localActivePresetData.noiseGate = 0
        Timber.e("Reset Adv list => %s",localActivePresetData.advBandInfo)
        setcustomActive(localActivePresetData, 0, true, false)
        // Only instance 0 resets the device noise gate, using the first entry of noiseGateList,
        // and only when that list has entries and preferenceProvider is set.
        if(localActivePresetData.eqInstance == 0 && noiseGateList.isNotEmpty()){
            preferenceProvider?.let {
              setNoiseGatedata(noiseGateList[0],it)
            }
        }

        resetInfoValue.value = true
        resetSelect.value = false
    }

    /**
     * reset API inside custom preset screen
     */
    private fun resetBandInfoValues(bandInfo: String, isAdv: Boolean): String {
        val bandInfoList = ArrayList<Any>()
        val rougeOneBandInFo: MutableList<RogueOneHeadsetBandInfo> = mutableListOf()
        // Output keeps the stored band count and order; for advanced data the custom label list
        // needs at least as many entries as stored bands, or the index lookup throws. Three stored
        // advanced bands, for example, become three bands with label frequencies 0 to 2, q 22
        // (22.016 rounded) and gain "120".
        val storedBandInfo = Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
        Timber.d("loop graph list before => %s", storedBandInfo.toString())
        storedBandInfo
            .forEachIndexed { index, bandInfoItem ->
                bandInfoItem.frequency.let {
                    (if (!isAdv) it else AppConstants.HEADPHONE_CUSTOM_GRAPh_LABEL_VALUE_ROGUE_ONE[index].toInt())
                }.let { frequency ->
                    (if (!isAdv) 0 else 22.016f.roundToInt()).let { qFactor ->
                        RogueOneHeadsetBandInfo(
                            frequency,
                            qFactor,
                            gain = 120.toString()
                        )
                    }
                }.apply {
                    rougeOneBandInFo.add(this)
                }
            }

        Timber.d("loop graph list => %s",rougeOneBandInFo.toString())
        // Returned as JSON that replaces the caller's band field.
        return Gson().toJson(rougeOneBandInFo)
    }


    // choose preset code
    fun createFlatPreset(): ArrayList<PresetBand> {
        // Ten bands in ascending order, 20f through 3000f in the fifth argument, each with 0f in
        // the sixth and 0.688f in the seventh.
        val levelInfoList: ArrayList<PresetBand> = ArrayList()
        try {

            val band1 = PresetBand(1230, 1, 1, 0, 20f, 0f, 0.688f)
            val band2 = PresetBand(1231, 2, 2, 1, 30f, 0f, 0.688f)
            val band3 = PresetBand(1232, 3, 3, 2, 50f, 0f, 0.688f)
            val band4 = PresetBand(1233, 4, 4, 3, 100f, 0f, 0.688f)
            val band5 = PresetBand(1234, 5, 5, 4, 200f, 0f, 0.688f)
            val band6 = PresetBand(1235, 6, 6, 5, 300f, 0f, 0.688f)
            val band7 = PresetBand(1236, 7, 7, 6, 500f, 0f, 0.688f)
            val band8 = PresetBand(1237, 8, 8, 7, 1000f, 0f, 0.688f)
            val band9 = PresetBand(1238, 9, 9, 8, 2000f, 0f, 0.688f)
            val band10 = PresetBand(1239, 10, 10, 9, 3000f, 0f, 0.688f)
            levelInfoList.add(band1)
            levelInfoList.add(band2)
            levelInfoList.add(band3)
            levelInfoList.add(band4)
            levelInfoList.add(band5)
            levelInfoList.add(band6)
            levelInfoList.add(band7)
            levelInfoList.add(band8)
            levelInfoList.add(band9)
            levelInfoList.add(band10)
        } catch (exception: IOException) {
            Timber.w("Error reading defined presets file => %s", exception.toString())

        }
        return levelInfoList
    }


    // Advance Custome Preset Code
    fun setAdvBandInfo(sortedPresetList: List<PresetBand>?,advBandInfo:String):String{
        // An empty advBandInfo means there are no stored q values to keep.
        val bandInfoList: List<RogueOneHeadsetBandInfo> = if(advBandInfo.isNotEmpty()) getBandInfoArrayList(advBandInfo) else listOf()
        val esistingQFactorList : ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        // sortedPresetList must be non-null; the !! throws otherwise.
        sortedPresetList!!.forEachIndexed{index, presetBand ->
            val closestDb: Double? = if ((presetBand.db * 100).toInt() in -600..600) {
                gainArray.asSequence().filter { it <= df.format(presetBand.db).toDouble() }
                    .minByOrNull { df.format(presetBand.db).toDouble() - it }
            } else {
                -6.0
            }
           esistingQFactorList.add(
                RogueOneHeadsetBandInfo(
                    presetBand.hz.roundToInt(),
                    if (bandInfoList.isNotEmpty()) bandInfoList[index].qFactor else (presetBand.q * 32).roundToInt(),
                    gainArray.indexOf(closestDb).toString()
                )
            )
        }
        // Sorted by frequency ascending after q values were matched in input order, so each band
        // carries its own q into the sorted result.
        return Gson().toJson(esistingQFactorList.sortedWith { o1, o2 ->
            o1.frequency.compareTo(o2.frequency)
        })
    }

    fun getBandInfoArrayList(bandInfoList: String):List<RogueOneHeadsetBandInfo>{
        // Uses isEmpty, unlike bandInfoArrayList, so a whitespace-only string still goes to Gson.
        return if(bandInfoList.isEmpty()){
            listOf()
        }
        else{
            Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)?.asList() ?: listOf()
        }
    }

    //custom Preset Advance Screen
    fun getGainArrayList(gainString: String): List<Double> {
        // Parses a JSON array of doubles such as the one addGainList writes.
        return if(gainString.isEmpty()){
            listOf()
        }
        else{
            Gson().fromJson(gainString, Array<Double>::class.java)?.asList() ?: listOf()
        }
    }

    fun updateSliderBandInfo():String{
        val bandInfoList : ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        // Ten bands from the basic label list with q 0 and gain "120", the same values
        // resetBandInfoValues writes for basic data; the label list must hold at least ten
        // entries.
        repeat(10) {
            bandInfoList.add(
                RogueOneHeadsetBandInfo(
                    frequency =
                    AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it].toInt(),
                    qFactor = 0,
                    gain = 120.toString()
                )
            )
        }
        return Gson().toJson(bandInfoList)
    }

    fun updateSliderBandInfo(bandInfo:String):String{
        // Keeps each band's q and gain and swaps in the frequency at the same index from the
        // stored frequency array, which is parsed again for every band and must be at least as
        // long as the band list.
        val bandInfoList: List<RogueOneHeadsetBandInfo> = getBandInfoArrayList(bandInfo)
        val esistingQFactorList : ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        bandInfoList.forEachIndexed{index,bands ->
            esistingQFactorList.add(
                RogueOneHeadsetBandInfo(
                    frequency = getFrequencyList(preferenceProvider?.headsetFrequencyArray.toString())[index],
                    bands.qFactor,
                    bands.gain
                )
            )

        }
        return Gson().toJson(esistingQFactorList)
    }

    fun updateAdvBandInfo(bandInfo:String):String{
        // Only q changes: a q of 0, as basic bands carry, becomes 22 (22.016 rounded); other q
        // values and all frequencies and gains pass through in order.
        val bandInfoList: List<RogueOneHeadsetBandInfo> = getBandInfoArrayList(bandInfo)
        val esistingQFactorList : ArrayList<RogueOneHeadsetBandInfo> = arrayListOf()
        bandInfoList.forEachIndexed { _, rougeOneHeadsetBandInfo ->
            esistingQFactorList.add(
                RogueOneHeadsetBandInfo(
                    rougeOneHeadsetBandInfo.frequency,
                    if(rougeOneHeadsetBandInfo.qFactor == 0) 22.016f.roundToInt() else  rougeOneHeadsetBandInfo.qFactor,
                    rougeOneHeadsetBandInfo.gain)
            )
        }
        return Gson().toJson(esistingQFactorList)
    }

    fun getFrequencyList(pref:String) :List<Int>{
        // Empty text gives an empty list; otherwise a JSON int array as addFrequencyList writes
        // it.
        return if(pref.isEmpty()){
            listOf()
        }
        else{
            Gson().fromJson(pref, Array<Int>::class.java)?.asList() ?: listOf()
        }
    }

    fun getBandValueList(list:List<Int>) :ArrayList<String>{
        // Each frequency becomes the text from Utility.convertNumber with the English locale
        // followed by " Hz".
        var bandValue = list.map { "${  Utility.convertNumber(it,Locale.ENGLISH)} Hz" }
        return bandValue as ArrayList<String>
    }

    fun checkForAdvance(preset: RogueOneHeadsetPreset): Boolean {
        // Compares the stored frequencies as strings, in order, with the basic label list; any
        // difference in value, order or count marks the preset as not basic.
        val bandInfo = Gson().fromJson(preset.bandInfo, Array<RogueOneHeadsetBandInfo>::class.java)
            .asList().map { bandInfo -> bandInfo.frequency.toString() }
        val check =
            bandInfo == AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE
        // A non-default instance-1 preset that is not basic is flagged advanced and written to the
        // database; other instances only get the return value.
        if (!check && preset.eqInstance == 1 && !preset.isDefault) {
            setHeadphoneAsAdvance(true, preset)
        }
        // True for non-default, non-zero-instance presets that are not basic, e.g. a non-default
        // instance-2 preset with custom frequencies returns true without a database write.
        return !preset.isDefault && preset.eqInstance != 0 && !check
    }

    private fun setHeadphoneAsAdvance(isAdvance: Boolean, preset: RogueOneHeadsetPreset) {
        // Changes the passed preset itself before storing it, so callers holding that object see
        // isAdvance change.
        preset.isAdvance = isAdvance
        updateHeadphonePresetData(preset)
    }

    fun updateHeadphonePresetData(preset: RogueOneHeadsetPreset) {
        ROHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }
}
