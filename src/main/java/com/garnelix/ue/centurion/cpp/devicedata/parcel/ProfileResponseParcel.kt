/*
 * Decodes device profiles, either as a count-prefixed list through parsePayload, which parcel
 * uses, or as one entry without a count through buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.profile.Profile

class ProfileResponseParcel : IResponseParcel<List<Profile>> {
    override fun parcel(bytes: ByteArray): List<Profile> {
        return Companion.parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<Profile> {
            val unpacker = CPPDataUnpacker(bytes)
            // The first unsigned byte is the profile count, so zero yields an empty list.
            val size = unpacker.unsignedByte.toInt()
            val list = ArrayList<Profile>()
            for (i in 0 until size) {
                // Each profile is read as short, string, string, boolean, short, boolean.
                // Arguments are evaluated left to right, so this order is the payload order.
                val profile = Profile(
                        unpacker.short.toInt(), unpacker.string, unpacker.string,
                        unpacker.boolean, unpacker.short.toInt(),
                        unpacker.boolean)
                list.add(profile)
            }
            return list
        }

        /**
         * payData starts directly with the profile fields and has no count byte.
         */
        fun buildFromPayData(payData: ByteArray): Profile {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            return Profile(unpacker.short.toInt(), unpacker.string, unpacker.string,
                    unpacker.boolean, unpacker.short.toInt(),
                    unpacker.boolean)
        }
    }
}
