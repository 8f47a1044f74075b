/*
 * Record of one discovered device: the IDiscoveryInfo fields plus a nullable BluetoothDevice that
 * the interface does not expose.
 */
package com.garnelix.ue.centurion.discovery

import android.bluetooth.BluetoothDevice
import com.garnelix.ue.centurion.connection.ConnectionType
import java.io.Serializable

open class DiscoveryInfo(override val connectionType: ConnectionType, override val address: String, override var observationTime: Long, var bluetoothDevice: BluetoothDevice?, override var colorCode: String, override var pairingByte: String) : Serializable, IDiscoveryInfo
