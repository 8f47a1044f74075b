/*
 * Parses the reply to the member mute-state request by forwarding the payload to
 * ByteResponseParcel.parcePayload, so the result can be null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object CPPDeviceGetMemberMuteStateParser : (ByteArray) -> Int? {
    override fun invoke(input: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(input)
    }
}
