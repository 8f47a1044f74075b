/*
 * Decodes a custom-EQ reply by passing the raw bytes and the request's bandCount to
 * AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayloadCustom, then returns its list.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaCustomEQResponseParcel
import com.garnelix.ue.centurion.eq.CustomEQ

internal class CPPDeviceGetLogiVoiceAdvancedParaCustomEQParser(private val bandCount: Int) :
    (ByteArray) -> List<CustomEQ> {
    override fun invoke(input: ByteArray): List<CustomEQ> {
        return AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayloadCustom(
            input,
            bandCount
        )
    }
}
