package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetPrepareDFUResponseParcel
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU

/** Object responsible for building a [HeadsetPrepareDFU] object from a [ByteArray] payload. */
internal class HeadsetPrepareDFUParser(private val module: Int) : (ByteArray) -> HeadsetPrepareDFU {
    /**
     * The module captured at construction is handed to the parcel together with the payload bytes.
     */
    override fun invoke(payload: ByteArray): HeadsetPrepareDFU {
        return HeadsetPrepareDFUResponseParcel.parsePayload(module, payload)
    }
}
