/*
 * Builds a WIFIAssociateCount from the reply bytes by handing them to its buildFromPayData method.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.WIFIAssociateCount

internal object GetAssociatedCountParser: (ByteArray) -> WIFIAssociateCount {
    override fun invoke(it: ByteArray): WIFIAssociateCount {
        return WIFIAssociateCount.buildFromPayData(it)
    }
}
