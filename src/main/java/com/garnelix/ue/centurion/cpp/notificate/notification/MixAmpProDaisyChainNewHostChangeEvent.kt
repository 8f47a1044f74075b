/*
 * Decodes a three-byte host id from the start of the payload into a new-host notification.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

import java.nio.ByteBuffer

/**
 *Notification indicating that there is new host in daisy chain
 *
 * @property hostID host device id
 */
internal class MixAmpProDaisyChainNewHostChangeEvent(val hostID: Int) : INotification {
    companion object {
        fun buildFromPayData(payLoadData: ByteArray): MixAmpProDaisyChainNewHostChangeEvent {
            val checkedData = Preconditions.checkNotNull(payLoadData)
            val dataUnpacker = DataUnpacker(checkedData)

            // Padding with a leading zero byte gives getInt four bytes and keeps the id between 0
            // and 16777215.
            val dataBytes = byteArrayOf(
                0.toByte(),
                dataUnpacker.getUnsignedByte().toByte(),
                dataUnpacker.getUnsignedByte().toByte(),
                dataUnpacker.getUnsignedByte().toByte()
            )
            // ByteBuffer reads big-endian by default, so the bytes 0x00 0x00 0x2A give 42.
            val hostId = ByteBuffer.wrap(dataBytes).getInt()
            return MixAmpProDaisyChainNewHostChangeEvent(hostId)
        }
    }
}
