package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.devicedata.DeviceType

/**
 * The reply to DeviceInfo GET_HARDWARE_INFO: the model, its colour code, the hardware revision and
 * the device id.
 */
data class HardwareInfo(
    val deviceType: DeviceType,
    val color: Int,
    val hardwareRevision: String,
    val deviceId: String
)
