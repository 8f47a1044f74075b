package com.garnelix.ue.centurion.cpp.ble

/**
 * Command byte written after the AUID to the authorize-and-remote-power characteristic.
 */
enum class BLEPowerCommand(val code: Int) {
    POWER_ON(0x01)
}
