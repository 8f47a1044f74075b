/*
 * Decodes a custom EQ preset from a payload laid out as a name-length byte, that many name bytes,
 * a band-count byte, then one gain byte per band. parcel hands its bytes to the companion builder,
 * so any instance can serve as the IResponseParcel parser. The decoded name and gains first go
 * into a MixAmpProEQGainInfo and are then copied out.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProCustomEQGainInfo(
    val eqNameLength: Int,
    val eqName: String,
    val egBandCount: Int,
    val egBandGainList: List<Int>
) : IResponseParcel<MixAmpProCustomEQGainInfo> {

    override fun parcel(bytes: ByteArray): MixAmpProCustomEQGainInfo {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(data: ByteArray): MixAmpProCustomEQGainInfo {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(data))
            var name = ""
            val nameLength = unpacker.getByte()
            for (i in 0 until nameLength) {
                // Each byte becomes one character by taking its numeric value as the char code, so
                // names decode one byte per character.
                name += unpacker.getByte().toInt().toChar()
            }

            val frequencyList = mutableListOf<Int>()
            val frequencyCount = unpacker.getByte()
            for (i in 0 until frequencyCount) {
                // Gains are read with getByte rather than unsignedByte, so they keep their sign.
                frequencyList.add(unpacker.getByte().toInt())
            }

            MixAmpProEQGainInfo(
                eqName = name,
                eqGains = frequencyList
            ).let {
                // Both stored lengths come from the decoded name and list, not from the prefix
                // bytes.
                return MixAmpProCustomEQGainInfo(
                    eqNameLength = it.eqName.length,
                    eqName = it.eqName,
                    egBandCount = it.eqGains.size,
                    egBandGainList = it.eqGains
                )
            }
        }
    }
}
