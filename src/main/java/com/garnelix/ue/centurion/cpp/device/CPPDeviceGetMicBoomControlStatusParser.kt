/*
 * Reads the mic-boom reply through IntegerResponseParcel.parcePayload and returns a nullable Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object CPPDeviceGetMicBoomControlStatusParser : (ByteArray) -> Int? {
    override fun invoke(input: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(input)
    }
}
