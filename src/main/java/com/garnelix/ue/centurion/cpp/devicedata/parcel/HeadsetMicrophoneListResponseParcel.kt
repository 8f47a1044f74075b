/*
 * Decodes a microphone list made of an unsigned count byte followed by fixed-size entries. The
 * width of each entry depends on the feature version passed in.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class HeadsetMicrophoneListResponseParcel : IResponseParcel<List<HeadsetMicrophoneInfo>> {
    override fun parcel(bytes: ByteArray): List<HeadsetMicrophoneInfo> {
        // Passing -1 selects the two-byte entry layout.
        return parcePayload(bytes, -1)
    }

    companion object {
        fun parcePayload(bytes: ByteArray, featureVersion: Int):  List<HeadsetMicrophoneInfo> {
            val data = CPPDataUnpacker(bytes)
            val count = data.unsignedByte.toInt()
            val list = ArrayList<HeadsetMicrophoneInfo>()
            for (i in 0 until count) {
                // Version 2 entries carry three bytes. Any other version reads two bytes and sets
                // the third field to 0, so a count of 2 consumes 7 bytes at version 2 and 5
                // otherwise.
                if (featureVersion == 2) {
                    list.add(HeadsetMicrophoneInfo(data.unsignedByte.toInt(),data.unsignedByte.toInt(),data.unsignedByte.toInt()))
                } else {
                    list.add(HeadsetMicrophoneInfo(data.unsignedByte.toInt(),data.unsignedByte.toInt(),0))
                }
            }
            return list
        }
    }
}
