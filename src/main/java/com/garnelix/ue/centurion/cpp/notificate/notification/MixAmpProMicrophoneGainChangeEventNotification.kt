/*
 * Decodes a microphone gain change event from the first three payload bytes, which are kept as
 * output, input and gain value.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

class MixAmpProMicrophoneGainChangeEventNotification(val output: Int, val input: Int, val gainInfo: Int) : INotification {

    companion object
    {
        fun buildFromPayData(payLoadData: ByteArray) : MixAmpProMicrophoneGainChangeEventNotification{
            val data = Preconditions.checkNotNull(payLoadData)
            val unpacker = DataUnpacker(data)
            // The three reads move through the payload in order, so their sequence must match the
            // byte layout. For example, bytes 02 01 80 give output 2, input 1 and gainInfo 0x80.
            val micOutput = unpacker.getUnsignedByte().toInt()
            val input = unpacker.getUnsignedByte().toInt()
            val gainInfo = unpacker.getUnsignedByte().toInt()

            return MixAmpProMicrophoneGainChangeEventNotification(micOutput, input, gainInfo)
        }
    }
}
