/*
 * Decodes a response payload into HeadsetEQInfo by handing it to HeadsetEQInfo.buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo

internal object HeadsetEQParser: (ByteArray) -> HeadsetEQInfo {
    override fun invoke(it: ByteArray): HeadsetEQInfo {
        return HeadsetEQInfo.buildFromPaydata(it)
    }
}
