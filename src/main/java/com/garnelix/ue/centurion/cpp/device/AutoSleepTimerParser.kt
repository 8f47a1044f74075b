/*
 * Reads an auto-sleep timer reply into an Int by delegating to ByteResponseParcel; the result may
 * be null.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * Parser to get autosleep timer
 */
internal object AutoSleepTimerParser : (ByteArray) -> Int? {

    override fun invoke(it: ByteArray) = ByteResponseParcel.parcePayload(it)
}
