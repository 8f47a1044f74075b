package com.garnelix.ue.centurion.devicedata

/**
 * Protocol family of a device model.
 */
enum class DeviceGroupType {
    Legacy,
    CPP,
    Unknown
}
