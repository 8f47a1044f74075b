/*
 * Builds a color-change notification from a payload whose first unsigned byte is mapped to a
 * MixAmpProChainColorChangeType; any further bytes are not read.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProChainColorChangeType
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Notification when the Daisy Chain color change occurs.
 *
 * @property changedColor Changed color.
 */
internal class MixAmpProChainColorChangeEvent(val changedColor: MixAmpProChainColorChangeType) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainColorChangeEvent {
            // A null payload makes Guava's checkNotNull throw NullPointerException before any
            // decoding.
            val checkedData = Preconditions.checkNotNull(payData)
            val dataUnpacker = DataUnpacker(checkedData)
            // The byte is read unsigned, so values 0 to 255 reach getType.
            val changedColor = MixAmpProChainColorChangeType.getType(dataUnpacker.getUnsignedByte().toInt())
            return MixAmpProChainColorChangeEvent(changedColor)
        }
    }
}
