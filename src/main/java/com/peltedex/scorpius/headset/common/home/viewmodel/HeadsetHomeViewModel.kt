package com.peltedex.scorpius.headset.common.home.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveSourceChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.AudioModeChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.BatteryStatusChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.VolumeLevelChangeNotification
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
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
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.repositories.HeadsetProfileRepository
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository
import com.peltedex.scorpius.headset.carbonite.microphone.adapter.MicrophoneNoiseGateAdapter
import com.peltedex.scorpius.headset.carbonite.profile.adapter.EditProfileAdapter
import com.peltedex.scorpius.headset.carbonite.profile.adapter.HeadsetChooseProfileAdapter
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.rougeone.profile.adapter.ROEditProfileAdapter
import com.peltedex.scorpius.headset.rougeone.profile.adapter.ROHeadsetChooseProfileAdapter
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.garnelix.ue.centurion.eq.CustomEQ
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.ue.centurion.Device
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.peltedex.scorpius.headset.voss.profile.adapter.VossHeadsetChooseProfileAdapter
import com.peltedex.scorpius.headset.voss.profile.adapter.VossHeadsetEditProfileAdapter
import com.garnelix.ue.centurion.eq.EQInfo
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import com.peltedex.scorpius.data.database.entity.ChecksumMacAddressMapping
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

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
        data class OnSetRecommendedPresetError(val count: Int) : ProfileUpdateStateFlow()
        data class OnApplyProfileUpdateError(val count: Int) : ProfileUpdateStateFlow()
        data class ApiSuccessCount(val apiCount: Int) : ProfileUpdateStateFlow()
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
    val batteryLevelValue = ObservableField("")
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
    val boomNoiseGateValue = MutableStateFlow<Int?>(null)
    val internalNoiseGateValue = MutableStateFlow<Int?>(null)
    val boomSideToneValue = MutableLiveData<Int>()
    val internalSideToneValue = MutableLiveData<Int>()

    /** The presets, LightSync effects and profiles held in the database, as last loaded. */
    val vossHeadphonePresetlist = ArrayList<VossHeadsetPreset>()
    @get:JvmName("vossMicrophonePresetlistProperty")
    val vossMicrophonePresetlist = ArrayList<VossMicrophonePreset>()
    val lumaHeadphonePresetlist = ArrayList<LumaHeadphonePreset>()
    val quakeHeadphonePresetlist = ArrayList<QuakeHeadsetPreset>()
    @get:JvmName("quakeMicrophonePresetlistProperty")
    val quakeMicrophonePresetlist = ArrayList<QuakeMicrophonePreset>()
    val ysHeadphonePresetlist = ArrayList<YellowstoneHeadphonePreset>()
    @get:JvmName("ysMicrophonePresetlistProperty")
    val ysMicrophonePresetlist = ArrayList<YellowstoneMicrophonePreset>()
    val vossLightSyncList = ArrayList<LightSync>()
    val ysLightSyncList = ArrayList<YellowstoneLightSync>()
    @get:JvmName("vossProfilesListProperty")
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

    @set:JvmName("activeHeadsetProfileProperty")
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
        getDeviceInformation()
        when (preferenceProvider?.productType) {
            "carbonite" -> {
                getMicConnectedStatus()
                getTransmitterData()
            }
            "rogueone", "brycecanyon" -> {
                getTransmitterData()
                getActiveSource()
                getHeadsetMixInfo()
            }
            "yellowstone" -> {
                getActiveSource()
                getAdvanceVolumeInfo()
                getHeadsetMixBalance()
            }
        }
        if (preferenceProvider?.productType != "carbonite") getSideToneStep()
    }

    /**
     * Carbonite: which microphones are plugged in (entry 1, the boom microphone, is connected at
     * value 1), then the side tone of the one in use, which the quick-control sheet shows.
     */
    private fun getMicConnectedStatus() {
        activeDevice?.getMicConnectedStatus()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ showMicConnectedStatus(it) }) { Timber.w(it, "Failed to get the mic connected status") }
            ?.let { disposables.add(it) }
    }

    private fun showMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
        boomMicConnected.value = statusList.getOrNull(1)?.value == 1
        val device = activeDevice ?: return
        device.getSideToneLevel(device).applyBackgroundTaskSchedulers()
            .subscribe({ list ->
                list.getOrNull(if (boomMicConnected.value) 1 else 0)?.let { headsetinternalSideToneValue = it.value }
            }, SideToneLevelErrorHandler)
            .let { disposables.add(it) }
    }

    /** The balance steps and which source is left and right, for the balance sheet's conversions. */
    private fun getHeadsetMixInfo() {
        activeDevice?.getHeadsetMixInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ list ->
                list.firstOrNull()?.let {
                    preferenceProvider?.roBalanceInfoLevel = it.maxStep
                    preferenceProvider?.roBalanceInfoLeftSource = it.leftSource
                    preferenceProvider?.roBalanceInfoRightSource = it.rightSource
                }
            }) { Timber.w(it, "Failed to get the mix info") }
            ?.let { disposables.add(it) }
    }

    /** The yellowstone's balance (0..10), which its balance sheet opens at. */
    private fun getHeadsetMixBalance() {
        activeDevice?.getHeadsetMixBalance()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ preferenceProvider?.roBalanceValue = it }) { Timber.w(it, "Failed to get the mix balance") }
            ?.let { disposables.add(it) }
    }

    /** The side tone steps the sheets turn a percentage into. */
    private fun getSideToneStep() {
        activeDevice?.getSideToneStep()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ preferenceProvider?.roSidetoneStepsValue = it.steps }, SidetoneLevelSettingsErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** The volume steps of the yellowstone's outputs, which its volume slider sends, then their levels. */
    private fun getAdvanceVolumeInfo() {
        activeDevice?.getAdvanceVolumeInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ list -> list.firstOrNull()?.let { preferenceProvider?.ysVolumeSteps = it.numberOfSteps; getAdvanceVolume(it.numberOfSteps) } }) {
                Timber.w(it, "Failed to get the advance volume info")
            }
            ?.let { disposables.add(it) }
    }

    /**
     * The level of the output the volume sheet sets (LightSpeed, 0; Bluetooth, 1, in audio mode 2)
     * as the sheet's percentage of the steps, where the sheet opens. The reply's volumePercentage
     * is the output's step, as setHeadsetAdvanceVolume sends it.
     */
    private fun getAdvanceVolume(steps: Int) {
        activeDevice?.getAdvanceVolume()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ list ->
                list.getOrNull(if (preferenceProvider?.headsetAudioModeVal == 2) 1 else 0)
                    ?.let { preferenceProvider?.ysVolumeValue = Utility.getVolumePercentageBLE(it.volumePercentage, steps) }
            }) { Timber.w(it, "Failed to get the advance volume") }
            ?.let { disposables.add(it) }
    }

    /**
     * Reads colour, firmware version, model and hardware revision into the preferences (and the
     * headset's name for the title); each read
     * that succeeds counts in fetchedDeviceInfoCount, and at 4 the home screen asks the server for
     * a firmware update.
     */
    private fun getDeviceInformation() {
        val device = activeDevice ?: return
        fetchedDeviceInfoCount.value = 0
        val counted = { fetchedDeviceInfoCount.value = (fetchedDeviceInfoCount.value ?: 0) + 1 }
        disposables.add(device.getColor().applyBackgroundTaskSchedulers()
            .subscribe({ preferenceProvider?.prefHeadsetColor = it; counted() }) { Timber.e(it) })
        disposables.add(device.getDeviceFirmwareVersion(device).applyBackgroundTaskSchedulers()
            .subscribe({ preferenceProvider?.currentHeadsetFirmwareVersion = it; counted() }) { Timber.e(it) })
        disposables.add(device.getDeviceID().applyBackgroundTaskSchedulers()
            .subscribe({ preferenceProvider?.currentHeadsetDeviceModel = it; counted() }) { Timber.e(it) })
        disposables.add(device.getHardwareRevision().applyBackgroundTaskSchedulers()
            .subscribe({ preferenceProvider?.currentHeadsetHardwareRevision = it; counted() }) { Timber.e(it) })
        // The title of the home screen: the name the headset holds, or for the voss family (which
        // keep it in the app) the stored one.
        when (preferenceProvider?.productType) {
            "carbonite", "rogueone", "brycecanyon" -> disposables.add(device.getName().applyBackgroundTaskSchedulers()
                .subscribe({ headsetNameValue.set(it) }) { Timber.e(it) })
            else -> preferenceProvider?.prefHeadsetName?.let { headsetNameValue.set(it) }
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
                // luma has no microphone presets (no table, no profile field, no tap route)
                if (preferenceProvider?.productType != "luma") {
                    homeDetailsList.add(HomeDetailsModel(context.getString(R.string.microphone), microphoneVossDeafultEQName.value))
                }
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
    fun updateMicrophoneValue() {
        if (preferenceProvider?.productType == "carbonite") updateDetail(0, microphoneName())
    }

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
    @set:JvmName("activeLightSyncProperty")
    var activeLightSync: LightSync? = null
    private val lightSyncRepository = LightSyncRepository(application)
    private val ysLightSyncRepository = YellowstoneLightSyncRepository(application)
    @get:JvmName("activeLightSyncPresetProperty")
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

    fun updateROHeadSetProfileHeadphoneToDatabase(presetId: Int?, profileId: Int) {
        if (presetId == null) return
        ROProfileRepository.updateROHeadSetProfileHeadphone(presetId, profileId)
    }

    fun updateROHeadSetProfileMicrophoneToDatabase(presetId: Int?, profileId: Int) {
        if (presetId == null) return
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
     * the presets that held that instance are written inactive first. The whole-list write holds
     * the new preset in the slot too, so that the list the other slot's save writes, if read
     * between the two writes, does not take it out again. The write takes a copy of the list, as
     * the preset screen's save does: the list's observers refill it while the write runs.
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
        ysHeadphonePresetlist.firstOrNull { it.presetId == eqIndex }?.let { if (instance == 1) it.isBTMode = true else it.isLSMode = true }
        YellowstoneHeadphoneRepository.updateAllEQPresetData(ysHeadphonePresetlist.toList())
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
                .subscribe({
                    // the steps the headset reports, which the volume sheet's percentages scale by
                    preferenceProvider?.roVolumeSteps = it.volumeSteps
                    showVolumeBLE(it) },
                    HeadsetVolumeInfoErrorHandler)
        }.let { disposables.add(it) }
    }

    /**
     * A BLE family's volume, read or notified: stored as the volume sheet's percentage
     * (roVolumeInit), where the sheet opens even when it was not open to collect the state.
     */
    private fun showVolumeBLE(info: VolumeInfoBLE) {
        preferenceProvider?.roVolumeInit = Utility.getVolumePercentageBLE(info.volume, preferenceProvider?.roVolumeSteps ?: return)
        _uiStateFlow.value = UiStateFlow.HeadsetVolumeInfoBLEStateFlow(info)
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

    /** The side tone of the microphone in use (carbonite's boom microphone when it is plugged in). */
    fun setSideToneLevel(sideToneLevel: Int) {
        val device = activeDevice ?: return
        val microphoneProfile = if (boomMicConnected.value) 1 else 0
        device.setSideToneLevel(device, microphoneProfile, sideToneLevel)
            .applyBackgroundTaskSchedulers()
            .subscribe({
                headsetinternalSideToneValue = sideToneLevel
                if (microphoneProfile == 1) boomSideToneValue.value = sideToneLevel
                else internalSideToneValue.value = sideToneLevel
                activeHeadsetProfile?.let { profile ->
                    if (microphoneProfile == 1) profile.boomSideTone = sideToneLevel else profile.internalSideTone = sideToneLevel
                    updateMicrophoneDetails(profile)
                }
            }) {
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
            ?.subscribe({ showTransmitterData(it) }, TransmitterDataErrorHandler)
            ?.let { disposables.add(it) }
    }

    private fun showTransmitterData(it: QuickControlTransmitterInfo) {
        selectedTransmitterMode = it.hostType
        selectedXboxMode = it.xBoxMode
        if (preferenceProvider?.productType == "carbonite") showSwitchMode(
            if (it.hostType == 0) R.string.lbl_pc else if (it.xBoxMode == 1) R.string.lbl_xbox else R.string.ps)
        _uiStateFlow.value = UiStateFlow.HeadsetTransmitterInfoStateFlow(it)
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
                    preferenceProvider?.roHeadsetSwitchModeSelectedSource = it.code
                    showSource(it.code)
                    _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(it.code)
                }, SourceStatusErrorHandler)
        }.let { disposables.add(it) }
    }

    /** The home screen's mode text (switchModeValue): the host or source the headset plays from. */
    private fun showSwitchMode(label: Int) = switchModeValue.set(getApplication<Application>().getString(label))

    private fun showSource(source: Int) = showSwitchMode(when (source) {
        AppConstants.RO_SWITCH_MODE_PC -> R.string.lbl_pc
        AppConstants.RO_SWITCH_MODE_XBOX -> R.string.lbl_xbox
        else -> if (preferenceProvider?.productType == "brycecanyon") R.string.lbl_usb else R.string.ps
    })

    fun setActiveSource(source: Int) {
        val previous = activeSource
        activeDevice?.setActiveSource(ChannelSource.fromCode(source))
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                activeSource = source
                showSource(source)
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
                Handler(Looper.getMainLooper()).post { _uiStateFlow.value = UiStateFlow.OnHeadsetProfileChecksumReceived }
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

    // The carbonite microphone tabs and the carbonite / rogueone profile screens
    // (HeadsetBoomMicFragment, HeadsetInternalMicFragment, HeadsetChooseProfileFragment,
    // HeadsetEditProfileFragment, HeadsetNameProfileFragment, ROHeadsetChooseProfileFragment,
    // ROHeadsetEditProfileFragment, ROHeadsetCreateProfileFragment).
    val maxHeadsetProfileId: LiveData<Int>? get() = headsetProfileRepository.getMaxHeadsetProfileId()
    val maxROHeadsetProfileId: LiveData<Int>? get() = roProfileRepository.getMaxHeadsetProfileId()
    var headsetChooseProfileAdapter: HeadsetChooseProfileAdapter? = null
    var mEditAdaptor: EditProfileAdapter? = null
    var rOHeadsetChooseProfileAdapter: ROHeadsetChooseProfileAdapter? = null
    var mROEditAdaptor: ROEditProfileAdapter? = null
    val isHeadphoneDBupdatedProfile = MutableLiveData(false)
    val isMicrophoneDBupdatedProfile = MutableLiveData(false)
    var noiseGateList: ArrayList<String>? = null
    var boomNoiseGateAdapter: MicrophoneNoiseGateAdapter? = null
    var internalNoiseGateAdapter: MicrophoneNoiseGateAdapter? = null

    /** The carbonite noise gate levels, in the order the headset numbers them (0 off ... 3). */
    fun loadNoiseGateList() {
        val context = getApplication<Application>()
        noiseGateList = arrayListOf(
            context.getString(R.string.off), context.getString(R.string.night),
            context.getString(R.string.home), context.getString(R.string.tournament)
        )
    }

    /**
     * Sets the noise gate of a carbonite microphone profile (0 internal, 1 boom); once the headset
     * took it, the tab shows it and the active profile stores it.
     */
    fun setNoiseGateValue(microphoneProfile: Int, value: Int) {
        val device = activeDevice ?: return
        device.setHeadsetNoiseGate(microphoneProfile, value)
            .applyBackgroundTaskSchedulers()
            .subscribe({
                if (microphoneProfile == 1) boomNoiseGateValue.value = value
                else internalNoiseGateValue.value = value
                activeHeadsetProfile?.let { profile ->
                    if (microphoneProfile == 1) profile.boomNoisegate = value else profile.internalNoisegate = value
                    updateMicrophoneDetails(profile)
                }
            }) { Timber.w(it, "Failed to set the noise gate") }
            .let { disposables.add(it) }
    }

    private fun updateMicrophoneDetails(profile: HeadsetProfile) =
        headsetProfileRepository.updateHeadSetProfileMicrophoneDetails(
            profile.profileId, profile.internalNoisegate, profile.internalSideTone,
            profile.boomNoisegate, profile.boomSideTone
        )

    /** A new carbonite profile named "Custom N" that keeps the headset's current settings. */
    val newCustomProfileData: HeadsetProfile?
        get() {
            val count = if (profilesList.size - 1 == 0) 1 else profilesList.size - 1
            return HeadsetProfile(
                nextHeadsetProfileId, "Custom $count", false, true, 0L, UUIDGenerator.getUUID(),
                preferenceProvider?.activeHeadsetEQProfile ?: 0,
                internalNoiseGateValue.value ?: 0, internalSideToneValue.value ?: 0,
                boomNoiseGateValue.value ?: 0, boomSideToneValue.value ?: 0, headsetMixPercentage,
                preferenceProvider?.userId, profilesList.size + 1
            )
        }

    /** A new rogueone profile named "Custom N" with the active profile's brightness and presets. */
    val newROCustomProfileData: RogueOneProfiles?
        get() {
            // Rogueone seeds no profile: the first one the user adds is Custom 1.
            val count = roProfilesList.size + 1
            val active = activeROHeadsetProfile
            return RogueOneProfiles(
                nextHeadsetProfileId, UUIDGenerator.getUUID(), "Custom $count", false, false,
                roProfilesList.size + 1, active?.ledBrightnessLevel ?: 0, 0L,
                active?.activeHeadphonePresetId ?: 0, active?.activeMicrophonePresetId ?: 0
            )
        }

    fun updateHeadSetProfileStatus(active: Boolean, profileId: Int) {
        HeadsetProfileRepository.updateHeadSetProfileStaus(active, profileId)
    }

    fun updateAllHeadphoneProfiles(profiles: List<HeadsetProfile?>) {
        HeadsetProfileRepository.updateAllHeadSetProfile(profiles.filterNotNull())
    }

    fun deleteHeadSetProfile(profileId: Int?) {
        profileId?.let { HeadsetProfileRepository.deleteHeadSetProfile(it) }
    }

    fun updateHeadSetProfileName(name: String?, profileId: Int) {
        HeadsetProfileRepository.updateHeadSetProfileName(name, profileId)
    }

    fun insertHeadsetProfileData(profile: HeadsetProfile?) {
        HeadsetProfileRepository.insertHeadsetProfileData(profile)
    }

    fun updateAllROHeadphoneProfiles(profiles: List<RogueOneProfiles?>) {
        ROProfileRepository.updateAllHeadSetProfile(profiles)
    }

    fun deleteROHeadSetProfile(profileId: Int?) {
        profileId?.let { ROProfileRepository.deleteROHeadSetProfile(it) }
    }

    fun updateROHeadSetProfileName(name: String?, profileId: Int) {
        ROProfileRepository.updateHeadSetProfileName(name, profileId)
    }

    fun insertROHeadsetProfileData(profile: RogueOneProfiles?) {
        ROProfileRepository.insertHeadsetProfileData(profile)
    }

    fun getHeadsetByPresetId(presetId: Int): LiveData<RogueOneHeadsetPreset> =
        roHeadphoneRepository.getHeadphonebyEqIndex(presetId)

    /**
     * Marks the rogueone preset eqIndex active in its EQ instance (1 headphone, 0 microphone). The
     * profile screen calls it on every emission of the preset table: a preset already active stays.
     */
    fun saveHeadsetForDB(instance: Int, eqIndex: Int) {
        Completable.fromAction {
            val previous = roHeadphoneRepository.getActiveROHeadset(instance)?.eqIndex ?: -1
            if (previous != eqIndex) AstroScorpiusDatabase.getInstance(getApplication()).rougeOneHeadsetPresetDao()
                ?.updateEQIDOnActiveHeadsetPreset(previous, eqIndex, instance)
        }.subscribeOn(Schedulers.io())
            .subscribe({ (if (instance == 1) isHeadphoneDBupdatedProfile else isMicrophoneDBupdatedProfile).postValue(true) },
                { Timber.w(it, "Failed to store the active preset of the profile") })
            .let { disposables.add(it) }
    }

    fun saveHeadsetForDBForMicrophone(instance: Int, eqIndex: Int) = saveHeadsetForDB(instance, eqIndex)

    /** Makes a rogueone profile's preset the headset's active EQ of that instance. */
    fun setActivePresetFromProfile(instance: Int, eqIndex: Int) {
        val device = activeDevice ?: return
        device.setActiveEQ(instance, if (eqIndex >= 3) 3 else eqIndex)
            .applyBackgroundTaskSchedulers()
            .subscribe({ Timber.d("Active preset of the profile set") }) {
                Timber.w(it, "Failed to set active RO headphone profile")
            }
            .let { disposables.add(it) }
    }

    // The rogueone preset graph screen (ROPresetGraphFragment): live band edits of the active
    // preset, its activation and the noise gate of the microphone presets.
    val isupdateToReset = MutableLiveData(true)
    val isROEqInfoGet = MutableLiveData(false)
    val checkLoading: MutableLiveData<Boolean?> = MutableLiveData(null)

    /** Reads the EQ info of the headset (its gain steps and bands) for the graph. */
    fun getRoGraphEQInfo(isHeadSet: Boolean) {
        isROEqInfoGet.value = false
        activeDevice?.getEQInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe({ info ->
                info.tag.forEach { eqProfile ->
                    eqInfoData?.postValue(eqProfile)
                    isROEqInfoGet.postValue(true)
                }
            }, RoGraphEQInfoErrorHandler)
            ?.let { disposables.add(it) }
    }

    fun getGainArrayList(gainString: String): List<Double> =
        if (gainString.isEmpty()) listOf()
        else Gson().fromJson(gainString, Array<Double>::class.java)?.asList() ?: listOf()

    fun getFrequencyList(pref: String): List<Int> =
        if (pref.isEmpty()) listOf()
        else Gson().fromJson(pref, Array<Int>::class.java)?.asList() ?: listOf()

    /**
     * A custom headphone preset whose band frequencies are not the basic ones is an advanced one
     * (stored so); default and microphone presets never are.
     */
    fun checkForAdvance(preset: RogueOneHeadsetPreset): Boolean {
        val frequencies = getbandInfoArrayList(preset.bandInfo).map { it.frequency.toString() }
        val basic = frequencies == AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE
        if (!basic && preset.eqInstance == 1 && !preset.isDefault) {
            preset.isAdvance = true
            ROHeadphoneRepository.updateHeadSetEQInfoData(preset)
        }
        return !preset.isDefault && preset.eqInstance != 0 && !basic
    }

    private fun customEQ(preset: RogueOneHeadsetPreset): List<CustomEQ> =
        getbandInfoArrayList(
            if (preset.isAdvance && preset.advBandInfo.isNotEmpty()) preset.advBandInfo else preset.bandInfo
        ).map { CustomEQ(it.frequency, it.qFactor, it.gain.toInt()) }

    /** Plays the edited bands of the active custom preset from the headset's custom slot and stores them. */
    fun setcustomForActive(preset: RogueOneHeadsetPreset) {
        val device = activeDevice ?: return
        device.setAdvancedParaCustomEQ(preset.eqInstance, 3, 0, customEQ(preset))
            .applyBackgroundTaskSchedulers()
            .subscribe({
                ROHeadphoneRepository.updateHeadSetEQInfoData(preset)
                device.setActiveEQ(preset.eqInstance, 3).applyBackgroundTaskSchedulers()
                    .subscribe({ checkLoading.value = false }, SetCustomForActiveActiveEQErrorLogger)
                    .let { disposables.add(it) }
            }, SetCustomForActiveCustomEQErrorLogger)
            .let { disposables.add(it) }
    }

    /**
     * Makes a preset the headset's active one: default presets (index below 3) by their index,
     * custom ones from the custom slot after their bands; then, if asked, the table marks it
     * active in place of the previous one (written before loading ends, as the graph screen reads
     * the active preset then) and the active profile keeps it.
     */
    fun setActiveCustomPreset(preset: RogueOneHeadsetPreset, previous: Int, isUpdateDB: Boolean) {
        val device = activeDevice ?: return
        val bands = if (preset.eqIndex < 3) Completable.complete()
        else device.setAdvancedParaCustomEQ(preset.eqInstance, 3, 0, customEQ(preset))
        bands.andThen(device.setActiveEQ(preset.eqInstance, if (preset.eqIndex >= 3) 3 else preset.eqIndex))
            .andThen(Completable.fromAction {
                if (isUpdateDB) AstroScorpiusDatabase.getInstance(getApplication()).rougeOneHeadsetPresetDao()
                    ?.updateEQIDOnActiveHeadsetPreset(previous, preset.eqIndex, preset.eqInstance)
            }.subscribeOn(Schedulers.io()))
            .applyBackgroundTaskSchedulers()
            .subscribe({
                preferenceProvider?.activeHeadsetProfile?.let {
                    if (preset.eqInstance == 1) updateROHeadSetProfileHeadphoneToDatabase(preset.presetId, it)
                    else updateROHeadSetProfileMicrophoneToDatabase(preset.presetId, it)
                }
                checkLoading.value = false
            }) { Timber.w(it, "Failed to set active RO headphone profile") }
            .let { disposables.add(it) }
    }

    fun setNoiseGatedata(position: Int, preferenceProvider: PreferenceProvider) {
        activeDevice?.setMixAmpProMicrophoneNoiseGate(position)?.applyBackgroundTaskSchedulers()
            ?.subscribe({ preferenceProvider.roNoisegateInit = position }, SetNoiseGateDataErrorLogger)
            ?.let { disposables.add(it) }
    }

    /**
     * The profile name kept on a voss headset (VossHeadsetCreateProfileFragment); the carbonite
     * profile screen calls it too, and carbonite / rogueone headsets keep no profile name.
     */
    fun setVossProfileNameToFirmware(name: String) {
        if (preferenceProvider?.productType != "voss") return
        activeDevice?.setProfileName(name)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Profile name set") }, SetVossProfileNameToFirmwareErrorLogger)
            ?.let { disposables.add(it) }
    }

    /**
     * Sends the active profile to the headset. Carbonite: its EQ, mix balance and the noise gate
     * and side tone of both microphone profiles, six writes, each success counted
     * (ApiSuccessCount); rogueone / brycecanyon: its light brightness, then the profile is stored
     * as the active one in place of the previous (home takes the active profile from the table),
     * then Success (the screen then applies its presets). Any failed write reports Failed. Voss, luma, quake3 and
     * yellowstone: the profile is stored as the active one in place of the previous (the picker
     * takes the active profile from the table), then Success, and the profile screen's handlers
     * put the profile's presets and light effect on the headset.
     */
    fun setActiveHeadsetProfileToFirmware() {
        val device = activeDevice ?: return
        when (preferenceProvider?.productType) {
            "carbonite" -> {
                val profile = activeHeadsetProfile ?: return
                _profileUpdateStateFlow.value = ProfileUpdateStateFlow.InProgress
                val writes = listOf(
                    Single.fromCallable { EQProfileRepository(getApplication()).getEQProfile(profile.activeEQProfileId)!! }
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable { eq ->
                            device.setHeadsetEQ(HeadsetEQInfo(HeadsetEQSetting.values()[eq.eqMode],
                                com.garnelix.ue.centurion.eq.HeadsetEQProfile(eq.frequency.band1 * 10,
                                    eq.frequency.band2 * 10, eq.frequency.band3 * 10,
                                    eq.frequency.band4 * 10, eq.frequency.band5 * 10)))
                        },
                    device.setHeadsetMixBalance(profile.activeMixIndex),
                    device.setHeadsetNoiseGate(0, profile.internalNoisegate),
                    device.setSideToneLevel(device, 0, profile.internalSideTone),
                    device.setHeadsetNoiseGate(1, profile.boomNoisegate),
                    device.setSideToneLevel(device, 1, profile.boomSideTone)
                )
                var count = 0
                Completable.concat(writes.map { write ->
                    write.applyBackgroundTaskSchedulers().doOnComplete {
                        _profileUpdateStateFlow.value = ProfileUpdateStateFlow.ApiSuccessCount(++count)
                    }
                }).subscribe({
                    internalNoiseGateValue.value = profile.internalNoisegate
                    boomNoiseGateValue.value = profile.boomNoisegate
                }) {
                    Timber.w(it, "Failed to set the headset profile")
                    _profileUpdateStateFlow.value = ProfileUpdateStateFlow.Failed
                }.let { disposables.add(it) }
            }
            "rogueone", "brycecanyon" -> {
                val profile = activeROHeadsetProfile ?: return
                _profileUpdateStateFlow.value = ProfileUpdateStateFlow.InProgress
                device.setMixAmpProBrightness(profile.ledBrightnessLevel)
                    .applyBackgroundTaskSchedulers()
                    .subscribe({
                        previousActiveROHeadsetProfile?.takeIf { it.profileId != profile.profileId }?.isActive = false
                        ROProfileRepository.updateAllHeadSetProfile(listOfNotNull(previousActiveROHeadsetProfile, profile))
                        _profileUpdateStateFlow.value = ProfileUpdateStateFlow.Success
                    }) {
                        Timber.w(it, "Failed to set brightness ")
                        _profileUpdateStateFlow.value = ProfileUpdateStateFlow.Failed
                    }
                    .let { disposables.add(it) }
            }
            "voss", "luma", "quake3", "yellowstone" -> {
                previousActiveVossHeadsetProfile?.let { VossProfileRepository.updateDeActiveProfile(it.profileId) }
                activeVossHeadsetProfile?.let { VossProfileRepository.updateActiveProfile(it.profileId) }
                _profileUpdateStateFlow.value = ProfileUpdateStateFlow.Success
            }
        }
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
                    is AudioModeChangedNotification -> {
                        preferenceProvider?.headsetAudioModeVal = iNotification.audioMode
                        ysAudioMode.value = iNotification.audioMode
                        _uiStateFlow.value = UiStateFlow.HeadsetAudioModeStateFlow(iNotification.audioMode, true)
                    }
                    is BatteryStatusChangedNotification -> {
                        headsetBatteryCharging.value = iNotification.batteryStatus.chargingState == BatteryChargingState.SLOW_CHARGE ||
                            iNotification.batteryStatus.chargingState == BatteryChargingState.FAST_CHARGE
                        sharedBatteryFlow.value = iNotification.batteryStatus.realSOC
                    }
                    is HeadsetMicStatusChangedEventNotification -> showMicConnectedStatus(iNotification.microphoneInfo)
                    is ActiveSourceChangedEventNotification ->
                        _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoEventHandleStateFlow(iNotification.data.newInput)
                    is VolumeLevelChangeNotification -> if (preferenceProvider?.productType != "carbonite")
                        iNotification.volumeStatus.let { showVolumeBLE(VolumeInfoBLE(it.volume, it.muteStatus, it.level)) }
                    is HeadsetMixerBalanceChangedEventNotification ->
                        _uiStateFlow.value = UiStateFlow.HeadsetMixValue(iNotification.balance)
                    is DongleChangedEventNotification -> showTransmitterData(iNotification.transmitterInfo)
                    else -> {}
                }
            }) { Timber.w(it, "Headset notifications ended") }
            .let { disposables.add(it) }
    }

    // The presets, profiles and light effects of each family as the home and details screens
    // observe them, with the writes they make on them.
    private val roHeadphoneRepository = ROHeadphoneRepository(application)
    private val lumaHeadphoneRepository = LumaHeadphoneRepository(application)
    private val vossMicrophoneRepository = VossMicrophoneRepository(application)
    private val quakeMicrophoneRepository = QuakeMicrophoneRepository(application)
    private val ysMicrophoneRepository = YellowstoneMicrophoneRepository(application)
    private val vossProfileRepository = VossProfileRepository(application)
    private val roProfileRepository = ROProfileRepository(application)
    private val headsetProfileRepository = HeadsetProfileRepository(application)
    private val eqProfileRepository = EQProfileRepository.getInstance(application)
    private val checksumMacAddressMappingRepository = ChecksumMacAddressMappingRepository(application)

    @get:JvmName("vossActiveProfileProperty")
    val vossActiveProfile: LiveData<VossProfiles>? = vossProfileRepository.activeProfile
    val headsetProfileLiveData: LiveData<List<HeadsetProfile>>? = headsetProfileRepository.getAllHeadsetProfileData()
    val roHeadsetProfileLiveData: LiveData<List<RogueOneProfiles>>? = roProfileRepository.getAllHeadsetProfileData()
    val headsetVossProfileLiveData: LiveData<List<VossProfiles>>? = vossProfileRepository.allVossProfile
    val profilesList = ArrayList<HeadsetProfile>()

    val maxVossMicrophoneID: LiveData<Int>? = vossMicrophoneRepository.getmaxCustomPresetID()
    val maxLumaPresetID: LiveData<Int>? = lumaHeadphoneRepository.getmaxCustomPresetID()
    val maxQuakeMicrophoneID: LiveData<Int>? = quakeMicrophoneRepository.getmaxCustomPresetID()
    val maxYsMicrophoneID: LiveData<Int>? = ysMicrophoneRepository.getmaxCustomPresetID()
    val vossMaxPresetIdForHeadPhone: LiveData<Int>? = vossHeadphoneRepository.getmaxCustomPresetPosition()
    @set:JvmName("nextVossPResetIDProperty")
    var nextVossPResetID = 0
    @set:JvmName("nextVossMicrophoneIDProperty")
    var nextVossMicrophoneID = 0
    @set:JvmName("nextLumaPResetIDProperty")
    var nextLumaPResetID = 0
    @set:JvmName("nextQuakeHeadphonePresetIDProperty")
    var nextQuakeHeadphonePresetID = 0
    @set:JvmName("nextQuakeMicrophoneIDProperty")
    var nextQuakeMicrophoneID = 0
    @set:JvmName("nextYsMicrophoneIDProperty")
    var nextYsMicrophoneID = 0
    @set:JvmName("maxVossHeadphonePresetProperty")
    var maxVossHeadphonePreset = 0

    @get:JvmName("activeLumaheadphoneProperty")
    val activeLumaheadphone: LiveData<LumaHeadphonePreset>? = lumaHeadphoneRepository.getActiveLumaHeadphone()
    @get:JvmName("activeQuakeMicrophoneProperty")
    val activeQuakeMicrophone: LiveData<QuakeMicrophonePreset>? = quakeMicrophoneRepository.activeQuakeHeadphone
    @get:JvmName("activeYsLightSyncPresetProperty")
    val activeYsLightSyncPreset: LiveData<YellowstoneLightSync>? = ysLightSyncRepository.activeLightSyncEffect
    /**
     * The yellowstone headphone preset of the slot the headset plays: BT (instance 1) in audio mode
     * 0, else LS (0), a query of the mode at each read (the tour's); getActiveYsHeadphone follows
     * the mode's switches.
     */
    @get:JvmName("activeYsHeadphoneProperty")
    val activeYsHeadphone: LiveData<YellowstoneHeadphonePreset>?
        get() = ysHeadphoneRepository.getActiveYsHeadphone(if (preferenceProvider?.headsetAudioModeVal == 0) 1 else 0)

    val checksumMacAddressMapList: LiveData<List<ChecksumMacAddressMapping>>? =
        checksumMacAddressMappingRepository.getAllProfileMapData()
    val checksumMacAddressMappingList = ArrayList<ChecksumMacAddressMapping>()
    var lastChecksumCorrespondstoUUID: Long? = null

    /** False while the rogueone presets are being read from the headset into Room, true once they are there. */
    val isDBDataloaded = MutableLiveData<Boolean>()
    @JvmName("isDBDataloadedLiveData")
    fun isDBDataloaded(): LiveData<Boolean> = isDBDataloaded
    var count = 0
    val eqInfoData: MutableLiveData<EQInfo>? = MutableLiveData()
    private val roHeadsetPresetlist = ArrayList<RogueOneHeadsetPreset>()

    fun getVossActiveProfile(): LiveData<VossProfiles>? = vossActiveProfile
    fun setActiveVossProfile(profile: VossProfiles) = setActiveVossHeadsetProfile(profile)
    fun getVossProfilesList(): ArrayList<VossProfiles> = vossProfilesList

    /** Makes the stored voss-family profile at index the active one. */
    fun activeVossProfile(index: Int) {
        val profile = vossProfilesList.getOrNull(index) ?: return
        activeVossHeadsetProfile = profile
        preferenceProvider?.activeHeadsetProfile = profile.profileId
    }

    fun setActiveHeadsetProfile(profile: HeadsetProfile?) {
        activeHeadsetProfile = profile
    }

    fun setNextVossPResetID(id: Int) { nextVossPResetID = id }
    fun setNextVossMicrophoneID(id: Int) { nextVossMicrophoneID = id }
    fun setNextLumaPResetID(id: Int) { nextLumaPResetID = id }
    fun setNextQuakeHeadphonePresetID(id: Int) { nextQuakeHeadphonePresetID = id }
    fun setNextQuakeMicrophoneID(id: Int) { nextQuakeMicrophoneID = id }
    fun setNextYsMicrophoneID(id: Int) { nextYsMicrophoneID = id }
    fun setMaxVossHeadphonePreset(position: Int) { maxVossHeadphonePreset = position }

    fun allMicrophonePresetData(): LiveData<List<VossMicrophonePreset>>? = vossMicrophoneRepository.allVossHeadphoneData
    fun allLightSyncData(): LiveData<List<LightSync>>? = lightSyncRepository.allLightSyncData
    fun allLumaHeadsetPresetData(): LiveData<List<LumaHeadphonePreset>>? = lumaHeadphoneRepository.getAllLumaHeadphoneData()
    fun allQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>>? = quakeMicrophoneRepository.allQuakeMicrophoneData
    fun allYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>>? = ysMicrophoneRepository.allYsMicrophoneData
    fun allYsLightSyncData(): LiveData<List<YellowstoneLightSync>>? = ysLightSyncRepository.allLightSyncData

    fun getActiveLightSyncPreset(): LiveData<LightSync>? = activeLightSyncPreset
    fun setActiveLightSync(lightSync: LightSync) { activeLightSync = lightSync }

    /** The intensity of a light effect's description, or null when the effect has none. */
    fun getActiveLightSyncPresetBrightness(lightSync: LightSync): Int? = try {
        val description = JsonParser.parseString(lightSync.effectDescription).asJsonObject
        if (description.has("intensity")) description.get("intensity").asInt else null
    } catch (e: Exception) {
        null
    }

    fun getActiveLumaheadphone(): LiveData<LumaHeadphonePreset>? = activeLumaheadphone
    fun getActiveQuakeMicrophone(): LiveData<QuakeMicrophonePreset>? = activeQuakeMicrophone
    fun getActiveVossMicrophone(): LiveData<VossMicrophonePreset>? = vossMicrophoneRepository.activeVossHeadphone
    fun getActiveYsMicrophone(): LiveData<YellowstoneMicrophonePreset>? = ysMicrophoneRepository.activeYsMicrophone
    /**
     * The active preset of the slot the headset plays, BT (instance 1) in audio mode 0, else LS:
     * one query per mode, switched as the headset's audio mode changes (ysAudioMode), so that
     * observers kept from before a switch read the new slot.
     */
    fun getActiveYsHeadphone(): LiveData<YellowstoneHeadphonePreset>? {
        preferenceProvider?.headsetAudioModeVal?.takeIf { it != ysAudioMode.value }?.let { ysAudioMode.value = it }
        return activeYsHeadphoneOfMode
    }
    private val ysAudioMode = MutableLiveData<Int>()
    private val activeYsHeadphoneOfMode = ysAudioMode.switchMap { ysHeadphoneRepository.getActiveYsHeadphone(if (it == 0) 1 else 0) }
    fun getActiveROheadphone(instance: Int): LiveData<RogueOneHeadsetPreset>? = roHeadphoneRepository.getActiveROHeadphone(instance)

    fun checkROIsEmpty(): LiveData<Boolean> = roHeadphoneRepository.checkDBIsEmpty()
    fun checkLumaDBIsEmpty(): LiveData<Boolean> = lumaHeadphoneRepository.checkDBIsEmpty()
    fun checkIsEmpty(): Boolean = roHeadphoneRepository.checkIsEmpty()

    fun getVossMicrophonePresetlist(): ArrayList<VossMicrophonePreset> = vossMicrophonePresetlist
    fun getYsMicrophonePresetlist(): ArrayList<YellowstoneMicrophonePreset> = ysMicrophonePresetlist
    fun getQuakeMicrophonePresetlist(): ArrayList<QuakeMicrophonePreset> = quakeMicrophonePresetlist

    fun updateVossMicrophonePreset(preset: VossMicrophonePreset) = VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    fun updateYsMicrophonePreset(preset: YellowstoneMicrophonePreset) = YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(preset)
    fun updateQuakeMicrophonePreset(preset: QuakeMicrophonePreset) = QuakeMicrophoneRepository.updateHeadSetEQInfoData(preset)

    /** Stores the microphone preset in the active profile (voss or yellowstone table column). */
    fun updateMicrophoneActivePreset(presetId: Int) {
        val profileId = preferenceProvider?.activeHeadsetProfile ?: return
        if (preferenceProvider?.productType == "yellowstone") VossProfileRepository.updateYsHeadSetProfileMicrophone(presetId, profileId)
        else VossProfileRepository.updateVossHeadSetProfileMicrophone(presetId, profileId)
    }

    fun updateQuakeMicrophoneActivePreset(presetId: Int) {
        val profileId = preferenceProvider?.activeHeadsetProfile ?: return
        VossProfileRepository.updateQuakeHeadSetProfileMicrophone(presetId, profileId)
    }

    fun ysToVossPreset(preset: YellowstoneMicrophonePreset): VossMicrophonePreset = preset.run {
        VossMicrophonePreset(
            eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount,
            isAdvance, advBandInfo, inputGain, uuid,
            signalCleanUpNoiseReductionState, signalCleanUpNoiseReductionParameters!!,
            signalCleanUpCompressorState, signalCleanUpCompressorParameters!!,
            signalCleanUpDeesserState, signalCleanUpDeesserParameters!!,
            signalCleanUpDepopperState, signalCleanUpDepopperParameters!!,
            signalCleanUpNoiseGateState, signalCleanUpNoiseGateParameters!!,
            signalCleanUpHighPassFilterState, signalCleanUpHighPassFilterParameters!!
        )
    }

    fun getAllEQProfileData(): LiveData<List<HeadsetEQProfile>>? = eqProfileRepository?.getAllEQProfileData()
    fun getEQProfileForModeFromDatabase(eqMode: Int): LiveData<HeadsetEQProfile>? =
        eqProfileRepository?.getEQProfileForModeFromDatabase(eqMode)
    fun updateEQProfileIDOnActiveHeadsetProfile(eqProfileId: Int, profileId: Int) =
        HeadsetProfileRepository.updateEQProfileIDOnActiveHeadsetProfile(eqProfileId, profileId)
    fun updateHeadphonePreset(profile: HeadsetEQProfile) = EQProfileRepository.updateEQProfileData(profile)

    fun updateROHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        lastChecksumCorrespondstoUUID = checksum
        checksum?.let { ROProfileRepository.updateROHeadSetProfileCheckSum(it, profileId) }
    }

    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        lastChecksumCorrespondstoUUID = checksum
        checksum?.let { VossProfileRepository.updateVossHeadSetProfileCheckSum(it, profileId) }
    }

    /** Remembers which checksum the connected headset's profiles had. */
    fun insertchecksumMacAddressmapping(checksum: Long) {
        val macAddress = activeDevice?.address ?: return
        if (checksumMacAddressMappingList.any { it.macAddress == macAddress })
            ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)
        else ChecksumMacAddressMappingRepository.insertHeadsetProfileData(ChecksumMacAddressMapping(macAddress, checksum))
    }

    fun updateVossPresetHeadphone(preset: VossHeadsetPreset) = VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    fun updateVossHeadSetProfileHeadphoneToDatabase(presetId: Int, profileId: Int) =
        VossProfileRepository.updateVossHeadSetProfileHeadphone(presetId, profileId)

    fun updateYsPresetHeadphone(preset: YellowstoneHeadphonePreset) = YellowstoneHeadphoneRepository.updateHeadSetEQInfoData(preset)
    fun insertYsHeadphonePresetData(preset: YellowstoneHeadphonePreset) = YellowstoneHeadphoneRepository.insertHeadsetPresetData(preset)
    fun updateProfileDBForLS(presetId: Int, profileId: Int) = VossProfileRepository.updateVossHeadSetProfileHeadphoneForLS(presetId, profileId)
    fun updateProfileDBForBT(presetId: Int, profileId: Int) = VossProfileRepository.updateVossHeadSetProfileHeadphoneForBT(presetId, profileId)
    fun updateYSDeActiveToActivePreset(instance: Int, presetId: Int) =
        YellowstoneHeadphoneRepository.updateDeActiveToActiveHeadSetEQInfoData(instance, presetId)
    /** The headset reported no preset (all-zero UUID) for a slot: its default preset becomes the active one. */
    fun headphoneDeafaultActiveForYs(isBTMode: Boolean) =
        YellowstoneHeadphoneRepository.updateActiveDeafultHeadSetEQInfoData(if (isBTMode) 1 else 0)

    /** Takes the previous preset out of the slot (instance) and gives the slot's default preset index, 0. */
    fun updatePreviousPresetPresetForba(previousPresetId: Int?, instance: Int): Int {
        previousPresetId?.let { YellowstoneHeadphoneRepository.updateDeActiveHeadSetEQInfoData(instance, it) }
        return 0
    }

    /** Marks a yellowstone preset active on the headset in its slot and in Room. */
    fun setYsHeadphoneCustomActive(preset: YellowstoneHeadphonePreset, previousPresetId: Int) {
        val instance = if (preferenceProvider?.headsetAudioModeVal == 0) 1 else 0
        activeDevice?.setActiveEQ(instance, preset.eqIndex)?.applyBackgroundTaskSchedulers()
            ?.subscribe({ saveYsHeadsetForDB(instance, preset.eqIndex, previousPresetId) }) { Timber.w(it, "Failed to set the active yellowstone preset") }
            ?.let { disposables.add(it) }
    }

    fun setCustomActiveForYSLS(preset: YellowstoneHeadphonePreset) = setCustomActiveForYS(0, preset)
    fun setCustomActiveForYSBT(preset: YellowstoneHeadphonePreset) = setCustomActiveForYS(1, preset)

    /**
     * A profile's preset into the headset's slot (0 LS, 1 BT), then stored in that slot: the
     * slot's previous preset taken out of it and the new one put in, each by its own row. Not the
     * whole-list write of saveYsHeadsetForDB: the list's observers may refill it from a query read
     * before the other slot's write, and the whole list would then put that slot back.
     */
    private fun setCustomActiveForYS(instance: Int, preset: YellowstoneHeadphonePreset) {
        val previous = ysHeadphonePresetlist.firstOrNull { if (instance == 1) it.isBTMode else it.isLSMode }?.presetId ?: 0
        activeDevice?.setActiveEQ(instance, preset.eqIndex)?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                updateYSDeActivePreset(instance, previous)
                YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(previous, preset.eqIndex, instance, ysHeadphonePresetlist)
            }) { Timber.w(it, "dual eq Failed to set active Yellowstone headphone Custom") }
            ?.let { disposables.add(it) }
    }

    /** Reads the bands of the active BT preset from the headset into its stored preset. */
    fun getYsCustomEQForBT() {
        val preset = ysHeadphonePresetlist.firstOrNull { it.isBTMode && it.isActive } ?: return
        activeDevice?.getAdvancedParaCustomEQ(1, preset.eqIndex, preset.bandCount, true)?.applyBackgroundTaskSchedulers()
            ?.subscribe({ bands ->
                preset.bandInfo = updateBandInfoCheck(bands, preset.eqIndex)
                updateYsPresetHeadphone(preset)
            }, YsCustomEQForBTErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** The bands as the JSON band list the presets store (gain as text). */
    fun updateBandInfoCheck(customList: List<CustomEQ>, eqIndex: Int): String =
        Gson().toJson(customList.map { RogueOneHeadsetBandInfo(it.frequency, it.qRatio, it.gain.toString()) })

    /** Ten bands from 20 Hz to 20 kHz at 0 dB. */
    fun createFlatPreset(): ArrayList<PresetBand> {
        val hz = floatArrayOf(20f, 50f, 125f, 250f, 500f, 1000f, 2500f, 5000f, 10000f, 20000f)
        return hz.indices.mapTo(ArrayList()) { PresetBand(1230L + it, it + 1L, it + 1L, it, hz[it], 0f, 0.688f) }
    }

    /**
     * The advanced band info of graph bands: the gain is the index of the nearest step at or below
     * the band's dB in the stored gain steps (bands beyond +-6 dB take -6), the q factor comes from
     * advBandInfo where given, else from the band's q.
     */
    fun setAdvBandInfo(sortedPresetList: List<PresetBand>?, preferenceProvider: PreferenceProvider?, advBandInfo: String): String {
        val gainArray: List<Double> = preferenceProvider?.headsetGainArray?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, Array<Double>::class.java).asList() } ?: listOf()
        val bandInfo = getbandInfoArrayList(advBandInfo)
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        val btList = ArrayList<RogueOneHeadsetBandInfo>(10)
        sortedPresetList?.forEachIndexed { i, presetBand ->
            val db = df.format(presetBand.db).toDouble()
            val gain = if ((presetBand.db * 100).toInt() in -600..600)
                gainArray.filter { it <= db }.minByOrNull { db - it } else -6.0
            val qFactor = if (bandInfo.isNotEmpty()) bandInfo[i].qFactor else Math.round(presetBand.q * 32)
            btList.add(RogueOneHeadsetBandInfo(Math.round(presetBand.hz), qFactor.toInt(), gainArray.indexOf(gain).toString()))
        }
        btList.sortBy { it.frequency }
        return Gson().toJson(btList)
    }

    /** Keeps the details rows ready, so that the names the home screen learns reach them. */
    fun loadData() = loadDetails()

    /**
     * Offers the feedback sheet 30 days after install and again after 60 (once each); liking it
     * leads to the store page (feedbackLiked), not liking it to the feedback form (helpImproveSendMessage).
     */
    fun checkForDisplayingFeedbackScreen(context: Context) {
        val pp = preferenceProvider ?: return
        val installationDate = pp.getAppInstallationDateAndTime() ?: return
        val feedbackCount = pp.getFeedbackScreenCount()
        val days = TimeUnit.DAYS.convert(Calendar.getInstance().timeInMillis - installationDate, TimeUnit.MILLISECONDS)
        if ((days >= 30 && feedbackCount < 1) || (days >= 60 && feedbackCount < 2)) {
            pp.setFeedbackScreenCount(feedbackCount + 1)
            val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_feedback, null, false)
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(view)
            view.findViewById<View>(R.id.skipButton).setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.like).setOnClickListener { dialog.dismiss(); feedbackLiked.value = true }
            view.findViewById<View>(R.id.dont_like).setOnClickListener { dialog.dismiss(); helpImproveSendMessage.value = true }
            dialog.show()
        }
    }

    /**
     * The first reads of the connected headset beyond battery and volume, by family; off the main
     * thread, where Room answers the emptiness checks (hence postValue there).
     */
    suspend fun initialAPICalls(isProfilesInitialLaunch: Boolean) =
        withContext(Dispatchers.IO) { initialApiCallsRo(isProfilesInitialLaunch) }

    /**
     * Asks the headset which profile UUID is at profileIndex. Carbonite decides from it, as the
     * older home did (onGetHeadsetProfileUUID), whether the headset runs a stored profile: at the
     * first launch it runs the stored active one, whose profile at the UUID's index keeps the UUID;
     * later a UUID that no stored profile holds is a profile of the headset's own (onExternal).
     * After the first launch's UUID the headset's noise gate is read, whose reply ends the initial
     * launch (as the older home's onGetNoiseGateLevel did).
     */
    fun getHeadsetProfileUUIDFromFirmware(profileIndex: Int, onExternal: () -> Unit = {}) {
        val initialLaunch = preferenceProvider?.isProfilesInitialLaunch == true
        activeDevice?.getHeadsetProfileUUID(profileIndex)?.applyBackgroundTaskSchedulers()
            ?.subscribe({ uuid ->
                Timber.d("Headset profile uuid %s", uuid)
                if (preferenceProvider?.productType != "carbonite") return@subscribe
                if (initialLaunch) {
                    HeadsetProfileRepository.updateHeadsetProfileUUIDToDatabase(uuid.profileIndex + 1, uuid.uuid)
                    activeDevice?.getHeadsetNoiseGate()?.applyBackgroundTaskSchedulers()
                        ?.subscribe({ preferenceProvider?.isProfilesInitialLaunch = false }, NoiseGateErrorHandler)
                        ?.let { disposables.add(it) }
                }
                if (initialLaunch || profilesList.any { it.uuid.equals(uuid.uuid, true) }) isExternalProfile.value = false
                else onExternal()
            }) { Timber.e(it, "Failed to get headset profile uuid") }
            ?.let { disposables.add(it) }
    }

    /** Reads the microphone inputs of the base station (kept for the noise gate screen), then its noise gate. */
    fun getHeadsetModuleDataFromFirmware() {
        val pp = preferenceProvider ?: return
        activeDevice?.getMixAmpProMicrophoneNoiseGateInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe(NoiseGateListSaver(pp, this), NoiseGateInfoErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** The headset's first noise gate reply ends the initial launch (as the older home did). */
    fun getMicrophoneNoiseGate(preferenceProvider: PreferenceProvider) {
        activeDevice?.getMixAmpProMicrophoneNoiseGate()?.applyBackgroundTaskSchedulers()
            ?.doOnSuccess { preferenceProvider.isProfilesInitialLaunch = false }
            ?.subscribe(MicrophoneNoiseGateSaver(preferenceProvider), NoiseGateErrorHandler)
            ?.let { disposables.add(it) }
    }

    /**
     * The voss family keeps its profiles and presets in Room: the first connection seeds a
     * "Default" profile and the headset's EQ presets, then the headset's profile checksum is read.
     * Off the main thread (the Room checks and the headset's answers are waited for).
     */
    fun getInitialDataForVoss(device: ICPPDevice?, isFromTour: Boolean) {
        if (device == null) return
        insertVossProfileIntialData()
        storeVossEQPresets(device)
        if (!isFromTour) getHeadsetProfileChecksumFromFirmware()
    }

    /**
     * Reads the headset's EQ presets into the tables of the product type that are still empty, as
     * getROEQInfo does for rogueone, then reports the data loaded: the headphone presets of EQ
     * instance 0 (yellowstone's one list serves its two slots: the preset active in instance 0
     * holds the LS slot, the one active in instance 1 the BT slot) and the microphone presets of
     * the LogiVoice EQ (luma has no microphone table).
     */
    private fun storeVossEQPresets(device: ICPPDevice) {
        val db = AstroScorpiusDatabase.getInstance(getApplication())
        try {
            when (preferenceProvider?.productType) {
                "voss" -> {
                    if (vossHeadphoneRepository.checkIsEmpty()) VossHeadphoneRepository.insertAllHeadsetPresetData(readVossHeadphonePresets(device))
                    if (db.vossMicrophonePreset().isEmpty) readVossMicrophonePresets(device).forEach { VossMicrophoneRepository.insertHeadsetPresetData(it) }
                }
                "luma" -> if (lumaHeadphoneRepository.checkIsEmpty()) LumaHeadphoneRepository.insertAllHeadsetPresetData(readVossHeadphonePresets(device).map {
                    it.run { LumaHeadphonePreset(eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount, isAdvance, advBandInfo, uuid) }
                })
                "quake3" -> {
                    if (quakeHeadphoneRepository.checkIsEmpty()) QuakeHeadphoneRepository.insertAllHeadsetPresetData(readVossHeadphonePresets(device).mapTo(mutableListOf()) {
                        it.run { QuakeHeadsetPreset(eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount, isAdvance, advBandInfo, uuid) }
                    })
                    if (db.quakeMicrophonePresetDao().isEmpty()) readVossMicrophonePresets(device).forEach {
                        QuakeMicrophoneRepository.insertMicrophonePresetData(it.run {
                            QuakeMicrophonePreset(eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount,
                                isAdvance, advBandInfo, inputGain, uuid, false, "", false, "", false, "", false, "", false, "", false, "")
                        })
                    }
                }
                "yellowstone" -> {
                    if (ysHeadphoneRepository.checkIsEmpty()) {
                        val bt = device.getActiveEQ(1).blockingGet()
                        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(readVossHeadphonePresets(device).mapTo(mutableListOf()) {
                            it.run { YellowstoneHeadphonePreset(eqIndex, eqInstance, isActive || eqIndex == bt, isDefault, name, positionIndex, preEQGain, presetId,
                                bandInfo, bandCount, isAdvance, advBandInfo, uuid, eqIndex == bt, isActive) }
                        })
                    }
                    if (db.yellowstoneMicrophonePresetDao().isEmpty) readVossMicrophonePresets(device).forEach {
                        YellowstoneMicrophoneRepository.insertMicrophonePresetData(it.run {
                            YellowstoneMicrophonePreset(eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount,
                                isAdvance, advBandInfo, inputGain, uuid, false, "", false, "", false, "", false, "", false, "", false, "")
                        })
                    }
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to read the EQ presets of the headset")
        }
        isDBDataloaded.postValue(true)
    }

    /** The headphone presets of EQ instance 0; its EQ info goes to the gain list (eqInfoData). */
    private fun readVossHeadphonePresets(device: ICPPDevice): List<VossHeadsetPreset> {
        val info = device.getEQInfo().blockingGet().tag.first()
        eqInfoData?.postValue(info)
        return readVossEQPresets(info, device.getActiveEQ(0).blockingGet(), { i, predefined ->
            if (predefined) device.getAdvancedParaDefaultEQ(0, i, info.bandCount) else device.getAdvancedParaCustomEQ(0, i, info.bandCount, false)
        }) { device.getEQFriendlyName(0, it).blockingGet().name }
    }

    /** The microphone presets of the LogiVoice EQ, each with the headset's input gain. */
    private fun readVossMicrophonePresets(device: ICPPDevice): List<VossMicrophonePreset> {
        val info = device.getLogiVoiceEQInfo().blockingGet().tag.first()
        val gain = device.getMicGain().blockingGet().micGainValue
        return readVossEQPresets(info, device.getLogiVoiceActiveEQ(0).blockingGet(), { i, predefined ->
            if (predefined) device.getLogiVoiceAdvancedParaDefaultEQ(0, i, info.bandCount) else device.getLogiVoiceAdvancedParaCustomEQ(0, i, info.bandCount)
        }) { device.getLogiVoiceEQFriendlyName(0, it).blockingGet().name }.map {
            it.run {
                VossMicrophonePreset(eqIndex, eqInstance, isActive, isDefault, name, positionIndex, preEQGain, presetId, bandInfo, bandCount,
                    isAdvance, advBandInfo, gain, uuid, false, "", false, "", false, "", false, "", false, "", false, "")
            }
        }
    }

    /**
     * The presets of one EQ of the headset in the form the voss-family tables keep them: eqIndex
     * and presetId the headset's slot, the default bands of a predefined preset and the custom
     * bands of the others (as updateBandInfoCheck writes them), the friendly name, active where
     * the headset says so, and a UUID of their own.
     */
    private fun readVossEQPresets(
        info: EQInfo, active: Int, bands: (Int, Boolean) -> Single<List<CustomEQ>>, name: (Int) -> String?
    ): List<VossHeadsetPreset> = List(info.predefinedEQ + info.customEQ) { i ->
        val predefined = i < info.predefinedEQ
        VossHeadsetPreset(
            i, 0, i == active, predefined, name(i), i, 0, i, updateBandInfoCheck(bands(i, predefined).blockingGet(), i),
            info.bandCount, false, "", UUIDGenerator.getUUID()
        )
    }

    /**
     * Reads every rogueone EQ preset (headphone tag 1, microphone tag 0) from the headset into
     * Room, then reports the data loaded. Predefined presets keep the headset's default bands;
     * a headphone custom preset whose frequencies are not the basic graph's keeps them as its
     * advanced bands over a flat basic curve.
     */
    suspend fun getROEQInfo() {
        roHeadsetPresetlist.clear()
        withContext(Dispatchers.IO) {
            val device = activeDevice ?: return@withContext
            val eqInfo = device.getEQInfo().blockingGet()
            eqInfo.tag.getOrNull(1)?.let { eqInfoData?.postValue(it) }
            for ((index, info) in eqInfo.tag.withIndex()) {
                val activeEQ = device.getActiveEQ(index).blockingGet()
                repeat(info.predefinedEQ + info.customEQ) { position ->
                    val predefined = position < info.predefinedEQ
                    var freq: String
                    var advanced = ""
                    var userDefined = false
                    if (predefined) {
                        freq = updateBandInfoCheck(device.getAdvancedParaDefaultEQ(index, position, info.bandCount).blockingGet(), position)
                    } else {
                        freq = updateBandInfoCheck(device.getAdvancedParaCustomEQ(index, position, info.bandCount, false).blockingGet(), position)
                        val labels = getbandInfoArrayList(freq).map { it.frequency.toString() }
                        if (index == 1 && labels != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            advanced = freq
                            freq = updateBandInfoCheck(List(10) {
                                CustomEQ(AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it].toInt(), 0, 120)
                            }, 1)
                            userDefined = true
                        }
                    }
                    val name = device.getEQFriendlyName(index, position).blockingGet()?.name.toString()
                    roHeadsetPresetlist.add(
                        RogueOneHeadsetPreset(
                            eqIndex = position, eqInstance = index, isActive = activeEQ == position, isDefault = predefined,
                            name = name, positionIndex = roHeadsetPresetlist.size, preEQGain = 0,
                            presetId = roHeadsetPresetlist.size, bandInfo = freq, bandCount = info.bandCount,
                            isAdvance = userDefined, advBandInfo = advanced
                        )
                    )
                }
            }
        }
        ROHeadphoneRepository.insertAllHeadsetPresetData(roHeadsetPresetlist)
        isDBDataloaded.postValue(true)
    }

    // The voss-family profile screens (VossHeadsetChooseProfileFragment with its create and edit
    // screens) and the handlers that put a chosen profile's presets and light effect on the
    // headset. The updating flags are raised when a profile is chosen; each handler applies its
    // part once and lowers its flag.
    @set:JvmName("updatingProfileProperty")
    var updatingProfile = false
    @set:JvmName("updatingMicrophoneProperty")
    var updatingMicrophone = false
    @get:JvmName("updatingLightSyncProperty") @set:JvmName("updatingLightSyncProperty")
    var updatingLightSync = false
    @set:JvmName("updatingYSHeadphoneProperty")
    var updatingYSHeadphone = false
    var vossHeadsetChooseProfileAdapter: VossHeadsetChooseProfileAdapter? = null
    var mVossEditAdaptor: VossHeadsetEditProfileAdapter? = null

    fun setUpdatingProfile(updating: Boolean) { updatingProfile = updating }
    fun setUpdatingMicrophone(updating: Boolean) { updatingMicrophone = updating }
    fun setUpdatingLightSync(updating: Boolean) { updatingLightSync = updating }
    fun setUpdatingYSHeadphone(updating: Boolean) { updatingYSHeadphone = updating }
    fun getUpdatingLightSync(): Boolean = updatingLightSync

    @get:JvmName("activeVossMicrophoneProperty")
    val activeVossMicrophone: LiveData<VossMicrophonePreset>? get() = getActiveVossMicrophone()
    val defaultMicrophone: LiveData<VossMicrophonePreset> get() = vossMicrophoneRepository.defaultVossHeadphone
    val defaultYsMicrophone: LiveData<YellowstoneMicrophonePreset> get() = ysMicrophoneRepository.defaultYsHeadphone
    val quakeDefaultMicrophone: LiveData<QuakeMicrophonePreset> get() = quakeMicrophoneRepository.defaultQuakeHeadphone
    val lumaDefaultHeadphone: LiveData<LumaHeadphonePreset> get() = lumaHeadphoneRepository.getDefaultHeadphone()

    fun getDefaultHeadphone(): LiveData<VossHeadsetPreset> = vossHeadphoneRepository.getDefaultHeadphone()
    fun getQuakeDefaultHeadphone(): LiveData<QuakeHeadsetPreset> = quakeHeadphoneRepository.getDefaultHeadphone()
    fun getVossHeadsetByPresetId(presetId: Int): LiveData<VossHeadsetPreset> = vossHeadphoneRepository.getHeadphonebyEqIndex(presetId)
    fun getLumaHeadsetByPresetId(presetId: Int): LiveData<LumaHeadphonePreset> = lumaHeadphoneRepository.getHeadphonebyEqIndex(presetId)
    fun getQuakeHeadsetByPresetId(presetId: Int): LiveData<QuakeHeadsetPreset> = quakeHeadphoneRepository.getHeadphonebyEqIndex(presetId)
    fun getVossMicrophoneByPresetId(presetId: Int): LiveData<VossMicrophonePreset> = vossMicrophoneRepository.getMicrophoneByPresetId(presetId)
    fun getYsMicrophoneByPresetId(presetId: Int): LiveData<YellowstoneMicrophonePreset> = ysMicrophoneRepository.getMicrophoneByPresetId(presetId)
    fun getQuakeMicrophoneByPresetId(presetId: Int): LiveData<QuakeMicrophonePreset> = quakeMicrophoneRepository.getMicrophoneByPresetId(presetId)
    fun getLightSyncbyEffectIndex(effectId: Int): LiveData<LightSync> = lightSyncRepository.getLightSyncbyEffectIndex(effectId)
    fun getYsLightSyncbyEffectIndex(effectId: Int): LiveData<YellowstoneLightSync> = ysLightSyncRepository.getYsLightSyncbyEffectIndex(effectId)
    fun getMaxVossHeadsetProfileId(): LiveData<Int>? = vossProfileRepository.maxVossProfileID
    fun getAllVossProfileData(): LiveData<List<VossProfiles>>? = headsetVossProfileLiveData

    /** A new profile named "Custom N" holding the presets and light effect of the active profile. */
    fun getNewVossCustomProfileData(): VossProfiles? {
        val count = if (vossProfilesList.size - 1 == 0) 1 else vossProfilesList.size - 1
        val active = activeVossHeadsetProfile
        return VossProfiles(
            nextHeadsetProfileId, UUIDGenerator.getUUID(), "Custom $count", false, false,
            vossProfilesList.size + 1, 0L, active?.activeHeadphonePresetId ?: 0,
            active?.activeMicrophonePresetId ?: 0, active?.activeLightSyncPresetId ?: 0,
            active?.activeHeadphonePresetIdBT ?: 0, active?.activeHeadphonePresetIdLS ?: 0,
            active?.effectDescription ?: "", active?.activeLumaHeadphonePresetId ?: 0,
            active?.activeYsMicrophonePresetId ?: 0, active?.activeYsLightSyncPresetId ?: 0,
            active?.ysEffectDescription ?: "", active?.activeQuakeHeadphonePresetId ?: 0,
            active?.activeQuakeMicrophonePresetId ?: 0
        )
    }

    fun insertVossHeadsetProfileData(profile: VossProfiles) = VossProfileRepository.insertVossProfileData(profile)
    fun updateAllVossHeadphoneProfiles(profiles: List<VossProfiles?>) = VossProfileRepository.updateAllVossProfiles(profiles)
    fun updateVossHeadSetProfileName(name: String, profileId: Int) = VossProfileRepository.updateVossProfileName(name, profileId)
    fun deActiveVossProfile(profileId: Int) = VossProfileRepository.updateDeActiveProfile(profileId)

    fun deleteVossHeadSetProfile(profileId: Int?) {
        if (profileId == null) return
        VossProfileRepository.deleteProfile(profileId)
    }

    fun lumaToVossPreset(preset: LumaHeadphonePreset) = VossHeadsetPreset(
        preset.eqIndex, preset.eqInstance, preset.isActive, preset.isDefault, preset.name,
        preset.positionIndex, preset.preEQGain, preset.presetId, preset.bandInfo, preset.bandCount,
        preset.isAdvance, preset.advBandInfo, preset.uuid
    )

    fun quakeToVossPreset(preset: QuakeHeadsetPreset) = VossHeadsetPreset(
        preset.eqIndex, preset.eqInstance, preset.isActive, preset.isDefault, preset.name,
        preset.positionIndex, preset.preEQGain, preset.presetId, preset.bandInfo, preset.bandCount,
        preset.isAdvance, preset.advBandInfo, preset.uuid
    )

    fun quakeToVossMicrophonePreset(preset: QuakeMicrophonePreset) = VossMicrophonePreset(
        preset.eqIndex, preset.eqInstance, preset.isActive, preset.isDefault, preset.name,
        preset.positionIndex, preset.preEQGain, preset.presetId, preset.bandInfo, preset.bandCount,
        preset.isAdvance, preset.advBandInfo, preset.inputGain, preset.uuid,
        preset.signalCleanUpNoiseReductionState, preset.signalCleanUpNoiseReductionParameters ?: "",
        preset.signalCleanUpCompressorState, preset.signalCleanUpCompressorParameters ?: "",
        preset.signalCleanUpDeesserState, preset.signalCleanUpDeesserParameters ?: "",
        preset.signalCleanUpDepopperState, preset.signalCleanUpDepopperParameters ?: "",
        preset.signalCleanUpNoiseGateState, preset.signalCleanUpNoiseGateParameters ?: "",
        preset.signalCleanUpHighPassFilterState, preset.signalCleanUpHighPassFilterParameters ?: ""
    )

    /** The bands of a preset as the headset takes them: the advanced ones where it has them. */
    private fun customEQOf(isAdvance: Boolean, advBandInfo: String, bandInfo: String): List<CustomEQ> =
        getbandInfoArrayList(if (isAdvance && advBandInfo.isNotEmpty()) advBandInfo else bandInfo)
            .map { CustomEQ(it.frequency, it.qFactor, it.gain.toInt()) }

    /**
     * Puts the profile's headphone preset on the headset (EQ instance 0) and, once the headset
     * holds it, points the active profile of the product type at it.
     */
    fun setVossActivePresetForProfile(preset: VossHeadsetPreset) {
        activeDevice?.setAdvancedParaCustomEQ(0, 0, 0, customEQOf(preset.isAdvance, preset.advBandInfo, preset.bandInfo))
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                val profileId = preferenceProvider?.activeHeadsetProfile ?: return@subscribe
                when (preferenceProvider?.productType) {
                    "voss" -> VossProfileRepository.updateVossHeadSetProfileHeadphone(preset.presetId, profileId)
                    "luma" -> VossProfileRepository.updateLumaHeadSetProfileHeadphone(preset.presetId, profileId)
                    "quake3" -> VossProfileRepository.updateQuakeHeadSetProfileHeadphone(preset.presetId, profileId)
                }
            }, SetVossActivePresetErrorLogger)
            ?.let { disposables.add(it) }
    }

    /** Marks the microphone preset at eqIndex active in the table of the product type. */
    fun saveVossMicrophoneForDB(instance: Int, eqIndex: Int, previous: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> VossMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, eqIndex)
            "yellowstone" -> YellowstoneMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, eqIndex)
            "quake3" -> QuakeMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, eqIndex)
        }
    }

    /**
     * Puts the profile's microphone preset on the headset (its bands and input gain); once the
     * headset holds the bands and isUpdateDB is set, the preset becomes the active one and the
     * active profile of the product type points at it.
     */
    fun setVossMicrophoneActiveCustomPreset(preset: VossMicrophonePreset, previous: Int, isUpdateDB: Boolean) {
        val device = activeDevice ?: return
        device.setLogiVoiceAdvancedParaCustomEQ(0, 0, 0, customEQOf(preset.isAdvance, preset.advBandInfo, preset.bandInfo))
            .applyBackgroundTaskSchedulers()
            .subscribe({
                if (isUpdateDB) {
                    saveVossMicrophoneForDB(0, preset.eqIndex, previous)
                    preferenceProvider?.activeHeadsetProfile?.let { profileId ->
                        when (preferenceProvider?.productType) {
                            "voss" -> VossProfileRepository.updateVossHeadSetProfileMicrophone(preset.presetId, profileId)
                            "yellowstone" -> VossProfileRepository.updateYsHeadSetProfileMicrophone(preset.presetId, profileId)
                            "quake3" -> VossProfileRepository.updateQuakeHeadSetProfileMicrophone(preset.presetId, profileId)
                        }
                    }
                }
            }, SetVossMicrophoneCustomActiveErrorLogger)
            .let { disposables.add(it) }
        device.setMicGain(preset.inputGain)
            .applyBackgroundTaskSchedulers()
            .subscribe({ Timber.d("Mic input gain set from the profile") }, SetVossMicrophoneActivePresetErrorLogger)
            .let { disposables.add(it) }
    }

    /** Writes the UUID (hex text) of the microphone preset to the headset. */
    fun setEQUUIDLogiVoiceToFirmware(instance: Int, uuid: String) {
        val uuidBytes = uuid.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        activeDevice?.setEQUUIDLogiVoiceEQ(instance, instance, uuidBytes)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Success to set eq uuid headset ") }, SetEqUuidToFirmwareErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** Writes the name of the microphone preset to the headset. */
    fun setEQNameLogiVoiceToFirmware(instance: Int, count: Int, name: String) {
        activeDevice?.setLogiVoiceEQFriendlyName(instance, instance, count, name.trim())
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ Timber.d("Success to set eq friendly name headset ") }, SetEqNameToFirmwareErrorHandler)
            ?.let { disposables.add(it) }
    }

    /** Sends the light effect to the headset's cluster 0 (Off, effect 10, goes as 0). */
    fun setLightSyncDataToFirmware(effectId: Int, effectDescription: String) {
        val id = if (effectId == 10) 0 else effectId
        activeDevice?.let { device ->
            disposables.add(
                applyBackgroundTaskSchedulers(device.setRGBClusterEffect(0, id, effectDescription))
                    .subscribe({ Timber.d("Lightsync data set successfully") }, VossLightSyncErrorHandler)
            )
        }
    }

    /** Stores the headset's profile checksum for the active profile and the device's address. */
    fun getHeadsetProfileChecksumFromFirmwareForLightSync() {
        activeDevice?.getHeadsetProfilesInfo()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ checksum ->
                preferenceProvider?.activeHeadsetProfile?.let { updateVossHeadSetProfileCheckSumToDatabase(checksum, it) }
                insertchecksumMacAddressmapping(checksum)
            }) { Timber.w(it, "Failed to get the headset profile checksum") }
            ?.let { disposables.add(it) }
    }

    fun updateActiveLightSync(previousEffectId: Int, currentEffectId: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> LightSyncRepository.updateActiveLightSyncInfoData(previousEffectId, currentEffectId)
            "yellowstone" -> YellowstoneLightSyncRepository.updateActiveLightSyncInfoData(previousEffectId, currentEffectId)
        }
    }

    fun updateLightSyncDescriptionInDB(effectId: Int, effectDescription: String) {
        when (preferenceProvider?.productType) {
            "voss" -> LightSyncRepository.updateLightSyncDescription(effectId, effectDescription)
            "yellowstone" -> YellowstoneLightSyncRepository.updateLightSyncDescription(effectId, effectDescription)
        }
    }

    fun updateProfileForLightSyncDB(effectId: Int, profileId: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> VossProfileRepository.updateVossProfileLightSync(effectId, profileId)
            "yellowstone" -> VossProfileRepository.updateYsProfileLightSync(effectId, profileId)
        }
    }

    fun updateLightSyncEffectDescriptionProfileDB(effectDescription: String, profileId: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> VossProfileRepository.updateVossProfileLightSyncEffectDescription(effectDescription, profileId)
            "yellowstone" -> VossProfileRepository.updateYsProfileLightSyncEffectDescription(effectDescription, profileId)
        }
    }

    /** Takes a yellowstone preset out of one slot (0 LS, 1 BT). */
    fun updateYSDeActivePreset(instance: Int, presetId: Int) =
        YellowstoneHeadphoneRepository.updateDeActiveHeadSetEQInfoData(instance, presetId)

    // The tour's own calls (HeadsetTourFragment): its active flag, the profile seed, the device row.
    private val logiDeviceRepository = LogiDeviceRepository(application)
    private var isTourUIActive = false

    fun setTourUIActive(active: Boolean) { isTourUIActive = active }

    /**
     * Seeds the "Default" profile into an empty profile table and makes it the active one. The
     * tour's ROTourViewModel seeds at the same time under the same lock, so only the first of the
     * seeds finds the table empty.
     */
    fun insertVossProfileIntialData() = synchronized(VossProfileRepository::class.java) {
        if (vossProfileRepository.checkIsEmpty()) {
            val profile = VossProfiles(0, UUIDGenerator.getUUID(), "Default", true, true, 0, 0L, 0, 0, 10, 0, 0, "", 0, 0, 0, "", 0, 0)
            preferenceProvider?.setActiveHeadsetProfile(profile.profileId)
            VossProfileRepository.insertAllHeadsetProfileData(listOf(profile))
        }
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
