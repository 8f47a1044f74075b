/*
 * Decodes a custom EQ reply like GetAdvancedParaCustomEQParser, but the bytes and bandCount go to
 * parseAdvanceParaEQPayloadCustomHeadphone; GetAdvancedParaCustomEQRequest picks it when isForYS
 * is true.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaCustomEQResponseParcel
import com.garnelix.ue.centurion.eq.CustomEQ

internal class GetAdvancedParaCustomEQYsParser(private val bandCount: Int) : (ByteArray) -> List<CustomEQ> {
    override fun invoke(it: ByteArray): List<CustomEQ> {
        return AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayloadCustomHeadphone(it, bandCount)
    }
}
