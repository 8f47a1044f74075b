/*
 * Decodes an EQ gain response into a name and a list of gain values. The payload is read in order
 * through one CPPDataUnpacker cursor: a length byte, that many name bytes each turned into one
 * character, then a count byte and that many gain bytes. The instance `parcel` method ignores its
 * own fields and returns a new object built from the bytes.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProEQGainInfo(
    var eqName: String,
    var eqGains: List<Int>
) : IResponseParcel<MixAmpProEQGainInfo> {
    /**
     * The result comes only from the bytes, so a placeholder instance can be used just to reach
     * this decoder.
     */
    override fun parcel(bytes: ByteArray): MixAmpProEQGainInfo {
        return buildFromPayData(bytes)
    }

    companion object {
         fun buildFromPayData(data: ByteArray): MixAmpProEQGainInfo {
            Preconditions.checkNotNull(data)
            val dataUnpacker = CPPDataUnpacker(data)
            val nameLength: Int = dataUnpacker.byte.toInt()
            val name = StringBuilder()
            for (i in 0 until nameLength) {
                name.append(dataUnpacker.byte.toInt().toChar())
            }
            val gains: MutableList<Int> = mutableListOf<Int>()
            // This count is read right after the name bytes, so the name length byte must match
            // the name exactly or every later byte is misread.
            val gainCount: Int = dataUnpacker.byte.toInt()
            for (i in 0 until gainCount) {
                gains.add(dataUnpacker.byte.toInt())
            }
            return MixAmpProEQGainInfo(name.toString(), gains)
        }
    }
}
