/*
 * Decodes mixer entries, each a byte id, a string name, a byte icon and a byte volume. parcel
 * returns the single record from buildFromPayData, while parsePayload decodes a count-prefixed
 * list instead.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer

class MixAmpMixerResponseParcel : IResponseParcel<MixAmpMixer> {
    override fun parcel(bytes: ByteArray): MixAmpMixer {
        return buildFromPayData(bytes)
    }

    companion object {

        fun parsePayload(bytes: ByteArray): List<MixAmpMixer> {

            val unpacker = CPPDataUnpacker(bytes)
            // A zero count gives an empty list.
            val count = unpacker.unsignedByte.toInt()
            val list = mutableListOf<MixAmpMixer>()
            repeat(count) {
                // Fields are read in the order the named arguments are written, which fixes the
                // wire layout shared with buildFromPayData.
                val profileDetails = MixAmpMixer(
                    mixerId = unpacker.byte,
                    name = unpacker.string,
                    imageIcon = unpacker.byte,
                    volume = unpacker.byte
                )
                list.add(profileDetails)
            }
            return list
        }

        fun buildFromPayData(payData: ByteArray): MixAmpMixer {

            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))

            return MixAmpMixer(
                mixerId = unpacker.byte,
                name = unpacker.string,
                imageIcon = unpacker.byte,
                volume = unpacker.byte
            )
        }
    }
}
