/*
 * Backs a my-devices screen. It turns the headset rows stored by LogiDeviceRepository into
 * DiscoveryInfoItem and BluetoothDeviceModel lists for an adapter, and flags the row that matches
 * the connected device. When online, it also requests OTA update details for each stored headset.
 * Once initManagersAndGetData receives a device, transmitter data, source info (followed by the
 * active source), the firmware version and headset notifications all feed _uiStateFlow, while
 * onCreate maps connectivity events into _scanUiStates. deviceManager, preferenceProvider and
 * bluetoothDeviceAdapter are assigned from outside, and activeDevice must be set through
 * initManagersAndGetData before any method that reads it runs.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.OTANetworkResponseCallback
import com.peltedex.scorpius.common.ui.adapters.BluetoothDeviceAdapter
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.HeadsetFWRepository
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.common.quickcontrol.ROGetSourceInfoModel
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveSourceChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.AudioModeChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleChangedEventNotification
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okio.ByteString.Companion.decodeHex
import timber.log.Timber

/**
 * The Application passed in is also kept as mContext for the internet check made before each OTA
 * request.
 */
class MyDeviceViewModel(application: Application) : DeviceBaseViewModel(application) {

    /**
     * This is lateinit, so getSourceInfo, getActiveSource, getDeviceFWVersion and
     * setMultiHostControl throw UninitializedPropertyAccessException if they run before
     * initManagersAndGetData has stored a non-null device.
     */
    lateinit var activeDevice: ICPPDevice
    var deviceManager: DeviceManager? = null
    var bluetoothDeviceAdapter: BluetoothDeviceAdapter? = null
    var deviceId: String? = null
    var preferenceProvider: PreferenceProvider? = null
    /**
     * Rows shown by the adapter. The list is refilled on each repository emission and shortened by
     * deleteHeadsetDataFromDB, which indexes it by adapter position.
     */
    var dbDevicePairedList: ArrayList<BluetoothDeviceModel> = arrayListOf()
    var headsetDatabaseDeviceList: ArrayList<LogiDevice> = arrayListOf()

    /**
     * Scratch list of items built from one emission, copied into btDeviceList before
     * dbDevicesLists reads it.
     */
    var deviceList: MutableList<DiscoveryInfoItem> = arrayListOf()
    /**
     * Output of dbDevicesLists, which only appends to it, so callers clear it first as
     * sendAllDeviceListAhead does.
     */
    val bluetoothDeviceList = ArrayList<BluetoothDeviceModel>()
    var btDeviceList: ArrayList<DiscoveryInfoItem> = arrayListOf()
    /**
     * Cleared on each non-empty emission but not filled anywhere in this class.
     */
    var bleDiscoveredDeviceList: ArrayList<DiscoveryInfoItem> = arrayListOf()
    private var mContext: Context = application
    /**
     * A StateFlow drops assignments equal to its current value, so two identical
     * HeadsetCloseTransmitterPopup(true) results in a row reach collectors only once.
     */
    val _uiStateFlow: MutableStateFlow<UiStateFlow> = MutableStateFlow(UiStateFlow.Waiting)
    private val headsetFwRepository = HeadsetFWRepository()
    private val logiDeviceRepository: LogiDeviceRepository = LogiDeviceRepository(application)
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    /**
     * Starts at 1 and changes only when setTransmitterData succeeds, so it tracks the last mode
     * the headset accepted.
     */
    var selectedTransmitterMode: Int = 1

    var otaResponseDeviceId: String? = ""
    /**
     * Set only from the two-argument success callback of the OTA request. With one request per
     * stored headset, each response overwrites the previous one, and otaResponseDeviceId tells
     * which device it belongs to.
     */
    var otaUpdateResponse: MutableLiveData<OTAUpdateResponse> =
        MutableLiveData()
    /**
     * Becomes true when deleteHeadsetDataFromDB removes the last row; nothing here sets it back to
     * false.
     */
    var emptyList: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Filled by getSourceInfo with one label per recognised source index.
     */
    var getSourceInfoList: ArrayList<ROGetSourceInfoModel> = arrayListOf()

    /**
     * Typed with OnBoardingViewModel's ScanUiStates rather than the ScanUiStates nested in this
     * class.
     */
    val _scanUiStates = MutableStateFlow<OnBoardingViewModel.ScanUiStates>(OnBoardingViewModel.ScanUiStates.Waiting)
    val scanUiStates: StateFlow<OnBoardingViewModel.ScanUiStates> = _scanUiStates.asStateFlow()
    /**
     * Holds the single headset notification subscription, so a new one replaces the old and
     * onCleared can end it.
     */
    private var notificationDisposable: Disposable? = null

    override fun onCleared() {
        // Stops notification delivery so the observer no longer writes to this ViewModel's flows
        // after it is cleared.
        notificationDisposable?.dispose()
        super.onCleared()
    }

    /**
     * A null device is ignored and leaves any earlier activeDevice and subscription in place. The
     * four calls start independent requests whose results arrive asynchronously and in no fixed
     * order.
     */
    fun initManagersAndGetData(activeDeviceData: ICPPDevice?) {

        activeDeviceData?.let {
            activeDevice = it
            getTransmitterData()
            getSourceInfo()
            getDeviceFWVersion()
            observeHeadsetEvents(activeDevice)
        }
    }

    /**
     * Returns the repository flow of stored headsets that sendAllDeviceListAhead collects.
     */
    fun getAllDeviceData(deviceModel: String): Flow<List<LogiDevice>?> {
        return logiDeviceRepository.getAllDeviceData()
    }

    /**
     * Appends one item per stored headset without clearing first, so the caller clears deviceList
     * to avoid duplicates. An empty input adds nothing.
     */
    fun getDiscoveryInfoItemListByHeadsetDBList(headsetList: List<LogiDevice>) {
        for (headsetItem in headsetList) {
            val deviceItem: DiscoveryInfoItem =
                Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(headsetItem)
            deviceList.add(deviceItem)
        }
    }

    /**
     * Builds a model for each btDeviceList item, all in scanned state 3, and marks the one whose
     * address equals the active device's address when that device is also reported as connected.
     * SPP items check Utility, and every other connection type checks BLEUtility.
     */
    fun dbDevicesLists(deviceManager: DeviceManager, headsetList: List<LogiDevice>) {
        if (btDeviceList.isNotEmpty()) {
            for (btDevice in btDeviceList) {
                val bluetoothDeviceModel: BluetoothDeviceModel =
                    getBluetoothDeviceWithState(btDevice, true)
                bluetoothDeviceModel.deviceName = btDevice.name
                bluetoothDeviceModel.bluetoothDevice = btDevice
                if (btDevice.connectionType === ConnectionType.SPP) {
                    val activeDevice = Utility.activeDevice
                    // Both a stored active device and a live connection are needed, so a
                    // remembered but disconnected device leaves every row unmarked.
                    if (activeDevice != null && Utility.getConnectedDevice(deviceManager) != null) {
                        val macAddress: String? = btDevice.address
                        // This is plain string equality, so addresses that differ only in letter
                        // case do not match.
                        if (macAddress != null && macAddress == activeDevice.address) {
                            bluetoothDeviceModel.isCurrentDevice = true
                            bluetoothDeviceModel.isConnected = true
                        }
                    }
                } else {
                    val activeDevice = BLEUtility.activeDevice
                    if (activeDevice != null && BLEUtility.getConnectedDevice(deviceManager) != null) {
                        val macAddress: String? = btDevice.address
                        if (macAddress != null && macAddress == activeDevice.address) {
                            bluetoothDeviceModel.isCurrentDevice = true
                            bluetoothDeviceModel.isConnected = true
                        }
                    }
                }
                bluetoothDeviceList.add(bluetoothDeviceModel)
            }
        }
        // Bonded devices (state 2) are moved to the end
        bluetoothDeviceList.sortWith { first, second ->
            (first.bluetoothState == 2).compareTo(second.bluetoothState == 2)
        }
    }

    /**
     * Returns state 3 for scanned items. Otherwise the state is 2 only when bondState is
     * BOND_BONDED, and any other bond state keeps BluetoothDeviceModel's default; for example,
     * false with BOND_NONE gives the default, not 2.
     */
    private fun getBluetoothDeviceWithState(
        bluetoothDevice: DiscoveryInfoItem,
        isScannedDevice: Boolean
    ): BluetoothDeviceModel {
        val bluetoothDeviceModel = BluetoothDeviceModel()
        if (isScannedDevice) {
            // scanned state
            bluetoothDeviceModel.bluetoothState = 3
        } else {
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
                // bonded state
                bluetoothDeviceModel.bluetoothState = 2
            }
        }
        return bluetoothDeviceModel
    }

    /**
     * Collects the stored-device flow and rebuilds every list on each non-null emission, so the
     * calling coroutine stays suspended while the flow is active.
     */
    suspend fun sendAllDeviceListAhead(
        preferenceProvider: PreferenceProvider,
        context: Context,
        deviceManager: DeviceManager
    ) {
        getAllDeviceData(Utility.getDeviceModel(preferenceProvider))
            .collect(object : FlowCollector<List<LogiDevice>?> {
                override suspend fun emit(value: List<LogiDevice>?) {
                    // A null emission leaves all lists as they were.
                    if (value != null) {
                        headsetDatabaseDeviceList.clear()
                        headsetDatabaseDeviceList.addAll(value)
                        // headsetDatabaseDeviceList is rebuilt from each emission, so the OTA loop
                        // below walks only the entries of the current emission, and deviceList then
                        // holds only items built from this emission.
                        deviceList.clear()
                        btDeviceList.clear()
                        getDiscoveryInfoItemListByHeadsetDBList(value)
                        // An empty table skips the rebuild, so the adapter rows from the previous
                        // emission stay in place.
                        if (deviceList.isNotEmpty()) {
                            btDeviceList.addAll(deviceList)
                            bleDiscoveredDeviceList.clear()
                            bluetoothDeviceList.clear()
                            // bluetoothDeviceList is cleared just above because dbDevicesLists
                            // only appends to it.
                            dbDevicesLists(deviceManager, value)
                            if (dbDevicePairedList.isNotEmpty()) {
                                dbDevicePairedList.clear()
                            }
                            dbDevicePairedList.addAll(bluetoothDeviceList)
                            for (i in 0 until dbDevicePairedList.size) {
                                // Names are assigned by index from the emitted list, which is the
                                // same length because each stored headset produced exactly one
                                // row.
                                dbDevicePairedList.get(i).deviceName = value.get(i).name
                            }
                            // notifyDataSetChanged must run on the main thread, and it follows the
                            // refill of dbDevicePairedList.
                            bluetoothDeviceAdapter?.notifyDataSetChanged()
                            for (i in 0 until headsetDatabaseDeviceList.size) {
                                val deviceData = headsetDatabaseDeviceList.get(i)
                                // After the loop, deviceId holds the MAC of the last stored
                                // headset.
                                deviceId = headsetDatabaseDeviceList[i].macAddress
                                // Checked per headset. Without a connection no OTA request is
                                // made, and this method does not retry later.
                                if (Utility.isInternetAvailable(mContext)) {
                                    Log.i(
                                        "Device details my devices",
                                        "device model " + deviceData.model +
                                                " hardware revision " + deviceData.hardwareRevision +
                                                " firmware version " + preferenceProvider.getCurrentHeadsetFirmwareVersion() +
                                                " colorCode " + deviceData.colorCode +
                                                " deviceId " + deviceData.macAddress
                                    )

                                    // Only these three product types trigger OTA lookups; any
                                    // other getProductType value skips them.
                                    if (preferenceProvider.getProductType() == "carbonite" ||
                                        preferenceProvider.getProductType() == "rogueone" ||
                                        preferenceProvider.getProductType() == "brycecanyon"
                                    ) {
                                        // The same preference firmware version, which
                                        // getDeviceFWVersion writes for the active headset, is
                                        // sent for every stored headset, and the five app and
                                        // client fields are null.
                                        getDeviceOTAUpdateDetails(
                                            deviceData.macAddress,
                                            deviceData.model,
                                            deviceData.hardwareRevision,
                                            preferenceProvider.getCurrentHeadsetFirmwareVersion(),
                                            deviceData.colorCode.toString(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            })
    }

    /**
     * Reads Utility.activeDevice rather than the activeDevice field, so it does nothing when that
     * is null. Success replaces the UI state with the transmitter info, while failure is only
     * logged and leaves the state unchanged.
     */
    fun getTransmitterData() {
        Utility.activeDevice?.getQuickControlTransmitterData()
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.d("get Transmitter data ${it.connectionStatus}")

                _uiStateFlow.value = UiStateFlow.HeadsetTransmitterInfoStateFlow(it)
            }, {
                Timber.w(it, "failed to get Transmitter data")
            })
    }

    /**
     * selectedTransmitterMode and the popup-close state change only after the headset accepts the
     * new host type; on failure both stay as they were.
     */
    fun setTransmitterData(hostType: Int) {
        Log.i("Transmitter quick control home view model ", "update transmitter daata ${hostType}")
        Utility.activeDevice?.setQuickControlTransmitterData(hostType)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                selectedTransmitterMode = hostType
                _uiStateFlow.value = UiStateFlow.HeadsetCloseTransmitterPopup(true)
                Log.i("Transmitter quick control home view model ", "success")
            }, {
                Log.i("Transmitter quick control home view model ", "Failed")
                Timber.w(it, "Failed to set quick control transmitter data")
            })
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread, so each _uiStateFlow update
     * below happens there. Notification types other than the three handled are ignored, and an
     * error or completion ends the stream with no state change.
     */
    private fun observeHeadsetEvents(device: ICPPDevice?) {
        device?.let {
            val eventObservable = device.observeNotification
            eventObservable?.let {
                eventObservable.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<INotification> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(observeNotification: Disposable) {
                            // Disposing the previous subscription first keeps at most one observer
                            // active when initManagersAndGetData is called again.
                            notificationDisposable?.dispose()
                            notificationDisposable = observeNotification
                        }

                        override fun onNext(iNotification: INotification) {
                            if (iNotification is DongleChangedEventNotification) {
                                val dongle: QuickControlTransmitterInfo =
                                    iNotification.transmitterInfo
                                Log.i(
                                    "Transmitter quick control observe event",
                                    "host type " + dongle.hostType + " xbox mode " + dongle.xBoxMode
                                )
                                // Dongle events reuse the state emitted by getTransmitterData, so
                                // collectors handle polled and pushed transmitter info alike.
                                _uiStateFlow.value =
                                    UiStateFlow.HeadsetTransmitterInfoStateFlow(dongle)
                            } else if (iNotification is ActiveSourceChangedEventNotification) {
                                Log.i(
                                    "Switch Mode observe event",
                                    "Input " + iNotification.data
                                        .newInput + " Reason " + iNotification.data
                                        .reason
                                )
                                // Only newInput is forwarded; the reason is logged and dropped.
                                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                                    iNotification.data.newInput
                                )
                            } else if (iNotification is AudioModeChangedNotification) {
                                Timber.d("Audio mode changed ${iNotification.audioMode}")
                                // The mode is saved before the state is emitted, so a collector
                                // that reads preferences sees the new mode. Saving is skipped when
                                // preferenceProvider is unset.
                                preferenceProvider?.setHeadsetAudioModeVal(iNotification.audioMode)
                                _uiStateFlow.value = UiStateFlow.HeadsetAudioModeStateFlow(
                                    iNotification.audioMode, true
                                )
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
            }

        }
    }

    /**
     * Screen states carried by _uiStateFlow. The data classes compare by value, which is what
     * StateFlow uses to drop repeated assignments.
     */
    sealed interface UiStateFlow {
        object Waiting : UiStateFlow
        data class HeadsetTransmitterInfoStateFlow(var headsetTransmitterInfoStateFlow: QuickControlTransmitterInfo?) :
            UiStateFlow

        data class HeadsetCloseTransmitterPopup(var dataUpdated: Boolean) : UiStateFlow
        data class HeadsetROSOURCEInfoStateFlow(var headsetActiveInfoStateFlow: Int?) :
            UiStateFlow

        data class HeadsetAudioModeStateFlow(
            var headsetAudioMode: Int,
            var isFromEvent: Boolean
        ) : UiStateFlow

        data class HeadsetROActiveSourceStateFlow(var headsetActiveStateFlow: Int?) :
            UiStateFlow

    }

    /**
     * Passes all ten arguments to HeadsetFWRepository in the same order, after the callback.
     */
    fun getDeviceOTAUpdateDetails(
        deviceId: String?,
        deviceModel: String?,
        hwRevision: String?,
        fwVersion: String?,
        colorCode: String?,
        appName: String?,
        appVersion: String?,
        clientOs: String?,
        clientOsVersion: String?,
        clientLanguage: String?
    ) {
        headsetFwRepository.getDeviceOTAUpdateDetails(
            object : OTANetworkResponseCallback {
                override fun <T> onNetworkSuccess(
                    response: T,
                    deviceID: String
                ) {
                    // A response of any other type throws ClassCastException here.
                    response as OTAUpdateResponse
                    otaResponseDeviceId = deviceID
                    // LiveData.setValue must be called on the main thread.
                    otaUpdateResponse.value = response
                }

                // The single-argument success is ignored, so only responses reported with a device
                // ID reach observers.
                override fun <T> onNetworkSuccess(response: T) {
                }

                // Failures are logged without the throwable and leave otaUpdateResponse unchanged.
                override fun onNetworkFailure(throwable: Throwable) {
                    Timber.i("Network failure while fetching firmware update details")
                }

            }, deviceId, deviceModel, hwRevision, fwVersion, colorCode,
            appName,
            appVersion,
            clientOs,
            clientOsVersion,
            clientLanguage
        )
    }

    /**
     * Called only from getSourceInfo's success path, so the active source is fetched after
     * getSourceInfoList has been rebuilt. It is emitted as the same state that source-change
     * events use.
     */
    private fun getActiveSource() {
        Timber.w("activeSourceInfo ")
        activeDevice.getActiveSourceSelect()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                Timber.w("activeSourceInfo %s", it)
                _uiStateFlow.value = UiStateFlow.HeadsetROSOURCEInfoStateFlow(it)
            }, {

                Timber.w(it, "failed to getActiveSource data")
            })
    }

    /**
     * Rebuilds getSourceInfoList on each success and labels entries by count: 0 is PC, 1 is
     * Playstation, 2 is XBox, and any other count is skipped. For example, counts [0, 2, 5] give
     * PC and XBox. A failure keeps the old list and skips getActiveSource.
     */
    private fun getSourceInfo() {
        activeDevice.getSourceInfo()
            .applyBackgroundTaskSchedulers()
            .subscribe({
                getSourceInfoList.clear()
                Timber.w("getSourceInfo " + it)
                for (sourceItem in it) {
                    if (sourceItem.count == 0) {
                        getSourceInfoList.add(ROGetSourceInfoModel(sourceItem.count, "PC"))
                    } else if (sourceItem.count == 1) {
                        getSourceInfoList.add(
                            ROGetSourceInfoModel(
                                sourceItem.count,
                                "Playstation"
                            )
                        )
                    } else if (sourceItem.count == 2) {
                        getSourceInfoList.add(ROGetSourceInfoModel(sourceItem.count, "XBox"))
                    }
                }
                getActiveSource()
            }, {
                Timber.w(it, "failed to getSourceInfo data")
            })
    }

    /**
     * Saves the active headset's firmware version, which sendAllDeviceListAhead later reads for
     * OTA requests. Nothing is saved if preferenceProvider is unset or the call fails.
     */
    fun getDeviceFWVersion() {
        activeDevice.getDeviceFirmwareVersion(activeDevice)
            .applyBackgroundTaskSchedulers()
            .subscribe({
                preferenceProvider?.setCurrentHeadsetFirmwareVersion(it)
            }, {
                Timber.w(it, "Failed to fetch device FW Version")
            })
    }

    /**
     * Does nothing while deviceManager is null. Only Connected and Disconnected events change
     * _scanUiStates; other event types and errors are dropped.
     */
    fun onCreate() {
        deviceManager?.observeDeviceConnectivity
            ?.applyBackgroundTaskSchedulers()
            ?.let {
                it.subscribe({
                    Timber.d("Connectivity check ${it}")
                    if (it.eventType == ConnectivityEventType.Connected) {
                        _scanUiStates.value =
                            OnBoardingViewModel.ScanUiStates.Connected(it)
                    } else if (it.eventType == ConnectivityEventType.Disconnected) {
                        _scanUiStates.value =
                            OnBoardingViewModel.ScanUiStates.Disconnected(it)
                    }

                }, {

                })
            }
    }


    /**
     * Okio's decodeHex throws IllegalArgumentException on an odd length or a non-hex character,
     * before any request is sent. For example, "0a1f" becomes the bytes [10, 31].
     */
    fun setMultiHostControl(currentHostId: String, requesterHostId: String) {
        Timber.d("MultiHostControl set Control API")

        val currentId = currentHostId.decodeHex().toByteArray()
        val requestedID = requesterHostId.decodeHex().toByteArray()

        // Arrays.toString only formats the bytes for the debug log, for example [10, 31].
        val cuurentId = Arrays.toString(currentId)
        val requestedIDStr = Arrays.toString(requestedID)

        Timber.d("MultiHostControl set CuurentId $cuurentId requestedID $requestedIDStr")

        // activeDevice is lateinit, so the safe call does not prevent the uninitialized-property
        // exception.
        activeDevice?.setControlMultiHost(currentId, requestedID)
            ?.applyBackgroundTaskSchedulers()?.subscribe({
                Timber.d("Success to  MultiHost set Control")
            }, {
                Timber.w(it, "Failed to fetch MultiHost set Control")
            })
    }

    /**
     * Connected and Disconnected implement both this interface and ScanningViewModel.ScanUiStates,
     * so one instance can be handed to either.
     */
    sealed interface ScanUiStates {
        object Waiting : ScanUiStates
        data class Connected(val event: ConnectivityEvent) :
            ScanUiStates, ScanningViewModel.ScanUiStates
        data class Disconnected(val event: ConnectivityEvent) :
            ScanUiStates, ScanningViewModel.ScanUiStates
    }

    /**
     * A null MAC does nothing. Otherwise the row is deleted from the repository and removed at
     * position, which must be a valid index or removeAt throws IndexOutOfBoundsException.
     */
    fun deleteHeadsetDataFromDB(macAddress: String?, position: Int) {
        Timber.d("Mac Address $macAddress")
        if (macAddress != null) {

            Timber.d("DB List count ${dbDevicePairedList.size}")
            logiDeviceRepository.deleteDeviceData(macAddress)
            dbDevicePairedList.removeAt(position)
            Timber.d("DB List count ${dbDevicePairedList.size}")
            // Reaching zero rows sets emptyList through setValue, which needs the main thread.
            if (dbDevicePairedList.size == 0) {
                emptyList.value = true
            }
            bluetoothDeviceAdapter?.notifyDataSetChanged()
        }
    }
}
