/*
 * Reads two integers from the payload, the first as the current associated count and the second as
 * the maximum.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class WIFIAssociateCount(
    val count: Int,
    val maxCount: Int
) {

    companion object {
        fun buildFromPayData(payData: ByteArray): WIFIAssociateCount {
            val unpacker = CPPDataUnpacker(payData)
            return WIFIAssociateCount(unpacker.int, unpacker.int)
        }
    }

}
