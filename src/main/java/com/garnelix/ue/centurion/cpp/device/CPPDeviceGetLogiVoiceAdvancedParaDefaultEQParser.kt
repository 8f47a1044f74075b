/*
 * Decodes a default-EQ reply with parseAdvanceParaEQPayload, the non-Custom form of the call that
 * the custom-EQ parser uses, and passes it the raw bytes and bandCount.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaCustomEQResponseParcel
import com.garnelix.ue.centurion.eq.CustomEQ

internal class CPPDeviceGetLogiVoiceAdvancedParaDefaultEQParser(private val bandCount: Int) :
    (ByteArray) -> List<CustomEQ> {
    override fun invoke(input: ByteArray): List<CustomEQ> {
        return AdvancedParaCustomEQResponseParcel.parseAdvanceParaEQPayload(
            input,
            bandCount
        )
    }
}
