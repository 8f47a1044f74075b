/*
 * Maps a reply to the boom mic mute status query to a Boolean through BooleanResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel

internal object BoomMicMuteStatusParser:
    (ByteArray) -> Boolean {
    override fun invoke(it: ByteArray): Boolean {
        return BooleanResponseParcel.parcePayload(it)
    }
}
