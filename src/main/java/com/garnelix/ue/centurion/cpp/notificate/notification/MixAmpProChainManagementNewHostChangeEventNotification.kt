/*
 * Builds a notification that the chain has a new host. The host ID comes from the payload's first
 * byte, read as unsigned.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions.checkNotNull
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

class MixAmpProChainManagementNewHostChangeEventNotification(public val hostID: Int) : INotification {
    companion object {
        fun buildFromPayData(payLoadData: ByteArray): MixAmpProChainManagementNewHostChangeEventNotification {
            val dataUnpacker = DataUnpacker(checkNotNull(payLoadData))
            // Any bytes after the first are not read.
            val hostId = dataUnpacker.unsignedByte.toInt()
            return MixAmpProChainManagementNewHostChangeEventNotification(hostId)
        }
    }
}
