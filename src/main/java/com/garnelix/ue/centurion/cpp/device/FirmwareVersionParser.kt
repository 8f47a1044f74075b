/*
 * Extracts the firmware version String from a response payload via
 * VersionResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.VersionResponseParcel

internal object FirmwareVersionParser : (ByteArray) -> String {
    override fun invoke(it: ByteArray) = VersionResponseParcel.parcePayload(it)
}
