/*
 * Wraps HeadsetEQUUIDResponseParcel.parseHeadsetEQUUID as a (ByteArray) -> EQUUID parser;
 * AdvancedParaEQUUIDParser delegates to the same call.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetEQUUIDResponseParcel
import com.garnelix.ue.centurion.eq.EQUUID

/**
 * Parser for LogiVoiceEQ - UUID
 *
 */
internal object LogiVoiceEQUUIDParser : (ByteArray) -> EQUUID {
    override fun invoke(it: ByteArray): EQUUID {
        return HeadsetEQUUIDResponseParcel.parseHeadsetEQUUID(it)
    }

}
