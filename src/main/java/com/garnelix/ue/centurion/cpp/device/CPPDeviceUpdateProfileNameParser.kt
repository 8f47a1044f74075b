package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * Gets the rename reply's Int result by passing the raw bytes to ByteResponseParcel.parcePayload.
 */
internal object CPPDeviceUpdateProfileNameParser : (ByteArray) -> Int? {
    override fun invoke(bytes: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(bytes)
    }
}
