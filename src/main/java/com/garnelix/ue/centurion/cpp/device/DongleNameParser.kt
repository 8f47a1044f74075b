/*
 * Wraps DongleNameResponseParcel.parcePayload as a (ByteArray) -> DongleSelectResponse function,
 * the parser shape DongleNameRequest assigns to its DSL.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DongleNameResponseParcel
import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse

/**
 * Parser for dongle name parcel
 *
 */
internal object DongleNameParser : (ByteArray) -> DongleSelectResponse {
    override fun invoke(it: ByteArray): DongleSelectResponse {
        return DongleNameResponseParcel.parcePayload(it)
    }
}
