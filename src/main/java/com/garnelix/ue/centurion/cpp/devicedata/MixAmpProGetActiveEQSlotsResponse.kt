/*
 * Decodes the active EQ slot response as a slot byte, a name length byte and then that many name
 * bytes. It then strips every character other than ASCII letters, digits and spaces from the name.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MixAmpProGetActiveEQSlotsResponse(val slots: Int, val count: Int, val eqName: String) {
    companion object {
         fun buildFromPayData(data: ByteArray): MixAmpProGetActiveEQSlotsResponse {
            var eqName = "";
            Preconditions.checkNotNull(data)
            val dataUnpacker = CPPDataUnpacker(data)
            val slots = dataUnpacker.unsignedByte.toInt()
            val eq_name_length = dataUnpacker.unsignedByte.toInt()
            var eqPresetName = byteArrayOf()
            for (j in 0 until eq_name_length) {
                eqPresetName += dataUnpacker.byte.toByte()
            }
            val regex = Regex("[^A-Za-z0-9 ]");
            eqName = String(eqPresetName)
            // `count` keeps the raw length byte, not the cleaned length; for example "Pro!"
            // arrives with length 4 and becomes "Pro" with count 4.
            eqName = regex.replace(eqName, "")
            return MixAmpProGetActiveEQSlotsResponse(slots, eq_name_length, eqName)
        }
    }
}
