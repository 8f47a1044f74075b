/*
 * Reads the EQ bank details reply through ByteResponseParcel and returns its Int result or null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

internal object SetEQBankDetailsParser : Function1<ByteArray, Int?> {
    override fun invoke(it: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(it)
    }
}
