/*
 * Turns a raw response payload into an Int by handing it unchanged to
 * ByteResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

object MixAmpProBrightnessParser : Function1<ByteArray, Int> {
    override fun invoke(it: ByteArray): Int {
        return ByteResponseParcel.parcePayload(it)
    }
}
