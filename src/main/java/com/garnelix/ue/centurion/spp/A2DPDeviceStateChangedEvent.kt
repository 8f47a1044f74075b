/*
 * Pairs a device with its new and previous connection states, as emitted by BTManager's receiver.
 */
package com.garnelix.ue.centurion.spp

import android.bluetooth.BluetoothDevice
import com.garnelix.ue.centurion.connection.ConnectionState

class A2DPDeviceStateChangedEvent(
    val newState: ConnectionState,
    val oldState: ConnectionState,
    val device: BluetoothDevice
) {}
