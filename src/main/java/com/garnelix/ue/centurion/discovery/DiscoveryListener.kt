/*
 * Callbacks for reporting a found Bluetooth device and the end of device discovery.
 */
package com.garnelix.ue.centurion.discovery

import android.bluetooth.BluetoothDevice

interface DiscoveryListener {
    fun onDeviceFound(device: BluetoothDevice)

    fun onDeviceDiscoveryFinished()
}
