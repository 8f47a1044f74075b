/*
 * Reads the profile name from a reply payload as a String through
 * StringResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.StringResponseParcel

/**
 * Parse PayData to get profile name.
 */
internal object ProfileNameParser : (ByteArray) -> String {
    override fun invoke(it: ByteArray): String {
        return StringResponseParcel.parcePayload(it)
    }
}
