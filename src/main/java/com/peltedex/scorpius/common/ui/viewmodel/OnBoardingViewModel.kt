/*
 * Tracks device connectivity for the onboarding screens and runs the multi-host control exchange
 * with a connected headset. onCreate turns connectivity events from deviceManager into
 * scanUiStates. getMultiHostControl has to run before the other multi-host calls and
 * fetchFwVersion, because it sets activeDevice and preferenceProvider, registers for headset
 * notifications and then asks which host holds control. Hex id strings become byte arrays through
 * decodeHex before each request, deny or set call, and notification results reach the UI through
 * two LiveData fields.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.model.MultiHostRequestControlModel
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlRequestedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostRequestDeniedEventNotification
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class OnBoardingViewModel(application: Application) : DeviceBaseViewModel(application) {
    /**
     * Set only by getMultiHostControl, so reading it earlier, including from the notification
     * handler, throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Used by fetchFwVersion, setMultiHostControl and getMultiHostDenyRequest, so each of them
     * needs getMultiHostControl to have run first.
     */
    lateinit var activeDevice: ICPPDevice

    // Holds the UI state
    val _scanUiStates = MutableStateFlow<ScanUiStates>(ScanUiStates.Waiting)
    /**
     * Read-only view that stays Waiting until onCreate's subscription sees a Connected or
     * Disconnected event.
     */
    val scanUiStates: StateFlow<ScanUiStates> = _scanUiStates.asStateFlow()

    var isMenuItemCLick: Boolean = false
    var isFromMyDevice: Boolean = false
    var isFromHomeMenu: Boolean = false
    /**
     * Set to true when getMultiHostControl starts and also in the failure handlers of the request,
     * set and deny calls; only a failed control check resets it to false.
     */
    var isAPICalled: Boolean = false
    var isFrom: String? = ""
    var currentFwVersion: String = ""

    var deviceConnected = MutableStateFlow(false)
    private val logiDeviceRepository: LogiDeviceRepository
    /**
     * Holds the requested-host id bytes from the latest control-requested notification, and stays
     * empty until one arrives; setMultiHostControl sends it as its first argument.
     */
    var controolerArrayID = byteArrayOf()

    //NotificationForRequestControl
    private val _requestedControlEventNotification = MutableLiveData(MultiHostRequestControlModel("0", "0"))
    var requestedControlEventNotification: LiveData<MultiHostRequestControlModel> = _requestedControlEventNotification

    //NotificationForControlEvent
    private val _controlChangeEventNotification = MutableLiveData("0")
    var controlChangeEventNotification: LiveData<String> = _controlChangeEventNotification

    interface ScanUiStates {
        object Waiting : ScanUiStates
        /**
         * Also implements ScanningViewModel.ScanUiStates, so the same event wrappers fit both view
         * models' state types.
         */
        data class Connected(val event: ConnectivityEvent) : ScanUiStates, ScanningViewModel.ScanUiStates
        data class Disconnected(val event: ConnectivityEvent) : ScanUiStates, ScanningViewModel.ScanUiStates
    }

    interface NextOnBoardingUiState {
        object Loading : NextOnBoardingUiState
        object Home : NextOnBoardingUiState
    }

    /**
     * If this is still null when onCreate runs, the ?. chain skips the subscription and
     * scanUiStates stays Waiting.
     */
    var deviceManager: DeviceManager? = null

    init {
        logiDeviceRepository = LogiDeviceRepository(application)
    }

    fun onCreate() {
        // Errors go to the empty trailing lambda, so a failed stream only stops further state
        // updates.
        deviceManager?.observeDeviceConnectivity
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({ it ->
                Timber.d("Connectivity check $it")
                // Event types other than Connected and Disconnected leave the previous state
                // unchanged.
                if (it.eventType == ConnectivityEventType.Connected) {
                    _scanUiStates.value = ScanUiStates.Connected(it)
                } else if (it.eventType == ConnectivityEventType.Disconnected) {
                    _scanUiStates.value = ScanUiStates.Disconnected(it)
                }
            }) { }
    }

    fun getAllDeviceData(deviceModel: String): Flow<List<LogiDevice>> {
        return logiDeviceRepository.getAllDeviceData(deviceModel)
    }

    fun getMultiHostControl(device: ICPPDevice, preferenceProvider: PreferenceProvider) {
        this.isAPICalled = true
        this.activeDevice = device
        this.preferenceProvider = preferenceProvider
        //Register the headset notifications
        observeHeadsetEvents(activeDevice)

        // Compares the controller id the device reports with the locally stored one, giving three
        // cases.
        activeDevice.checkMultiHostControl()
            .applyBackgroundTaskSchedulers()
            .subscribe ({ it ->
                Timber.d("MultiHostControl check Control OP ${it.id}")
                Timber.d("MultiHostControl check Control OP  ${preferenceProvider.currentMultiHostUUID}")

                // No stored id yet, so a new one is generated, saved before use, and sent as the
                // control request.
                if (preferenceProvider.currentMultiHostUUID == null) {
                    val uuid = UUIDGenerator.getUUID()

                    Timber.d("MultiHostControl UUID if $uuid Length ${uuid.toString().length}")
                    preferenceProvider.currentMultiHostUUID = uuid
                    setMultiHostRequestControl(uuid)
                } else  if(preferenceProvider.currentMultiHostUUID == it.id.toString()) {
                    // The stored id already holds control, so it is published as a control change
                    // and no request is sent.
                    _controlChangeEventNotification.value = it.id
                } else {
                    Timber.d("MultiHostControl check Control Local  ${preferenceProvider.currentMultiHostUUID}")
                    val serviceUuid = preferenceProvider.currentMultiHostUUID
                    Timber.d("MultiHostControl UUID else $serviceUuid Length ${serviceUuid?.decodeHex()}")

                    // The stored id differs from the controller, so control is requested with it;
                    // let skips a null value.
                    serviceUuid?.let { setMultiHostRequestControl(it) }

                }
            }) {
                isAPICalled = false
                Timber.w(it, "Failed to fetch MultiHost Control")
            }
    }

    private fun setMultiHostRequestControl(uuid: String) {
        Timber.d("MultiHostControl check RequestControl")
        // decodeHex throws on an odd length or on non-hex characters, in which case no request is
        // sent.
        val  readBytes = uuid.decodeHex()
        val hex_string = readBytes.contentToString()
        Timber.d("MultiHostControl check RequestControl orginal uuid $uuid UUID $hex_string")

        activeDevice.requestMultiHostControl(readBytes)
            .applyBackgroundTaskSchedulers()
            .subscribe ({
                Timber.d("Success to set MultiHost Request Control")
            }) {
                isAPICalled = true
                Timber.w(it, "Failed to fetch MultiHost Control")
            }
    }


    /**
     * ByteArray starts zero-filled, so the copy is one byte longer and ends in 0, for example [1,
     * 2] becomes [1, 2, 0].
     */
    fun addZeroToByteArray(original: ByteArray): ByteArray {
        val newArray = ByteArray(original.size + 1)
        original.copyInto(newArray, 0, 0, original.size)
        return newArray
    }

    /**
     * Reads each pair of characters as one base-16 byte, for example "0a1f" becomes [10, 31];
     * values above 127 wrap, so "ff" becomes -1.
     */
    private fun String.decodeHex(): ByteArray {
        check(length % 2 == 0) { "The Hex must have an even length" }
        return chunked(2).map {
            it.toInt(16).toByte()
        }.toByteArray()
    }

    /**
     * Both ids are decoded, but only the requester bytes are sent, together with controolerArrayID
     * from the last control-requested notification; the decoded current id only appears in the
     * log.
     */
    fun setMultiHostControl(currentHostId: String, requesterHostId: String) {
        Timber.d("MultiHostControl set Control API")
        val currentId = currentHostId.decodeHex()
        val requestbyte = requesterHostId.decodeHex()

        currentId.plus(requestbyte)

        val currentHostId_string = currentId.contentToString()
        val requesterHostId_string = requestbyte.contentToString()

        Timber.d("MultiHostControl set CuurentId $currentHostId_string requestedID $requesterHostId_string")
        activeDevice.setControlMultiHost(controolerArrayID,requestbyte)
            .applyBackgroundTaskSchedulers()
            .subscribe ({
                Timber.d("Success to  MultiHost set Control")
            }) {
                isAPICalled = true
                Timber.w(it, "Failed to fetch MultiHost set Control")
            }
    }

    fun getMultiHostDenyRequest(uuid: String) {
        Timber.d("MultiHostControl check Deny RequestControl")
        val  readBytes = uuid.decodeHex()
        // This interpolates the array reference rather than its contents, unlike the
        // contentToString logging elsewhere.
        Timber.d("MultiHostControl check Deny Control UUID $readBytes")
        activeDevice.denyMultiHostRequest(readBytes)
            .applyBackgroundTaskSchedulers()
            .subscribe ({
                Timber.d("Success to Deny MultiHost  Control")
            }) {
                isAPICalled = true
                Timber.w(it, "Failed to fetch Deny MultiHost Control")
            }
    }

    /**
     * Notifications arrive on the main thread, which the LiveData value setters in the handlers
     * below need.
     */
    private fun observeHeadsetEvents(activeDevice: ICPPDevice?) {
        activeDevice?.observeNotification
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                override fun onSubscribe(observeNotification: Disposable) {}

                override fun onNext(iNotification: INotification) {
                    when (iNotification) {

                        is MultiHostControlRequestedEventNotification -> {
                            Timber.d(" MultiHostControl ControlRequestedEventNotification current host id ${iNotification.data.getCurrentHostId()} requester id ${iNotification.data.getRequesterHostId()}")
                            // Kept as raw bytes for a later setMultiHostControl, while the model
                            // below carries the string ids for the UI.
                            controolerArrayID = iNotification.data.getRequestedHostIdArray()
                            val model = MultiHostRequestControlModel(iNotification.data.getCurrentHostId(), iNotification.data.getRequesterHostId())
                            // Reads preferenceProvider, which getMultiHostControl assigns before
                            // it registers this observer.
                            Timber.d(" MultiHostControl Local current host id ${preferenceProvider.currentMultiHostUUID} ")
                            _requestedControlEventNotification.value = model
                        }

                        is MultiHostControlChangedEventNotification -> {
                            Timber.d("MultiHostControl  ControlChangedEvent UUID  ${iNotification.data.id}")
                            Timber.d("MultiHostControl  ControlChangedEvent UUID  ${preferenceProvider.currentMultiHostUUID}")
                            // Feeds the same LiveData as the matching-id case in
                            // getMultiHostControl, so observers see both sources alike.
                            _controlChangeEventNotification.value = iNotification.data.id
                        }

                        is MultiHostRequestDeniedEventNotification -> {
                            // Denials are only logged and change no state.
                            Timber.d("MultiHostControl Control DeniedEvent UUID  ${iNotification.data.id}")
                        }

                        else -> { }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * currentFwVersion stays at its previous value, "" at first, until a fetch succeeds; a failure
     * only logs.
     */
    fun fetchFwVersion() {
        activeDevice.getDeviceFirmwareVersion(activeDevice)
            .applyBackgroundTaskSchedulers()
            .subscribe({
                currentFwVersion = it
            }) { Timber.w(it, "failed to fetch firmware version") }
    }
}
