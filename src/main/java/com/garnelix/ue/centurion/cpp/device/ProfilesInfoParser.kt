/*
 * Decodes the profiles info reply into a Long through
 * HeadsetProfileInfoResponseParcel.parseHeadsetProfilesInfoPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetProfileInfoResponseParcel

internal object ProfilesInfoParser : (ByteArray) -> Long {
    override fun invoke(it: ByteArray): Long {
        return HeadsetProfileInfoResponseParcel.parseHeadsetProfilesInfoPayload(it)
    }
}
