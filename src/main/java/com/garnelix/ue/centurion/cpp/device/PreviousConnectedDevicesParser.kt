/*
 * Decodes the payload of the previous connected devices reply into a list of strings through
 * DeviceListResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DeviceListResponseParcel

/**
 * Parse the payload data.
 */
internal object PreviousConnectedDevicesParser : (ByteArray) -> List<String> {
    override fun invoke(it: ByteArray): List<String> {
        return DeviceListResponseParcel.parsePayload(it)
    }
}
