/*
 * Turns a reply to the create-profile request into an Int using ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object CreateNewProfileParser: (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return ByteResponseParcel.parcePayload(it)
    }
}
