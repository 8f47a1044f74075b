/*
 * Receives Bluetooth enabled, disabled, or denied state changes.
 */
package com.peltedex.scorpius.common.listener

interface BluetoothStateListener {
    fun onBluetoothEnabled()
    fun onBluetoothDisabled()
    fun onBluetoothDenied()
}
