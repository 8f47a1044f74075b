package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo

/**
 * Parser Friendly name for EQ indexes (advance eq)
 *
 */
internal object EQFriendlyNameParser : (ByteArray) -> AdvanceParaEQNameInfo {
    override fun invoke(it: ByteArray): AdvanceParaEQNameInfo {
        // AdvanceParaEQNameInfo does the name decoding; this only exposes it as a parser function.
        return AdvanceParaEQNameInfo.parsePayload(it)
    }

}
