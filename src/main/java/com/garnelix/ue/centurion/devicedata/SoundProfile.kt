package com.garnelix.ue.centurion.devicedata

/**
 * Earcons the device can play; the battery ones announce the charge level.
 */
enum class SoundProfile(val code: Int) {
    BATTERY_100_PRECENT(0),
    BATTERY_90_PRECENT(1),
    BATTERY_80_PRECENT(2),
    BATTERY_70_PRECENT(3),
    BATTERY_60_PRECENT(4),
    BATTERY_50_PRECENT(5),
    BATTERY_40_PRECENT(6),
    BATTERY_30_PRECENT(7),
    BATTERY_20_PRECENT(8),
    BATTERY_LOW(9),
    BATTERY_CRITICAL(10)
}
