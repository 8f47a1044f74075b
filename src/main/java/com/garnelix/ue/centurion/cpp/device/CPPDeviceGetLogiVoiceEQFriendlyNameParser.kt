/*
 * Turns a friendly-name reply into an AdvanceParaEQNameInfo by passing the whole payload to
 * AdvanceParaEQNameInfo.parsePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo

internal object CPPDeviceGetLogiVoiceEQFriendlyNameParser : (ByteArray) -> AdvanceParaEQNameInfo {
    override fun invoke(input: ByteArray): AdvanceParaEQNameInfo {
        return AdvanceParaEQNameInfo.parsePayload(input)
    }
}
