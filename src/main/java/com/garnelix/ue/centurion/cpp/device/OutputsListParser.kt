/*
 * Decodes the outputs list through IntegerResponseParcel.parsePayload, which returns a List<Int>
 * rather than a single Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object OutputsListParser : (ByteArray) -> List<Int> {
    override fun invoke(input: ByteArray): List<Int> {
        return IntegerResponseParcel.parsePayload(input)
    }
}
