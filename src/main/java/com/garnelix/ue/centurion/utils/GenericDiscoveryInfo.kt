/*
 * Discovery record that has no BluetoothDevice, since null is passed to DiscoveryInfo. It adds
 * mutable colour, model, name, battery level and bond state, and batteryLevel and bondstate
 * default to 0 when omitted.
 */
package com.garnelix.ue.centurion.utils

import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.discovery.DiscoveryInfo

import java.io.Serializable

open class GenericDiscoveryInfo(
 connectionType: ConnectionType,
 address: String,
 obserationTime: Long,
 deviceColor: Int,
 model: Int,
 name: String?,
 batteryLevel: Int = 0,
 colorCode: String,
 pairingByte: String,
 bondstate: Int = 0
                                ) : DiscoveryInfo(connectionType, address, obserationTime, null, colorCode, pairingByte), Serializable
{
  var deviceColor = deviceColor
  var model = model
  var name = name
  var batteryLevel = batteryLevel
  var bondstate = bondstate
}
