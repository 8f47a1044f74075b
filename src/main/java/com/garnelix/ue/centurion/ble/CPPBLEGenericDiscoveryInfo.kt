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
)
