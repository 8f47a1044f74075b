/*
 * Turns a raw audio mode reply into an Int by delegating to AudioModeResponseParcel; the result
 * may be null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AudioModeResponseParcel

/**
 * Parser to get Audio mode
 */
internal object AudioModeParser : (ByteArray) -> Int? {

    override fun invoke(payload: ByteArray) = AudioModeResponseParcel.parsePayload(payload)
}
