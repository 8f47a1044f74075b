/*
 * Reads a sonification reply as one two-byte value and wraps it in GetSonification.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.tones.GetSonification
import timber.log.Timber
import java.nio.ByteBuffer

class HeadsetGetSonificationResponseParcel {
    companion object {
        fun parseHeadsetGetSonification(bytes: ByteArray): GetSonification {
            val arrData = bytes.contentToString()
            Timber.d("Data in SonificationInfo  $arrData")
            val data = CPPDataUnpacker(Preconditions.checkNotNull(bytes))

            // Two zero bytes pad the pair to an int, so the result stays in 0 to 65535: 0x01 then
            // 0xF4 gives 500.
            val soundValue: Int = ByteBuffer.wrap(
                byteArrayOf(0,0,data.unsignedByte.toByte(),data.unsignedByte.toByte())).int

            return GetSonification(soundValue)
        }
    }
}
