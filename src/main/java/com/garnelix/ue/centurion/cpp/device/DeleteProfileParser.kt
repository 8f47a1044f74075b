/*
 * Turns a reply into an Int by passing its bytes to ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object DeleteProfileParser: (ByteArray) -> Int{
    override fun invoke(it: ByteArray): Int {
        return ByteResponseParcel.parcePayload(it)
    }
}
