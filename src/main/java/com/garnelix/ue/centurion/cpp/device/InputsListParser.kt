/*
 * Turns a reply into a non-null List of Int through IntegerResponseParcel.parsePayload, not the
 * single-value parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

object InputsListParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray): List<Int> {
        return IntegerResponseParcel.parsePayload(it)
    }
}
