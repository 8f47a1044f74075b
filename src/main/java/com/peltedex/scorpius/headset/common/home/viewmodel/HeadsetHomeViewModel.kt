package com.peltedex.scorpius.headset.common.home.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.MultiHostRequestControlModel
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository
import com.peltedex.scorpius.headset.carbonite.old.home.HomeDetailsModel
import com.peltedex.scorpius.headset.common.home.adapter.HomeDetailsAdapter
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlAdapter
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlRequestedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostRequestDeniedEventNotification
import com.garnelix.ue.centurion.cpp.devicedata.ChannelSource
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.BatteryChargingState
import com.garnelix.ue.centurion.volume.VolumeInfo
import com.garnelix.ue.centurion.volume.VolumeInfoBLE
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.headset.rougeone.profile.repository.ROProfileRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.eq.EQInfo
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * The view model of HomeActivity and of the headset screens it hosts (home, details, quick
 * controls, tour, profiles). One instance per activity; the fragments take it with
 * ViewModelProvider(requireActivity()).
 */
class HeadsetHomeViewModel(application: Application) : DeviceBaseViewModel(application) {

    interface ScanUiStates {
        object Waiting : ScanUiStates
        data class Connected(val event: ConnectivityEvent) : ScanUiStates
        data class Disconnected(val event: ConnectivityEvent) : ScanUiStates
    }

    sealed class UiStateFlow {
        object Waiting : UiStateFlow()
        object Loading : UiStateFlow()
        object Empty : UiStateFlow()
        /** The presets a cloud sync returned; the tour syncs the headset by their type. */
        data class Success(val data: List<Any>?) : UiStateFlow()
        /** A failed server call, by its error code (Constants.NETWORK_ERROR, READ_TIME_OUT_EXCEPTION). */
        data class Error(val code: Int?) : UiStateFlow()
        data class ActiveHeadsetEqProfile(val activeHeadsetEqProfile: HeadsetEQProfile?) :
            UiStateFlow()
        data class HeadsetProfileCheckSum(val headsetProfileChecksum: Long?) : UiStateFlow()
        object OnHeadsetProfileChecksumReceived : UiStateFlow()
        object OnSetCustomPresetError : UiStateFlow()
        object OnSetProfilePresetError : UiStateFlow()
        data class HeadsetAudioModeStateFlow(val headsetAudioMode: Int, val isFromEvent: Boolean) :
            UiStateFlow()
        data class HeadsetVolumeInfoStateFlow(val headsetVolumeInfoStateFlow: VolumeInfo?) :
            UiStateFlow()
        data class HeadsetVolumeInfoBLEStateFlow(
            val headsetVolumeInfoBLEStateFlow: VolumeInfoBLE?
        ) : UiStateFlow()
        data class HeadsetAdvanceVolumeStep(val headsetAdvanceVolume: Int) : UiStateFlow()
        data class HeadsetMixValue(val headsetMixValue: Int?) : UiStateFlow()
        data class HeadsetMixValueError(val headsetMixValue: Int?) : UiStateFlow()
        data class HeadsetTransmitterInfoStateFlow(
            val headsetTransmitterInfoStateFlow: QuickControlTransmitterInfo?
        ) : UiStateFlow()
        data class HeadsetROSOURCEInfoStateFlow(val headsetActiveInfoStateFlow: Int?) :
            UiStateFlow()
        data class HeadsetROSOURCEInfoStateFlowError(val headsetActiveInfoStateFlow: Int?) :
            UiStateFlow()
        data class HeadsetROSOURCEPCDIABLEStateFlow(val isPCDisabled: Boolean) : UiStateFlow()
        data class HeadsetROSOURCEInfoEventHandleStateFlow(val headsetActiveInfoStateFlow: Int?) :
            UiStateFlow()
    }

    sealed class ProfileUpdateStateFlow {
        object Waiting : ProfileUpdateStateFlow()
        object InProgress : ProfileUpdateStateFlow()
        object Success : ProfileUpdateStateFlow()
        object Failed : ProfileUpdateStateFlow()
    }

    var deviceManager: DeviceManager? = null
    @get:JvmName("activeDeviceProperty")
    var activeDevice: ICPPDevice? = null
    @get:JvmName("preferenceProviderProperty")
    var preferenceProvider: PreferenceProvider? = null
    @set:JvmName("mContextProperty")
    var mContext: Context? = null
    var onDeviceDisconnected = false

    private val disposables = CompositeDisposable()

    /**
     * Logs the throwable as a warning with its trace and does not rethrow it.
     */
    private val SetEqNameToFirmwareErrorHandler = { throwable: Throwable ->
        Timber.w(
            throwable,
            "Failed to set eq friendly name headset "
        )
    }

    /**
     * Warns with the stack trace. The throwable does not propagate to the caller.
     */
    private val SetEqUuidToFirmwareErrorHandler = { throwable: Throwable ->
        Timber.w(
            throwable,
            "Failed to set eq uuid headset "
        )
    }

    /**
     * Logs the failure at warning level with its stack trace and does not rethrow it.
     */
    private val SetDongleNameErrorHandler = { throwable: Throwable ->
        Timber.w(
            throwable,
            "failed to setDongleName."
        )
    }

    private val _scanUiStates = MutableStateFlow<ScanUiStates>(ScanUiStates.Waiting)
    val scanUiStates: StateFlow<ScanUiStates> = _scanUiStates.asStateFlow()

    @get:JvmName("uiStateFlowProperty")
    val _uiStateFlow: MutableStateFlow<UiStateFlow> = MutableStateFlow(UiStateFlow.Waiting)
    val uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()

    val _profileUpdateStateFlow: MutableStateFlow<ProfileUpdateStateFlow> =
        MutableStateFlow(ProfileUpdateStateFlow.Waiting)
    val profileUpdateStateFlow: StateFlow<ProfileUpdateStateFlow> =
        _profileUpdateStateFlow.asStateFlow()

    private val _requestedControlEventNotification =
        MutableLiveData(MultiHostRequestControlModel("0", "0"))
    val requestedControlEventNotification: LiveData<MultiHostRequestControlModel> =
        _requestedControlEventNotification
    private val _controlChangeEventNotification = MutableLiveData("0")
    val controlChangeEventNotification: LiveData<String> = _controlChangeEventNotification
    val setControlResponse = MutableLiveData(false)
    val deniedMultiHostEventNotification = MutableLiveData(false)

    /** Battery level in percent, from the device's battery read and its change notifications. */
    val sharedBatteryFlow = MutableLiveData<Int>()
    val headsetBatteryCharging = MutableLiveData(false)
    val batteryLevelValue = ObservableField<String>()
    /** The headset name and switch-mode texts the home layout binds, shared app-wide. */
    val headsetNameValue: ObservableField<String> get() = AppConstants.headsetNameValue
    val switchModeValue: ObservableField<String> get() = AppConstants.switchModeValue

    /** The last volume in percent, shown by the quick controls. */
    var headsetVolumeValue = 0
    @set:JvmName("valueChangeFromSeebkarProperty")
    var valueChangeFromSeebkar = false
    @set:JvmName("headsetMixPercentageProperty")
    var headsetMixPercentage = 50
    var headsetinternalSideToneValue = 0
    @get:JvmName("selectedTransmitterModeProperty")
    var selectedTransmitterMode = -1
    var selectedXboxMode = -1
    var activeSource: Int? = null
    var switchModePopUpOpen = false
    var shownSwitchModePopupOnLanding = false
    val switchModePCDisableContinue = MutableLiveData<Boolean>()
    var quickControlAdapter: QuickControlAdapter? = null

    /** Yellowstone pucks: the connected one (0 or 1), how many are paired, and their names. */
    val dongleActiveConnectionYS = MutableLiveData<Int>()
    var dongleSelectCountYS = 0
    val lblBase1 = MutableLiveData<String>()
    val lblBase2 = MutableLiveData<String>()
    val lblIndexBase1 = 0
    val lblIndexBase2 = 1
    val headsetYSUSBMessage = MutableLiveData(false)

    /** Names of the active presets and LightSync effect the home details tiles show. */
    val headphoneRODeafultEQName = MutableLiveData<String>()
    val microphoneRODeafultEQName = MutableLiveData<String>()
    val headphoneVossDeafultEQName = MutableLiveData<String>()
    val microphoneVossDeafultEQName = MutableLiveData<String>()
    val lightSyncPresetName = MutableLiveData<String>()

    /** Yellowstone's two EQ slots (LightSpeed and Bluetooth): the UUID and name of each. */
    var ysUuidEQAdvancedParaEQForYs = ""
    var ysUuidEQAdvancedParaEQForBT = ""
    var customNameEQAdvancedParaEQForLS = ""
    var customNameEQAdvancedParaEQForBT = ""

    /** Carbonite microphone values (boom and internal) of the active profile. */
    val boomNoiseGateValue = MutableLiveData<Int>()
    val internalNoiseGateValue = MutableLiveData<Int>()
    val boomSideToneValue = MutableLiveData<Int>()
    val internalSideToneValue = MutableLiveData<Int>()

    /** The presets, LightSync effects and profiles held in the database, as last loaded. */
    val vossHeadphonePresetlist = ArrayList<VossHeadsetPreset>()
    val vossMicrophonePresetlist = ArrayList<VossMicrophonePreset>()
    val lumaHeadphonePresetlist = ArrayList<LumaHeadphonePreset>()
    val quakeHeadphonePresetlist = ArrayList<QuakeHeadsetPreset>()
    val quakeMicrophonePresetlist = ArrayList<QuakeMicrophonePreset>()
    val ysHeadphonePresetlist = ArrayList<YellowstoneHeadphonePreset>()
    val ysMicrophonePresetlist = ArrayList<YellowstoneMicrophonePreset>()
    val vossLightSyncList = ArrayList<LightSync>()
    val ysLightSyncList = ArrayList<YellowstoneLightSync>()
    val vossProfilesList = ArrayList<VossProfiles>()
    val roProfilesList = ArrayList<RogueOneProfiles>()

    /** The preset active on the headset, per family, as the screens last applied it. */
    @set:JvmName("activeHeasetHeadphoneProperty")
    var activeHeasetHeadphone: RogueOneHeadsetPreset? = null
    @set:JvmName("activeHeasetMicrophoneProperty")
    var activeHeasetMicrophone: RogueOneHeadsetPreset? = null
    @set:JvmName("activeVossHeasetHeadphoneProperty")
    var activeVossHeasetHeadphone: VossHeadsetPreset? = null
    @set:JvmName("activeVossHeasetMicrophoneProperty")
    var activeVossHeasetMicrophone: VossMicrophonePreset? = null
    @set:JvmName("activeLumaHeasetHeadphoneProperty")
    var activeLumaHeasetHeadphone: LumaHeadphonePreset? = null
    @set:JvmName("activeQuakeHeasetHeadphoneProperty")
    var activeQuakeHeasetHeadphone: QuakeHeadsetPreset? = null
    @set:JvmName("activeYsHeasetHeadphoneProperty")
    var activeYsHeasetHeadphone: YellowstoneHeadphonePreset? = null

    var activeHeadsetProfile: HeadsetProfile? = null
    var previousActiveHeadsetProfile: HeadsetProfile? = null
    @get:JvmName("activeROHeadsetProfileProperty")
    @set:JvmName("activeROHeadsetProfileProperty")
    var activeROHeadsetProfile: RogueOneProfiles? = null
    var previousActiveROHeadsetProfile: RogueOneProfiles? = null
    @get:JvmName("activeVossHeadsetProfileProperty")
    @set:JvmName("activeVossHeadsetProfileProperty")
    var activeVossHeadsetProfile: VossProfiles? = null
    @set:JvmName("previousActiveVossHeadsetProfileProperty")
    var previousActiveVossHeadsetProfile: VossProfiles? = null
    @set:JvmName("nextHeadsetProfileIdProperty")
    var nextHeadsetProfileId = 0
    @set:JvmName("nextYsPResetIDProperty")
    var nextYsPResetID = 0
    @set:JvmName("apiSuccessCountProperty")
    var apiSuccessCount = 0
    var eqProfileDataFetched = false
    var checkedForExternalPreset = false
    var checkingForSnackbar = false
    var isCustomUUIDCalled = false
    @set:JvmName("isProfileSwitchProperty")
    var isProfileSwitch = false

    /** Feedback and help-improve prompts of the home screen. */
    val feedbackLiked = MutableLiveData<Boolean>()
    val helpImproveSendMessage = MutableLiveData<Boolean>()

    private val vossHeadphoneRepository = VossHeadphoneRepository(application)
    private val quakeHeadphoneRepository = QuakeHeadphoneRepository(application)
    private val ysHeadphoneRepository = YellowstoneHeadphoneRepository(application)

    /** The active headphone preset of voss and quake3 as the database holds it. */
    @get:JvmName("activeVossheadphoneProperty")
    val activeVossheadphone: LiveData<VossHeadsetPreset>? = vossHeadphoneRepository.getActiveVossHeadphone()
    @get:JvmName("activeQuakeheadphoneProperty")
    val activeQuakeheadphone: LiveData<QuakeHeadsetPreset>? = quakeHeadphoneRepository.getActiveQuakeHeadphone()
    /** The highest custom preset id stored, so a new preset takes the next one. */
    val maxVossPresetID: LiveData<Int>? = vossHeadphoneRepository.getmaxCustomPresetID()
    val maxQuakeHeadphonePresetID: LiveData<Int>? = quakeHeadphoneRepository.getmaxCustomPresetID()
    val maxYsPresetID: LiveData<Int>? = ysHeadphoneRepository.getmaxCustomPresetID()

    /** The tiles of the home details screen: headphones, microphone and, where there is one, LightSync. */
    val homeDetailsList = ArrayList<HomeDetailsModel>()
    var homeDetailsAdapter: HomeDetailsAdapter? = null
    /** True while the headset runs a profile the app did not make (carbonite): the tiles are locked. */
    @get:JvmName("isExternalProfileProperty")
    val isExternalProfile = MutableLiveData<Boolean>()
    private var eqProfileName: String? = null
    private val boomMicConnected = MutableStateFlow(false)

    var otaUpdateResponse: MutableLiveData<OTAUpdateResponse> = MutableLiveData()
    var fetchedDeviceInfoCount: MutableLiveData<Int> = MutableLiveData()
    private val headsetFwRepository = HeadsetFWRepository()

    fun get_uiStateFlow(): MutableStateFlow<UiStateFlow> = _uiStateFlow

    fun setMContext(context: Context) {
        mContext = context
    }

    fun getActiveDevice(): ICPPDevice? = activeDevice

    /**
     * Publishes the connectivity events of the device manager as scanUiStates. Does nothing while
     * deviceManager is null.
     */
    fun onCreate() {
        deviceManager?.observeDeviceConnectivity
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                if (it.eventType == ConnectivityEventType.Connected) {
                    _scanUiStates.value = ScanUiStates.Connected(it)
                } else if (it.eventType == ConnectivityEventType.Disconnected) {
                    _scanUiStates.value = ScanUiStates.Disconnected(it)
                }
            }) { }?.let { disposables.add(it) }
    }

    /**
     * Takes the connected device, registers for its notifications and reads the battery.
     */
    suspend fun initManagersAndGetData(device: ICPPDevice?, isProfilesInitialLaunch: Boolean) {
        if (device == null) return
        if (activeDevice !== device) {
            activeDevice = device
            activeICPPDevice?.postValue(device)
            observeHeadsetEvents(device)
        }
        getBatteryInfo()
        getHeadsetVolume()
        when (preferenceProvider?.productType) {
            "rogueone", "brycecanyon" -> {
                getTransmitterData()
                getActiveSource()
            }
            "yellowstone" -> getActiveSource()
        }
    }

    private fun getBatteryInfo() {
        activeDevice?.getBatteryInfo()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                headsetBatteryCharging.value = it.chargingState == BatteryChargingState.SLOW_CHARGE ||
                    it.chargingState == BatteryChargingState.FAST_CHARGE
                sharedBatteryFlow.value = it.battery
            }) { Timber.w(it, "Failed to get battery info") }
            ?.let { disposables.add(it) }
    }

    fun setValueChangeFromSeebkar(value: Boolean) {
        valueChangeFromSeebkar = value
    }

    fun getSelectedTransmitterMode(): Int = selectedTransmitterMode

    fun getPreferenceProvider(): PreferenceProvider? = preferenceProvider

    fun setActiveYsHeasetHeadphone(preset: YellowstoneHeadphonePreset) {
        activeYsHeasetHeadphone = preset
    }

    fun setActiveQuakeHeasetHeadphone(preset: QuakeHeadsetPreset) {
        activeQuakeHeasetHeadphone = preset
    }

    fun setActiveLumaHeasetHeadphone(preset: LumaHeadphonePreset) {
        activeLumaHeasetHeadphone = preset
    }

    fun setActiveVossHeasetMicrophone(preset: VossMicrophonePreset) {
        activeVossHeasetMicrophone = preset
    }

    fun setActiveVossHeasetHeadphone(preset: VossHeadsetPreset) {
        activeVossHeasetHeadphone = preset
    }

    fun setActiveHeasetMicrophone(preset: RogueOneHeadsetPreset) {
        activeHeasetMicrophone = preset
    }

    fun setActiveHeasetHeadphone(preset: RogueOneHeadsetPreset) {
        activeHeasetHeadphone = preset
    }

    fun isExternalProfile(): MutableLiveData<Boolean> = isExternalProfile

    /** Whether carbonite's boom microphone is plugged in; the microphone tile follows it. */
    fun isBoomMicConnected(): StateFlow<Boolean> = boomMicConnected

    /**
     * Builds the tiles of the product type with the names of the active presets as known now; the
     * update functions below refresh them as the database answers.
     */
    fun loadDetails() {
        val context = getApplication<Application>()
        homeDetailsList.clear()
        when (preferenceProvider?.productType) {
            "carbonite" -> {
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.microphone), microphoneName()))
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.headphones), eqProfileName))
            }
            "rogueone", "brycecanyon" -> {
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.headphones), headphoneRODeafultEQName.value))
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.microphone), microphoneRODeafultEQName.value))
            }
            else -> {
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.headphones), headphoneVossDeafultEQName.value))
                homeDetailsList.add(HomeDetailsModel(context.getString(R.string.microphone), microphoneVossDeafultEQName.value))
                if (preferenceProvider?.productType == "voss" || preferenceProvider?.productType == "yellowstone") {
                    homeDetailsList.add(HomeDetailsModel(context.getString(R.string.lightsync), lightSyncPresetName.value))
                }
            }
        }
    }

    private fun updateDetail(index: Int, description: String?) {
        homeDetailsList.getOrNull(index)?.let {
            it.moduleDescription = description
            homeDetailsAdapter?.notifyItemChanged(index)
        }
    }

    fun updateActiveVossHeadphoneDetails() = updateDetail(0, headphoneVossDeafultEQName.value)

    fun updateActiveVossMicrophoneDetails() = updateDetail(1, microphoneVossDeafultEQName.value)

    fun updateActiveLightSyncDetails() = updateDetail(2, lightSyncPresetName.value)

    fun updateROHeadsetActiveNames() {
        updateDetail(0, headphoneRODeafultEQName.value)
        updateDetail(1, microphoneRODeafultEQName.value)
    }

    fun setEqProfileName(name: String?) {
        eqProfileName = name
    }

    /** Carbonite: the headphones tile shows the active EQ profile. */
    fun updateEQValue() = updateDetail(1, eqProfileName)

    /** Carbonite: the microphone tile shows which microphone is in use. */
    fun updateMicrophoneValue() = updateDetail(0, microphoneName())

    private fun microphoneName(): String = getApplication<Application>().getString(
        if (boomMicConnected.value) R.string.boom_microphone else R.string.internal_microphone
    )

    fun getActiveVossheadphone(): LiveData<VossHeadsetPreset>? = activeVossheadphone

    fun getActiveQuakeheadphone(): LiveData<QuakeHeadsetPreset>? = activeQuakeheadphone

    fun allHeadsetPresetData(): LiveData<List<VossHeadsetPreset>>? =
        vossHeadphoneRepository.getAllVossHeadphoneData()

    fun allQuakeHeadsetPresetData(): LiveData<List<QuakeHeadsetPreset>>? =
        quakeHeadphoneRepository.getAllQuakeHeadphoneData()

    fun allYsHeadsetPresetData(): LiveData<List<YellowstoneHeadphonePreset>>? =
        ysHeadphoneRepository.getAllYsHeadphoneData()

    fun checkVossDBIsEmpty(): LiveData<Boolean> = vossHeadphoneRepository.checkDBIsEmpty()

    fun checkQuakeDBIsEmpty(): LiveData<Boolean> = quakeHeadphoneRepository.checkDBIsEmpty()

    fun checkYSDBIsEmpty(): LiveData<Boolean> = ysHeadphoneRepository.checkDBIsEmpty()

    fun getActiveVossHeadsetProfile(): VossProfiles? = activeVossHeadsetProfile

    fun setPreviousActiveVossHeadsetProfile(profile: VossProfiles?) {
        previousActiveVossHeadsetProfile = profile
    }

    fun savePreviousActiveProfileForVoss() {
        previousActiveVossHeadsetProfile = activeVossHeadsetProfile
    }

    fun savePreviousActiveProfileForRO() {
        previousActiveROHeadsetProfile = activeROHeadsetProfile
    }

    fun savePreviousActiveProfile() {
        previousActiveHeadsetProfile = activeHeadsetProfile
    }

    fun setActiveVossHeadsetProfile(profile: VossProfiles) {
        activeVossHeadsetProfile = profile
    }

    fun setActiveROHeadsetProfile(profile: RogueOneProfiles) {
        activeROHeadsetProfile = profile
    }

    fun getActiveROHeadsetProfile(): RogueOneProfiles? = activeROHeadsetProfile

    fun setNextHeadsetProfileId(id: Int) {
        nextHeadsetProfileId = id
    }

    fun setNextYsPResetID(id: Int) {
        nextYsPResetID = id
    }

    fun setApiSuccessCount(count: Int) {
        apiSuccessCount = count
    }

    fun setProfileSwitch(isSwitch: Boolean) {
        isProfileSwitch = isSwitch
    }

    /**
     * The quick-control row of the product type; HeadsetHomeFragment.onQuickControlItemClick
     * opens the sheet of each id (3 transmitter or brightness, 5 balance, 6 and 8 sidetone,
     * 7 yellowstone pucks, 9 quake3 sidetone, 10 quake3 balance).
     */
    fun getQuickControlList(): ArrayList<QuickControlModel> {
        val list = ArrayList<QuickControlModel>()
        when (preferenceProvider?.productType) {
            "voss" -> {
                list.add(QuickControlModel(3, R.drawable.ic_brightness_quick_control,
                    preferenceProvider?.isVossBrightnessAvailable == true))
                list.add(QuickControlModel(5, R.drawable.ic_balance_quick_control))
                list.add(QuickControlModel(6, R.drawable.ic_sidetone_quick_control))
            }
            "yellowstone" -> {
                list.add(QuickControlModel(7, R.drawable.ic_pc_mode))
                list.add(QuickControlModel(3, R.drawable.ic_brightness_quick_control,
                    preferenceProvider?.isVossBrightnessAvailable == true))
                list.add(QuickControlModel(5, R.drawable.ic_balance_quick_control))
                list.add(QuickControlModel(8, R.drawable.ic_sidetone_quick_control))
            }
            "luma" -> {
                list.add(QuickControlModel(5, R.drawable.ic_balance_quick_control))
                list.add(QuickControlModel(6, R.drawable.ic_sidetone_quick_control))
            }
            "quake3" -> {
                list.add(QuickControlModel(10, R.drawable.ic_balance_quick_control))
                list.add(QuickControlModel(9, R.drawable.ic_sidetone_quick_control))
            }
            else -> {
                list.add(QuickControlModel(3, R.drawable.ic_pc_mode, false))
                list.add(QuickControlModel(5, R.drawable.ic_balance_quick_control))
                list.add(QuickControlModel(6, R.drawable.ic_sidetone_quick_control))
            }
        }
        return list
    }

    // The active light effect the quick controls' brightness slider changes.
    var activeLightSync: LightSync? = null
    private val lightSyncRepository = LightSyncRepository(application)
    private val ysLightSyncRepository = YellowstoneLightSyncRepository(application)
    val activeLightSyncPreset: LiveData<LightSync>? = lightSyncRepository.activeLightSyncEffect

    fun getActiveYsLightSyncPreset(): LiveData<YellowstoneLightSync>? =
        ysLightSyncRepository.activeLightSyncEffect

    /**
     * Sets the brightness of the active light effect: its description's intensity, where the
     * effect has one, is stored in the effect table and the active profile and sent to the
     * headset's cluster 0 (effect id 10 goes to the firmware as 0).
     */
    fun updateActiveLightSyncPresetBrightness(preset: LightSync, brightness: Int) {
        val description = JsonParser.parseString(preset.effectDescription).asJsonObject
        if (description.has("intensity")) description.addProperty("intensity", brightness)
        preset.effectDescription = description.toString()
        val profileId = preferenceProvider?.activeHeadsetProfile
        when (preferenceProvider?.productType) {
            "voss" -> {
                LightSyncRepository.updateLightSyncDescription(preset.effectId, preset.effectDescription)
                profileId?.let { VossProfileRepository.updateVossProfileLightSyncEffectDescription(preset.effectDescription, it) }
            }
            "yellowstone" -> {
                YellowstoneLightSyncRepository.updateLightSyncDescription(preset.effectId, preset.effectDescription)
                profileId?.let { VossProfileRepository.updateYsProfileLightSyncEffectDescription(preset.effectDescription, it) }
            }
        }
        val effectId = if (preset.effectId == 10) 0 else preset.effectId
        activeDevice?.let { device ->
            disposables.add(
                applyBackgroundTaskSchedulers(device.setRGBClusterEffect(0, effectId, preset.effectDescription))
                    .subscribe({ Timber.d("Lightsync brightness set") }, SetLightSyncDataErrorLogger)
            )
        }
    }

    // The band gains and frequencies of the active preset, kept for the graph screens.
    fun addGainList(gain: ArrayList<Double>) {
        preferenceProvider?.headsetGainArray = Gson().toJson(gain)
    }

    fun getbandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> =
        if (bandInfoList.isBlank()) listOf()
        else Gson().fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java)?.asList() ?: listOf()

    fun addFrequencyList(frequency: ArrayList<Int>) {
        preferenceProvider?.headsetFrequencyArray = Gson().toJson(frequency)
    }

    fun updateROHeadSetProfileHeadphoneToDatabase(presetId: Int, profileId: Int) {
        ROProfileRepository.updateROHeadSetProfileHeadphone(presetId, profileId)
    }

    fun updateROHeadSetProfileMicrophoneToDatabase(presetId: Int, profileId: Int) {
        ROProfileRepository.updateROHeadSetProfileMicrophone(presetId, profileId)
    }

    /**
     * Marks the headphone preset at eqIndex active for the voss, luma and quake3 families: every
     * cached preset is written inactive first, then the chosen one is marked.
     */
    fun saveVossHeadsetForDB(eqIndex: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> {
                vossHeadphonePresetlist.forEach { it.isActive = false }
                VossHeadphoneRepository.updateAllEQPresetData(vossHeadphonePresetlist)
                VossHeadphoneRepository.updateActiveHeadSetEQInfoData(eqIndex)
            }
            "luma" -> {
                lumaHeadphonePresetlist.forEach { it.isActive = false }
                LumaHeadphoneRepository.updateAllEQPresetData(lumaHeadphonePresetlist)
                LumaHeadphoneRepository.updateActiveHeadSetEQInfoData(eqIndex)
            }
            "quake3" -> {
                quakeHeadphonePresetlist.forEach { it.isActive = false }
                QuakeHeadphoneRepository.updateAllEQPresetData(quakeHeadphonePresetlist)
                QuakeHeadphoneRepository.updateActiveHeadSetEQInfoData(eqIndex)
            }
        }
    }

    /**
     * Marks the yellowstone headphone preset at eqIndex active for one instance (1 BT, 0 LS):
     * the presets that held that instance are written inactive first.
     */
    fun saveYsHeadsetForDB(instance: Int, eqIndex: Int, previousPresetId: Int) {
        if (instance != 0 && instance != 1) return
        ysHeadphonePresetlist.forEach {
            if (instance == 1 && it.isBTMode) {
                it.isActive = false
                it.isBTMode = false
            } else if (instance == 0 && it.isLSMode) {
                it.isActive = false
                it.isLSMode = false
            }
        }
        YellowstoneHeadphoneRepository.updateAllEQPresetData(ysHeadphonePresetlist)
        YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(previousPresetId, eqIndex, instance, ysHeadphonePresetlist)
    }

    /** Carbonite takes the device volume over SPP, the BLE families their volume step. */
    fun setHeadsetVolume(volume: Int) {
        val device = activeDevice ?: return
        val request = if (preferenceProvider?.productType == "carbonite") device.setVolume(volume)
        else device.setVolumeBLE(volume)
        request.applyBackgroundTaskSchedulers()
            .subscribe({ Timber.d("Volume set to $volume") }, SetHeadsetVolumeErrorLogger)
            .let { disposables.add(it) }
    }

    fun getHeadsetVolume() {
        val device = activeDevice ?: return
        if (preferenceProvider?.productType == "carbonite") {
            device.getVolume().applyBackgroundTaskSchedulers()
                .subscribe({ _uiStateFlow.value = UiStateFlow.HeadsetVolumeInfoStateFlow(it) },
                    HeadsetVolumeInfoErrorHandler)
        } else {
            device.getVolumeBLE(device).applyBackgroundTaskSchedulers()
                .subscribe({ _uiStateFlow.value = UiStateFlow.HeadsetVolumeInfoBLEStateFlow(it) },
                    HeadsetVolumeInfoErrorHandler)
        }.let { disposables.add(it) }
    }

    /** The volume of one audio mode of the dual-mode families (0 LightSpeed, 1 Bluetooth). */
    fun setHeadsetAdvanceVolume(audioMode: Int, steps: Int) {
        activeDevice?.setAdvanceVolume(audioMode, steps)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                _uiStateFlow.value = UiStateFlow.HeadsetAdvanceVolumeStep(steps)
            }, SetHeadsetVolumeErrorLogger)
            ?.let { disposables.add(it) }
    }

    fun setHeadsetMixPercentage(mixPercentage: Int) {
        headsetMixPercentage = mixPercentage
    }

    fun setHeadsetMixBalance(mixValue: Int) {
        activeDevice?.setHeadsetMixBalance(mixValue)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Mix balance set to $mixValue") }, SetMixerSettingErrorLogger)
            ?.let { disposables.add(it) }
    }

    /**
     * Sends the balance; when the headset refuses it, the balance stored before the change comes
     * back as HeadsetMixValueError so the sheet shows it again.
     */
    fun setHeadsetMixBalanceForYS(mixValue: Int, previousMixValue: Int) {
        activeDevice?.setHeadsetMixBalance(mixValue)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                _uiStateFlow.value = UiStateFlow.HeadsetMixValue(mixValue)
            }) {
                SetMixerSettingErrorLogger(it)
                _uiStateFlow.value = UiStateFlow.HeadsetMixValueError(previousMixValue)
            }
            ?.let { disposables.add(it) }
    }

    fun setSideToneLevel(sideToneLevel: Int) {
        val device = activeDevice ?: return
        device.setSideToneLevel(device, 0, sideToneLevel)
            .applyBackgroundTaskSchedulers()
            .subscribe({ headsetinternalSideToneValue = sideToneLevel }) {
                Timber.w(it, "Failed to set side tone level")
            }
            .let { disposables.add(it) }
    }

    fun setNoiseReduction(value: Int) {
        activeDevice?.setNoiseReduction(value)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Noise reduction set to $value") }, SetNoiseReductionErrorLogger)
            ?.let { disposables.add(it) }
    }

    /** The transmitter's host type: 0 PC, 1 console. */
    fun setTransmitterData(hostType: Int) {
        activeDevice?.setQuickControlTransmitterData(hostType)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ selectedTransmitterMode = hostType }, SetTransmitterDataErrorLogger)
            ?.let { disposables.add(it) }
    }

    fun getTransmitterData() {
        activeDevice?.getQuickControlTransmitterData()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                selectedTransmitterMode = it.hostType
                selectedXboxMode = it.xBoxMode
                _uiStateFlow.value = UiStateFlow.HeadsetTransmitterInfoStateFlow(it)
            }, TransmitterDataErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** Rogueone / brycecanyon read their source; yellowstone the puck its audio comes from. */
    fun getActiveSource() {
        val device = activeDevice ?: return
        if (preferenceProvider?.productType == "yellowstone") {
            device.getActiveSourceSelect().applyBackgroundTaskSchedulers()
                .subscribe({
                    dongleActiveConnectionYS.value = it
                    _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(it)
                }, SourceStatusErrorHandler)
        } else {
            device.getActiveSource().applyBackgroundTaskSchedulers()
                .subscribe({
                    activeSource = it.code
                    _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(it.code)
                }, SourceStatusErrorHandler)
        }.let { disposables.add(it) }
    }

    fun setActiveSource(source: Int) {
        val previous = activeSource
        activeDevice?.setActiveSource(ChannelSource.fromCode(source))
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                activeSource = source
                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(source)
            }) {
                Timber.w(it, "Failed to set active source")
                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlowError(previous)
            }
            ?.let { disposables.add(it) }
    }

    /** Selects the yellowstone puck index; a refusal hands back the source selected before. */
    fun setActiveSourceYs(index: Int, previousSource: Int) {
        activeDevice?.setActiveSourceSelect(index)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(index)
            }) {
                Timber.w(it, "Failed to select the source")
                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlowError(previousSource)
            }
            ?.let { disposables.add(it) }
    }

    fun switchDongleConnection(index: Int) {
        activeDevice?.setDongleSwitchConnection(index)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ dongleActiveConnectionYS.value = index }) {
                Timber.w(it, "Failed to switch the puck connection")
            }
            ?.let { disposables.add(it) }
    }

    fun setDongleName(index: Int, dongleName: String) {
        activeDevice?.setDongleName(index, dongleName)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                (if (index == lblIndexBase1) lblBase1 else lblBase2).value = dongleName
            }, SetDongleNameErrorHandler)
            ?.let { disposables.add(it) }
    }

    fun getDeviceOTAUpdateDetails(
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOS: String?,
        clientOSVersion: String?,
        clientLanguage: String?
    ) {
        headsetFwRepository.getDeviceOTAUpdateDetails(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                otaUpdateResponse.value = response as OTAUpdateResponse
            }

            override fun onNetworkFailure(throwable: Throwable) {
                Timber.i("Network failure while fetching firmware update details")
            }
        }, deviceId, deviceModel, hwRevision, fwVersion, colorCode,
            appName, appVersion, clientOS, clientOSVersion, clientLanguage)
    }

    /** Writes the UUID (hex text) of the preset active in an EQ instance to the headset. */
    fun setEQUUIDToFirmware(instance: Int, uuid: String) {
        val uuidBytes = uuid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        activeDevice?.setEQUUIDiAdvancePara(instance, 0, uuidBytes)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Success to set eq uuid headset ") }, SetEqUuidToFirmwareErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** Writes the name of the preset active in an EQ instance to the headset. */
    fun setEQNameToFirmware(instance: Int, count: Int, name: String) {
        activeDevice?.setEQFriendlyName(instance, 0, count, name)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Success to set eq friendly name headset ") },
                SetEqNameToFirmwareErrorHandler)
            ?.let { disposables.add(it) }
    }

    /**
     * Reads the checksum of the headset's profile data; the home details screen compares it with
     * the stored one and then checks its database (OnHeadsetProfileChecksumReceived).
     */
    fun getHeadsetProfileChecksumFromFirmware() {
        activeDevice?.getHeadsetProfilesInfo()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ checksum ->
                _uiStateFlow.value = UiStateFlow.HeadsetProfileCheckSum(checksum)
                _uiStateFlow.value = UiStateFlow.OnHeadsetProfileChecksumReceived
            }) { Timber.w(it, "Failed to get the headset profile checksum") }
            ?.let { disposables.add(it) }
    }

    fun getMultiHostDenyRequest(uuid: String) {
        val readBytes = uuid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        activeDevice?.denyMultiHostRequest(readBytes)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.d("Success to Deny MultiHost  Control")
            }, MultiHostDenyRequestErrorHandler)
            ?.let { disposables.add(it) }
    }

    private fun observeHeadsetEvents(device: ICPPDevice) {
        device.observeNotification
            .applyBackgroundTaskSchedulers()
            .subscribe({ iNotification: INotification ->
                when (iNotification) {
                    is MultiHostControlRequestedEventNotification ->
                        _requestedControlEventNotification.value = MultiHostRequestControlModel(
                            iNotification.data.getCurrentHostId(), iNotification.data.getRequesterHostId()
                        )
                    is MultiHostControlChangedEventNotification ->
                        _controlChangeEventNotification.value = iNotification.data.id
                    is MultiHostRequestDeniedEventNotification ->
                        deniedMultiHostEventNotification.value = true
                    else -> {}
                }
            }) { Timber.w(it, "Headset notifications ended") }
            .let { disposables.add(it) }
    }

    // The tour's view of the voss-family presets, profiles and ids (HeadsetTourFragment).
    private val database = AstroScorpiusDatabase.getInstance(application)
    private val lumaHeadphoneRepository = LumaHeadphoneRepository(application)
    private val vossMicrophoneRepository = VossMicrophoneRepository(application)
    private val ysMicrophoneRepository = YellowstoneMicrophoneRepository(application)
    private val quakeMicrophoneRepository = QuakeMicrophoneRepository(application)
    private val logiDeviceRepository = LogiDeviceRepository(application)

    val headsetVossProfileLiveData: LiveData<List<VossProfiles>>? = database.vossProfileDao().allVossProfile
    val vossActiveProfile: LiveData<VossProfiles>? = database.vossProfileDao().activeProfile
    val activeLumaheadphone: LiveData<LumaHeadphonePreset>? = lumaHeadphoneRepository.getActiveLumaHeadphone()
    private val activeYsHeadphoneLS = ysHeadphoneRepository.getActiveYsHeadphone(0)
    private val activeYsHeadphoneBT = ysHeadphoneRepository.getActiveYsHeadphone(1)
    /** The active yellowstone headphone preset of the current audio mode (0 BT = instance 1, else LS = 0). */
    val activeYsHeadphone: LiveData<YellowstoneHeadphonePreset>?
        get() = if (preferenceProvider?.headsetAudioModeVal == 0) activeYsHeadphoneBT else activeYsHeadphoneLS
    val maxLumaPresetID: LiveData<Int>? = lumaHeadphoneRepository.getmaxCustomPresetID()
    val maxVossMicrophoneID: LiveData<Int>? = vossMicrophoneRepository.getmaxCustomPresetID()
    val maxYsMicrophoneID: LiveData<Int>? = ysMicrophoneRepository.getmaxCustomPresetID()
    val maxQuakeMicrophoneID: LiveData<Int>? = quakeMicrophoneRepository.getmaxCustomPresetID()
    /** The EQ ranges of the headset (steps, gains) from which the gain steps are built. */
    var eqInfoData: MutableLiveData<EQInfo>? = MutableLiveData()

    private var activeVossProfile: VossProfiles? = null
    private var isTourUIActive = false
    private var nextVossPResetID = 0
    private var nextVossMicrophoneID = 0
    private var nextLumaPResetID = 0
    private var nextYsMicrophoneID = 0
    private var nextQuakeHeadphonePresetID = 0
    private var nextQuakeMicrophoneID = 0

    fun setActiveVossProfile(profile: VossProfiles) { activeVossProfile = profile }
    fun setTourUIActive(active: Boolean) { isTourUIActive = active }
    fun setNextVossPResetID(id: Int) { nextVossPResetID = id }
    fun setNextVossMicrophoneID(id: Int) { nextVossMicrophoneID = id }
    fun setNextLumaPResetID(id: Int) { nextLumaPResetID = id }
    fun setNextYsMicrophoneID(id: Int) { nextYsMicrophoneID = id }
    fun setNextQuakeHeadphonePresetID(id: Int) { nextQuakeHeadphonePresetID = id }
    fun setNextQuakeMicrophoneID(id: Int) { nextQuakeMicrophoneID = id }

    fun allMicrophonePresetData(): LiveData<List<VossMicrophonePreset>>? = vossMicrophoneRepository.getAllVossHeadphoneData()
    fun allLumaHeadsetPresetData(): LiveData<List<LumaHeadphonePreset>>? = lumaHeadphoneRepository.getAllLumaHeadphoneData()
    fun allYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>>? = ysMicrophoneRepository.getAllYsMicrophoneData()
    fun allQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>>? = quakeMicrophoneRepository.getAllQuakeMicrophoneData()
    fun allLightSyncData(): LiveData<List<LightSync>>? = lightSyncRepository.getAllLightSyncData()
    fun allYsLightSyncData(): LiveData<List<YellowstoneLightSync>>? = ysLightSyncRepository.getAllLightSyncData()

    fun updateYsPresetHeadphone(preset: YellowstoneHeadphonePreset) = YellowstoneHeadphoneRepository.updateHeadSetEQInfoData(preset)
    fun insertYsHeadphonePresetData(preset: YellowstoneHeadphonePreset) = YellowstoneHeadphoneRepository.insertHeadsetPresetData(preset)
    fun updateYSDeActiveToActivePreset(transport: Int, eqIndex: Int) =
        YellowstoneHeadphoneRepository.updateDeActiveToActiveHeadSetEQInfoData(transport, eqIndex)
    fun updateProfileDBForLS(presetId: Int, profileId: Int) = VossProfileRepository.updateVossHeadSetProfileHeadphoneForLS(presetId, profileId)
    fun updateProfileDBForBT(presetId: Int, profileId: Int) = VossProfileRepository.updateVossHeadSetProfileHeadphoneForBT(presetId, profileId)

    /** Marks the default yellowstone preset active for the mode's instance (BT 1, LS 0). */
    fun headphoneDeafaultActiveForYs(isBTMode: Boolean) =
        YellowstoneHeadphoneRepository.updateActiveDeafultHeadSetEQInfoData(if (isBTMode) 1 else 0)

    /** Seeds the "Default" profile into an empty profile table and makes it the active one. */
    fun insertVossProfileIntialData() {
        if (database.vossProfileDao().isEmpty) {
            val profile = VossProfiles(0, UUIDGenerator.getUUID(), "Default", true, true, 0, 0L, 0, 0, 10, 0, 0, "", 0, 0, 0, "", 0, 0)
            preferenceProvider?.setActiveHeadsetProfile(profile.profileId)
            VossProfileRepository.insertAllHeadsetProfileData(listOf(profile))
        }
    }

    /**
     * Takes the connected voss-family headset and reads its EQ ranges (eqInfoData, one value per
     * tag); on the first launch of the profiles also the profile checksum.
     */
    fun getInitialDataForVoss(device: ICPPDevice?, isProfilesInitialLaunch: Boolean) {
        activeDevice = device ?: return
        device.getEQInfo()
            .applyBackgroundTaskSchedulers()
            .subscribe({ info -> info.tag.forEach { eqInfoData?.postValue(it) } }) { Timber.w(it, "Failed to get the EQ info") }
            .let { disposables.add(it) }
        if (isProfilesInitialLaunch) getHeadsetProfileChecksumFromFirmware()
    }

    /** Reads the UUID and name of the BT (instance 1) custom EQ the headset holds. */
    fun getYsCustomEQForBT() {
        val device = activeDevice ?: return
        device.getEQUUIDiAdvancePara(1, 0)
            .applyBackgroundTaskSchedulers()
            .subscribe({ ysUuidEQAdvancedParaEQForBT = it.uuid }, YsEQUUIDAdvaceparaEQForBTErrorHandler)
            .let { disposables.add(it) }
        device.getEQFriendlyName(1, 0)
            .applyBackgroundTaskSchedulers()
            .subscribe({ customNameEQAdvancedParaEQForBT = it.name ?: "" }, YsEQFriendlyNameForBTErrorHandler)
            .let { disposables.add(it) }
    }

    private fun customEQOf(preset: YellowstoneHeadphonePreset): List<CustomEQ> =
        getbandInfoArrayList(if (preset.isAdvance && preset.advBandInfo.isNotEmpty()) preset.advBandInfo else preset.bandInfo)
            .map { CustomEQ(it.frequency, it.qFactor, it.gain.toInt()) }

    /** Sends the preset's bands to the current mode's instance, then marks it active there. */
    fun setYsHeadphoneCustomActive(preset: YellowstoneHeadphonePreset, previousPresetId: Int) {
        val instance = if (preferenceProvider?.headsetAudioModeVal == 0) 1 else 0
        activeDevice?.setAdvancedParaCustomEQ(instance, 0, 0, customEQOf(preset))
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ saveYsHeadsetForDB(instance, preset.eqIndex, previousPresetId) }, SetYsHeadphoneCustomActiveErrorLogger)
            ?.let { disposables.add(it) }
    }

    fun setCustomActiveForYSLS(preset: YellowstoneHeadphonePreset) = setCustomActiveForYs(0, preset)

    fun setCustomActiveForYSBT(preset: YellowstoneHeadphonePreset) = setCustomActiveForYs(1, preset)

    private fun setCustomActiveForYs(instance: Int, preset: YellowstoneHeadphonePreset) {
        activeDevice?.setAdvancedParaCustomEQ(instance, 0, 0, customEQOf(preset))
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("dual eq custom EQ set on instance $instance") }) { Timber.w(it, "dual eq Failed to set Yellowstone headphone Custom") }
            ?.let { disposables.add(it) }
    }

    /** The bands as the presets store them: JSON of frequency, Q and gain text. */
    fun updateBandInfoCheck(customList: List<CustomEQ>, eqIndex: Int): String =
        Gson().toJson(customList.map { RogueOneHeadsetBandInfo(it.frequency, it.qRatio, it.gain.toString()) })

    fun createFlatPreset(): ArrayList<PresetBand> = arrayListOf(20f, 30f, 50f, 100f, 200f, 300f, 500f, 1000f, 2000f, 3000f)
        .mapIndexedTo(ArrayList()) { i, hz -> PresetBand(1230L + i, i + 1L, i + 1L, i, hz, 0.0f, 0.688f) }

    /**
     * The advanced bands of a graph: each gain snapped down to the headset's gain steps (stored by
     * GainListBuilder in the preferences) and stored as the index of that step, Q as 32 steps per
     * unit unless advBandInfo holds the Q of each band; sorted by frequency.
     */
    fun setAdvBandInfo(sortedPresetList: List<PresetBand>?, preferenceProvider: PreferenceProvider?, advBandInfo: String): String {
        val gainArray: List<Double> = preferenceProvider?.headsetGainArray?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, Array<Double>::class.java).asList() } ?: listOf()
        val listValues = getbandInfoArrayList(advBandInfo)
        val bands = sortedPresetList.orEmpty().mapIndexed { index, item ->
            val gain = Math.round(item.db * 100) / 100.0
            val gainValue = if ((item.db * 100).toInt() in -600..600) gainArray.filter { it <= gain }.maxOrNull() else -6.0
            RogueOneHeadsetBandInfo(
                Math.round(item.hz),
                if (listValues.isEmpty()) Math.round(item.q * 32) else listValues[index].qFactor,
                gainArray.indexOf(gainValue).toString()
            )
        }
        return Gson().toJson(bands.sortedBy { it.frequency })
    }

    /** Stores the connected headset as a known device (the device list and the splash read it). */
    fun insertDeviceData(device: Device, preferenceProvider: PreferenceProvider) {
        logiDeviceRepository.insertDeviceData(
            LogiDevice(
                device.address, ConfigurationUtility.getDeviceName(preferenceProvider)!!,
                preferenceProvider.getCurrentHeadsetDeviceModel(), preferenceProvider.getCurrentHeadsetFirmwareVersion()!!,
                preferenceProvider.getPrefHeadsetColor(), preferenceProvider.getCurrentHeadsetHardwareRevision()!!,
                device.connectionType.name, System.currentTimeMillis() / 1000
            )
        )
    }

    fun getDeviceById(macAddress: String): Flow<LogiDevice> = logiDeviceRepository.getDeviceById(macAddress)

    fun updateDeviceTimeStamp(macAddress: String) =
        logiDeviceRepository.updateDeviceTimeStamp(macAddress, System.currentTimeMillis() / 1000)


    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
