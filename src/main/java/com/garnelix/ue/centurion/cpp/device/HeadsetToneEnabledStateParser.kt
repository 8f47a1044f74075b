/*
 * Turns a raw reply payload into a nullable Int by handing it to ByteResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

object HeadsetToneEnabledStateParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(it)
    }
}
