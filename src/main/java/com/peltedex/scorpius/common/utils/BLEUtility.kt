/*
 * Bridges the device library and the app's own models: it turns discovery results and stored
 * device rows into DiscoveryInfoItem objects, picks a live Device out of the DeviceManager's
 * connected list by address, and converts a raw mix value to a percentage. The two mutable fields
 * are process-wide state shared with callers. getConnectedDevice reads activeDevice, so that field
 * must be set before the call whenever any device is connected.
 */
package com.peltedex.scorpius.common.utils

import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

import timber.log.Timber

object BLEUtility {

    /**
     * Exposed to Java as a plain static field; getConnectedDevice dereferences it with !!, so it
     * has to be non-null once the connected list is non-empty.
     */
    @JvmField
    var activeDevice: ICPPDevice? = null
    @JvmField
    var disconnectedActiveDevice: ICPPDevice? = null

    fun getCPPBLEDiscoveryInfoItem(cppBleGenericDiscoveryInfo: CPPBLEGenericDiscoveryInfo): DiscoveryInfoItem {
        val item = DiscoveryInfoItem()
        item.address = cppBleGenericDiscoveryInfo.address
        item.connectionType = cppBleGenericDiscoveryInfo.connectionType
        item.name = cppBleGenericDiscoveryInfo.name
        item.model = cppBleGenericDiscoveryInfo.model
        item.color = cppBleGenericDiscoveryInfo.colorCode.toInt()
        item.pairingByte = cppBleGenericDiscoveryInfo.pairingByte.toInt()
        return item
    }

    @JvmStatic
    fun getConnectedDevice(deviceManager: DeviceManager): Device? {
        return deviceManager.connectedDevices?.let { devices ->
            if (devices.size == 1 && devices[0].address.equals(activeDevice!!.address, ignoreCase = true)) {
                devices[0]
            } else {
                devices.find { device ->
                    if (device.address.equals(activeDevice!!.address, ignoreCase = true)
                        && device.connectionType == ConnectionType.BLE) {
                        Timber.d("Connected device address is : ${device.connection.address} and connection status is : ${device.connection.isConnected}")
                        true
                    } else false
                }
            }
        }
    }

    @JvmStatic
    fun getConnectedDeviceByMacAddress(deviceManager: DeviceManager, macAddress: String): Device? {
        return deviceManager.connectedDevices.find { device ->
            if (device.address.equals(macAddress, true)
                && device.connectionType == ConnectionType.BLE){
                Timber.d("Connected device address is : ${device.connection.address} and connection status is : ${device.connection.isConnected}")
                true
            }
            else false
        }
    }

    fun getCPPBLEDiscoveryInfoItemByMixAmpProDBList(logiDevice: LogiDevice): DiscoveryInfoItem {
        val item = DiscoveryInfoItem()
        item.address = logiDevice.macAddress
        // valueOf throws IllegalArgumentException if the stored text is not the exact name of a
        // ConnectionType constant. Color and pairing byte keep their DiscoveryInfoItem defaults.
        item.connectionType = logiDevice.connectionType.let { ConnectionType.valueOf(it) }
        item.name = logiDevice.name
        return item
    }

    fun getMixPercentage(mixValue: Int): Int {
        // Multiplies by 100 before dividing, in floating point, so the fraction survives until
        // Math.round rounds half up to the nearest whole percent.
        val percentage = Math.round((mixValue * 100).toDouble() / AppConstants.MIX_AMP_PRO_MAXIMUM_MIX_VALUE).toInt()
        Timber.d("mixValue $mixValue and percentage value $percentage")
        return percentage
    }

}
