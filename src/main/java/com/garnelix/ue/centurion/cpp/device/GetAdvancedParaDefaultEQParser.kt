/*
 * Decodes the default EQ reply into CustomEQ values through parseAdvanceParaEQPayload, on the same
 * parcel object the custom parsers use, with the stored bandCount.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaCustomEQResponseParcel
import com.garnelix.ue.centurion.eq.CustomEQ

internal class GetAdvancedParaDefaultEQParser(private val bandCount: Int) : (ByteArray) -> List<CustomEQ> {
    override fun invoke(it: ByteArray): List<CustomEQ> {
        return AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayload(it, bandCount)
    }
}
