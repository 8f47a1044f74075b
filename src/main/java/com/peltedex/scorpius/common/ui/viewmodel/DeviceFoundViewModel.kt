/*
 * Holds the Bluetooth device lists shown on the device-found screen and the active device's
 * colour. Callers fill scannedDeviceList and bleDiscoveredDeviceList. addPreviousDevices then
 * wraps each item in a BluetoothDeviceModel, appends it to bluetoothDeviceList, sorts the list and
 * marks the active device as connected. clearAdapterList empties all three lists before a refill.
 * fetchDeviceColor reads the colour asynchronously into deviceColor.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.Utility
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class DeviceFoundViewModel(application: Application) : AndroidViewModel(application) {

    val scannedDeviceList = ArrayList<DiscoveryInfoItem>()
    val bleDiscoveredDeviceList = ArrayList<DiscoveryInfoItem>()
    val bluetoothDeviceList: ArrayList<BluetoothDeviceModel> = ArrayList()


    var isDeviceSettingCalled = MutableLiveData(false)

    /**
     * Appends to bluetoothDeviceList without clearing it first, so calling it twice without
     * clearAdapterList duplicates every entry. Scanned items come first, then BLE items.
     */
    fun addPreviousDevices(deviceManager: DeviceManager) {
        if (scannedDeviceList.isNotEmpty()) {
            for (bluetoothDevice in scannedDeviceList) {
                val bluetoothDeviceModel =
                    getBluetoothDeviceWithState(bluetoothDevice, true)
                bluetoothDeviceModel.deviceName =
                    bluetoothDevice.name
                bluetoothDeviceModel.bluetoothDevice =
                    bluetoothDevice
                bluetoothDeviceList.add(bluetoothDeviceModel)
            }
        }
        if (bleDiscoveredDeviceList.isNotEmpty()) {
            for (bluetoothDevice in bleDiscoveredDeviceList) {
                val bluetoothDeviceModel =
                    getBluetoothDeviceWithState(bluetoothDevice, true)
                bluetoothDeviceModel.deviceName =
                    bluetoothDevice.name
                bluetoothDeviceModel.bluetoothDevice =
                    bluetoothDevice
                bluetoothDeviceList.add(bluetoothDeviceModel)
            }
        }
        // Devices in state 2 (paired) are sorted after the others
        bluetoothDeviceList.sortWith(Comparator { bluetoothDeviceModel1: BluetoothDeviceModel, bluetoothDeviceModel2: BluetoothDeviceModel ->
            (bluetoothDeviceModel1.bluetoothState == 2).compareTo(
                bluetoothDeviceModel2.bluetoothState == 2
            )
        })
        // Both checks must pass: an active device in Utility and a connected device reported
        // through deviceManager. Otherwise no entry is flagged as connected.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(
                deviceManager
            ) != null
        ) {
            for (bluetoothDeviceModel in bluetoothDeviceList) {
                // Matches by address, so every entry sharing the active device's address is
                // flagged, including one that appears in both source lists.
                if (bluetoothDeviceModel.bluetoothDevice?.address == Utility.activeDevice?.address
                ) {
                    bluetoothDeviceModel.isConnected = true
                }
            }
        }
    }

    /**
     * A scanned device always gets state 3. Otherwise a bonded device gets state 2, and any other
     * bond state keeps the model's default. The item must be non-null when isScannedDevice is
     * false, or !! throws.
     */
    private fun getBluetoothDeviceWithState(
        bluetoothDevice: DiscoveryInfoItem?,
        isScannedDevice: Boolean
    ): BluetoothDeviceModel {
        val bluetoothDeviceWithState = BluetoothDeviceModel()
        if (isScannedDevice) {
            bluetoothDeviceWithState.bluetoothState = 3
        } else {
            if (bluetoothDevice!!.bondState == BluetoothDevice.BOND_BONDED) {
                bluetoothDeviceWithState.bluetoothState = 2
            }
        }
        return bluetoothDeviceWithState
    }

    fun clearAdapterList() {
        if (scannedDeviceList.isNotEmpty()) {
            scannedDeviceList.clear()
        }
        if (bleDiscoveredDeviceList.isNotEmpty()) {
            bleDiscoveredDeviceList.clear()
        }
        if (bluetoothDeviceList.isNotEmpty()) {
            bluetoothDeviceList.clear()
        }
    }

    fun initManagersAndGetData() {
        fetchDeviceColor()
    }

    /**
     * Stays null until the first successful colour read. A failed read leaves the previous value
     * in place.
     */
    var deviceColor = MutableStateFlow<Int?>(null)

    fun fetchDeviceColor() {
        // Does nothing when there is no active device. Errors are only logged.
        Utility.activeDevice?.let { activeDevice ->
            activeDevice.getColor()
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { color: Int? ->
                        deviceColor.value = color
                    },
                    { error: Throwable? ->
                        Timber.w(
                            error,
                            "Failed to fetch device color"
                        )
                    }
                )
        }
    }
}
