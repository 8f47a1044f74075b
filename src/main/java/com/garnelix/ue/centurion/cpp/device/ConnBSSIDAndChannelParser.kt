/*
 * Wraps WIFIConnBSSIDAndChannel.buildFromPaydata as a stateless function from payload bytes to the
 * decoded result.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.WIFIConnBSSIDAndChannel

internal object ConnBSSIDAndChannelParser : (ByteArray) -> WIFIConnBSSIDAndChannel {
    override fun invoke(payload: ByteArray): WIFIConnBSSIDAndChannel =
            WIFIConnBSSIDAndChannel.buildFromPaydata(payload)
}
