/*
 * Decodes a count-prefixed list of EQProfile records from a CPPDataUnpacker. The first unsigned
 * byte gives the record count. Each record is then read field by field in constructor-argument
 * order: five unsigned band levels, a name string, three shorts widened to Int and an active flag.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.eq.EQProfile

class EQProfileListResponseParcel : IResponseParcel<List<EQProfile>> {

    companion object {
        fun parsePayload(bytes: ByteArray): List<EQProfile> {
            val data = CPPDataUnpacker(bytes)
            val listSize = data.unsignedByte.toInt()
            val eqProfilesList = arrayListOf<EQProfile>()
            // Records carry no length prefix, so each must be consumed completely and in order
            // before the next one starts. A count of 0 returns an empty list.
            repeat(listSize) {
                eqProfilesList.add(
                    EQProfile(
                        bass = data.unsignedByte.toInt(),
                        midBass = data.unsignedByte.toInt(),
                        mid = data.unsignedByte.toInt(),
                        midTreble = data.unsignedByte.toInt(),
                        treble = data.unsignedByte.toInt(),
                        eqName = data.string,
                        equalizerProfileId = data.short.toInt(),
                        equalizerId = data.short.toInt(),
                        profileId = data.short.toInt(),
                        isActive = data.boolean
                    )
                )
            }
            return eqProfilesList
        }
    }

    override fun parcel(bytes: ByteArray): List<EQProfile> {
        return parsePayload(bytes)
    }
}
