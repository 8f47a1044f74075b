package com.garnelix.ue.centurion.devicedata

/**
 * A colour code as the device reports it, and the model it belongs to.
 */
interface IDeviceColor {
    val code: Int
    val type: DeviceType
}
