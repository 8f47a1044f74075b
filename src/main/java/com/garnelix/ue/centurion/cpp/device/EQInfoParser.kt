/*
 * Wraps AdvancedParaEQResponseParcel.parseAdvanceParaEQPayload as a (ByteArray) -> AdvancedParaEQ
 * function, used as the parser by EQInfoRequest.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvancedParaEQResponseParcel
import com.garnelix.ue.centurion.eq.AdvancedParaEQ

/**
 * Parser for Equalizers configs (advance eq)
 *
 */
internal object EQInfoParser : (ByteArray) -> AdvancedParaEQ {
    override fun invoke(it: ByteArray): AdvancedParaEQ {
        return AdvancedParaEQResponseParcel.parseAdvanceParaEQPayload(it)
    }

}
