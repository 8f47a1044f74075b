/*
 * Builds a daisy-chain limit notification from the first payload byte.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Notification when the Daisy Chain limit is changed.
 *
 * @property changedLimit Maximum connectable members.
 */
internal class MixAmpProChainLimitChangeEvent(val changedLimit: Int) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainLimitChangeEvent {
            // checkNotNull throws NullPointerException for a null payload.
            val checkedData = Preconditions.checkNotNull(payData)

            val dataUnpacker = DataUnpacker(checkedData)
            // The byte is read unsigned, so the limit ranges from 0 to 255, and bytes after the
            // first are not read.
            val changedLimit = dataUnpacker.getUnsignedByte().toInt()
            return MixAmpProChainLimitChangeEvent(changedLimit)
        }
    }
}
