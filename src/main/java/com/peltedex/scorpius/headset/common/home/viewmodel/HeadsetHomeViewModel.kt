package com.peltedex.scorpius.headset.common.home.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.model.MultiHostRequestControlModel
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlRequestedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostRequestDeniedEventNotification
import com.garnelix.ue.centurion.devicedata.BatteryChargingState
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
        object Success : UiStateFlow()
        data class Error(val throwable: Throwable?) : UiStateFlow()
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
    var preferenceProvider: PreferenceProvider? = null
    @set:JvmName("mContextProperty")
    var mContext: Context? = null
    var onDeviceDisconnected = false

    private val disposables = CompositeDisposable()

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
        device.getObserveNotification()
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

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
