/*
 * Decodes a whitelist-name reply into a String by passing it to
 * MixAmpProWhitelistNameResponseParcel.parsePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProWhitelistNameResponseParcel

object WhitelistNameParser : (ByteArray) -> String {
    override fun invoke(it: ByteArray): String {
        return MixAmpProWhitelistNameResponseParcel.parsePayload(it)
    }
}
