/*
 * Decodes four payload bytes, online state, role, slot and id in that order, into a
 * MixAmpProChainMemberChangeEventInfo wrapped by the notification.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProChainMemberChangeEventInfo
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt


/**
 * Notification when a daisy chain member change occurs.
 *
 * @property mixAmpProChainMemberChangeEventInfo Notification of daisy chain member changes.
 */
internal class MixAmpProChainMemberChangeEvent(val mixAmpProChainMemberChangeEventInfo: MixAmpProChainMemberChangeEventInfo) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainMemberChangeEvent {
            val checkedData = Preconditions.checkNotNull(payData)
            val payloadData = DataUnpacker(checkedData)

            // The signed byte goes through toUByte so 0x80 becomes 128, not -128, before
            // checkBit(0) and toInt yield the isOnline integer.
            val isOnline = payloadData.getByte().toUByte().toInt().checkBit(0).toInt()
            val role = payloadData.getUnsignedByte().toInt()
            val slot = payloadData.getUnsignedByte().toInt()
            // Unlike role and slot, the id is kept as the decimal text of the unsigned byte, so
            // 0xFF becomes "255".
            val id = payloadData.getUnsignedByte().toString()

            return MixAmpProChainMemberChangeEvent(MixAmpProChainMemberChangeEventInfo(isOnline, role, slot, id))
        }
    }
}
