/*
 * Reports the headset mixer balance as one unsigned byte read from the event payload; the factory
 * does the whole decoding itself with DataUnpacker.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

class HeadsetMixerBalanceChangedEventNotification(val balance: Int) : INotification {

    companion object {
        fun buildFromPayData(payLoadData: ByteArray): HeadsetMixerBalanceChangedEventNotification {

            val unpacker: DataUnpacker = DataUnpacker(Preconditions.checkNotNull(payLoadData))
            // An unsigned read keeps the value within 0 to 255, so byte 0xFF becomes 255 rather
            // than -1; only one byte is read.
            val balance: Int = unpacker.getUnsignedByte()

            return HeadsetMixerBalanceChangedEventNotification(balance = balance)
        }
    }
}
