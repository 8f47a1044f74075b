/*
 * Wraps MixAmpProGetDeviceID.buildFromPayData as a stateless function from payload bytes to a
 * MixAmpProGetDeviceID.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetDeviceID

internal object DaisyChainDeviceIDParser : (ByteArray) -> MixAmpProGetDeviceID {
    override fun invoke(payload: ByteArray): MixAmpProGetDeviceID =
            MixAmpProGetDeviceID.buildFromPayData(payload)
}
