/*
 * Manages routing presets for a headset. It reads the device's routing layout over RxJava in one
 * chain: inputs, then outputs, input state, output state, mixer limits, and optionally the current
 * mixer settings. The results are cached in the public lists and fields. When initialUpdateDB is
 * set, the chain ends by writing the settings to the preset row at index 0 through the repository.
 * Either way, getMixerSettingUpdated is posted as true when the chain finishes. Other methods pass
 * preset queries and updates to RORoutingRepository, send new mixer settings to the device, and
 * forward microphone input-state notifications into inputStateChangeEvent.
 */
package com.peltedex.scorpius.headset.rougeone.routing.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.routing.model.GetMixerSettingInputInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.InputOutputTypeInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.MixerInfo
import com.peltedex.scorpius.headset.rougeone.routing.model.ROExpandableRoutingChoosePresetModel
import com.peltedex.scorpius.headset.rougeone.routing.model.RORoutingPresetModel
import com.peltedex.scorpius.headset.rougeone.routing.model.RoutingMixerInfoDBModel
import com.peltedex.scorpius.headset.rougeone.routing.repository.RORoutingRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneInputStateChangedEventNotification
import com.garnelix.ue.centurion.cpp.utils.getCode
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProInputType
import com.garnelix.ue.centurion.routing.MixAmpProOutputType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class RORoutingPresetViewModel(application: Application) : DeviceBaseViewModel(application) {

    /**
     * Assigned only when getMixerInfo succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mixerInfoData: MixerInfo
    var inputInfo: ArrayList<InputOutputTypeInfo> = ArrayList()
    var outputInfo: ArrayList<InputOutputTypeInfo> = ArrayList()
    /**
     * Holds one entry per reported input, in device order; an entry is true only when the device
     * returned exactly 1 for that input.
     */
    var inputStateInfo: ArrayList<Boolean> = ArrayList()
    /**
     * Cleared on each getOutputState call and refilled with the single connected value, so it
     * holds at most one element.
     */
    var outputStateInfo: ArrayList<Int> = ArrayList()
    var routingCuratedPresetAdapterList: ArrayList<RogueOneHeadsetRoutingPreset> = ArrayList()
    var routingCustomPresetAdapterList: ArrayList<RogueOneHeadsetRoutingPreset> = ArrayList()
    /**
     * Rebuilt on each getGetMixerSettings success, one entry per cached input, and serialized to
     * JSON when the row is written to the database.
     */
    var inputInfoDataForDB: ArrayList<GetMixerSettingInputInfo> = ArrayList()
    var checkLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var setMixerSetting: MutableLiveData<RoutingMixerInfoDBModel> = MutableLiveData()
    /**
     * Stays null until the first microphone input-state notification arrives.
     */
    var inputStateChangeEvent = MutableStateFlow<List<Int?>?>(null)
    var getMixerSettingUpdated: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Not assigned anywhere in this class, so it must be set from outside before it is read.
     */
    lateinit var localActivePreviousPreset : RogueOneHeadsetRoutingPreset
    private var roRoutingRepositor: RORoutingRepository
    var presetAdapterList: ArrayList<RORoutingPresetModel>
    var allHeadphonePresetList: ArrayList<RogueOneHeadsetRoutingPreset>
    var ROpresetAdapterList: ArrayList<ROExpandableRoutingChoosePresetModel>
    /**
     * Decides how the read chain ends: true reads the mixer settings and writes them to the
     * database, false only posts getMixerSettingUpdated.
     */
    var initialUpdateDB = false
    /**
     * Set only by initManagersAndGetData with a non-null device, and every device call here
     * depends on it.
     */
    lateinit var activeDevice: ICPPDevice
    var maxPresetID: LiveData<Int>?
    var routingPresetCount: Int = 0
    /**
     * Kept so that re-subscribing or clearing the view model can dispose the previous notification
     * subscription.
     */
    private var headsetEventsDisposable: Disposable? = null

    init {
        roRoutingRepositor = RORoutingRepository(context = application)
        ROpresetAdapterList = ArrayList()
        allHeadphonePresetList = ArrayList()
        checkRoutingIsEmpty()
        presetAdapterList = ArrayList()
        maxPresetID = roRoutingRepositor.getMaxRoutingProfileID()
    }

    /**
     * Must run with a non-null device before callApi. A null argument leaves the previous device
     * and its notification subscription untouched.
     */
    fun initManagersAndGetData(activeDeviceData: ICPPDevice?) {
        if (activeDeviceData != null) {
            activeDevice = activeDeviceData
            observeHeadsetEvents(activeDevice)
        }
    }

    fun checkInputOutputInfoData(): LiveData<List<RogueOneHeadsetRoutingPreset>> {
        return roRoutingRepositor.getAllRORoutingData()
    }

    fun callApi() {
        getInputInfo()
    }

    // Reads the inputs, then chains output info, input state, output state and mixer info.
    private fun getInputInfo() {
        Timber.w("getInputInfo ")
        activeDevice.getMixAmpProRoutingInputInfo()
            .applyBackgroundTaskSchedulers()
            .subscribe(
                { mixAmpProRoutingInputInfoResponse ->
                    Timber.w("getInputInfo successfully ")
                    // Each input is cached as its device index paired with its code from
                    // getCode(); the list is cleared first so repeated reads do not accumulate.
                    val tempInput = mixAmpProRoutingInputInfoResponse.inputList
                    inputInfo.clear()
                    for (i in tempInput.indices) {
                        val id = tempInput[i].index
                        val type = tempInput[i].getCode()
                        inputInfo.add(InputOutputTypeInfo(id, type))
                    }
                    // The next step runs only on success, so a failed read stops the chain and
                    // getMixerSettingUpdated is never posted.
                    getOutputInfo()
                },
                { error -> Timber.w(error, "Failed getInputInfo") }
            )
    }

    fun getOutputInfo() {
        Timber.w("getOutputInfo ")
        activeDevice.getMixAmpProRoutingOutputInfo()
            .applyBackgroundTaskSchedulers().subscribe(
                { mixAmpProRoutingOutputInfoResponse ->
                    val tempOutput = mixAmpProRoutingOutputInfoResponse.outputList
                    // Rebuilt in the same way as inputInfo. getGetMixerSettings later relies on
                    // this list having at least one element.
                    outputInfo.clear()
                    for (i in tempOutput.indices) {
                        val id = tempOutput[i].index
                        val type = tempOutput[i].getCode()
                        outputInfo.add(InputOutputTypeInfo(id, type))
                        Timber.d("Output Info Data => $outputInfo")
                    }
                    getInputState()
                },
                { error ->
                    Timber.w(error, "Failed getOutputInfo")
                }
            )
    }

    fun getInputState() {
        Timber.w("getInputState")
        activeDevice.getMixAmpProRoutingInputState().applyBackgroundTaskSchedulers()
            .subscribe(
                { mixAmpProRoutingInputStateResponse ->
                    val inputInfo = mixAmpProRoutingInputStateResponse.inputStateList
                    inputStateInfo.clear()
                    Timber.d("Routing Input State API=> %s", inputInfo)
                    for (i in inputInfo.indices) {
                        // Any value other than 1 counts as disconnected: for example, [1, 0, 2]
                        // becomes [true, false, false].
                        if (inputInfo[i] == 1) {
                            inputStateInfo.add(true)
                        } else {
                            inputStateInfo.add(false)
                        }
                    }
                    Timber.d("Input state => %s", inputStateInfo.toString())
                    // The error handler of this call is empty, so a failure here ends the chain
                    // without a log entry.
                    getOutputState()
                },
                {}
            )
    }

    fun getOutputState() {
        Timber.w("getOutputState ")
        activeDevice.getMixAmpProRoutingOutputState()
            .applyBackgroundTaskSchedulers()
            .subscribe(
                { mixAmpProRoutingOutputStateResponse ->
                    val outputInfo = mixAmpProRoutingOutputStateResponse.connected
                    outputStateInfo.clear()
                    Timber.d("Routing Output state API => %s", outputInfo)
                    // The response carries one connected value, not a per-output list, so only
                    // that value is stored.
                    outputStateInfo.add(outputInfo)
                    getMixerInfo()
                },
                {}
            )
    }

    fun getMixerInfo() {
        Timber.w("getMixerInfo ")
        activeDevice.getMixAmpProRoutingInfo()
            .applyBackgroundTaskSchedulers()
            .subscribe(
                { mixAmpProRoutingInfoResponse ->
                    // Extract values and store them in mixerInfoData
                    mixerInfoData = MixerInfo(
                        mixAmpProRoutingInfoResponse.maxInputs,
                        mixAmpProRoutingInfoResponse.minGain,
                        mixAmpProRoutingInfoResponse.maxGain,
                        mixAmpProRoutingInfoResponse.steps
                    )
                    // The field, not a parameter, decides the branch, so it has to be set before
                    // callApi starts the chain.
                    if (initialUpdateDB) {
                        getGetMixerSettings(initialUpdateDB)
                    } else {
                        getMixerSettingUpdated.postValue(true)
                    }
                },
                {}
            )
    }


    fun getGetMixerSettings(initialUpdateDB: Boolean) {
        // Indexes outputInfo[0] both in the log and in the request, so an empty output list throws
        // before the device is queried. Settings are requested for the first output only.
        Timber.w("getGetMixerSettings ${outputInfo[0].id}")
        activeDevice?.let { device ->
            device.mixAmpProGetMixerSettings(outputInfo[0].id)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { mixAmpProGetMixerSettingsResponse ->
                        var outputInfoId = 0
                        var outputInfoType = 0
                        var outputGain = 0
                        var outputMuteState = 0

                        // After the loop, the id and type belong to the last cached output. Gain
                        // and mute come from the single response each time: with outputs of id 3
                        // and 5, outputInfoId ends up as 5.
                        for (i in outputInfo.indices) {
                            outputInfoId = outputInfo[i].id
                            outputInfoType = outputInfo[i].type
                            outputGain = mixAmpProGetMixerSettingsResponse.outputGain
                            outputMuteState = mixAmpProGetMixerSettingsResponse.outputMuteState
                        }
                        inputInfoDataForDB.clear()
                        // The loop position i is used as the input index, not the device index
                        // stored in inputInfo. The response's inputListGet must have at least as
                        // many entries as inputInfo, or get(i) throws.
                        for (i in inputInfo.indices) {
                            val inputIndex: Int = i
                            val inputInfoType: Int = inputInfo[i].type
                            val getInputInfoList =
                                mixAmpProGetMixerSettingsResponse.inputListGet[i]
                            val inputInfo = GetMixerSettingInputInfo(
                                inputIndex,
                                inputInfoType,
                                getInputInfoList.inputGain,
                                getInputInfoList.muteState,
                            )
                            inputInfoDataForDB.add(inputInfo)
                        }
                        Timber.d("InPutInfo Data for DB => %s", inputInfoDataForDB)
                        if (initialUpdateDB) {
                            // Gson turns the list into a JSON array string, which is what the
                            // repository stores as the input info column.
                            val jsonInputInfo = Gson().toJson(inputInfoDataForDB)

                            // Call method to update data into database
                            updateRoRoutingInputOutputInfoData(
                                0,
                                outputInfoId,
                                outputInfoType,
                                outputGain,
                                outputMuteState,
                                jsonInputInfo
                            )

                        }
                    },
                    {}
                )
        }
    }

    /**
     * Always receives index 0 from getGetMixerSettings and posts the finished signal right after
     * the repository call returns.
     */
    private fun updateRoRoutingInputOutputInfoData(
        index: Int,
        outputId: Int,
        outputType: Int,
        outputGain: Int,
        outputMuteState: Int,
        inputInfoList: String
    ) {
        // Calls the companion-level repository function, not the roRoutingRepositor instance
        // created in init.
        RORoutingRepository.updateInputOutInfoRouting(
            index,
            outputId,
            outputType,
            outputGain,
            outputMuteState,
            inputInfoList
        )
        getMixerSettingUpdated.postValue(true)
    }

    fun checkRoutingIsEmpty(): LiveData<Boolean> {
        return roRoutingRepositor.checkIsEmpty()
    }

    fun getActiveRORouting(): LiveData<RogueOneHeadsetRoutingPreset> {
        return roRoutingRepositor.getActiveROHeadphone()
    }

    fun allRoutingPresetData(): LiveData<List<RogueOneHeadsetRoutingPreset>> {
        return roRoutingRepositor.getAllRORoutingData()
    }

    /**
     * Only USB_STREAM has a label; every other output type maps to an empty string.
     */
    fun outputNameFor(outputType: MixAmpProOutputType): String {
        return when (outputType) {
            MixAmpProOutputType.USB_STREAM -> "Stream Port"
            else -> ""
        }
    }

    /**
     * Four input types have labels; any other type yields an empty string, which callers should
     * expect.
     */
    fun inputNameFor(inputType: MixAmpProInputType): String {
        return when (inputType) {
            MixAmpProInputType.USB_GAME -> "Game"
            MixAmpProInputType.USB_GAME_VOICE -> "Voice"
            MixAmpProInputType.BLUETOOTH -> "Bluetooth"
            MixAmpProInputType.PROPRIETARY_RF_MIC -> "Mic Out"
            else -> ""
        }
    }

    /**
     * This and the next two methods pass straight to the companion-level repository functions.
     */
    fun updatePresetHeadphone(preset: RogueOneHeadsetRoutingPreset) {
        RORoutingRepository.updateHeadSetEQInfoData(preset)
    }


    fun deleteHeadphonePreset(presetId: Int) {
        RORoutingRepository.deleteEQPresetData(presetId)
    }

    fun updateAllHeadphonePresets(presetList: List<RogueOneHeadsetRoutingPreset>) {
        RORoutingRepository.updateAllEQPresetData(presetList)
    }

    /**
     * Sends the settings to the device. Only after the device accepts them, and only when
     * updateStateFlowValue is true, is a RoutingMixerInfoDBModel published carrying both the
     * current and the previous active preset ids. preferenceProvider is not read here.
     */
    fun setMixerSetting(
        outputIndex: Int,
        outputGain: Int,
        outputMuteState: Int,
        inputListCount: Int,
        inputListGet: List<MixAmpProGetMixerSettingInputInfo>,
        currentPresetId: Int,
        previousActivePresetId: Int,
        preferenceProvider: PreferenceProvider,
        updateStateFlowValue: Boolean = true
    ) {
        activeDevice.mixAmpProSetMixerSettings(
            outputIndex,
            outputGain,
            outputMuteState,
            inputListCount,
            inputListGet
        ).applyBackgroundTaskSchedulers()
            .subscribe(
                {
                    Timber.w("setMixerSetting updated successfully ")
                    if (updateStateFlowValue) {
                        // Uses setValue, which LiveData allows only on the main thread, so the
                        // success callback has to be delivered there.
                        setMixerSetting.value = RoutingMixerInfoDBModel(
                            currentPresetId,
                            outputIndex,
                            outputGain,
                            outputMuteState,
                            inputListGet,
                            previousActivePresetId
                        )
                    }
                },
                { error ->
                    Timber.w(error, "Failed to setMixerSetting and mute status")
                }
            )
    }

    /**
     * Asks the repository to move the active flag from previous to current, then clears
     * checkLoading. Because it uses setValue, it must be called on the main thread.
     */
    fun updateRoutingPresetByPositions(current: Int, previous: Int) {
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        RORoutingRepository.updateActiveROutingInfoData(previous, current)
        checkLoading.value = false
    }

    /**
     * Writes the given output settings and the input JSON to the preset with presetID; it does not
     * contact the device.
     */
    fun updateActiveRoutingPresetByPositions(
        presetID: Int,
        outputIndex: Int,
        outputGain: Int,
        outputMuteState: Int,
        inputInfo: String
    ) {
        RORoutingRepository.updateActiveInputOutInfoRouting(
            presetID,
            outputIndex,
            outputGain,
            outputMuteState,
            inputInfo,
        )
    }

    fun getMaxCustomPosition(): LiveData<Int> {
        return roRoutingRepositor.getMaxCustomPresetPosition()
    }

    /**
     * A null preset is passed on unchanged; how it is handled is up to the repository.
     */
    fun insertRoRoutingInfoData(headsetRoutingInfo: RogueOneHeadsetRoutingPreset?) {
        RORoutingRepository.insertHeadsetPresetData(headsetRoutingInfo)
    }

    /**
     * The notification subscription is disposed before the base class is cleared, so no further
     * events reach inputStateChangeEvent.
     */
    override fun onCleared() {
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
        super.onCleared()
    }

    private fun observeHeadsetEvents(activeDevice: ICPPDevice?) {
        // Disposing first ensures that calling initManagersAndGetData again leaves only one live
        // notification subscription.
        headsetEventsDisposable?.dispose()
        // Subscribes on the io scheduler and delivers on the main thread, which matches the
        // main-thread writes in onNext.
        activeDevice?.observeNotification
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
            io.reactivex.Observer<INotification> {
            override fun onSubscribe(d: Disposable) {
                // The disposable is captured here, which is the only place the subscription handle
                // becomes available to onCleared.
                headsetEventsDisposable = d
            }

            override fun onNext(notification: INotification) {

                Timber.d("InputState event notification $notification")

                // Only microphone input-state notifications are acted on; any other notification
                // is logged and ignored.
                if (notification is MixAmpProMicrophoneInputStateChangedEventNotification) {
                    val micInputState =
                        notification.inputConnectedState
                    Timber.d("InputState event notification ${micInputState.inputStateList}")
                    // A StateFlow emits only when the new value differs from the current one, so
                    // an identical repeated input state list does not reach collectors.
                    inputStateChangeEvent.value = micInputState.inputStateList
                }
            }

            // An error ends the notification stream, and nothing here re-subscribes, so
            // input-state updates stop until initManagersAndGetData runs again.
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }
}
