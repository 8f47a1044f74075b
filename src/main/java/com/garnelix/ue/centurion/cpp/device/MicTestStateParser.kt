package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo

/**
 * Parses the current mic test state from the response payload.
 */
internal object MicTestStateParser : (ByteArray) -> MicTestCurrentStateInfo {
    /**
     * The payload layout is handled by MicTestCurrentStateInfo.buildFromPayData, not here.
     */
    override fun invoke(data: ByteArray): MicTestCurrentStateInfo =
        MicTestCurrentStateInfo.buildFromPayData(data)
}
