/*
 * Reports completion of an install as a status code, read by the factory as one unsigned byte
 * through CPPDataUnpacker.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

class InstallCompleteEvent(val status: Int) : INotification {

    companion object {
        fun buildFromPayloadData(payLoadData: ByteArray): InstallCompleteEvent {

            val unpacker: CPPDataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(payLoadData))
            // Being unsigned, the status is always within 0 to 255; byte 0x80 gives 128, not -128.
            val status: Int = unpacker.getUnsignedByte()

            return InstallCompleteEvent(
                    status = status,
            )
        }
    }
}
