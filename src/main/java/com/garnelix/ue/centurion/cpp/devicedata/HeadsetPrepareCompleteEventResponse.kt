/*
 * Decodes a prepare-complete event into a status and a partition number, each taken from one
 * unsigned byte in that order.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class HeadsetPrepareCompleteEventResponse(
    val status: Int,
    val partition: Int
) {
    companion object {
        fun buildFromPayloadData(data: ByteArray): HeadsetPrepareCompleteEventResponse {
            val dataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(data))

            // Status is read first, so swapping these two reads would swap the fields.
            val status = dataUnpacker.unsignedByte.toInt()
            val partition = dataUnpacker.unsignedByte.toInt()

            return HeadsetPrepareCompleteEventResponse(
                status,
                partition
            )
        }
    }
}
