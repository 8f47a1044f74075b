package com.garnelix.ue.centurion.cpp.devicedata

/**
 * Connected covers one or more receivers. Other states are not represented.
 */
enum class TransmitterConnectionStatus {
    NotConnected,
    Connected        // the transmitter is connected to one or more receivers
}
