package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.LowPowerModeControlInfo

/**
 * Pay data parser to build a low power mode control info.
 */
internal object PowerModeControlParser : (ByteArray) -> LowPowerModeControlInfo {
    /**
     * All decoding is delegated to LowPowerModeControlInfo, so payload layout rules live there.
     */
    override fun invoke(it: ByteArray): LowPowerModeControlInfo {
        return LowPowerModeControlInfo.buildFromPaydata(it)
    }
}
