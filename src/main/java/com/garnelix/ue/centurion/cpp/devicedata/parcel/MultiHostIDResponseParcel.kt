/*
 * Splits a 32-byte host payload into a current ID and a requested ID, keeping each as raw bytes
 * and as a compact hex string.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.multihost.MultiHostID
import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber

class MultiHostIDResponseParcel {
    companion object {
        fun parseHostID(bytes: ByteArray): MultiHostID {
            // Bytes 0 to 15 are the current ID and bytes 16 to 31 the requested ID; an array
            // shorter than 32 bytes throws IndexOutOfBoundsException.
            val currentId = bytes.copyOfRange(0, 16)
            val requestedID = bytes.copyOfRange(16, 32)
            Timber.d("MultiHostControl 123 set CurrentId " + currentId.contentToString()
                    + " requestedID " + requestedID.contentToString())

            // Removing spaces and square brackets leaves only the hex digits.
            val currentIDStr = currentId.toFancyHexString().replace(" ", "").replace("[", "").replace("]", "")
            val requestedIDStr = requestedID.toFancyHexString().replace(" ", "").replace("[", "").replace("]", "")

            return MultiHostID(currentIDStr, requestedIDStr, currentId, bytes)
        }
    }
}
