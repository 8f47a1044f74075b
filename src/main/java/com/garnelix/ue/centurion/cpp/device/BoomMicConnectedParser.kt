/*
 * Decodes the boom-mic reply payload into a Boolean by handing it to
 * BooleanResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel

object BoomMicConnectedParser : (ByteArray) -> Boolean {

    override fun invoke(it: ByteArray): Boolean {
        return BooleanResponseParcel.parcePayload(it)
    }
}
