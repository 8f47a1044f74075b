/*
 * Turns a list of single-byte channel values, which starts with a count, into MixAmpProNameInfo
 * entries, one per channel.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProNameInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal class MixAmpProRoutingNameResponseParcel : IResponseParcel<List<MixAmpProNameInfo>> {
    override fun parcel(bytes: ByteArray): List<MixAmpProNameInfo> {
        return parcePayload(bytes)
    }

    companion object {
        fun parcePayload(bytes: ByteArray): List<MixAmpProNameInfo> {
            val data = CPPDataUnpacker(bytes)
            // The count is unsigned, so there can be up to 255 channels.
            val channels = data.getUnsignedByte().toInt()
            val names = mutableListOf<MixAmpProNameInfo>()

            for (i in 0 until channels) {
                // Each name is the decimal text of the byte, not a character, so a byte 0x0C
                // becomes "12".
                names.add(
                    MixAmpProNameInfo(
                        data.getUnsignedByte().toString()
                    )
                )
            }

            return names
        }
    }
}
