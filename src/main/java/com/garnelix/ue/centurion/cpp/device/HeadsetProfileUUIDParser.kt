/*
 * Decodes a profile UUID reply by passing the payload to HeadsetProfileUUIDResponseParcel together
 * with the profile index fixed at construction, so each parser instance serves one profile index.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetProfileUUIDResponseParcel
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID

internal class HeadsetProfileUUIDParser(private val profileIndex: Int) : (ByteArray) -> HeadsetProfileUUID {
    override fun invoke(packetPayPart: ByteArray): HeadsetProfileUUID {
        return HeadsetProfileUUIDResponseParcel.parseHeadsetProfileUUID(profileIndex, packetPayPart)
    }
}
