/*
 * Turns the boom profile reply payload into an Int, or null, through IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object SetBoomProfileDetailsParser : Function1<ByteArray, Int?> {
    override fun invoke(it: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(it)
    }
}
