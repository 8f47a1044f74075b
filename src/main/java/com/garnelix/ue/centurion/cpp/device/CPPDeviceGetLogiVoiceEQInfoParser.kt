/*
 * Decodes the EQ-info reply into an AdvancedParaEQ by passing the full payload to
 * AdvancedParaEQResponseParcel.parseAdvanceParaEQPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaEQResponseParcel
import com.garnelix.ue.centurion.eq.AdvancedParaEQ

internal object CPPDeviceGetLogiVoiceEQInfoParser : (ByteArray) -> AdvancedParaEQ {
    override fun invoke(input: ByteArray): AdvancedParaEQ {
        return AdvancedParaEQResponseParcel.parseAdvanceParaEQPayload(input)
    }
}
