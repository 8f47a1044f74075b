package com.garnelix.ue.centurion.devicedata

/**
 * Battery level in percent and the charging state reported by the device.
 */
data class BatteryInfo(
    val battery: Int,
    val chargingState: BatteryChargingState = BatteryChargingState.UNKNOWN
)
