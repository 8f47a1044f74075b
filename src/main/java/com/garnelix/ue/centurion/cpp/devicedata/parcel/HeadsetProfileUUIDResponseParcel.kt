/*
 * Turns raw UUID bytes into a HeadsetProfileUUID tagged with the caller's profile index.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.utils.toFancyHexString

class HeadsetProfileUUIDResponseParcel {
    companion object {
        fun parseHeadsetProfileUUID(profileIndex: Int, bytes: ByteArray): HeadsetProfileUUID {
            val uuidStringArr = bytes.toFancyHexString()
            // Stripping every space, '[' and ']' leaves the hex text from toFancyHexString as one
            // unbroken string.
            val uuidValue = uuidStringArr.replace(" ","").replace("[","").replace("]","")
            return HeadsetProfileUUID(profileIndex, uuidValue)
        }
    }
}
