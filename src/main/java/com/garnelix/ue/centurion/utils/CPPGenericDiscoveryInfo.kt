/*
 * Discovery record that adds a mutable name and model number to DiscoveryInfo. The Bluetooth
 * device, colour code and pairing byte are passed through to the superclass.
 */
package com.garnelix.ue.centurion.utils

import android.bluetooth.BluetoothDevice

import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryInfo

import java.io.Serializable

open class CPPGenericDiscoveryInfo(
 connectionType: ConnectionType,
 address: String, name: String?,
 model: Int,
 observationTime: Long,
 btDevice: BluetoothDevice,
 colorCode: String,
 pairingByte: String
                                  ) : DiscoveryInfo(connectionType, address, observationTime, btDevice, colorCode, pairingByte), Serializable
{
  // These are declared as var so that callers can update the name and model after discovery.
  var name = name
  var model = model
}
