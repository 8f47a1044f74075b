/*
 * Holds the working state of a Bluetooth device scan: classic and BLE discovery results are
 * gathered into lists, merged by address, and turned into display models that mark the currently
 * connected device. onCreate must run first to attach a DeviceManager, whose connectivity stream
 * pushes Connected and Disconnected events into _scanUiStates. collateClassicBTDeviceList fills
 * btDeviceList from previously paired and newly found classic devices, and dbDevicesLists then
 * turns btDeviceList into bluetoothDeviceList. The lists are plain mutable collections that
 * callers read and write directly, and most methods here only append to them without clearing
 * first.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.AndroidViewModel
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import io.reactivex.disposables.Disposable
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class ScanningViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until onCreate stores the manager passed to it.
     */
    var deviceManager: DeviceManager? = null

    /**
     * The live connectivity subscription, disposed both when onCreate replaces it and in
     * onCleared, so no event callback outlives the ViewModel.
     */
    private var connectivitySubscription: Disposable? = null


    /**
     * Set to true at the end of collateClassicBTDeviceList.
     */
    var isClassicBTDone = false

    var isBLEScanDone = false

    /**
     * Raw classic devices from scanning, merged into btDeviceList after the previously paired
     * entries.
     */
    val bluetoothDeviceSet: MutableSet<BluetoothDevice?> = HashSet()

    /**
     * Merged into btDeviceList before bluetoothDeviceSet, so a paired entry wins when both share
     * an address.
     */
    val previousPairedDeviceList = ArrayList<GenericDiscoveryInfo>()

    /**
     * BLE discovery results without duplicates, filled one at a time by deviceFound.
     */
    val scannedDevices: ArrayList<CPPBLEGenericDiscoveryInfo> = ArrayList()

    /**
     * Kept unique by address by collateClassicBTDeviceList and read by dbDevicesLists.
     */
    var btDeviceList = ArrayList<DiscoveryInfoItem>()

    var bleDiscoveredDeviceList = ArrayList<DiscoveryInfoItem>()

    var headsetDatabaseDeviceList = ArrayList<LogiDevice>()

    /**
     * Gets one item per stored headset from getDiscoveryInfoItemListByHeadsetDBList.
     */
    var deviceList = mutableListOf<DiscoveryInfoItem>()

    /**
     * Display models built from btDeviceList by dbDevicesLists.
     */
    val bluetoothDeviceList = ArrayList<BluetoothDeviceModel>()

    var connectedDeviceIndex = -1

    fun onCreate(deviceManagerValue: DeviceManager) {
        this.deviceManager = deviceManagerValue
        // Only Connected and Disconnected events change the UI state; other event types are
        // dropped. Each call to onCreate replaces the previous subscription.
        connectivitySubscription?.dispose()
        connectivitySubscription = deviceManagerValue?.observeDeviceConnectivity?.applyBackgroundTaskSchedulers()
            ?.subscribe({
                Timber.d("Connectivity check $it")
                // Connected and Disconnected are data classes, so a StateFlow given a value equal
                // to its current one does not emit again to collectors.
                when (it.eventType) {
                    ConnectivityEventType.Connected -> {
                        _scanUiStates.value = OnBoardingViewModel.ScanUiStates.Connected(it)
                    }
                    ConnectivityEventType.Disconnected -> {
                        _scanUiStates.value = OnBoardingViewModel.ScanUiStates.Disconnected(it)
                    }
                    else -> {}
                }

            }, {
                // Connectivity errors are ignored.
            })

    }

    override fun onCleared() {
        connectivitySubscription?.dispose()
        connectivitySubscription = null
        super.onCleared()
    }

    /**
     * Created when the ViewModel is constructed and used only by getAllDeviceData.
     */
    private val logiDeviceRepository = LogiDeviceRepository(application)

    /**
     * Starts as Waiting until the first Connected or Disconnected event, and new collectors always
     * receive the latest value.
     */
    val _scanUiStates: MutableStateFlow<ScanUiStates> =
        MutableStateFlow(ScanUiStates.Waiting)

    /**
     * Records the install time once: a stored 0 counts as unset and is replaced with the current
     * time in milliseconds, while null or any other stored value leaves the preference unchanged.
     */
    fun setApplicationInstallationDate(preferenceProvider: PreferenceProvider) {
        val appInstallationDateAndDate = preferenceProvider.getAppInstallationDateAndTime()
        if (appInstallationDateAndDate != null) {
            if (appInstallationDateAndDate == 0L){
                preferenceProvider.setAppInstallationDateAndTime(
                    Calendar.getInstance().timeInMillis)
            }
        }

    }

    /**
     * Adds previously paired devices first and then scanned ones, skipping any item whose address
     * is already in btDeviceList, so the first entry for an address wins. The list is not cleared,
     * so entries from earlier calls remain and block later items with the same address.
     */
    fun collateClassicBTDeviceList() {
        val bluetoothDevices: MutableList<BluetoothDevice?> = bluetoothDeviceSet.toMutableList()

        // Iterates over a snapshot copy of the paired list.
        for (previousPairedDevice in ArrayList<GenericDiscoveryInfo>(previousPairedDeviceList)){

            val discoveryInfoItem = Utility.getDiscoveryInfoItem(previousPairedDevice)
            if (
                !btDeviceList.any {
                    it.address == discoveryInfoItem.address
                }){
                    btDeviceList.add(discoveryInfoItem)
            }

        }

        for (bluetoothDevice in bluetoothDevices){

            // Every element of the set must be non-null here; a null one makes this line throw a
            // NullPointerException.
            val discoveryInfoItem = Utility.getDiscoveryInfoItem(bluetoothDevice!!)
            if (
                !btDeviceList.any {
                                  it.address == discoveryInfoItem.address
                }){
                btDeviceList.add(discoveryInfoItem)
            }
        }
        isClassicBTDone = true

    }

    /**
     * Adds the result unless an equal one, by the type's equals, is already stored, so the first
     * instance found is the one kept.
     */
    fun deviceFound(bleGenericDiscoveryInfo: CPPBLEGenericDiscoveryInfo){
        if(scannedDevices.size > 0) {
            if (!scannedDevices.contains(bleGenericDiscoveryInfo)) {
                    scannedDevices.add(bleGenericDiscoveryInfo)
            }
        }else{
            scannedDevices.add(bleGenericDiscoveryInfo)
        }
    }

    /**
     * Returns the repository's Flow as is, with no caching in the ViewModel.
     */
    fun getAllDeviceData(): Flow<List<LogiDevice>> {
        return logiDeviceRepository.getAllDeviceData()
    }

    /**
     * Appends without clearing, so passing the same list twice adds its items twice; an empty list
     * changes nothing.
     */
    fun getDiscoveryInfoItemListByHeadsetDBList(headsetList: List<LogiDevice>) {
        if (!headsetList.isEmpty()) {
            for (device in headsetList) {
                val discoveryInfoItem = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(device)
                deviceList.add(discoveryInfoItem)
            }
        }
    }


    /**
     * Builds one model per btDeviceList item and appends it to bluetoothDeviceList without
     * clearing the list first.
     */
    fun dbDevicesLists(deviceManager: DeviceManager){
       if (!btDeviceList.isEmpty()){
            for (item in btDeviceList){
                // Passing true gives every model built here bluetoothState 3.
                val deviceWithState = getBluetoothDeviceWithState(item,true)
                deviceWithState.deviceName = item.name
                deviceWithState.bluetoothDevice = item
                // SPP items are checked against Utility's active device and all other connection
                // types against BLEUtility's. An item is marked current and connected only if an
                // active device exists, getConnectedDevice returns non-null for the manager, and
                // the item's non-null address equals the active device's address.
                if (item.connectionType == ConnectionType.SPP){
                    val connectedDevice = Utility.activeDevice
                    if (connectedDevice != null){
                        if (Utility.getConnectedDevice(deviceManager) != null ){
                            val address = item.address
                            if (address != null && address == connectedDevice.address){
                                deviceWithState.isCurrentDevice = true
                                deviceWithState.isConnected = true
                            }
                        }
                    }
                }else{
                    val connectedDevice = BLEUtility.activeDevice
                    if (connectedDevice != null){
                        if (BLEUtility.getConnectedDevice(deviceManager) != null ){
                            val address = item.address
                            if (address != null && address == connectedDevice.address){
                                deviceWithState.isCurrentDevice = true
                                deviceWithState.isConnected = true
                            }
                        }
                    }
                }

                bluetoothDeviceList.add(deviceWithState)
            }
        }

        // Bonded devices (state 2) are moved to the end of the list.
        bluetoothDeviceList.sortWith { device1, device2 ->
            (device1.bluetoothState == 2).compareTo(device2.bluetoothState == 2)
        }



    }


    /**
     * A scanned device gets state 3, a device that is not scanned but is bonded gets 2, and any
     * other keeps BluetoothDeviceModel's default state.
     */
    private fun getBluetoothDeviceWithState(device: DiscoveryInfoItem, isScannedDevice: Boolean): BluetoothDeviceModel{
        val bluetoothDeviceWithState = BluetoothDeviceModel()
        if (isScannedDevice) bluetoothDeviceWithState.bluetoothState = 3
        else{
            if (device.bondState == BluetoothDevice.BOND_BONDED){
                bluetoothDeviceWithState.bluetoothState = 2
            }
        }
        return bluetoothDeviceWithState
    }


    /**
     * Connected and Disconnected carry the event that caused them, and Waiting is the state before
     * any event.
     */
    sealed interface ScanUiStates {
        data class Connected(val event: ConnectivityEvent) : ScanUiStates
        data class Disconnected(val event: ConnectivityEvent) : ScanUiStates
        object Waiting : ScanUiStates
    }

    /**
     * Empties only bleDiscoveredDeviceList and leaves scannedDevices and the other lists
     * untouched.
     */
    fun clearScannedList(){
        if (bleDiscoveredDeviceList.isNotEmpty()){
            bleDiscoveredDeviceList.clear()
        }
    }
}
