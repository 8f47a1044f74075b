/*
 * Wraps EQInfo.buildFromPaydata as a (ByteArray) -> EQInfo parser function, used by EQRequest.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo

/**
 * Parser for EQ data
 *
 */
internal object EQParser : (ByteArray) -> EQInfo {
    override fun invoke(it: ByteArray): EQInfo {
        return EQInfo.buildFromPaydata(it)
    }

}
