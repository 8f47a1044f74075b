/*
 * Adapts HeadsetEQUUIDResponseParcel.parseHeadsetEQUUID to a (ByteArray) -> EQUUID function so a
 * request DSL can take it as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetEQUUIDResponseParcel
import com.garnelix.ue.centurion.eq.EQUUID

/**
 * Parser for AdvanceEQ - UUID
 *
 */
internal object AdvancedParaEQUUIDParser : (ByteArray) -> EQUUID {
    override fun invoke(it: ByteArray): EQUUID {
        return HeadsetEQUUIDResponseParcel.parseHeadsetEQUUID(it)
    }

}
