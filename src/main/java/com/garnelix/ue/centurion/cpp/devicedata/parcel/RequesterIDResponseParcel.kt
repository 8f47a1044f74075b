/*
 * Turns a requester ID payload into a HostID whose string is the hex text of every byte, with
 * spaces and brackets removed.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.utils.toFancyHexString

class RequesterIDResponseParcel {
    companion object {
        fun parseRequesterID(bytes: ByteArray): HostID {
            val requestedIDStr = bytes.toFancyHexString().replace(" ", "").replace("[", "").replace("]", "")
            return HostID(requestedIDStr)
        }
    }
}
