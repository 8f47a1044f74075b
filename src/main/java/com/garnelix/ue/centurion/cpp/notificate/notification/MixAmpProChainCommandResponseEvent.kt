/*
 * Builds a notification pairing the command sent to the daisy chain with the device's response,
 * each decoded from one unsigned byte of the payload.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProChainCommandInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProChainResponseInfo
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Notification for the responses to a command sent to Daisy Chain.
 *
 * @property command Command sent to MixAmpPro.
 * @property response Response from MixAmpPro.
 */
internal class MixAmpProChainCommandResponseEvent(val command: MixAmpProChainCommandInfo,
                                                  val response: MixAmpProChainResponseInfo) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProChainCommandResponseEvent {
            // Guava's checkNotNull rejects a null payload with NullPointerException.
            val checkedData = Preconditions.checkNotNull(payData)
            val dataUnpacker = DataUnpacker(checkedData)
            // Order matters here: the first byte is the command code and the second the response
            // code, and each goes through its own getType lookup.
            val command = MixAmpProChainCommandInfo.getType(dataUnpacker.getUnsignedByte().toInt())
            val response = MixAmpProChainResponseInfo.getType(dataUnpacker.getUnsignedByte().toInt())
            return MixAmpProChainCommandResponseEvent(command, response)
        }
    }
}
