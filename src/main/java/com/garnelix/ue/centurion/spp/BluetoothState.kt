/*
 * Maps the Android Bluetooth adapter's integer state constants onto an enum.
 */
package com.garnelix.ue.centurion.spp

import android.bluetooth.BluetoothAdapter

enum class BluetoothState(val code: Int) {
    Off(BluetoothAdapter.STATE_OFF),
    TurningOn(BluetoothAdapter.STATE_TURNING_ON),
    TurningOff(BluetoothAdapter.STATE_TURNING_OFF),
    On(BluetoothAdapter.STATE_ON);

    companion object {
        /**
         * Unknown codes fall back to Off instead of failing.
         */
        fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: Off
    }
}
