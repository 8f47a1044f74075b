/*
 * Turns the active-profile reply into an Int by handing the bytes to
 * ByteResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object GetActiveProfileParser: (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return ByteResponseParcel.parcePayload(it)
    }
}
