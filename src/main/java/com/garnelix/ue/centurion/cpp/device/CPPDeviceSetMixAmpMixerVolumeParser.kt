/*
 * Turns the mixer volume reply payload into a nullable Int through ByteResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object CPPDeviceSetMixAmpMixerVolumeParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(payload)
    }
}
