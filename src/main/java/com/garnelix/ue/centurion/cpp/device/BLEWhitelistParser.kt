/*
 * Wraps UUIDListResponseParcel.parsePayload as a (ByteArray) -> List<String> function that a
 * request can use as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.UUIDListResponseParcel

internal object BLEWhitelistParser : (ByteArray) -> List<String> {
    override fun invoke(payload: ByteArray): List<String> = UUIDListResponseParcel.parsePayload(payload)
}
