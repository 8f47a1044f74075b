package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothDevice

/**
 * An advertisement received from [device] and parsed into [info].
 */
class BLEAdvertisementPackageReceivedEvent(
    val device: BluetoothDevice,
    val info: GenericBLEAdvertisementInfo
)
