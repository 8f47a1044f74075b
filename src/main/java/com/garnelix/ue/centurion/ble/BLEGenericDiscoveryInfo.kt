/*
 * A discovery record for a BLE device that adds charging state and receiver status to
 * GenericDiscoveryInfo. It defines value equality over the device fields. equals and hashCode use
 * the same ten fields, so equal records hash alike. obserationTime is left out of both, so two
 * sightings of the same device state taken at different times compare equal.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.devicedata.BroadcastReceiverStatus
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo

/**
 * isCharging and receiverStatus are mutable and are part of the hash, so changing them while the
 * object sits in a hash-based collection makes it unfindable there.
 */
class BLEGenericDiscoveryInfo(
        connectionType: ConnectionType,
        address: String,
        obserationTime: Long,
        deviceColor: Int,
        model: Int,
        name: String,
        batteryLevel: Int,
        var isCharging: Boolean,
        var receiverStatus: BroadcastReceiverStatus,
        colorCode: String,
        PairingByte: String) : GenericDiscoveryInfo(connectionType, address, obserationTime, deviceColor, model, name, batteryLevel, colorCode, PairingByte) {
    override fun equals(other: Any?): Boolean {
        // Only another BLEGenericDiscoveryInfo, including a subclass, can be equal; any other
        // type, and null, yields false.
        return if (other is BLEGenericDiscoveryInfo) {
            address == other.address
                    && connectionType == other.connectionType
                    && deviceColor == other.deviceColor
                    && model == other.model
                    && name == other.name
                    && batteryLevel == other.batteryLevel
                    && isCharging == other.isCharging
                    && receiverStatus == other.receiverStatus
                    && colorCode == other.colorCode
                    && pairingByte == other.pairingByte
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = connectionType.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + deviceColor.hashCode()
        result = 31 * result + model.hashCode()
        // A null name contributes 0 instead of throwing.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + batteryLevel.hashCode()
        result = 31 * result + isCharging.hashCode()
        result = 31 * result + receiverStatus.hashCode()
        result = 31 * result + colorCode.hashCode()
        result = 31 * result + pairingByte.hashCode()
        return result
    }
}
