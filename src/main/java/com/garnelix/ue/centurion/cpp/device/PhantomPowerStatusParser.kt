package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.BooleanResponseParcel

/** Parses the phantom power status payload with [BooleanResponseParcel]. **/
internal object PhantomPowerStatusParser : (ByteArray) -> Boolean {
    /**
     * The whole payload is passed on; BooleanResponseParcel decides how bytes map to true.
     */
    override fun invoke(input: ByteArray): Boolean {
        return BooleanResponseParcel.parcePayload(input)
    }
}
