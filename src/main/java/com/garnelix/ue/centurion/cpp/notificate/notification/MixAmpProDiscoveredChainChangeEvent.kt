/*
 * Turns a chain change event payload into a MixAmpProDiscoveredChainChangeEvent. The event's info
 * holds one sequence number, built from the first three bytes of the payload; any later bytes are
 * ignored.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDiscoveredChainChangeEventInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification
import java.nio.ByteBuffer

open class MixAmpProDiscoveredChainChangeEvent(val mixAmpProDiscoveredChainChangeEventInfo: MixAmpProDiscoveredChainChangeEventInfo) : INotification {

    companion object {

        fun buildFromPayData(payData : ByteArray) : MixAmpProDiscoveredChainChangeEvent {
            val data = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(data)

            // Three unsigned bytes, zero-padded to a big-endian int
            val uniqueID = byteArrayOf(0x00, unpacker.getUnsignedByte().toByte(),unpacker.getUnsignedByte().toByte(),unpacker.getUnsignedByte().toByte())
            // The leading 0x00 byte means the value lies in 0..16777215 and is never negative. For
            // example, payload bytes 01 02 03 give 0x00010203, which is 66051.
            val discoveredChainSequenceNumber = ByteBuffer.wrap(uniqueID).int

            val info = MixAmpProDiscoveredChainChangeEventInfo(
                discoveredChainSequenceNumber
            )

            return MixAmpProDiscoveredChainChangeEvent(info)
        }
    }

}
