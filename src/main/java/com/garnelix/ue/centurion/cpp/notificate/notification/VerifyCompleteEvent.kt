/*
 * Wraps a verify-complete event as an INotification whose status is one value read from the start
 * of the payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

class VerifyCompleteEvent(val status: Int) : INotification {

    companion object {
        fun buildFromPayloadData(payLoadData: ByteArray): VerifyCompleteEvent {
            // A null array throws NullPointerException here, before any unpacking.
            val data: ByteArray = Preconditions.checkNotNull(payLoadData)
            // Only the value returned by getUnsignedByte at offset 0 is kept; later payload bytes
            // are not read.
            return VerifyCompleteEvent(CPPDataUnpacker(data).getUnsignedByte())
        }
    }
}
