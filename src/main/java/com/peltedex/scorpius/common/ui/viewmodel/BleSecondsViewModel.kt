/*
 * Holds the state of a Bluetooth device search: BLE scan results, classic and previously paired
 * devices converted to DiscoveryInfoItem lists, headset database entries, and flags marking each
 * finished phase. During a BLE scan, deviceFound collects results. collateClassicBTDeviceList then
 * merges the classic sources into btDeviceList. clearScannedList empties the two discovery lists
 * before another search.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import java.util.ArrayList
import java.util.HashSet

class BleSecondsViewModel(app: Application) : com.peltedex.scorpius.headset.carbonite.old.viewmodel.BaseViewModel(app){
    val bluetoothDeviceSet: Set<BluetoothDevice> = HashSet()
    val previousPairedDeviceList = ArrayList<GenericDiscoveryInfo>()
    val scannedDevices = ArrayList<CPPBLEGenericDiscoveryInfo>()
    var isDiscovering = false
    var isBLEScanDone = false
    var isClassicBTDone = false
    var btDeviceList = ArrayList<DiscoveryInfoItem>()
    var bleDiscoveredDeviceList = ArrayList<DiscoveryInfoItem>()
    var headsetDatabaseDeviceList = ArrayList<LogiDevice>()
    var deviceList = mutableListOf<DiscoveryInfoItem>()
    val bluetoothDeviceList = ArrayList<BluetoothDeviceModel>()
    var connectedDeviceIndex = -1

    /**
     * Adds a result only if no equal entry is already in the list, so repeated callbacks for one
     * device keep a single entry.
     */
    fun deviceFound(bleGenericDiscoveryInfo: CPPBLEGenericDiscoveryInfo) {
        if (scannedDevices.size>0) {
            if (!scannedDevices!!.contains(bleGenericDiscoveryInfo)) {
                scannedDevices!!.add(bleGenericDiscoveryInfo)
            }
        } else {
            scannedDevices.add(bleGenericDiscoveryInfo)
        }
    }

    /**
     * Previously paired devices come first, followed by devices from the set. The list is not
     * cleared here, so calling this twice without clearScannedList appends every entry again.
     */
    fun collateClassicBTDeviceList(){
        val classicBTDeviceList = ArrayList<BluetoothDevice>()
        classicBTDeviceList.addAll(bluetoothDeviceSet)

        for (i in previousPairedDeviceList) {
            val discInfo = Utility.getDiscoveryInfoItem(i)
            btDeviceList.add(discInfo)
        }
        for (i in classicBTDeviceList) {
            val discInfo = Utility.getDiscoveryInfoItem(i)
            btDeviceList.add(discInfo)
        }

        isClassicBTDone = true


    }
    /**
     * Appends one converted item per database headset to deviceList, keeping the input order.
     */
    fun getDiscoveryInfoItemListByHeadsetDBList(headsetList: List<LogiDevice>) {

        for (i in headsetList) {
            val discInfo = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(i)
            deviceList.add(discInfo)
        }

    }

    /**
     * A scanned device gets state 3. Otherwise the state becomes 2 only when the bond state is
     * BOND_BONDED, and any other bond state leaves the model's default.
     */
    private fun getBluetoothDeviceWithState(currentDevice: DiscoveryInfoItem, scannedDevice: Boolean): BluetoothDeviceModel {
        val bluetoothDeviceModel = BluetoothDeviceModel()
        if (scannedDevice) {
            bluetoothDeviceModel.bluetoothState = 3
        } else {
            val bondState = currentDevice.bondState
            if (bondState == BluetoothDevice.BOND_BONDED) {
                bluetoothDeviceModel.bluetoothState = 2
            }
        }
        return bluetoothDeviceModel
    }

    /**
     * Only these two lists are emptied; scannedDevices, deviceList and the done flags keep their
     * values.
     */
    fun clearScannedList() {
        if (btDeviceList!!.isNotEmpty()) {
            btDeviceList!!.clear()
        }
        if (bleDiscoveredDeviceList!!.isNotEmpty()) {
            bleDiscoveredDeviceList!!.clear()
        }
    }

}
