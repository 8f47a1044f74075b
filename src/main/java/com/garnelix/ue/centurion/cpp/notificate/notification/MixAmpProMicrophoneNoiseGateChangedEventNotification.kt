/*
 * Maps the first payload byte to a MixAmpProMicrophoneNoiseGate value through the getByCode
 * extension, then wraps it in a change notification.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.microphone.MixAmpProMicrophoneNoiseGate
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

class MixAmpProMicrophoneNoiseGateChangedEventNotification(val mixAmpProMicrophoneNoiseGate: MixAmpProMicrophoneNoiseGate) :INotification {

    companion object{
        fun buildFromPayData(payLoadData : ByteArray) : MixAmpProMicrophoneNoiseGateChangedEventNotification {
            val data = Preconditions.checkNotNull(payLoadData)
            val unpacker = DataUnpacker(data)

            // This uses getByte rather than getUnsignedByte, so getByCode receives the signed
            // byte. Any bytes after the first are not read.
            val byte = unpacker.getByte()
            return MixAmpProMicrophoneNoiseGateChangedEventNotification(MixAmpProMicrophoneNoiseGate.getByCode(byte))
        }
    }

}
