/*
 * Turns raw host ID bytes into a HostID holding their hex text.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.utils.toFancyHexString

class HostIDResponseParcel {

    companion object {

        fun parseHostID(bytes: ByteArray): HostID {

            // Removes spaces and square brackets from the formatted hex so the ID is one unbroken
            // string.
            val hostIdString = bytes.toFancyHexString()
                .replace(" ", "")
                .replace("[", "")
                .replace("]", "")

            return HostID(hostIdString)
        }
    }
}
