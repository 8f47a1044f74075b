package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo

/**
 * Pay data parser to build a quick control transmitter info.
 */
internal object QuickControlTransmitterParser : (ByteArray) -> QuickControlTransmitterInfo {
    override fun invoke(it: ByteArray): QuickControlTransmitterInfo {
        // All decoding of the config payload is done by QuickControlTransmitterInfo.
        return QuickControlTransmitterInfo.buildFromPaydata(it)
    }
}
