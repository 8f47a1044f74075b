package com.garnelix.ue.centurion.connection

/**
 * Transport a device is reached over: Bluetooth Classic serial port or Bluetooth Low Energy.
 */
enum class ConnectionType {
    SPP,
    BLE
}
