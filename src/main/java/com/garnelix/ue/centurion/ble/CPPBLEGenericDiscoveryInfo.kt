package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothDevice
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo

/**
 * Forwards every argument unchanged to the base class.
 */
class CPPBLEGenericDiscoveryInfo constructor(
    connectionType: ConnectionType,
    address: String,
    name: String,
    model: Int,
    observationTime: Long,
    btDevice: BluetoothDevice,
    colorCode: String,
    pairingByte: String
) : CPPGenericDiscoveryInfo(
    connectionType,
    address,
    name,
    model,
    observationTime,
    btDevice,
    colorCode,
    pairingByte
) {
    /**
     * observationTime is left out, as in BLEGenericDiscoveryInfo, so two sightings of the same
     * device (an earlier search's and a new one) are equal and the scan lists drop the repeat.
     */
    override fun equals(other: Any?): Boolean {
        return other is CPPBLEGenericDiscoveryInfo
                && address == other.address
                && connectionType == other.connectionType
                && name == other.name
                && model == other.model
                && colorCode == other.colorCode
                && pairingByte == other.pairingByte
    }

    override fun hashCode(): Int {
        var result = connectionType.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + model
        result = 31 * result + colorCode.hashCode()
        result = 31 * result + pairingByte.hashCode()
        return result
    }
}
