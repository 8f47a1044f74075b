/*
 * Reads the first payload byte with getUnsignedByte and stores it as outputConnectedState, a plain
 * Int rather than a typed state. The rest of the payload is not read.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProMicrophoneOutputStateChangedEventNotification(var outputConnectedState: Int) :
    INotification {
    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProMicrophoneOutputStateChangedEventNotification {
            val unpacker = CPPDataUnpacker(data)
            return MixAmpProMicrophoneOutputStateChangedEventNotification(
                unpacker.getUnsignedByte().toInt()
            )
        }
    }

}
