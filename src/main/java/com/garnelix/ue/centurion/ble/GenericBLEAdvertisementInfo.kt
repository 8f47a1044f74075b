package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.MAC

/**
 * Fields every parsed device advertisement carries.
 */
open class GenericBLEAdvertisementInfo(
    val advertisementFlags: Int,
    val model: Int,
    val uuid: Int,
    val vendorData: Int,
    val pid: Int,
    val color: Int,
    val battery: Int,
    val isPowered: Boolean,
    val isCharging: Boolean,
    val volume: Int,
    val events: Int,
    val address: MAC,
    val version: Int,
    val extraFlags: Int
)
