/*
 * Decodes a custom EQ reply into a list of CustomEQ via parseAdvanceParaEQPayloadCustom, passing
 * along the bandCount fixed when the parser was built.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaCustomEQResponseParcel
import com.garnelix.ue.centurion.eq.CustomEQ

internal class GetAdvancedParaCustomEQParser(private val bandCount: Int) : (ByteArray) -> List<CustomEQ> {
    override fun invoke(it: ByteArray): List<CustomEQ> {
        return AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayloadCustom(it, bandCount)
    }
}
