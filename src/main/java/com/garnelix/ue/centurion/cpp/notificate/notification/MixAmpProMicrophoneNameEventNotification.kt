/*
 * Decodes a microphone name event into two parts: an output number from the first payload byte,
 * and a list of MixAmpProNameInfo parsed by MixAmpProRoutingNameResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProNameInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProRoutingNameResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

class MixAmpProMicrophoneNameEventNotification(
     var output: Int,
    var nameListInfo: List<MixAmpProNameInfo>
) :
    INotification {

    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProMicrophoneNameEventNotification {
            val unpacker = CPPDataUnpacker(data)
            val output = unpacker.getUnsignedByte().toInt()
            // The unpacker above is local, so parcePayload gets the full payload again, starting
            // at the same first byte already read as output.
            val nameListInfo = MixAmpProRoutingNameResponseParcel.parcePayload(data)

            return MixAmpProMicrophoneNameEventNotification(
                output,
                nameListInfo
            )
        }
    }

}
