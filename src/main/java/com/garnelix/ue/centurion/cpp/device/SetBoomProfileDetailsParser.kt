package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel
import kotlin.jvm.functions.Function1

/**
 * A shared stateless parser that reads the reply payload as an integer, or null.
 */
internal object SetBoomProfileDetailsParser : Function1<ByteArray, Int?> {
    override fun invoke(it: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(it)
    }
}
