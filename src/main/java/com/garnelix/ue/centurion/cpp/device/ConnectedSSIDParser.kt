/*
 * A stateless function that passes payload bytes to ConnectionInfo.buildFromPayData, for use as a
 * request parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ConnectionInfo

internal object ConnectedSSIDParser : (ByteArray) -> ConnectionInfo {
    override fun invoke(payload: ByteArray): ConnectionInfo = ConnectionInfo.buildFromPayData(payload)
}
