/*
 * Builds a notification that carries no fields; the payload only has to be non-null, and its
 * contents are not read.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Notification when daisy chain is password changed.
 */
internal class MixAmpProChainPasswordChangeEvent : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainPasswordChangeEvent {
            // A null payload fails here with NullPointerException.
            val checkedData = Preconditions.checkNotNull(payData)
            DataUnpacker(checkedData)
            return MixAmpProChainPasswordChangeEvent()
        }
    }
}
