/*
 * Builds a notification that a chain member's blocked state on the host has changed. It reads a
 * status byte and then a member-ID byte from the payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions.checkNotNull
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt


class MixAmpProChainManagementHostBlockedMemeberChangedEventNotification(val blockStatus: Int, val memberID: Int ): INotification {
    companion object {
        fun buildFromPayData(payLoadData: ByteArray): MixAmpProChainManagementHostBlockedMemeberChangedEventNotification {
            val dataUnpacker = DataUnpacker(checkNotNull(payLoadData))
            // Only bit 0 of the first byte is checked, and the result becomes blockStatus. Any
            // other bits in that byte have no effect on the result.
            val blockStatus = dataUnpacker.byte.toUByte().toInt().checkBit(0).toInt()
            val memberID = dataUnpacker.unsignedByte.toInt()

            return MixAmpProChainManagementHostBlockedMemeberChangedEventNotification(blockStatus, memberID)
        }
    }
}
