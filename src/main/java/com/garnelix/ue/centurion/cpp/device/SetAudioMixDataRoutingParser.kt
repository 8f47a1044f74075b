/*
 * Turns a routing mix data reply into a nullable Int through IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object SetAudioMixDataRoutingParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? = IntegerResponseParcel.parcePayload(it)
}
