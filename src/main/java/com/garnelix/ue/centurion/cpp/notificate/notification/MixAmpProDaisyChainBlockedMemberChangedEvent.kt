/*
 * Decodes a status byte followed by a three-byte member id into a blocked-member notification.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt

import java.nio.ByteBuffer


/**
 * Notification of blocked members change in daisy chain
 *
 * @property blockStatus block status
 *                      1 device is blocked
 *                      0 device is not blocked
 * @property memberID id of block member
 */
internal class MixAmpProDaisyChainBlockedMemberChangedEvent(val blockStatus: Int, val memberID:Int) : INotification {
    companion object {
        fun buildFromPayData(payLoadData: ByteArray): MixAmpProDaisyChainBlockedMemberChangedEvent {
            val checkedData = Preconditions.checkNotNull(payLoadData)
            val dataUnpacker = DataUnpacker(checkedData)
            // The status byte is widened unsigned before checkBit(0) and toInt reduce it to an
            // integer.
            val blockStatus: Int = dataUnpacker.getByte().toUByte().toInt().checkBit(0).toInt()
            // A leading zero pads the three id bytes to four, so the Int is never negative and at
            // most 0xFFFFFF.
            val dataBytes = byteArrayOf(
                0.toByte(),
                dataUnpacker.getUnsignedByte().toByte(),
                dataUnpacker.getUnsignedByte().toByte(),
                dataUnpacker.getUnsignedByte().toByte()
            )
            // ByteBuffer defaults to big-endian, so the first id byte is most significant: 0x01
            // 0x02 0x03 gives 0x010203 = 66051.
            val memberID = ByteBuffer.wrap(dataBytes).getInt()
            return MixAmpProDaisyChainBlockedMemberChangedEvent(blockStatus, memberID)
        }
    }
}
