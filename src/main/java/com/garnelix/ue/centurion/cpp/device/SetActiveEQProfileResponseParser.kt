/*
 * Turns a response payload into a nullable Int, passing the whole job to
 * ByteResponseParcel.parcePayload with no other processing.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object SetActiveEQProfileResponseParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(payload)
    }
}
