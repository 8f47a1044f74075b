package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * Parser to parse "set active mix index" response from CPP based Device.
 *
 */
internal object SetActiveMixIndexParser : (ByteArray) -> Int? {
    /**
     * Decodes the reply payload as an integer. The result may be null.
     */
    override fun invoke(it: ByteArray): Int? =
         IntegerResponseParcel.parcePayload(it)
}
