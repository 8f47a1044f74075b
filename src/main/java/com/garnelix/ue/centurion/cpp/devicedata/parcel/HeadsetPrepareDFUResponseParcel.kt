/*
 * Builds HeadsetPrepareDFU from a caller-supplied module number plus three unsigned bytes of the
 * reply.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU

class HeadsetPrepareDFUResponseParcel {
    companion object {
        fun parsePayload(module: Int, bytes: ByteArray): HeadsetPrepareDFU {
            val data = CPPDataUnpacker(bytes)
            // Arguments evaluate left to right, so the three bytes fill the fields in wire order.
            return HeadsetPrepareDFU(module, data.unsignedByte.toInt(), data.unsignedByte.toInt(), data.unsignedByte.toInt())
        }
    }
}
